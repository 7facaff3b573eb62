package com.dalverex.dayworkapp.data.bank

import com.dalverex.dayworkapp.domain.bank.UserBankState

import i.a.g0.j_2

class UserBankStateMapper : j_2<UserBankStateMapper.Input, UserBankState> {

  class Input(val bankStatusID: Int?, val rejectedRemark: String?)

  /**
   * Any status ID other than 1, 2 or 3, including null, maps to Unregistered.
   */
  override fun apply(input: Input): UserBankState = when (input.bankStatusID) {
    1 -> UserBankState.Approved
    2 -> UserBankState.Pending
    /**
     * Only the rejected state carries the remark; it may be null.
     */
    3 -> UserBankState.Rejected(rejectedRemark = input.rejectedRemark)
    else -> UserBankState.Unregistered
  }

}
