package com.dalverex.dayworkapp.data.notification

import app.notification.NotificationEntity
import com.dalverex.dayworkapp.data.ReactiveStore

/**
 * Holds the latest notification entity list so observers are pushed each replacement.
 */
class NotificationReactiveStore : ReactiveStore<List<NotificationEntity>>()
