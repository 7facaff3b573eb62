/*
 * Sealed root of the rating cases; PreferenceUtils' when branches list them with no else.
 */
package com.dalverex.dayworkapp.core.theme

sealed class AppRatingCase
