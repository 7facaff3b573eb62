/*
 * A JUnit rule that resets StandInServer and StandIns before each test and restores the JVM's
 * default time zone after it. It also offers polling helpers that run Robolectric's main looper,
 * so callbacks posted by background work get delivered while a test waits. storedFile maps a
 * Storage download URL to its file under StandIns.storageRoot(), dropping any query and decoding
 * the path.
 */
package com.dalverex.dayworkapp.testing

import android.os.Looper
import androidx.core.content.FileProvider
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import standin.StandIns
import standin.server.StandInServer
import java.io.File
import java.util.TimeZone

/**
 * Starts the stand-ins for a test: the local server the app's hosts point at (system property
 * `daywork.server`), with its data reset, and the SDK stand-ins with nobody signed in.
 */
class StandInRule : ExternalResource() {
    override fun before() {
        // Both resets run for every test, so no test sees data left by an earlier one.
        StandInServer.start()
        StandInServer.reset()
        StandIns.reset()
        // FileProvider keeps the roots of the first test's data folder in a static cache; each test has its own
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** A test may set the JVM's zone (the delivery tests' Thai phone): the next test gets the JVM's own back. */
    override fun after() = TimeZone.setDefault(null)

    /** Runs the main looper until [done] holds (background work and server calls included). */
    fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
        // The condition is checked after each idle and the deadline only after that, so a
        // condition that holds at the last moment still passes. Past timeoutMs, check throws
        // IllegalStateException.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            // The short sleeps give background threads time between looper runs.
            Thread.sleep(10)
        }
    }

    /** Lets started work finish: runs the main looper for a short while. */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A last idle runs whatever was posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The Storage stand-in's file behind a download [url] (the server stand-in's /stand-in/storage/<path>). */
fun storedFile(url: String) =
    File(StandIns.storageRoot(), android.net.Uri.decode(url.substringAfter("/stand-in/storage/").substringBefore('?')))
