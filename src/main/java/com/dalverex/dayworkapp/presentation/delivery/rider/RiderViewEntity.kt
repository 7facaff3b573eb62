/*
 * Pairs a rider status label text with the rider's state.
 */
package com.dalverex.dayworkapp.presentation.delivery.rider

import app.delivery.job.RiderEntity

data class RiderViewEntity(
    val riderStatusLabel: String,
    val riderState: RiderEntity.RiderState
)
