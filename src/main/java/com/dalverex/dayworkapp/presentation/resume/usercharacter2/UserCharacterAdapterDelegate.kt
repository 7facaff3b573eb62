/*
 * Renders UserCharacterViewEntity rows. It registers layout_user_character_item as its view type
 * and inflates that same layout into a UserCharacterViewHolder.
 */
package com.dalverex.dayworkapp.presentation.resume.usercharacter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class UserCharacterAdapterDelegate :
    BaseAdapter<UserCharacterViewEntity, UserCharacterViewHolder, OnItemClickListener>(viewType = R.layout.layout_user_character_item) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        listener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The listener
        // argument is not handed to the holder.
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_user_character_item, parent, false)

        return UserCharacterViewHolder(view)
    }
}
