/*
 * Shows a modal dialog asking the user to rate a finished patient case and passes the rating back.
 * The factory builds the instance, the init block does all setup, and show() only displays it. A
 * user rating locks the dialog and reveals a loading overlay. After one second it hides the dialog
 * and hands the truncated rating to the callback.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.willy.ratingbar.BaseRatingBar
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.extensions.LayoutContainer
import java.util.concurrent.TimeUnit

class FinishCaseDialog private constructor(
  context: Context,
  compositeDisposable: CompositeDisposable,
  schedulerProvider: SchedulerProvider,
  patientQueueId: String,
  onReviewCaseCompleted: (Int) -> Unit,
) : LayoutContainer {

  companion object FinishCaseDialogFactory {
    fun create(
      context: Context,
      compositeDisposable: CompositeDisposable,
      schedulerProvider: SchedulerProvider,
      patientQueueId: String,
      onReviewCaseCompleted: (Int) -> Unit,
    ): FinishCaseDialog {
      return FinishCaseDialog(
        context = context,
        compositeDisposable = compositeDisposable,
        schedulerProvider = schedulerProvider,
        patientQueueId = patientQueueId,
        onReviewCaseCompleted = onReviewCaseCompleted
      )
    }
  }


  private val dialog: Dialog = Dialog(context)

  override val containerView: View? get() = rootView

  private var rootView: View? = LayoutInflater.from(context).inflate(
    R.layout.dialog_finish_case_dialog,
    null
  )

  init {
    // Window features must be requested before content is set, so this call has to stay ahead of
    // setContentView.
    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    rootView?.let { dialog.setContentView(it) }
    dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


    // A click listener makes the overlay clickable, so taps on it are consumed instead of reaching
    // the views beneath while the review is pending.
    dialog.findViewById<ConstraintLayout>(ViewIds.flReviewingPatientCase)
        .setOnClickListener(NoOpClickListener)
    dialog.findViewById<TextView>(ViewIds.tvReviewTitle).setText(
        SpannedString(
            SpannableStringBuilder()
                .append(context.getString(R.string.label_finish_patient_case))
                .append(" ")
                .append(patientQueueId)
        )
    )
    dialog.findViewById<BaseRatingBar>(ViewIds.simpleRatingBar).setOnRatingChangeListener { baseRatingBar, rating, fromUser ->
      if (fromUser) {
        // From here on, back presses and outside taps no longer close the dialog.
        dialog.setCancelable(false)
        dialog.findViewById<ConstraintLayout>(ViewIds.flReviewingPatientCase)
            .visibility = View.VISIBLE

        // Adding the subscription to the caller's composite lets the caller cancel the pending
        // callback by disposing it. delay emits on RxJava's computation scheduler, so observeOn
        // moves the result to the main thread before any view is touched.
        compositeDisposable.add(
            Single.just(Unit)
                // Set delay to display loading
                .delay(1000, TimeUnit.MILLISECONDS)
                .observeOn(schedulerProvider.main())
                .subscribe(
                    {
                      dialog.hide()
                      // toInt truncates, so a rating of 3.5 reports 3.
                      onReviewCaseCompleted(rating.toInt())
                    },
                    { error ->
                      timber.log.Timber.e("Incorrectly delay displaying loading when reviewing patient case: ${error.message}")
                    })
        )

      }
    }
  }

  fun show() {
    if (!dialog.isShowing) {
      dialog.show()
    }
  }
}
