/*
 * Fixed salutations, each pairing a numeric value with a lowercase title.
 */
package com.dalverex.dayworkapp.presentation.confirm_user_data

sealed class Salutation(val value: Int, val title: String) {
    object Mr : Salutation(0, "mr")
    object Mrs : Salutation(1, "mrs")
    object Miss : Salutation(2, "miss")
}
