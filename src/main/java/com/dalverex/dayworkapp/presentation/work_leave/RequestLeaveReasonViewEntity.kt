/*
 * Describes the leave-reason input row as a StateTextView.StateTextItem. Title, hint, input mode,
 * limits and icons are fixed, while text, error, state and value are var so the input and its
 * validation can change in place.
 */
package com.dalverex.dayworkapp.presentation.work_leave

import com.dalverex.dayworkapp.core.widget.StateTextView

data class RequestLeaveReasonViewEntity(
    override val title: String,
    override val hint: String,
    override var text: String?,
    override var error: String,
    override val editType: StateTextView.InputMode,
    override val key: Int,
    override var state: StateTextView.ValidationState,
    override val drawableStartResId: Int?,
    override val drawableEndResId: Int?,
    override val imeOption: Int?,
    override val inputStyle: StateTextView.InputType?,
    override val maxLength: Int?,
    override val boldTitle: Boolean?,
    override var value: String?
) : StateTextView.StateTextItem() {

    override val layoutId: Int
        get() = 13122
}
