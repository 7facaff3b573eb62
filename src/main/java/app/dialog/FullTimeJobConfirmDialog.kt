/*
 * Shows a confirmation dialog for applying to, or withdrawing from, a full-time job, and runs a
 * callback when the user confirms. Instances come only from the Factory companion's create, which
 * passes everything straight to the private constructor. Construction inflates the layout, wraps
 * it in a transparent, untitled Dialog and fills every view in init; after that, show and dismiss
 * only toggle that Dialog.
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
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.widget.BranchDetailView

/**
 * Asks the user to confirm registering for, or unregistering from, a full-time job; shows the
 * job's branch with its payment, working dates and working time.
 */
class FullTimeJobConfirmDialog private constructor(
    private val context: Context,
    private val branchDetail: BranchDetailView.ViewEntity,
    private val payment: String,
    private val workingDate: String,
    private val workingTime: String,
    private val action: Action,
    private val onConfirm: () -> Unit
) {

    /**
     * Chooses only the confirm button's label; the same callback runs for both values.
     */
    enum class Action {
        Register,
        Unregister
    }

    /**
     * Declared before dialog because Kotlin runs property initializers in order, and dialog's
     * setContentView needs this view to exist already.
     */
    private val contentView: View =
        LayoutInflater.from(context).inflate(R.layout.dialog_full_time_job_confirm, null)

    private val dialog: Dialog = Dialog(context).apply {
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(contentView)
        window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        // Clears the window's default background so only the inflated layout is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    init {
        contentView.findViewById<TextView>(R.id.tvWorkName).text = branchDetail.workName
        // A missing location, or a location without a name, leaves the address blank instead of
        // showing null.
        contentView.findViewById<TextView>(R.id.tvWorkAddress).text =
            branchDetail.branchLocationEntity?.name ?: ""
        contentView.findViewById<TextView>(R.id.tvPaymentValue).text = payment
        contentView.findViewById<TextView>(R.id.tvWorkDate).text = workingDate
        contentView.findViewById<TextView>(R.id.tvWorkingTime).text = workingTime
        // GONE rather than INVISIBLE, so the badge takes no space for unverified branches.
        contentView.findViewById<ImageView>(R.id.imvGuarantee).visibility =
            if (branchDetail.isVerifiedByDW) View.VISIBLE else View.GONE
        Glide.with(context)
            .load(branchDetail.companyImageUrl)
            .apply(RequestOptions().circleCrop())
            .into(contentView.findViewById(R.id.imvCompany))

        contentView.findViewById<Button>(R.id.btnConfirm).apply {
            text = context.getString(
                when (action) {
                    Action.Register -> R.string.label_apply_for_full_time_job
                    Action.Unregister -> R.string.label_unapply_for_full_time_job
                }
            )
            // The callback runs before dismissal, so if it throws, the dialog stays open.
            setOnClickListener {
                onConfirm()
                dismiss()
            }
        }
        contentView.findViewById<Button>(R.id.btnClose).setOnClickListener { dismiss() }
    }

    /**
     * The isShowing check keeps repeated show calls from showing an already visible dialog again.
     */
    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismiss() = dialog.dismiss()

    companion object Factory {
        fun create(
            context: Context,
            branchDetail: BranchDetailView.ViewEntity,
            payment: String,
            workingDate: String,
            workingTime: String,
            action: Action,
            onConfirm: () -> Unit
        ): FullTimeJobConfirmDialog =
            FullTimeJobConfirmDialog(context, branchDetail, payment, workingDate, workingTime, action, onConfirm)
    }
}
