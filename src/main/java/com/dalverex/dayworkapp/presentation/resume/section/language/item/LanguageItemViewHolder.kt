/*
 * Shows one language row and writes checkbox changes straight back into the bound
 * LanguageItemViewEntity, so the adapter's data reflects edits without a separate save step.
 * Listeners are attached once in init. bind then swaps in each new item before setting the
 * checkbox states.
 */
package com.dalverex.dayworkapp.presentation.resume.section.language.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.checkbox.MaterialCheckBox
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class LanguageItemViewHolder constructor(view: View, removeListener: LanguageItemAdapter.RemoveListener?) :
    BaseViewHolder<LanguageItemViewEntity>(view), LayoutContainer {

    /**
     * Assigned by bind. A checkbox change before the first bind would read this unset lateinit and
     * throw.
     */
    private lateinit var item: LanguageItemViewEntity

    override val containerView: View = itemView

    init {
        // If the listener is null, taps do nothing. The position comes from getAdapterPosition at
        // tap time, and RecyclerView gives -1 for a row that has no current position.
        itemView.findViewById<ImageView>(R.id.imvRemove)
            .setOnClickListener { removeListener?.onRemove(getAdapterPosition()) }
        // Checkbox changes are written back to the bound item
        itemView.findViewById<MaterialCheckBox>(R.id.rListening)
            .setOnCheckedChangeListener { _, isChecked -> item.listening = isChecked }
        itemView.findViewById<MaterialCheckBox>(R.id.rSpeaking)
            .setOnCheckedChangeListener { _, isChecked -> item.speaking = isChecked }
        itemView.findViewById<MaterialCheckBox>(R.id.rReading)
            .setOnCheckedChangeListener { _, isChecked -> item.reading = isChecked }
        itemView.findViewById<MaterialCheckBox>(R.id.rWriting)
            .setOnCheckedChangeListener { _, isChecked -> item.writing = isChecked }
    }

    override fun bind(item: LanguageItemViewEntity) {
        // The item is assigned before the checkboxes are set because setting isChecked can fire
        // the listeners above. In this order they write the new item's own values back to it
        // rather than changing the previously bound item.
        this.item = item
        itemView.findViewById<MaterialCheckBox>(R.id.rListening).isChecked = item.listening
        itemView.findViewById<MaterialCheckBox>(R.id.rSpeaking).isChecked = item.speaking
        itemView.findViewById<MaterialCheckBox>(R.id.rReading).isChecked = item.reading
        itemView.findViewById<MaterialCheckBox>(R.id.rWriting).isChecked = item.writing
        itemView.findViewById<TextView>(R.id.tvLanguageName).text = item.languageName
    }
}
