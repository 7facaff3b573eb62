/*
 * Passes one initialize() call on to each initializer of the injected set, in the set's iteration
 * order; an exception from one stops the rest.
 */
package com.dalverex.dayworkapp.core.initializer

import com.dalverex.dayworkapp.core.base.Initializer
import javax.inject.Inject

/**
 * Runs every initializer bound into the app's set, once each, when the application starts.
 */
class CompositeInitializer @Inject constructor(
    private val initializers: Set<@JvmSuppressWildcards Initializer>
) : Initializer {
    override fun initialize() {
        initializers.forEach { it.initialize() }
    }
}
