/*
 * Implements NotificationStrings by reading the empty-notifications label from app string
 * resources through an injected Context, on every call.
 */
package com.dalverex.dayworkapp.data.notification_center

import javax.inject.Inject
import android.content.Context
import app.notification2.NotificationStrings
import com.dalverex.dayworkapp.R

class NotificationMessageProviderImpl @Inject constructor(private val context: Context) : NotificationStrings {
    override fun getNotificationMessageEmpty(): String =
        context.getString(R.string.label_notifications_not_found)
}
