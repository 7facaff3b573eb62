/*
 * Declares a single no-argument hook, initialize, for implementers to run their setup.
 */
package com.dalverex.dayworkapp.core.base

interface Initializer {
    fun initialize()
}
