/*
 * Builds the certificate row's holder for BaseAdapter by inflating profile_resume_certificate
 * unattached to the parent and passing along the listener that the holder calls back.
 */
package com.dalverex.dayworkapp.presentation.home.profile.resume.certificate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class ResumeCertificateDelegate : BaseAdapter<ProfileResumeCertificateViewEntity, ResumeCertificateViewHolder, ResumeCertificateDelegate.CertificateListener>(
        R.layout.profile_resume_certificate) {
    override fun onCreateViewHolder(parent: ViewGroup, listener: CertificateListener): RecyclerView.ViewHolder {
        return ResumeCertificateViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.profile_resume_certificate, parent, false), listener)
    }

    interface CertificateListener : OnItemClickListener{
        fun onEditClicked()
        /**
         * Read by the self-list height updater on every bind: mode 1 gives a 72dp list, and any
         * other value gives 144dp.
         */
        fun getDisplayMode(): Int
    }
}
