/*
 * Holds the state of the overtime-reason input shown by StateTextView. Its text, error, state and
 * value fields can change in place. OtInputValidator builds failed versions with copy.
 */
package com.dalverex.dayworkapp.presentation.ot

import com.dalverex.dayworkapp.core.widget.StateTextView

data class RequestOTReasonViewEntity(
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
    get() = 13121

}
