/*
 * Registers the app's single notification channel at startup, with high importance, a fixed ID and
 * a name from string resources; notifications meant for this channel must be posted with that same
 * ID.
 */
package com.dalverex.dayworkapp.core.initializer

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.Initializer
import javax.inject.Inject

/**
 * Creates the channel that push notifications are posted on (Android 8 and later need it).
 */
class NotificationChannelInitializer @Inject constructor(private val context: Context) : Initializer {
    override fun initialize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "DAY_WORK_GENERAL_MESSAGE_CHANNEL_ID",
                context.getString(R.string.label_general_message_channel),
                NotificationManager.IMPORTANCE_HIGH
            )
            // Re-creating an existing ID does not reset the user's settings for it; a missing
            // NotificationManager skips creation silently.
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
    }
}
