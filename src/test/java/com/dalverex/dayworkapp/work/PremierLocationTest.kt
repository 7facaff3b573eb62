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
    val standIns = StandInRule().also { org.robolectric.shadows.ShadowLog.stream = System.out }

    @Test
    fun theCurrentPositionIsNamedSavedIntoTheFilterThenHomeOpens() {
        StandIns.signIn("demo-user")
        StandIns.setLocation(13.7563, 100.5018)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(PremierLocationPreferredActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.btnFindCurrentLocation).performClick()
        var next: android.content.Intent? = null
        standIns.await({ activity.window.decorView }) { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        println(StandInServer.requests("POST", "v2/googleapi/geocode").map { it.body })
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        println(prefs.all)
        assertEquals("13.7563", prefs.getString("PREF_KEY_FILTER_WORK_PREFER_LOCATION_LAT", null))
    }
}
