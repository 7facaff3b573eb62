package com.dalverex.dayworkapp.presentation.user_bank.bankbook_state

import com.dalverex.dayworkapp.domain.bank.UserBankState

/**
 * 用戶銀行 ViewEntity
 *
 * 用於表示用戶銀行帳戶的狀態與各輸入欄位
 *
 * @property userBankID 用戶銀行ID
 * @property bankID 銀行ID
 * @property stateLabel 銀行狀態標籤
 * @property stateColor 狀態文字顏色
 * @property stateIconID 狀態圖示的資源ID (drawable)
 */
data class UserBankViewEntity(
    val userBankState: UserBankState,
    val userBankID: Int,
    val bankID: Int,
    val stateLabel: String,
    val stateColor: Int,
    val stateIconID: Int,
    val bankViewEntity: UserBankStateTextViewEntity,
    val accountNameViewEntity: UserBankStateTextViewEntity,
    val accountNumberViewEntity: UserBankStateTextViewEntity,
    val accountPhotoViewEntity: UserBankStateImageViewEntity
)
