/*
 * Describes one ID-card text field row for StateTextView. Title, hint, input mode, key and
 * optional styling are fixed, while text, error, value and validation state can change in place.
 * backedData carries an extra untyped payload with the row.
 */
package com.dalverex.dayworkapp.presentation.id_card.scan.certificate.list.textfield

import com.dalverex.dayworkapp.core.widget.StateTextView

data class IDCardTextFieldViewEntity(
    override val title: String,
    override val hint: String,

    override var text: String?,
    override var error: String,
    override val editType: StateTextView.InputMode,
    override val key: Int,
    override var state: StateTextView.ValidationState,
    override var value: String? = null,
    override val drawableStartResId: Int? = null,
    override val drawableEndResId: Int? = null,
    override val imeOption: Int? = null,
    override val inputStyle: StateTextView.InputType? = null,
    override val maxLength: Int? = null,
    override val boldTitle: Boolean? = false,
    val backedData: Any? = null,
) : StateTextView.StateTextItem() {

    /**
     * Returns the same constant 111 that IdCardTextFieldAdapter passes to its BaseAdapter.
     */
    override val layoutId: Int
        get() = 111
}
