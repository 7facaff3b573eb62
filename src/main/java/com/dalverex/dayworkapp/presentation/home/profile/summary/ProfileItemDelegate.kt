/*
 * Creates the summary row holder for the profile tab. It inflates profile_item_view_layout
 * unattached and passes the click listener on to ProfileViewHolder.
 */
package com.dalverex.dayworkapp.presentation.home.profile.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

/**
 * This delegate is used to display summary view in profile tab
 */
class ProfileItemDelegate : BaseAdapter<ProfileViewEntity, ProfileViewHolder, ProfileItemDelegate.ProfileItemListener>(
    R.layout.profile_item_view_layout
) {
    override fun createViewHolder(parent: ViewGroup, listener: ProfileItemListener): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.profile_item_view_layout, parent, false)
        return ProfileViewHolder(view, listener)
    }

    /**
     * Extends the base click listener with the photo and edit-profile callbacks that
     * ProfileViewHolder invokes from its views.
     */
    interface ProfileItemListener : OnItemClickListener {
        fun onPhotoClick()
        fun onEditProfileClick()
    }
}
