/*
 * Shows a dialog of day, month and year pickers, with years in the Christian or Buddhist era, and
 * reports the chosen date to the parent fragment or activity if it implements
 * OnDateSelectedListener. newInstance packs the options into arguments, and onViewCreated reads
 * them into fields before setupPickers, which depends on them, sets the ranges and any preset
 * date. All three pickers share onValueChange, which keeps the day maximum in step with the month
 * and leap year. The confirm button reads the pickers, calls one of the two callbacks depending on
 * withoutDay, and then dismisses the dialog.
 */
package com.dalverex.dayworkapp.core.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.dalverex.dayworkapp.R

class SelectDateFragment : DialogFragment(), NumberPicker.OnValueChangeListener {

    /**
     * Fixed lower year bound; only the upper bound comes from the arguments.
     */
    private val minChristYear: Int = 1887
    private var maxChristYear: Int = 2012
    private var buddhistEra: Boolean = false
    private var withoutDay: Boolean = false

    /**
     * Month numbers are 1-based, matching the month picker's 1..12 range.
     */
    private val monthsWith31Days = arrayOf(1, 3, 5, 7, 8, 10, 12)

    interface OnDateSelectedListener {
        // Both callbacks have empty defaults, so an implementer overrides only the one its mode
        // triggers; onDateSelected receives the day picker's bounds instead of a day.
        fun onDateSelected(minDay: Int, maxDay: Int, month: Int, year: Int) {}
        fun onDateSelectedReadable(day: Int, month: Int, year: Int, localReadableDate: String) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_select_date, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The no-title feature must be requested before the dialog's content is set, so it is
        // requested on the newly created dialog.
        return super.onCreateDialog(savedInstanceState).apply { window?.requestFeature(Window.FEATURE_NO_TITLE) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        readArguments()
        setupPickers()

        setupConfirmButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Changes on the day picker match neither branch and change nothing. The year is converted to
     * the Christian Era before the leap test, so Buddhist 2543 becomes 2000 and February gets 29
     * days.
     */
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        if (picker == requireView().findViewById<NumberPicker>(R.id.numberPickerMonth)) {
            if (newVal == 2) {
                val year = requireView().findViewById<NumberPicker>(R.id.numberPickerYear).value
                if (isLeapYear(if (buddhistEra) year - 543 else year)) {
                    requireView().findViewById<NumberPicker>(R.id.numberPickerDay).maxValue = 29
                } else {
                    requireView().findViewById<NumberPicker>(R.id.numberPickerDay).maxValue = 28
                }
            } else {
                if (monthsWith31Days.contains(newVal)) {
                    requireView().findViewById<NumberPicker>(R.id.numberPickerDay).maxValue = 31
                } else {
                    requireView().findViewById<NumberPicker>(R.id.numberPickerDay).maxValue = 30
                }
            }
        } else if (picker == requireView().findViewById<NumberPicker>(R.id.numberPickerYear)) {
            val year = requireView().findViewById<NumberPicker>(R.id.numberPickerYear).value
            val month = requireView().findViewById<NumberPicker>(R.id.numberPickerMonth).value
            val isLeap = isLeapYear(if (buddhistEra) year - 543 else year)

            // Only February depends on the year; other months keep the maximum set by the month
            // branch.
            if (month == 2) {
                if (isLeap) {
                    requireView().findViewById<NumberPicker>(R.id.numberPickerDay).maxValue = 29
                } else {
                    requireView().findViewById<NumberPicker>(R.id.numberPickerDay).maxValue = 28
                }
            }
        }
    }

    private fun readArguments() {
        // A missing bundle or key falls back to 2012 and to false for both flags.
        maxChristYear = arguments?.getInt(MAX_CHRIST_YEAR, 2012) ?: 2012
        buddhistEra = arguments?.getBoolean(IS_BUDDHIST_ERA, false) ?: false
        withoutDay = arguments?.getBoolean(IS_WITHOUT_DAY, false) ?: false
    }

