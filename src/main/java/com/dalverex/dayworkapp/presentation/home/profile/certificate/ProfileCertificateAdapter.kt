/*
 * Builds the list rows for profile certificates. Each row is inflated from the certificate item
 * layout, given fixed dp padding, and wrapped in a ProfileCertificateViewHolder along with the
 * listener that the holder calls back. The same layout id is passed to BaseAdapter as its
 * viewType.
 */
package com.dalverex.dayworkapp.presentation.home.profile.certificate

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize

internal class ProfileCertificateAdapter : BaseAdapter<
        ProfileCertificateViewEntity,
        ProfileCertificateViewHolder,
        ProfileCertificateAdapter.ProfileCertificateListener>
    (viewType = R.layout.layout_profile_certificate_item) {

    /**
     * The row is inflated with attachToRoot false so RecyclerView can attach it itself. Every
     * holder created here shares the same listener instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup, listener: ProfileCertificateListener): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_profile_certificate_item, parent, false)
                .apply {
                    // setPadding takes left, top, right and bottom, so rows get 16dp horizontally
                    // and 8dp vertically, each converted to pixels for the parent's display
                    // density.
                    setPadding(
                        parent.context.getDpPixelSize(DpValue.Dp16), parent.context.getDpPixelSize(DpValue.Dp8),
                        parent.context.getDpPixelSize(DpValue.Dp16), parent.context.getDpPixelSize(DpValue.Dp8),
                    )
                }
        return ProfileCertificateViewHolder(view, listener)
    }

    interface ProfileCertificateListener : OnItemClickListener {
        /**
         * The holder calls this with the tapped row's key and its optional payload. The payload is
         * whatever the entity carries and may be null.
         */
        fun onCertificateAction(certificateType: ProfileCertificateViewEntity.CertificateType, optional: Any?)
    }
}
