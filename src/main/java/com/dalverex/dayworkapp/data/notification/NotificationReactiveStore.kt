/*
 * Gives the app one injectable ReactiveStore instance holding the current list of
 * NotificationEntity.
 */
package com.dalverex.dayworkapp.data.notification

import javax.inject.Inject
import javax.inject.Singleton
import app.notification.NotificationEntity
import com.dalverex.dayworkapp.data.ReactiveStore

@Singleton
class NotificationReactiveStore @Inject constructor() : ReactiveStore<List<NotificationEntity>>()
