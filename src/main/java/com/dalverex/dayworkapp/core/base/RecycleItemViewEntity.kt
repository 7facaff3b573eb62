package com.dalverex.dayworkapp.core.base

/**
 * A row of a list: the layout it is drawn with also serves as its view type.
 */
interface RecycleItemViewEntity {
    fun getLayoutId(): Int
}
