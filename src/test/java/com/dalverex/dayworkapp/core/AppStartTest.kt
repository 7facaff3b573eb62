/*
 * Boots the application under Robolectric and checks both its start-up work and the splash
 * screen's routing. Start-up is verified through what it leaves behind: an injected component, a
 * notification channel, an initialized Places, a planted Timber tree, an RxJava error handler and
 * a zone that resolves. SplashActivity is then launched twice in the same process. The first
 * launch must send a new user to the tutorial and the second to welcome, so the first run has to
 * record that the tutorial was shown.
 */
package com.dalverex.dayworkapp.core

import android.app.NotificationManager
import android.content.Intent
import com.dalverex.dayworkapp.presentation.splash_screen.SplashActivity
import com.dalverex.dayworkapp.presentation.tutorial.TutorialActivity
import com.dalverex.dayworkapp.presentation.welcome.WelcomeActivity
import com.dalverex.dayworkapp.testing.StandInRule
import com.google.android.libraries.places.api.Places
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZoneId
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val standIns = StandInRule()

    /**
     * Builds a fresh SplashActivity each call and polls until it has started another activity,
     * because the splash decides where to go asynchronously. The loop ends only once an intent was
     * seen, so next!! always holds one.
     */
    private fun splashGoesTo(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        standIns.waitUntil {
            next = shadowOf(splash).nextStartedActivity
            next != null
        }
        return next!!
    }

    @Test
    fun theAppBootsAndSplashRoutesANewUserToTheTutorialOnceThenToWelcome() {
        val app = RuntimeEnvironment.getApplication() as DayWorkApp
        assertNotNull("the generated component injected the app", app.getAppComponent())
        // every initializer of the set ran
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("DAY_WORK_GENERAL_MESSAGE_CHANNEL_ID"))
        assertTrue(Places.isInitialized())
        assertTrue(Timber.treeCount() > 0)
        assertNotNull(RxJavaPlugins.getErrorHandler())
        // Resolving the Bangkok zone id shows that the ThreeTen zone rules were loaded at
        // start-up.
        assertEquals("Asia/Bangkok", ZoneId.of("Asia/Bangkok").id)

        val first = splashGoesTo()
        assertEquals(TutorialActivity::class.java.name, first.component!!.className)
        // The tutorial opened from the splash is asked to hide its back button.
        assertTrue(first.getBooleanExtra("SHOULD_HIDE_BACK_BUTTON_TAG", false))

        // This second launch must skip the tutorial, because the first launch already went there.
        assertEquals(WelcomeActivity::class.java.name, splashGoesTo().component!!.className)
    }
}
