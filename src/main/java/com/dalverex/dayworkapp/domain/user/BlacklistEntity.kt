/*
 * Holds a blacklist label, its status and the reason given.
 */
package com.dalverex.dayworkapp.domain.user

data class BlacklistEntity(val blacklistLabel: String, val blacklistStatus: BlacklistStatus, val blacklistReason: String)
