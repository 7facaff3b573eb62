/*
 * Sealed base of the memberless state singletons; subclasses must sit in this package and module.
 */
package com.dalverex.dayworkapp.presentation.home.notification

sealed class NotificationState
