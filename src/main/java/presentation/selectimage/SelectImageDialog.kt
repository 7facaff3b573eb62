/*
 * A DialogFragment that offers two image sources, camera and gallery, reports the choice to
 * whoever hosts it and then closes itself. The window is styled in onCreateDialog, and the
 * clickable rows are wired once the view exists.
 */
package presentation.selectimage

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.resources.ViewIds
import com.dalverex.dayworkapp.R

class SelectImageDialog : DialogFragment() {

    interface SelectImageListener {
        fun onImageSourceSelected(source: Int) // 0 = Camera, 1 = Gallery
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before content is attached, and for a DialogFragment
        // that happens after this method returns.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.attributes?.windowAnimations =
            R.style.DayWorkDialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_select_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        view!!.findViewById<LinearLayout>(ViewIds.llCamera).setOnClickListener {
            // The parent fragment takes priority over the activity. If the chosen host does not
            // implement SelectImageListener nothing is reported, but the dialog still closes.
            val target = parentFragment ?: activity
            (target as? SelectImageListener)?.onImageSourceSelected(0)
            dismiss()
        }

        // Uses the same host lookup as the camera row, but reports 1.
        view!!.findViewById<LinearLayout>(ViewIds.llGallery).setOnClickListener {
            val target = parentFragment ?: activity
            (target as? SelectImageListener)?.onImageSourceSelected(1)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
