/*
 * One Robolectric test of the preferred-location screen. Location permissions are granted and a
 * device position is set through StandIns. Finding the current location then names the position
 * through the server's geocode call, stores latitude, longitude and name as strings in the default
 * shared preferences, and opens HomeActivity.
 */
package com.dalverex.dayworkapp.work

import android.Manifest
import android.preference.PreferenceManager
import android.widget.Button
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.premier_location_preferred.PremierLocationPreferredActivity
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandIns
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class PremierLocationTest {
    @get:Rule
    val standIns = StandInRule()

    @Test
    fun theCurrentPositionIsNamedSavedIntoTheFilterThenHomeOpens() {
        StandIns.signIn("demo-user")
        StandIns.setLocation(13.7454, 100.5341)
        val app = RuntimeEnvironment.getApplication()
        // Both permissions are granted before the screen starts, so reading the position needs no
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(PremierLocationPreferredActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.btnFindCurrentLocation).performClick()
        var next: android.content.Intent? = null
        // The start comes only after the location and geocode steps finish, so nextStartedActivity
        // is polled and the first intent it returns is kept for the checks.
        standIns.await({ activity.window.decorView }) { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        // Exactly one geocode request goes out, carrying the position set through setLocation.
        assertEquals("{\"lat\":13.7454,\"lng\":100.5341}", StandInServer.requests("POST", "v2/googleapi/geocode").single().body)
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // The coordinates are stored as strings: 13.7454 must read back as "13.7454".
        assertEquals("13.7454", prefs.getString("PREF_KEY_FILTER_WORK_PREFER_LOCATION_LAT", null))
        assertEquals("100.5341", prefs.getString("PREF_KEY_FILTER_WORK_PREFER_LOCATION_LNG", null))
        assertEquals("สยามสแควร์", prefs.getString("PREF_KEY_FILTER_WORK_PREFER_LOCATION_NAME", null))
    }
}
