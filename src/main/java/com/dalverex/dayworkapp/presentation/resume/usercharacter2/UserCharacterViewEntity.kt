/*
 * Models one user-character row with a fixed id and name and a mutable isSelected flag that the
 * view holder writes back into.
 */
package com.dalverex.dayworkapp.presentation.resume.usercharacter2

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

class UserCharacterViewEntity(
    val id: Int,
    val name: String,
    var isSelected: Boolean
) : LayoutProvider {

    override val layoutId: Int get() = R.layout.layout_user_character_item

    /**
     * All three fields take part, so toggling isSelected makes an otherwise equal entity unequal.
     */
    override fun equals(other: Any?): Boolean =
        if (this === other) true else other is UserCharacterViewEntity &&
                this.id == other.id &&
                this.name == other.name &&
                this.isSelected == other.isSelected

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        // Flipping isSelected changes the hash by exactly 1. For example, false gives 31 * x and
        // true gives 31 * x + 1.
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "UserCharacterViewEntity(id=$id, name=$name, isSelected=$isSelected)"
    }
}
