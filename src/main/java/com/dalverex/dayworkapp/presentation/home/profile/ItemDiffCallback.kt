/*
 * Tells RecyclerView's DiffUtil how to compare rows of the profile list. Two rows count as the
 * same item when they share a layoutId. Their contents are compared with areEqual only for the
 * profile, resume progress, certificate, coins and company row types. Every other pair is reported
 * as changed.
 */
package com.dalverex.dayworkapp.presentation.home.profile

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.areEqual
import com.dalverex.dayworkapp.presentation.home.profile.certificate.ProfileCertificateViewEntity
import com.dalverex.dayworkapp.presentation.home.profile.sections.coins.ProfileCoinsViewEntity
import com.dalverex.dayworkapp.presentation.home.profile.company.experience.ProfileParentCompanyViewEntity
import com.dalverex.dayworkapp.presentation.home.resumeprogress.ResumeProgressViewEntity
import com.dalverex.dayworkapp.presentation.home.profile.summary.ProfileViewEntity

internal object ItemDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {

    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        // Matching on layoutId alone ignores the data, so a row of the same layout is treated as
        // the same item and areContentsTheSame decides whether it is rebound.
        return oldItem.layoutId == newItem.layoutId
    }

    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {

        // Both rows must be of the same type before areEqual is called; a mixed pair falls through
        // to false.
        if (oldItem is ProfileViewEntity && newItem is ProfileViewEntity) {
            return oldItem.areEqual(newItem)
        } else if (oldItem is ResumeProgressViewEntity && newItem is ResumeProgressViewEntity) {
            return oldItem.areEqual(newItem)
        } else if (oldItem is ProfileCertificateViewEntity && newItem is ProfileCertificateViewEntity) {
            return oldItem.areEqual(newItem)
        } else if (oldItem is ProfileCoinsViewEntity && newItem is ProfileCoinsViewEntity) {
            return oldItem.areEqual(newItem)
        } else if (oldItem is ProfileParentCompanyViewEntity && newItem is ProfileParentCompanyViewEntity) {
            return oldItem.areEqual(newItem)
        }
        // Reached by mixed-type pairs and by types not listed above, such as the blacklist and
        // change-password rows, so DiffUtil treats them as changed.
        return false
    }
}
