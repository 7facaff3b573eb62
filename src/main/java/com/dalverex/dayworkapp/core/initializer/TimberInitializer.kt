/*
 * Plants a DebugTree only while no tree is planted, so a second run does not log every line twice.
 */
package com.dalverex.dayworkapp.core.initializer

import com.dalverex.dayworkapp.core.base.Initializer
import javax.inject.Inject
import timber.log.Timber

/**
 * Sends the app's log calls to Logcat.
 */
class TimberInitializer @Inject constructor() : Initializer {
    override fun initialize() {
        if (Timber.treeCount() == 0) {
            Timber.plant(Timber.DebugTree())
        }
    }
}