    private fun setupPickers() {
        // The hidden day picker still gets its 1..31 range, so month changes keep its bounds
        // current for onDateSelected.
        requireView().findViewById<NumberPicker>(R.id.numberPickerDay).visibility = if (withoutDay) View.GONE else View.VISIBLE

        requireView().findViewById<NumberPicker>(R.id.numberPickerDay).minValue = 1
        requireView().findViewById<NumberPicker>(R.id.numberPickerDay).maxValue = 31
        requireView().findViewById<NumberPicker>(R.id.numberPickerDay).setOnValueChangedListener(this)

        requireView().findViewById<NumberPicker>(R.id.numberPickerMonth).minValue = 1
        requireView().findViewById<NumberPicker>(R.id.numberPickerMonth).maxValue = 12
        requireView().findViewById<NumberPicker>(R.id.numberPickerMonth).setOnValueChangedListener(this)

        if (buddhistEra) {
            // With the default bounds this gives 2430..2555 instead of 1887..2012.
            requireView().findViewById<NumberPicker>(R.id.numberPickerYear).minValue = getMinBuddhistYear()
            requireView().findViewById<NumberPicker>(R.id.numberPickerYear).maxValue = getMaxBuddhistYear()
        } else {
            requireView().findViewById<NumberPicker>(R.id.numberPickerYear).minValue = minChristYear
            requireView().findViewById<NumberPicker>(R.id.numberPickerYear).maxValue = maxChristYear
        }
        requireView().findViewById<NumberPicker>(R.id.numberPickerYear).setOnValueChangedListener(this)

        val inputDate = arguments?.getString(INPUT_DATE)
        if (!inputDate.isNullOrBlank()) {
            // Expects the "dd / MM / yyyy" text that the confirm button produces, with the year in
            // the pickers' era and every part parsing as an integer; any other part count leaves
            // the pickers as they are.
            val arr = inputDate.split(" / ")
            if (arr.size == 3) {
                // Year is set before month and day so the day bound is not left from a default
                // year. The setters call no listener, so the day maximum is updated explicitly for a
                // preset date.
                requireView().findViewById<NumberPicker>(R.id.numberPickerYear).value = arr[2].trim().toInt()
                requireView().findViewById<NumberPicker>(R.id.numberPickerMonth).value = arr[1].trim().toInt()
                onValueChange(requireView().findViewById(R.id.numberPickerMonth), 0, requireView().findViewById<NumberPicker>(R.id.numberPickerMonth).value)
                if (!withoutDay) {
                    requireView().findViewById<NumberPicker>(R.id.numberPickerDay).value = arr[0].trim().toInt()
                }
            }
        } else {
            // Without a preset date, the year starts at 1997, or its Buddhist equivalent 2540.
            requireView().findViewById<NumberPicker>(R.id.numberPickerYear).value = if (buddhistEra) 2540 else 1997
        }
    }

    private fun isLeapYear(year: Int): Boolean {
        // Gregorian rule; && binds tighter than ||, so 1900 is not a leap year and 2000 is.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0
    }

    // The Buddhist Era is 543 years ahead of the Christian Era
    private fun getMinBuddhistYear(): Int {
        return minChristYear + 543
    }

    private fun getMaxBuddhistYear(): Int {
        return maxChristYear + 543
    }

    private fun setupConfirmButton() {
        requireView().findViewById<Button>(R.id.btnSelectBirthDate).setOnClickListener {
            // The parent fragment takes precedence over the activity; if neither implements the
            // listener, no callback runs but the dialog still closes.
            val listener = parentFragment ?: activity
            if (listener is OnDateSelectedListener) {
                val day = requireView().findViewById<NumberPicker>(R.id.numberPickerDay).value
                val month = requireView().findViewById<NumberPicker>(R.id.numberPickerMonth).value
                val year = requireView().findViewById<NumberPicker>(R.id.numberPickerYear).value

                // Zero-pads to two digits, so month 3 becomes "03".
                val monthStr = if (month < 10) "0$month" else month.toString()
                val dayStr = if (day < 10) "0$day" else day.toString()
                if (withoutDay) {
                    // Reports the day range of the chosen month, for example 1 and 28 for February
                    // of a non-leap year, rather than a single day.
                    listener.onDateSelected(
                            requireView().findViewById<NumberPicker>(R.id.numberPickerDay).minValue,
                            requireView().findViewById<NumberPicker>(R.id.numberPickerDay).maxValue,
                            month,
                            year
                    )
                } else {
                    // Example: 5, 3 and 2540 give "05 / 03 / 2540", the same format setupPickers
                    // parses back as inputDate.
                    listener.onDateSelectedReadable(day, month, year, "$dayStr / $monthStr / $year")
                }
            }
            dismiss()
        }
    }

    companion object Factory {
        private const val INPUT_DATE: String = "INPUT_DATE"
        private const val MAX_CHRIST_YEAR = "MAX_CHRIST_YEAR"
        private const val IS_BUDDHIST_ERA = "IS_BUDDHIST_ERA"
        private const val IS_WITHOUT_DAY = "IS_WITHOUT_DAY"

        /**
         * yearToSelect is stored under MAX_CHRIST_YEAR, so it sets the upper Christian year bound,
         * not the initial selection; a null inputDate leads to the default year.
         */
        fun newInstance(inputDate: String?, isBuddhistEra: Boolean, yearToSelect: Int = 2012, isWithoutDay: Boolean = false): SelectDateFragment {
            val bundle = Bundle().apply {
                putString(INPUT_DATE, inputDate)
                putBoolean(IS_BUDDHIST_ERA, isBuddhistEra)
                putInt(MAX_CHRIST_YEAR , yearToSelect)
                putBoolean(IS_WITHOUT_DAY, isWithoutDay)
            }
            val fragment = SelectDateFragment()
            fragment.arguments = bundle

            return fragment
        }
    }
}
