/*
 * Starts the Places SDK with the google_places_key string; the isInitialized check turns every
 * later call into a no-op, so a changed key is not picked up until the process restarts.
 */
package com.dalverex.dayworkapp.core.initializer

import android.content.Context
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.Initializer
import com.google.android.libraries.places.api.Places
import javax.inject.Inject

/**
 * Starts the Places client with the app's key.
 */
class PlacesInitializer @Inject constructor(private val context: Context) : Initializer {
    override fun initialize() {
        if (!Places.isInitialized()) {
            Places.initialize(context, context.getString(R.string.google_places_key))
        }
    }
}
