/*
 * Binds a UserCharacterViewEntity to a checkbox row and copies every check change back into the
 * bound entity's isSelected.
 */
package com.dalverex.dayworkapp.presentation.resume.usercharacter2

import android.view.View
import android.widget.CheckBox
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class UserCharacterViewHolder(view: View) : BaseViewHolder<UserCharacterViewEntity>(view), LayoutContainer {

    override val containerView: View = itemView

    init {
        // The listener is attached once per holder and always writes to whichever entity was bound
        // last.
        itemView.findViewById<CheckBox>(R.id.ckUserCharacter).setOnCheckedChangeListener { _, isChecked ->
            item.isSelected = isChecked
        }
    }

    lateinit var item: UserCharacterViewEntity

    override fun bind(item: UserCharacterViewEntity) {
        // This must run before isChecked is set. Otherwise a check change fires the listener while
        // item is still uninitialized.
        this.item = item
        itemView.findViewById<CheckBox>(R.id.ckUserCharacter).text = item.name
        itemView.findViewById<CheckBox>(R.id.ckUserCharacter).isChecked = item.isSelected
    }
}
