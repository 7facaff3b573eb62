/*
 * Checks the map screen, settings, the language switch, About, Contact and the something-wrong
 * page under Robolectric, mostly by clicking a view and reading the intent the activity started.
 * installApp registers an activity named Main under a given package in the shadow package manager,
 * with an intent filter attached. Tests that need Google Maps, a mail app, or the fb and line
 * scheme apps register them first; the tests that skip this expect no intent at all. Map tests
 * obtain the GoogleMap through getMapAsync and read its pins with standInMarkers. The language
 * test also compares the app component and the server requests before and after the switch.
 */
package com.dalverex.dayworkapp.shared

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.ImageView
import android.widget.TextView
import app.filter.LocationEntity
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkApp
import com.dalverex.dayworkapp.core.theme.getAppLanguage
import com.dalverex.dayworkapp.notification.Platform
import com.dalverex.dayworkapp.presentation.about.AboutActivity
import com.dalverex.dayworkapp.presentation.change_language.ChangeLanguageActivity
import com.dalverex.dayworkapp.presentation.contact_us.ContactActivity
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.maps.ViewMapsActivity
import com.dalverex.dayworkapp.presentation.setting.SettingActivity
import com.dalverex.dayworkapp.presentation.something_wrong.SomethingWrongActivity
import com.dalverex.dayworkapp.testing.FreshJobQueues
import com.dalverex.dayworkapp.testing.StandInRule
import com.dalverex.dayworkapp.testing.WorkKeepingJobScheduler
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WorkKeepingJobScheduler::class])
class MapAndSettingsTest {
    @get:Rule
    val standIns = StandInRule()

