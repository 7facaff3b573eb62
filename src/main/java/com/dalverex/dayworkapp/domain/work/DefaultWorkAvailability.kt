package com.dalverex.dayworkapp.domain.work

/**
 * Passes 1 to WorkIdentifier, so it shares that value with any other instance built with 1.
 */
object DefaultWorkAvailability : WorkIdentifier(1)
