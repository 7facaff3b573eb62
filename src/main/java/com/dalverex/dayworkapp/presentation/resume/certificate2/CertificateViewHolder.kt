/*
 * Binds ResumeCertificateViewEntity items to a CertificateView row and turns the row's click
 * callbacks into adapter-position calls on CertificateAdapterDelegate.Listener.
 */
package com.dalverex.dayworkapp.presentation.resume.certificate2

import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.presentation.resume.section.certificate.CertificateView
import kotlinx.android.extensions.LayoutContainer

class CertificateViewHolder(view: View,
                            listener: CertificateAdapterDelegate.Listener) :
        BaseViewHolder<ResumeCertificateViewEntity>(view), LayoutContainer {

    /**
     * Gives LayoutContainer the row view to search for child views.
     */
    override val containerView: View?
        get() = itemView

    /**
     * The listener is attached once per holder. adapterPosition is read when each click happens,
     * so it follows later moves of the row.
     */
    init {
        (containerView as? CertificateView)?.setListener(object : CertificateView.Listener {
            override fun onEditClicked() = listener.onEditClicked(adapterPosition)

            override fun onImageSelected(data: ResumeCertificateViewEntity, afterUserSelectedImageCallback: () -> Unit) =
                    listener.onImageSelected(data, afterUserSelectedImageCallback, adapterPosition)

            override fun onDeleteClicked() = listener.onDeleteClicked(adapterPosition)

            override fun onExpandClicked() = listener.onExpandClicked(adapterPosition)
        })
    }

    /**
     * Only a CertificateView row receives data. Any other view type is ignored without error.
     */
    override fun bind(item: ResumeCertificateViewEntity) {
        (containerView as? CertificateView)?.setData(item)
    }
}
