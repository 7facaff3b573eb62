/*
 * Holds one photo slot: title, button text, current image URL, error text and state, plus a key
 * for the slot. The validator reads imageUrl and, on failure, copies this entity with a new
 * errorMessage and the Error state.
 */
package com.dalverex.dayworkapp.presentation.user_bank.bankbook_state

import com.dalverex.dayworkapp.core.widget.StateImageView

/**
 * 用戶銀行狀態圖片視圖實體類
 * 用於表示用戶銀行帳戶狀態的圖片展示
 */
data class UserBankStateImageViewEntity(
    override val title: String,                           // 標題文字
    override var imageUrl: String? = null,                // 圖片URI
    override var buttonText: String,                      // 按鈕文字
    override var errorMessage: String = "",               // 錯誤信息
    override val placeholderResId: Int? = null,           // 預設圖片資源ID（可為空）
    val key: Int,                                         // 圖片鍵值（用於標識）
    override var state: StateImageView.ItemState,         // 圖片視圖狀態
    override val isPlaceholder: Boolean = true            // 是否不顯示背景
) : StateImageView.Item() {                               // 繼承StateImageView.Item
    /**
     * This fixed value of 1 differs from the 0 returned by UserBankStateTextViewEntity, so it
     * tells image items apart from text items.
     */
    override val layoutId: Int
        get() = 1                                         // 圖片項目固定返回 1
}
