/*
 * A single stateless item that marks the loading row, with layout id 7.
 */
package com.dalverex.dayworkapp.presentation.home.workboard.loading

import com.dalverex.dayworkapp.core.base.LayoutProvider

object LoadingItem : LayoutProvider {
    override val layoutId get() = 7
}
