/*
 * Rating case keyed to the withdrawal-request epoch preference in PreferenceUtils.
 */
package com.dalverex.dayworkapp.core.theme

object AfterWithdrawal : AppRatingCase()
