/*
 * A vertical form field built in code from a title, an EditText and an error line, all driven by
 * the assigned item. Assigning item runs render, which copies every setting onto the views. The
 * text watcher writes typing back to item.text, and the binding flag keeps render's own setText
 * from being written back. Taps reach the listener only for unlocked display-mode items.
 */
package com.dalverex.dayworkapp.core.widget

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType as AndroidInputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.getDisableColor
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.getOnSurfaceColor
import io.reactivex.disposables.CompositeDisposable

/**
 * A form field: a title over a text box, with an error line under it. What it shows comes from its
 * [item]; typing writes the text back into the item. In display mode the box can't be typed in and a
 * tap reports the item to [listener] (e.g. to pick a value from a list).
 */
class StateTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val compositeDisposable: CompositeDisposable? = null
) : LinearLayout(context, attrs) {

    /** How the field takes its value: typed in, or shown and picked elsewhere. */
    enum class InputMode { DisplayMode, EditableMode }

    /** The keyboard the field asks for. */
    enum class InputType { TextType, NumberType, MultiLine }

    /** Whether a multi-line field keeps its height or grows with its text. */
    enum class HeightMode { Fixed, Wrap }

    /** Idle: usable; Failed: shows the item's error; Overlay: locked (e.g. waiting for approval). */
    sealed class ValidationState {
        /**
         * Singleton objects, so state checks compare by identity.
         */
        object IdleState : ValidationState()
        object FailedState : ValidationState()
        object OverlayState : ValidationState()
    }

    /** What a field shows and edits. */
    abstract class StateTextItem : LayoutProvider {
        abstract val title: String
        abstract val hint: String
        abstract var text: String?
        abstract val error: String
        abstract val editType: InputMode
        abstract val key: Int
        abstract var state: ValidationState
        /**
         * render never shows this value; setErrorMessage writes it.
         */
        open var value: String? = null
        abstract val drawableStartResId: Int?
        abstract val drawableEndResId: Int?
        abstract val imeOption: Int?
        abstract val inputStyle: InputType?
        abstract val maxLength: Int?
        abstract val boldTitle: Boolean?

        open fun setErrorMessage(message: String?) {
            value = message
        }
    }

    interface ItemClickListener {
        fun onItemClick(item: StateTextItem)
    }

    private val titleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(context.getOnSurfaceColor())
    }

    private val editText = EditText(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    private val errorView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTextColor(context.getFailedColor())
        visibility = View.GONE
    }

    /**
     * True only while render runs, so the watcher can tell render's setText apart from typing.
     */
    private var binding = false

    /**
     * Gives the property setter the JVM name updateListener; otherwise it and setListener below
     * would both compile to setListener(ItemClickListener).
     */
    @set:JvmName("updateListener")
    var listener: ItemClickListener? = null

    fun setListener(listener: ItemClickListener?) {
        this.listener = listener
    }

    /**
     * The views follow the item only when it is assigned: changing the item's fields later shows
     * nothing until it is reassigned, and assigning null leaves the last item on screen while
     * stopping write-back and taps.
     */
    var item: StateTextItem? = null
        set(value) {
            field = value
            value?.let { render(it) }
        }

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(errorView)
        // Every change writes the whole text, so clearing the box stores an empty string, not
        // null.
        editText.doAfterTextChanged { text ->
            if (!binding) {
                item?.text = text?.toString()
            }
        }
        // Display-mode boxes are not focusable, so a tap arrives here at once instead of moving
        // focus.
        editText.setOnClickListener {
            item?.let { current ->
                if (current.editType == InputMode.DisplayMode && current.state != ValidationState.OverlayState) {
                    listener?.onItemClick(current)
                }
            }
        }
    }

    private fun render(item: StateTextItem) {
        binding = true
        titleView.text = item.title
        titleView.setTypeface(null, if (item.boldTitle == true) Typeface.BOLD else Typeface.NORMAL)
        editText.hint = item.hint
        // Replacing only text that differs keeps the cursor where it is during a re-render; a null
        // item text shows as an empty box.
        if (editText.text.toString() != (item.text ?: "")) {
            editText.setText(item.text ?: "")
        }
        // Resource ID 0 leaves that side without a drawable.
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            item.drawableStartResId ?: 0, 0, item.drawableEndResId ?: 0, 0
        )
        // Unlike the other settings, a null imeOption keeps the previous item's value instead of
        // resetting it.
        item.imeOption?.let { editText.imeOptions = it }
        // A null inputStyle falls back to plain one-line text, the same as TextType.
        editText.inputType = when (item.inputStyle) {
            InputType.NumberType -> AndroidInputType.TYPE_CLASS_NUMBER
            InputType.MultiLine -> AndroidInputType.TYPE_CLASS_TEXT or AndroidInputType.TYPE_TEXT_FLAG_MULTI_LINE
            else -> AndroidInputType.TYPE_CLASS_TEXT
        }
        // Without maxLength the filters are cleared, so a previous item's limit does not carry
        // over.
        editText.filters = item.maxLength?.let { arrayOf<InputFilter>(InputFilter.LengthFilter(it)) } ?: arrayOf()
        // Display-mode items stay enabled but unfocusable, which keeps them tappable without a
        // keyboard.
        val editable = item.editType == InputMode.EditableMode && item.state != ValidationState.OverlayState
        editText.isFocusable = editable
        editText.isFocusableInTouchMode = editable
        editText.isCursorVisible = editable
        // Only OverlayState disables the box; a disabled view receives no clicks, so locked fields
        // never reach the listener.
        editText.isEnabled = item.state != ValidationState.OverlayState
        editText.setTextColor(if (item.state == ValidationState.OverlayState) context.getDisableColor() else context.getOnSurfaceColor())
        // FailedState with a blank error keeps the error line hidden.
        val failed = item.state == ValidationState.FailedState && item.error.isNotBlank()
        errorView.text = if (failed) item.error else ""
        errorView.visibility = if (failed) View.VISIBLE else View.GONE
        binding = false
    }
}
