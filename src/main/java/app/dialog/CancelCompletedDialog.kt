/*
 * A dialog that shows a company image with a circle crop and a verified badge, and closes from its
 * own close button. Callers get an instance from Factory.create, which builds the Dialog and its
 * views during construction through the init block. Callers then set the image URL and the
 * verified flag and call show. Values set while the dialog is already showing are not applied
 * until it is dismissed and shown again.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.safe.runIfNotNull2
import kotlinx.android.extensions.LayoutContainer

class CancelCompletedDialog private constructor(
    private val context: Context,
): LayoutContainer {
    /**
     * Both are only stored here; they reach the views in show, so set them before calling it.
     */
    private var imageUrl: String? = null
    private var verified: Boolean = false

    private var dialogView: View? = null
    override val containerView: View? get() = dialogView

    /**
     * Created on first use, which is the init block; dialogView is set as a side effect, so containerView
     * returns null until then.
     */
    private val dialog:Dialog by lazy {
        dialogView =  LayoutInflater.from(context)
            .inflate(R.layout.dialog_cancel_completed, null)

        val dialog = Dialog(context).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE);
            dialogView?.let { setContentView(it) }
            window?.attributes?.windowAnimations =
                R.style.DayWorkDialogAnimation
            window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )

        }
        dialog
    }

    init {
        // Because of the safe call, a layout without btnClose gets no close handler.
        val closeButton = dialog.findViewById<Button>(R.id.btnClose)
        closeButton?.setOnClickListener { dismiss() }
    }

    fun setImageUrl(url:String?) {
        imageUrl = url
    }

    fun setVerified(isVerified: Boolean) {
        verified = isVerified
    }

    fun show(){
        if (!dialog.isShowing) {
            // Loads the stored URL and sets the badge to VISIBLE or GONE inside the runIfNotNull2
            // block, before the dialog appears.
            runIfNotNull2(imageUrl, verified) { image, verifiedState ->
                val imvCompany = dialog.findViewById<ImageView>(R.id.imvCompany)

                Glide
                    .with(context)
                    .load(image)
                    .apply(com.bumptech.glide.request.RequestOptions().circleCrop())
                    .into(imvCompany)

                val imvVerifiedBadge = dialog.findViewById<ImageView>(R.id.imvVerifiedBadge)
                imvVerifiedBadge.visibility = if (verifiedState) View.VISIBLE else View.GONE
            }

            dialog.show()
        }

    }

    fun dismiss(){
        dialog.dismiss()
    }

    companion object Factory {
        fun create(context: Context): CancelCompletedDialog {
            return CancelCompletedDialog(context)
        }
    }
}
