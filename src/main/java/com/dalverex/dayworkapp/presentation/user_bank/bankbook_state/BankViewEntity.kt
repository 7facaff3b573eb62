/*
 * Holds a bank's id, name and nullable logo image URL.
 */
package com.dalverex.dayworkapp.presentation.user_bank.bankbook_state

data class BankViewEntity(
  val bankID: Int, val bankName: String, val bankLogoImageUrl: String?)