    @get:Rule
    val jobs = FreshJobQueues()

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Lets an outside app (package [pkg]) answer [action] on [scheme] links. */
    private fun installApp(pkg: String, action: String, scheme: String? = null, type: String? = null) {
        // The component is added to the package manager before its filter, so there is an activity
        // for the filter to attach to.
        val component = ComponentName(pkg, "Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter(action).apply {
            // Implicit startActivity only resolves to filters that include CATEGORY_DEFAULT, so
            // without this line no registered app would be found.
            addCategory(Intent.CATEGORY_DEFAULT)
            // Scheme and type are added only when given. For example, the mail app gets only the
            // type message/rfc822, and the maps app gets only the https scheme.
            scheme?.let { addDataScheme(it) }
            type?.let { addDataType(it) }
        })
    }

    @Test
    fun theMapPinsTheWorkPlaceAndOpensItInGoogleMaps() {
        // The latitude, longitude, title and snippet here are exactly what the marker assertions
        // below expect.
        val place = LocationEntity(13.7456, 100.5347, "Siam Square", "Rama I Rd, Pathum Wan")
        // The About activity only serves as a host for ViewMapsActivity.start, whose intent is
        // taken from its started queue.
        val host = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        ViewMapsActivity.start(host, place)
        val screen = Robolectric.buildActivity(ViewMapsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        var map: GoogleMap? = null
        (screen.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        // The map arrives asynchronously, so this waits until it holds a pin.
        Platform.waitShown { map?.standInMarkers()?.isNotEmpty() == true }
        // single fails unless exactly one pin was placed.
        val marker = map!!.standInMarkers().single()
        assertEquals(LatLng(13.7456, 100.5347), marker.position)
        assertEquals("Siam Square" to "Rama I Rd, Pathum Wan", marker.title to marker.snippet)
        // The camera must be centred on the pin.
        assertEquals(LatLng(13.7456, 100.5347), map!!.cameraPosition.target)

        // The maps package is registered for https VIEW before the click, so the open action
        // resolves.
        installApp("com.google.android.apps.maps", Intent.ACTION_VIEW, scheme = "https")
        screen.findViewById<android.view.View>(R.id.flEnd).performClick()
        val open = shadowOf(screen).nextStartedActivity
        assertEquals("com.google.android.apps.maps", open.`package`)
        // The query is built from the pin's latitude and longitude, with zoom 10.
        assertEquals("https://www.google.com/maps/search/?api=1&query=13.7456,100.5347&z=10", open.dataString)
    }

    @Test
    fun aReusedMapPinsTheNewPlace() {
        val start = Intent(app, ViewMapsActivity::class.java)
            .putExtra("WORK_LOCATION_INTENT_CODE", LocationEntity(13.7456, 100.5347, "Siam Square", "Rama I Rd"))
        val controller = Robolectric.buildActivity(ViewMapsActivity::class.java, start).setup()
        var map: GoogleMap? = null
        (controller.get().supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        Platform.waitShown { map?.standInMarkers()?.size == 1 }
        // The new intent is delivered to the same activity, so the same map instance receives the
        // second place.
        controller.newIntent(Intent(app, ViewMapsActivity::class.java)
            .putExtra("WORK_LOCATION_INTENT_CODE", LocationEntity(18.7883, 98.9853, "Tha Phae Gate", "Chiang Mai")))
        // The first pin stays, so two pins are expected and the last one is the new place.
        Platform.waitShown { map!!.standInMarkers().size == 2 }
        val marker = map!!.standInMarkers().last()
        assertEquals("Tha Phae Gate", marker.title)
        assertEquals(LatLng(18.7883, 98.9853), marker.position)
        assertEquals(LatLng(18.7883, 98.9853), map!!.cameraPosition.target)
    }

    @Test
    fun withoutGoogleMapsTheOpenActionDoesNothing() {
        // A location with only coordinates, and no maps app installed.
        val screen = Robolectric.buildActivity(ViewMapsActivity::class.java, Intent(app, ViewMapsActivity::class.java)
            .putExtra("WORK_LOCATION_INTENT_CODE", LocationEntity(13.0, 100.0))).setup().get()
        screen.findViewById<android.view.View>(R.id.flEnd).performClick()
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun settingsLeadToTheLanguageWhichRestartsHomeInIt() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<android.view.View>(R.id.flAbout).performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(setting).nextStartedActivity.component!!.className)
        setting.findViewById<android.view.View>(R.id.flChangeLanguage).performClick()
        val languageIntent = shadowOf(setting).nextStartedActivity
        val language = Robolectric.buildActivity(ChangeLanguageActivity::class.java, languageIntent).setup().get()
        // createdFromResId reveals which drawable the Thai row shows; the check mark is expected
        // there at the start.
        assertEquals(R.drawable.ic_check_mark, shadowOf(language.findViewById<ImageView>(R.id.imvThai).drawable).createdFromResId)

        // The component is saved so that, after the switch, getAppComponent can be shown to return
        // a different instance.
        val component = (app as DayWorkApp).getAppComponent()
        language.findViewById<android.view.View>(R.id.flEnglish).performClick()
        assertEquals("en", app.getAppLanguage())
        assertNotSame(component, (app as DayWorkApp).getAppComponent())
        val homeIntent = shadowOf(language).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, homeIntent.component!!.className)
        // CLEAR_TASK must be set on the Home intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, homeIntent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // Cleared so the /en and /th checks see only requests made by the restarted Home.
        StandInServer.clearRequests()
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        assertEquals("en", home.resources.configuration.locales[0].language)
        // Waits for a request path ending in /en, then requires that none ends in /th.
        standIns.waitUntil { StandInServer.requests().any { it.path.endsWith("/en") } }
        assertTrue(StandInServer.requests().none { it.path.endsWith("/th") })

        // the language in use again: nothing restarts
        val again = Robolectric.buildActivity(ChangeLanguageActivity::class.java, languageIntent).setup().get()
        assertEquals(R.drawable.ic_check_mark, shadowOf(again.findViewById<ImageView>(R.id.imvEnglish).drawable).createdFromResId)
        again.findViewById<android.view.View>(R.id.flEnglish).performClick()
        assertNull(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun aboutShowsTheVersionAndContactSendsMailFacebookAndLine() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The exact version label is expected.
        assertEquals("Version 2.41.0 r", about.findViewById<TextView>(R.id.tvVersion).text.toString())

        installApp("mail.app", Intent.ACTION_SEND, type = "message/rfc822")
        installApp("com.facebook.katana", Intent.ACTION_VIEW, scheme = "fb")
        installApp("jp.naver.line.android", Intent.ACTION_VIEW, scheme = "line")
        val contact = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        contact.findViewById<TextView>(R.id.tvEmail).performClick()
        // The mail is wrapped in a chooser; the inner intent is read from EXTRA_INTENT and must
        // address only the official e-mail from the string resource.
        val chooser = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(contact.getString(R.string.label_daywork_official_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        contact.findViewById<TextView>(R.id.tvFacebook).performClick()
        // Each contact link must produce its exact data string.
        assertEquals("fb://page/100000000000001", shadowOf(contact).nextStartedActivity.dataString)
        contact.findViewById<TextView>(R.id.tvLine).performClick()
        assertEquals("line://ti/p/@dayworkapp", shadowOf(contact).nextStartedActivity.dataString)
    }

    @Test
    fun withoutTheAppsContactLinksDoNothing() {
        // None of the apps are installed, so all three clicks must start nothing.
        val contact = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        contact.findViewById<TextView>(R.id.tvFacebook).performClick()
        contact.findViewById<TextView>(R.id.tvLine).performClick()
        contact.findViewById<TextView>(R.id.tvEmail).performClick()
        assertNull(shadowOf(contact).nextStartedActivity)
    }

    @Test
    fun somethingWrongShowsItsPageMarksTheNotificationReadAndReturns() {
        // An unread notification, id 30.
        val intent = Intent(app, SomethingWrongActivity::class.java)
            .putExtra("NOTIFICATION_ID_CODE", 30).putExtra("NOTIFICATION_READ_FLAG", false)
        val controller = Robolectric.buildActivity(SomethingWrongActivity::class.java, intent).setup()
        val screen = controller.get()
        assertTrue(Platform.texts(screen.window.decorView).contains(screen.getString(R.string.label_something_wrong_page)))
        // Opening the page must queue one mark for 30.
        assertEquals(listOf(30), Platform.queuedIntents("NotificationUpdateFlagService").map { it.getIntExtra("NOTIFICATION_ID_CODE", -1) })
        // already read: nothing more to mark
        Platform.clearQueue()
        // Redelivered with the read flag set to true, so no service of any kind may be queued.
        controller.newIntent(Intent(intent).putExtra("NOTIFICATION_READ_FLAG", true))
        assertTrue(Platform.queuedServices().isEmpty())
        // Back must finish the page.
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }
}
