/*
 * Single shared placeholder list item whose layout id matches EmptyAnnounceDelegate's view type.
 */
package com.dalverex.dayworkapp.presentation.chat.a1

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

object EmptyAnnounceItem : LayoutProvider {

    override val layoutId: Int
        get() = R.layout.item_empty_chat_group_announce
}
