/*
 * Singleton header item for the bottom sheet list; it reports the header layout id and carries no
 * other data.
 */
package com.dalverex.dayworkapp.core.widget.bottomsheet.header

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

object BottomSheetHeaderItem : LayoutProvider {

    override val layoutId: Int get() {

        return R.layout.layout_bottom_sheet_header
    }
}
