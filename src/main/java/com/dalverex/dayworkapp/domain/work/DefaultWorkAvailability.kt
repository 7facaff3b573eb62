package com.dalverex.dayworkapp.domain.work

/**
 * Passes 1 to WorkAvailability, so it shares that value with any other instance built with 1.
 */
object DefaultWorkAvailability : WorkAvailability(1)
