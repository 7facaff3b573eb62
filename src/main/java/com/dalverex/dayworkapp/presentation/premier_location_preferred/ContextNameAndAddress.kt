/*
 * Implements NameAndAddress with two fixed localized strings read from the injected Context.
 */
package com.dalverex.dayworkapp.presentation.premier_location_preferred

import javax.inject.Inject
import android.content.Context
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.domain.search_place.NameAndAddress

class ContextNameAndAddress @Inject constructor(private val context: Context) : NameAndAddress {
    /**
     * Yields the label_failed_to_get_current_user_location text rather than any address.
     */
    override fun getAddress(): String {
        return context.getString(R.string.label_failed_to_get_current_user_location)
    }

    /**
     * Yields the label_google_service_not_supported text rather than any place name.
     */
    override fun getName(): String {
        return context.getString(R.string.label_google_service_not_supported)
    }
}
