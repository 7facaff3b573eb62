package com.dalverex.dayworkapp.presentation.user_bank.bankbook_state

import com.dalverex.dayworkapp.core.widget.StateTextView

/**
 * 用戶銀行狀態文本視圖實體類
 * 用於表示用戶銀行帳戶狀態的文字展示
 */
data class UserBankStateTextViewEntity(
    override val title: String,                           // 標題文字
    override val hint: String,                            // 提示文字
    override var text: String? = null,                    // 文字內容（可為空）
    override var value:String? = null,
    override var error: String = "",                      // 錯誤信息
    override val editType: StateTextView.InputMode,       // 輸入模式
    override val key: Int,                                // 鍵值
    override var state: StateTextView.ValidationState,    // 狀態
    override val drawableStartResId: Int? = null,         // 開始圖標資源ID（可為空）
    override val drawableEndResId: Int? = null,           // 結束圖標資源ID（可為空）
    override val imeOption: Int? = null,                  // 輸入法選項（可為空）
    override val inputStyle: StateTextView.InputType? = null, // 輸入樣式（可為空）
    override val maxLength: Int? = null,                  // 最大長度（可為空）
    override val boldTitle: Boolean? = null               // 標題是否為粗體（可為空）
) : StateTextView.StateTextItem() {                       // 繼承StateTextView.StateTextItem
    /**
     * The layout id 0 marks text items and must differ from the image entity's 1.
     */
    override val layoutId: Int
        get() = 0                                         // 文字項目固定返回 0
    
    /**
     * 將傳入的文字存入 error 欄位，並將狀態設為失敗
     * @param message 要顯示的錯誤文字
     */
    override fun setErrorMessage(message: String?) {
        // The field's value stays; a null message clears the error text.
        this.error = message ?: ""
        this.state = StateTextView.ValidationState.FailedState
    }
}
