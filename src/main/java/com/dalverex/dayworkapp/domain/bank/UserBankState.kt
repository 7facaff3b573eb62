/*
 * Closed set of registration states for a user bank; only Rejected carries an optional message.
 */
package com.dalverex.dayworkapp.domain.bank

sealed class UserBankState {
    object Unregistered : UserBankState()
    object Approved : UserBankState()
    object Pending : UserBankState()
    data class Rejected(val message: String?) : UserBankState()
}
