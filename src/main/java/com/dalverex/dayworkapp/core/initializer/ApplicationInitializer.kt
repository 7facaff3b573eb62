/*
 * Its only work is AndroidThreeTen.init on the injected Application; zone lookups made before it
 * runs fail, so it has to run among the startup initializers.
 */
package com.dalverex.dayworkapp.core.initializer

import android.app.Application
import com.dalverex.dayworkapp.core.base.Initializer
import com.jakewharton.threetenabp.AndroidThreeTen
import javax.inject.Inject

/**
 * Loads the time-zone rules that the org.threeten.bp dates of the app read.
 */
class ApplicationInitializer @Inject constructor(private val context: Application) : Initializer {
    override fun initialize() {
        AndroidThreeTen.init(context)
    }
}
