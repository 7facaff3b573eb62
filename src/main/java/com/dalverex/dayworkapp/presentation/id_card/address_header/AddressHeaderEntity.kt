/*
 * Singleton header item whose layoutId 333 equals the header delegate's viewType.
 */
package com.dalverex.dayworkapp.presentation.id_card.address_header

import com.dalverex.dayworkapp.core.base.LayoutProvider

object AddressHeaderEntity : LayoutProvider {
    override val layoutId: Int
        get() = 333
}
