/*
 * Acts as a delegate for the shared item adapter and builds view holders for the notification row
 * layout. It also defines the callback a row uses to hand back the tapped item together with its
 * Intent.
 */
package com.dalverex.dayworkapp.presentation.home.notification

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class NotificationAdapter: BaseAdapter<NotificationViewEntity, NotificationViewHolder, NotificationAdapter.Listener>(
    viewType = R.layout.layout_notification_item) {

    interface Listener : OnItemClickListener {
        fun onNotificationClick(item: NotificationViewEntity, intent: Intent)
    }

    /**
     * The row is inflated with attachToRoot false, so the RecyclerView adds it rather than the
     * parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, listener: Listener): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_notification_item, parent, false)
        return NotificationViewHolder(view, listener)
    }
}
