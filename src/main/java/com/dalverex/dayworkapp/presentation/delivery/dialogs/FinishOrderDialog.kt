/*
 * Shows a dialog for finishing an order, where the user attaches a photo and then confirms. The
 * camera and gallery rows only call the caller's callbacks. An image appears only when the caller
 * passes its URI to showSelectedImage, which loads it with Glide. The preview's drawable is the
 * shared state: proceed calls onProceed and dismisses only while it is set, and the remove button
 * clears it.
 */
package com.dalverex.dayworkapp.presentation.delivery.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.extensions.LayoutContainer

class FinishOrderDialog private constructor(
    private val context: Context,
    compositeDisposable: CompositeDisposable,
    orderLabelId: String,
    onSelectCamera: () -> Unit,
    onSelectGallery: () -> Unit,
    onProceed: () -> Unit,
) : LayoutContainer {

    /**
     * Must stay declared above dialog. Initializers run in order, so this null default runs first
     * and dialog's apply block then fills it in; if the two were swapped, the inflated view would
     * be overwritten with null.
     */
    override var containerView: View? = null
        private set

    private val dialog = Dialog(context).apply {
        // Inflates with the Dialog's own context (this inside apply) and no parent, so the view is
        // attached only by setContentView below.
        containerView = LayoutInflater.from(this.context).inflate(R.layout.dialog_finish_order, null)
        // requestFeature has to come before setContentView; Android throws once content is set.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        containerView?.let { setContentView(it) }
        window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        // Clears the default window background so only the inflated layout is drawn.
        window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
    }

    private val titleView: TextView? by lazy {
        containerView?.findViewById<TextView>(R.id.tvTitle)
    }

    init {
        containerView!!.findViewById<TextView>(R.id.tvProceed).setOnClickListener {
            val selectedImage = containerView!!.findViewById<ImageView>(R.id.imvSelectedImage)
            // A tap with no image loaded does nothing; only the Glide target sets this drawable,
            // and the remove button clears it.
            if (selectedImage.drawable != null) {
                onProceed.invoke()
                dismiss()
            }
        }
        containerView!!.findViewById<ImageView>(R.id.imvCloseDialog).setOnClickListener {
            dismiss()
        }

        // These two rows use setOnClickWithDebounce with the caller's compositeDisposable, unlike
        // the plain listeners around them.
        containerView!!.findViewById<ConstraintLayout>(R.id.llCamera)
            .setOnClickWithDebounce(compositeDisposable) { onSelectCamera() }
        containerView!!.findViewById<ConstraintLayout>(R.id.llGallery)
            .setOnClickWithDebounce(compositeDisposable) { onSelectGallery() }

        // Undoes showSelectedImage: empties the preview so proceed does nothing again, restores
        // proceed's inactive background and hides both image views.
        containerView!!.findViewById<ImageView>(R.id.imvRemoveSelectedImage).setOnClickListener {
            containerView!!.findViewById<ImageView>(R.id.imvSelectedImage).setImageDrawable(null)
            containerView!!.findViewById<TextView>(R.id.tvProceed).background =
                AppCompatResources.getDrawable(context, R.drawable.bg_ripple_on_background_variant_round4)
            containerView!!.findViewById<ImageView>(R.id.imvSelectedImage).visibility = View.GONE
            containerView!!.findViewById<ImageView>(R.id.imvRemoveSelectedImage).visibility = View.GONE
        }


        val label = context.getString(R.string.label_dialog_finish_order, orderLabelId)
        titleView?.text = label
    }

    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * Proceed gets its active background and the preview is shown at once, but proceed does
     * nothing until the image has actually loaded.
     */
    fun showSelectedImage(imageUri: String) {
        containerView!!.findViewById<TextView>(R.id.tvProceed).background =
            AppCompatResources.getDrawable(context, R.drawable.bg_ripple_on_secondary_round4)
        containerView!!.findViewById<ImageView>(R.id.imvSelectedImage).visibility = View.VISIBLE
        containerView!!.findViewById<ImageView>(R.id.imvRemoveSelectedImage).visibility = View.VISIBLE
        // Load after layout so the image view's height is known for the target size
        containerView!!.findViewById<ImageView>(R.id.imvSelectedImage).doOnPreDraw {
            // Corner radius is Dp8 converted to pixels.
            val dpPx = context.getDpPixelSize(DpValue.Dp8)
            // Requests a width of 1 and the preview's laid-out height, rather than letting Glide
            // size the request from the view.
            Glide.with(context)
                .load(imageUri)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(dpPx)))
                .into(object : CustomTarget<Drawable>(
                    1,
                    containerView!!.findViewById<ImageView>(R.id.imvSelectedImage).height
                ) {

                    // Nothing is removed on clear, so the last drawable stays in the preview.
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    // Setting the drawable here is what lets the proceed tap go through.
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        containerView!!.findViewById<ImageView>(R.id.imvSelectedImage).setImageDrawable(resource)
                    }
                })
        }
    }

    fun show() {
        // Calling show on an already open dialog does nothing.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }


    /**
     * The constructor is private, so create is the only way to build the dialog; it passes its
     * arguments on unchanged.
     */
    companion object Factory {
        fun create(
            context: Context,
            compositeDisposable: CompositeDisposable,
            orderLabelId: String,
            onSelectCamera: () -> Unit,
            onSelectGallery: () -> Unit,
            onProceed: () -> Unit,
        ): FinishOrderDialog {
            return FinishOrderDialog(
                context = context,
                compositeDisposable = compositeDisposable,
                orderLabelId = orderLabelId,
                onSelectCamera = onSelectCamera,
                onSelectGallery = onSelectGallery,
                onProceed = onProceed,
            )
        }
    }
}
