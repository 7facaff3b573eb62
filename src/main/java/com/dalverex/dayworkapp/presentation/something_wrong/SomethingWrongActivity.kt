/*
 * Failure screen, titled with the failed label, that also marks a notification as read when the
 * screen was opened from one. Both onCreate and onNewIntent pass their intent to
 * handleNotificationIntent. It reads the notification id and the read flag, and enqueues
 * NotificationUpdateFlagService work for that id.
 */
package com.dalverex.dayworkapp.presentation.something_wrong

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.data.notification.NotificationUpdateFlagService

class SomethingWrongActivity : BaseActivity() {
    override fun getContentView() : View? = inflatedRoot
    override fun getMiddleView(): View = titleView
    private val titleView: View by lazy{
        TextView(this).apply {
            setTitleText(getString(R.string.label_failed))
        }
    }
    override fun getEventLiveData(): LiveData<Outcome>? = null
    override fun getEndView(): View?= null


    override fun onEndClick() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleNotificationIntent(intent)
    }

    // handle new intent if app is already running
    override fun onNewIntent( intent: Intent?) {
        super.onNewIntent(intent)
        handleNotificationIntent(intent)
    }

    private fun handleNotificationIntent(intent: Intent?) {
        // A missing extra or a null intent gives -1 for the id and true for the flag, so either
        // case counts as nothing to update.
        val notificationPrimaryID = intent?.getIntExtra("NOTIFICATION_ID_CODE", -1) ?: -1
        val notificationReadFlag = intent?.getBooleanExtra("NOTIFICATION_READ_FLAG", true) ?: true

        // check valid intents passed
        if (notificationPrimaryID != -1 && !notificationReadFlag)
            NotificationUpdateFlagService.enqueueWork(applicationContext, notificationPrimaryID)

    }


    private val inflatedRoot: View by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.activity_something_wrong,
            findViewById<CoordinatorLayout>(ViewIds.coordinatorRoot), false
        )
    }


}
