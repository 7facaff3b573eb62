/*
 * Closed set of five singleton states a BlacklistEntity can carry.
 */
package com.dalverex.dayworkapp.domain.user

sealed class BlacklistStatus {
    object Blocked: BlacklistStatus()
    object Inactive: BlacklistStatus()
    object Active: BlacklistStatus()
    object Pending: BlacklistStatus()
    object Unknown: BlacklistStatus()
}
