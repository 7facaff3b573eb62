/*
 * Tells DiffUtil how to compare the certificate screen's mixed rows of certificates and the
 * add-item row.
 */
package com.dalverex.dayworkapp.presentation.resume.certificate

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.areEqual
import com.dalverex.dayworkapp.presentation.resume.additem.AddResumeItemViewEntity
import com.dalverex.dayworkapp.presentation.resume.certificate2.ResumeCertificateViewEntity as CertificateViewEntity

object ResumeCertificateDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {
    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        // Identity is only the layout id, so any two certificate rows match as the same item and
        // areContentsTheSame decides whether they are rebound.
        return oldItem.layoutId == newItem.layoutId
    }

    /**
     * Rows of differing kinds, or of any kind besides these two, never count as equal in content,
     * so they are always rebound.
     */
    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return when {
            oldItem is CertificateViewEntity && newItem is CertificateViewEntity -> {
                oldItem.areEqual(newItem)
            }
            oldItem is AddResumeItemViewEntity && newItem is AddResumeItemViewEntity -> {
                oldItem.areEqual(newItem)
            }
            else -> false
        }
    }

}
