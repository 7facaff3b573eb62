/*
 * A ViewModel factory that creates instances from a map of Dagger providers keyed by ViewModel
 * class.
 */
package com.dalverex.dayworkapp.core

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class DayWorkViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The exact class is tried first. Failing that, the first registered key that is a
        // subclass of modelClass is used, so the map's iteration order decides when several keys
        // match.
        var creator = creators[modelClass]
        if (creator == null) {
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            // An unregistered class, with no registered subclass, fails here instead of creating
            // an instance by reflection.
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        @Suppress("UNCHECKED_CAST")
        try {
            return creator.get() as T
        } catch (e: Exception) {
            // Any exception from the provider is rethrown wrapped in RuntimeException.
            throw RuntimeException(e)
        }
    }
}
