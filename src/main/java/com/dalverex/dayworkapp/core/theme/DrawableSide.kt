/*
 * Enum with two constants, DrawableStart and DrawableEnd, and no other members.
 */
package com.dalverex.dayworkapp.core.theme

enum class DrawableSide {
    DrawableStart, DrawableEnd
}
