package com.dalverex.dayworkapp.presentation.delivery_hospital.status

import app.delivery.hospital.TransporterState

/**
 * Pairs a display label with the transporter state it was derived from.
 */
data class TransporterStatusInfo(
    val transporterStatusLabel: String,
    val transporterState: TransporterState
)
