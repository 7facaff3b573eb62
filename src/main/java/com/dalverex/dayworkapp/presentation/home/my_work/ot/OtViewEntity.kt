package com.dalverex.dayworkapp.presentation.home.my_work.ot

/**
 * The OT view model of a work unit, under the name its users import.
 */
typealias OtViewEntity = OTViewEntity
