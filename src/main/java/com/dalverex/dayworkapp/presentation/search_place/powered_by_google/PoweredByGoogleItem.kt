/*
 * Marker item with no data; only its layoutId matters, and it selects the attribution row.
 */
package com.dalverex.dayworkapp.presentation.search_place.powered_by_google

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

class PoweredByGoogleItem() : LayoutProvider {
    override val layoutId get() = R.layout.layout_powered_by_google
}
