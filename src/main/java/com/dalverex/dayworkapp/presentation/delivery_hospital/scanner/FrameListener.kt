/*
 * Declares an empty marker interface for frame listeners.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.scanner

interface FrameListener
