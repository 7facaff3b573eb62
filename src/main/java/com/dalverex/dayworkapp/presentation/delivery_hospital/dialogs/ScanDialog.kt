/*
 * Shows a dialog for editing a patient hospital number together with its HN, AN or VN prefix type,
 * and reports an accepted change through onProceed. The factory packs the starting number and
 * prefix into an Input, and the init block pre-fills the views and wires every listener. Proceed
 * reads the checked radio and the trimmed number, then checks that the number is not empty and has
 * the digit length configured for its prefix. On failure the main panel is swapped for an error
 * panel until Try again swaps it back. A valid, changed input is stored before dismissal, and the
 * dismiss listener hands it to onProceed, so the callback runs only after the dialog closes.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ViewIds
import app.delivery.hospital.HospitalNumberConfigEntity as HospitalNumberConfig
import app.delivery.hospital.PatientHospitalPrefixType
import app.delivery.hospital.PatientNumberMatcher
import com.google.android.material.radiobutton.MaterialRadioButton
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.safe.runIfNotNull2
import kotlinx.android.extensions.LayoutContainer

class ScanDialog private constructor(
    private val context: Context,
    private val initialInput: Input,
    private val configs: Set<HospitalNumberConfig>,
    private val skipLengthCheck: Boolean?,
    private val onScanQRClicked: () -> Unit,
    private val onProceed: (Input) -> Unit,
) : LayoutContainer {

  companion object EditHospitalIdDialogFactory {
    fun create(
        context: Context,
        patientHospitalId: String,
        patientHospitalPrefixType: PatientHospitalPrefixType,
        onRequestScanQRClicked: () -> Unit,
        configs: Set<HospitalNumberConfig>,
        skipLengthCheck: Boolean?,
        onProceed: (Input) -> Unit,
    ): ScanDialog {
      return ScanDialog(
          context = context,
          initialInput = Input(
              patientHospitalId = patientHospitalId,
              patientHospitalPrefixType = patientHospitalPrefixType
          ),
          onScanQRClicked = onRequestScanQRClicked,
          configs = configs,
          skipLengthCheck = skipLengthCheck,
          onProceed = onProceed
      )
    }
  }

  /**
   * Compared by value against initialInput to decide whether anything changed.
   */
  data class Input(
      val patientHospitalId: String,
      val patientHospitalPrefixType: PatientHospitalPrefixType,
  )

  /**
   * Set together with currentInput only when Proceed accepts an input that differs from
   * initialInput; both are read by the dismiss listener.
   */
  private var inputChanged = false
  private var currentInput: Input? = null

  private val dialog: Dialog = Dialog(context)

  private var rootView: View? = LayoutInflater.from(dialog.context).inflate(
      R.layout.dialog_edit_patient_hospital_number_case,
      null
  )

  override val containerView: View? get() = rootView

  init {
    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    rootView?.let { dialog.setContentView(it) }
    dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    dialog.findViewById<MaterialRadioButton>(ViewIds.radioHN).text =
        PatientHospitalPrefixType.HnPrefixType.label
    dialog.findViewById<MaterialRadioButton>(ViewIds.radioAN).text =
        PatientHospitalPrefixType.AnPrefixType.label
    dialog.findViewById<MaterialRadioButton>(ViewIds.radioVN).text =
        PatientHospitalPrefixType.VnPrefixType.label

    dialog.findViewById<EditText>(ViewIds.edtPatientHospitalId)
        .setText(initialInput.patientHospitalId)

    // Runs before the RadioGroup listener is attached, which is why selectPrefixRadio writes the
    // prefix field itself.
    selectPrefixRadio(initialInput.patientHospitalPrefixType)

    // Keeps the prefix field in step with the chosen radio; for example, choosing AN writes the AN
    // label followed by a hyphen.
    dialog.findViewById<RadioGroup>(ViewIds.rdGroup)
        .setOnCheckedChangeListener { _, checkedId ->
          when (checkedId) {
            R.id.radioAN -> dialog.findViewById<EditText>(ViewIds.edtPrefixHospitalID)
                .setText(PatientHospitalPrefixType.AnPrefixType.label + "-")
            R.id.radioHN -> dialog.findViewById<EditText>(ViewIds.edtPrefixHospitalID)
                .setText(PatientHospitalPrefixType.HnPrefixType.label + "-")
            R.id.radioVN -> dialog.findViewById<EditText>(ViewIds.edtPrefixHospitalID)
                .setText(PatientHospitalPrefixType.VnPrefixType.label + "-")
          }

        }

    dialog.findViewById<EditText>(ViewIds.edtPatientHospitalId)
        .setOnEditorActionListener { _, actionId, _ ->
          if (actionId == EditorInfo.IME_ACTION_DONE) {
            dialog.findViewById<TextView>(ViewIds.tvProceed).performClick()
          }
          false
        }

    dialog.findViewById<ImageView>(ViewIds.imvScanQR).setOnClickListener { onScanQRClicked() }

    // Clears the message and restores the main panel that showValidationError hid.
    dialog.findViewById<TextView>(ViewIds.tvTryAgain).setOnClickListener {
      dialog.findViewById<TextView>(ViewIds.tvErrorMessage).text = ""
      dialog.findViewById<ConstraintLayout>(ViewIds.clError).visibility = View.GONE
      dialog.findViewById<ConstraintLayout>(ViewIds.root).visibility = View.VISIBLE
    }

    dialog.findViewById<TextView>(ViewIds.tvProceed).setOnClickListener {
      // With no radio checked, nothing happens and the dialog stays open.
      val prefixType = when (dialog.findViewById<RadioGroup>(ViewIds.rdGroup).checkedRadioButtonId) {
        R.id.radioHN -> PatientHospitalPrefixType.HnPrefixType
        R.id.radioAN -> PatientHospitalPrefixType.AnPrefixType
        R.id.radioVN -> PatientHospitalPrefixType.VnPrefixType
        else -> return@setOnClickListener
      }

      val hospitalId = dialog.findViewById<EditText>(ViewIds.edtPatientHospitalId)
          .text.toString()
          .trim()

      // The value is already trimmed, so whitespace-only input also counts as empty.
      val isEmpty = hospitalId.isBlank()
      if (isEmpty) {
        hideKeyboard()
        showValidationError(ValidationError.Empty)
        return@setOnClickListener
      }

      val isLengthValid = isLengthValid(hospitalId, prefixType)
      if (!isLengthValid) {
        hideKeyboard()
        // Looks up the digit length for the message; with no config for this prefix the message
        // shows 0, and isLengthValid fails in that case too.
        val expectedLength = configs.firstOrNull { it.patientHospitalPrefixType == prefixType }
            ?.digitLength
            ?.toString()
            ?: "0"
        showValidationError(ValidationError.LengthNotSatisfied(expectedLength, prefixType.label))
        return@setOnClickListener
      }

      // Only an input that differs from the initial one is reported back
      val newInput = Input(hospitalId, prefixType)
      // Submitting the starting values unchanged just closes the dialog without calling onProceed.
      if (initialInput != newInput) {
        currentInput = newInput
        inputChanged = true
      }

      this.dismiss()
    }

    dialog.findViewById<TextView>(ViewIds.tvCancel).setOnClickListener {
      this.dismiss()
    }

    // Cancel, Proceed and any other dismissal all pass through here. currentInput stays null
    // unless Proceed accepted a changed value.
    dialog.setOnDismissListener {
      runIfNotNull2(inputChanged, currentInput) { _, wrapped ->
        onProceed(wrapped)
      }
    }
  }

  fun dismiss() {
    dialog.dismiss()
  }

  fun show() {
    if (!dialog.isShowing) {
      dialog.show()
    }
  }

  /**
   * This class does no pattern check itself; callers use this to show that error panel.
   */
  fun showPatternMismatchError() {
    showValidationError(ValidationError.PatternMismatch)
  }

  /**
   * Fills the number field, puts the cursor at its end, and switches the prefix radio only when
   * the result carries a type.
   */
  fun showSearchResult(foundResult: PatientNumberMatcher.PatientNumberMatchResult.Found) {
    dialog.findViewById<EditText>(ViewIds.edtPatientHospitalId).setText(foundResult.value)
    dialog.findViewById<EditText>(ViewIds.edtPatientHospitalId)
        .setSelection(foundResult.value.length)
    foundResult.type?.let { selectPrefixRadio(prefixType = it) }
  }

  /**
   * Only an explicit true skips the check; null and false both enforce it. Example: with a config
   * of digitLength 7 for the prefix, 1234567 passes and 123456 fails. With no matching config, the
   * length is compared against null and any input fails.
   */
  private fun isLengthValid(
      hospitalId: String,
      prefixType: PatientHospitalPrefixType
  ): Boolean {
    return skipLengthCheck == true ||
        hospitalId.length == configs.firstOrNull { it.patientHospitalPrefixType == prefixType }?.digitLength
  }

  private fun hideKeyboard() {
    // The soft keyboard is hidden only when some view in the dialog has focus, because its window
    // token is needed.
    val view = dialog.currentFocus
    if (view != null) {
      val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(
          view.windowToken,
          InputMethodManager.HIDE_NOT_ALWAYS
      )
    }
  }

  private fun selectPrefixRadio(prefixType: PatientHospitalPrefixType) {
    // Once the group listener is attached, checking a radio also fires it, which writes the same
    // prefix text a second time.
    if (prefixType == PatientHospitalPrefixType.HnPrefixType) {
      dialog.findViewById<MaterialRadioButton>(ViewIds.radioHN).isChecked =
          true
      dialog.findViewById<EditText>(ViewIds.edtPrefixHospitalID)
          .setText(PatientHospitalPrefixType.HnPrefixType.label + "-")
    } else if (prefixType == PatientHospitalPrefixType.AnPrefixType) {
      dialog.findViewById<MaterialRadioButton>(ViewIds.radioAN).isChecked =
          true
      dialog.findViewById<EditText>(ViewIds.edtPrefixHospitalID)
          .setText(PatientHospitalPrefixType.AnPrefixType.label + "-")
    } else if (prefixType == PatientHospitalPrefixType.VnPrefixType) {
      dialog.findViewById<MaterialRadioButton>(ViewIds.radioVN).isChecked =
          true
      dialog.findViewById<EditText>(ViewIds.edtPrefixHospitalID)
          .setText(PatientHospitalPrefixType.VnPrefixType.label + "-")
    }
  }

  /**
   * Sets the message for the error kind, then swaps the main panel for the error panel.
   * LengthNotSatisfied passes the prefix label first and the expected length second as format
   * arguments.
   */
  private fun showValidationError(error: ValidationError) {
    when (error) {
      ValidationError.Empty -> dialog.findViewById<TextView>(ViewIds.tvErrorMessage)
          .setText(
              context.getString(
                  R.string.label_edit_patient_case_hospital_id_is_empty
              )
          )
      is ValidationError.LengthNotSatisfied -> dialog.findViewById<TextView>(ViewIds.tvErrorMessage)
          .setText(
              context.getString(
                  R.string.label_edit_patient_case_length_must_be_equal_something,
                  error.type,
                  error.expectedLength
              )
          )
      ValidationError.PatternMismatch -> dialog.findViewById<TextView>(ViewIds.tvErrorMessage)
          .setText(
              context.getString(
                  R.string.label_edit_patient_case_pattern_not_correct
              )
          )
    }
    dialog.findViewById<ConstraintLayout>(ViewIds.clError).visibility = View.VISIBLE
    dialog.findViewById<ConstraintLayout>(ViewIds.root).visibility = View.GONE
  }

  /**
   * Sealed, so the when in showValidationError covers every kind without an else branch.
   */
  sealed class ValidationError {
    object Empty : ValidationError()
    data class LengthNotSatisfied(
        val expectedLength: String,
        val type: String,
    ) : ValidationError()

    object PatternMismatch : ValidationError()
  }
}
