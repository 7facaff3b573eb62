/*
 * Edits one WorkExpEntity in place through a form. setData keeps a reference to the entity and
 * fills the fields. Subscriptions made once in init then copy each text change back into that
 * entity, so it follows the user's edits with no save step. The period unit is kept only as label
 * text on tvPeriodUnit: it is set from splv's selection and parsed back into a DurationType.
 */
package com.dalverex.dayworkapp.presentation.resume.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import resume.workexp.DurationType
import resume.workexp.Duration as WorkDuration
import resume.workexp.WorkExpEntity
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.getColorFromThemeAttribute
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.android.synthetic.main.layout_work_exp_view.view.*

@SuppressLint("ViewConstructor")
class WorkExpView(
    context: Context,
    private val disposables: CompositeDisposable = CompositeDisposable(),
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), SelectPeriodLengthView.PeriodLengthListener {

    // Null until setData. Changes before then are dropped by the ?. calls, including the first
    // value textChanges emits on subscribe.
    private var entity: WorkExpEntity? = null

    // Gives access to the subscriptions made in bindListeners so the view's holder can dispose
    // them; it is a fresh CompositeDisposable when none is passed.
    val compositeDisposable: CompositeDisposable get() = disposables

    init {
        // attachToRoot true adds the layout's children to this ConstraintLayout, where the
        // synthetic properties used in bindListeners find them.
        LayoutInflater.from(context).inflate(R.layout.layout_work_exp_view, this, true)
        setBackgroundColor(context.getColorFromThemeAttribute(R.attr.colorSurface))

        bindListeners()
    }

    private fun bindListeners() {
        // Makes onPeriodSelected receive the chosen unit; tapping the unit label opens or closes
        // the selector with toggle.
        splv.setPeriodLengthListener(this)
        tvPeriodUnit.setOnClickListener {
            splv.toggle()
        }
        disposables += RxTextView.textChanges(edtPositionName).subscribe({
            // Blank input, such as "   ", is stored as null rather than as whitespace.
            entity?.positionName = it.toString().ifBlank { null }
        }, PositionNameErrorConsumer)
        disposables += RxTextView.textChanges(edtCompanyName).subscribe({
            entity?.companyName = it.toString().ifBlank { null }
        }, CompanyNameErrorConsumer)
        disposables += RxTextView.textChanges(edtWorkDescription).subscribe({
            entity?.workDescription = it.toString().ifBlank { null }
        }, WorkDescriptionErrorConsumer)
        // A non-blank length replaces duration with a new WorkDuration typed from the current unit
        // label; clearing the length sets duration to null.
        disposables += RxTextView.textChanges(edtWorkPeriodLength).subscribe({
            if (it.toString().isNotBlank()) {
                entity?.duration = WorkDuration(
                    length = it.toString(),
                    type = parseUnit(tvPeriodUnit.text.toString())
                )
            } else {
                entity?.duration = null
            }
        }, PeriodLengthErrorConsumer)
        // Fires when onPeriodSelected or setData changes the label. It only retypes an existing
        // duration, so picking a unit with no length entered leaves the entity as it is.
        disposables += RxTextView.textChanges(tvPeriodUnit).subscribe({ text ->
            entity?.let {
                it.duration?.let { duration ->
                    duration.type = parseUnit(text.toString())
                }
            }
        }, PeriodUnitErrorConsumer)
    }


    private fun getUnitLabel(periodType: DurationType): String {
        return when (periodType) {
            DurationType.Day -> context.getString(R.string.label_u_day)
            DurationType.Week -> context.getString(R.string.label_u_week)
            DurationType.Month -> context.getString(R.string.label_u_month)
            DurationType.Year -> context.getString(R.string.label_u_year)
        }
    }

    // Reverses getUnitLabel by matching the same string resources; any other text, such as an
    // empty label, falls back to Day.
    private fun parseUnit(text: String): DurationType {
        return when (text) {
            context.getString(R.string.label_u_day) -> DurationType.Day
            context.getString(R.string.label_u_week) -> DurationType.Week
            context.getString(R.string.label_u_month) -> DurationType.Month
            context.getString(R.string.label_u_year) -> DurationType.Year
            else -> DurationType.Day
        }
    }

    override fun onPeriodSelected(type: DurationType) {
        tvPeriodUnit.text = getUnitLabel(type)
    }

    // entity is set before the fields, so the callbacks fired by each setText write into this
    // entity and not a previous one.
    fun setData(workExpEntity: WorkExpEntity) {
        entity = workExpEntity
        workExpEntity.positionName?.let {
            edtPositionName.setText(it)
        } ?: edtPositionName.text.clear()
        workExpEntity.companyName?.let {
            edtCompanyName.setText(it)
        } ?: edtCompanyName.text.clear()
        workExpEntity.workDescription?.let {
            edtWorkDescription.setText(it)
        } ?: edtWorkDescription.text.clear()
        // The length is set first, which creates a duration typed from the old label; setting the
        // label next fires the unit subscription and restores duration.type.
        workExpEntity.duration?.let { duration ->
            edtWorkPeriodLength.setText(duration.length)
            tvPeriodUnit.text = getUnitLabel(duration.type)
        } ?: clearForm()
    }

    // Clearing the length sets duration to null, so the Day label set afterwards leaves the
    // entity's duration null.
    private fun clearForm() {
        edtWorkPeriodLength.text.clear()
        tvPeriodUnit.text = getUnitLabel(DurationType.Day)
    }
}
