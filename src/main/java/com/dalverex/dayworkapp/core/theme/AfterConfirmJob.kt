/*
 * Rating case that reads and writes its own last-shown epoch preference key.
 */
package com.dalverex.dayworkapp.core.theme

object AfterConfirmJob : AppRatingCase()
