/*
 * Declares a single integer layout id that each implementer must supply.
 */
package com.dalverex.dayworkapp.core.base

interface LayoutProvider {
    val layoutId: Int
}
