/*
 * Presents one resume certificate per list row: the delegate builds each row as a CertificateView
 * that shares the given CompositeDisposable, then wraps it in a CertificateViewHolder. The view
 * holder forwards the row's click events to Listener, adding the row's adapter position.
 */
package com.dalverex.dayworkapp.presentation.resume.certificate2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.presentation.resume.section.certificate.CertificateView
import io.reactivex.disposables.CompositeDisposable

class CertificateAdapterDelegate(private val compositeDisposable: CompositeDisposable) :
        BaseAdapter<ResumeCertificateViewEntity, CertificateViewHolder,
                CertificateAdapterDelegate.Listener>(R.layout.layout_resume_certificate) {

    /**
     * The row view is created in code rather than inflated, so padding and layout params must be
     * set here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, listener: Listener): RecyclerView.ViewHolder {
        val certificateView = CertificateView(parent.context, compositeDisposable)
        val verticalPadding = certificateView.context.getDpPixelSize(DpValue.Dp8)
        val horizontalPadding = certificateView.context.getDpPixelSize(DpValue.Dp16)
        // Adds 16dp on the left and right and 8dp on the top and bottom.
        certificateView.setPadding(horizontalPadding,
                verticalPadding, horizontalPadding, verticalPadding)
        // The view has no parent yet, so it needs RecyclerView params: full width, height that
        // fits the content.
        certificateView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        return CertificateViewHolder(certificateView, listener)
    }

    /**
     * Each callback gets the adapter position that the view holder reads when the event fires.
     */
    interface Listener : OnItemClickListener {

        /**
         * The callback is handed on from the view, so the handler can notify the row after the
         * user picks an image.
         */
        fun onImageSelected(data: ResumeCertificateViewEntity, afterUserSelectedImageCallback: () -> Unit, position: Int)

        fun onEditClicked(position: Int)

        fun onExpandClicked(position: Int)

        fun onDeleteClicked(position: Int)
    }
}
