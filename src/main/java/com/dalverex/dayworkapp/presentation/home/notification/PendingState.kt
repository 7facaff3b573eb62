/*
 * Singleton case of the sealed NotificationState, holding no data.
 */
package com.dalverex.dayworkapp.presentation.home.notification

object PendingState: NotificationState() {}
