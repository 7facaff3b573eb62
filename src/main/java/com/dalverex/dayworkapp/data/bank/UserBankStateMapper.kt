/*
 * Turns a bank status ID and a rejection remark into a UserBankState, as an RxJava Function.
 */
package com.dalverex.dayworkapp.data.bank

import javax.inject.Inject
import com.dalverex.dayworkapp.domain.bank.UserBankState

import io.reactivex.functions.Function

class UserBankStateMapper @Inject constructor() : Function<UserBankStateMapper.Input, UserBankState> {

  class Input(val bankStatusID: Int?, val rejectedRemark: String?)

  /**
   * Null or any ID other than 1, 2 or 3 gives Unregistered, and only Rejected keeps the remark.
   */
  override fun apply(input: Input): UserBankState = when (input.bankStatusID) {
    1 -> UserBankState.Approved
    2 -> UserBankState.Pending
    3 -> UserBankState.Rejected(message = input.rejectedRemark)
    else -> UserBankState.Unregistered
  }

}
