/*
 * Robolectric tests of shared rules: how Rx network errors are mapped to ApiException2 cases, what
 * error screen data DayWorkExceptionMapper builds, how DateTimeMapper and BirthDateToRfc3339
 * format dates by language and configured zone, how IntKeyMap goes through a Parcel, and how
 * ImageSizeCalculator scales. The two helpers run an error through a mapping transformer and
 * return the only error the test observer saw.
 */
package com.dalverex.dayworkapp.core

import android.content.Intent
import android.os.Parcel
import app.datetime.format.BirthDateToRfc3339
import app.datetime.format.DateTimeMapper
import app.error.mapper.DayWorkExceptionMapper
import app.network.error.ApiException2
import app.timezone.TimeZoneConfig
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.auth.ImageSizeCalculator
import com.dalverex.dayworkapp.core.auth.ImageSizeCalculator.WidthAndHeight
import com.dalverex.dayworkapp.core.theme.setAppLanguage
import com.dalverex.dayworkapp.data.mapCompletableNetworkErrors
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import com.dalverex.dayworkapp.data.util.LanguageProviderImpl
import com.dalverex.dayworkapp.presentation.splash_screen.SplashActivity
import io.reactivex.Completable
import io.reactivex.Single
import java.net.UnknownHostException
import java.util.TimeZone
import javax.net.ssl.SSLException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response

/** The rules the jobs of every part rest on: network errors, their messages, dates and years. */
@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * errors().single() fails the test unless the mapped stream ends with exactly one error.
     */
    private fun singleError(error: Throwable): Throwable =
        Single.error<Int>(error).compose(mapSingleNetworkErrors<Int>()).test().errors().single()

    private fun completableError(error: Throwable): Throwable =
        Completable.error(error).compose(mapCompletableNetworkErrors()).test().errors().single()

    @Test
    fun networkFailuresBecomeTheAppsHttpCases() {
        // An HTTP 404 whose body is empty.
        val notFound = HttpException(Response.error<Int>(404, "".toResponseBody(null)))
        // Every other HTTP status keeps its code in HttpCallFailureException, in both the Single
        // and Completable forms.
        assertEquals(ApiException2.HttpException2.HttpCallFailureException(404), singleError(notFound))
        assertEquals(ApiException2.HttpException2.HttpCallFailureException(404), completableError(notFound))
        // An SSLException maps to HttpNotFoundException and an UnknownHostException maps to
        // HttpForbiddenException.
        assertEquals(ApiException2.HttpException2.HttpNotFoundException, singleError(SSLException("handshake")))
        assertEquals(ApiException2.HttpException2.HttpForbiddenException, completableError(UnknownHostException()))
        val other = IllegalStateException("kept")
        // Errors that match none of these cases pass through as the same instance.
        assertEquals(other, singleError(other))
        // only the Single form looks at suppressed SSL failures
        val wrapped = RuntimeException().apply { addSuppressed(SSLException("late")) }
        assertEquals(ApiException2.HttpException2.HttpNotFoundException, singleError(wrapped))
        // The Completable form returns the wrapper unchanged.
        assertEquals(wrapped, completableError(wrapped))
    }

    @Test
    fun anSslFailureOffersARestartFromSplashAndOtherHttpFailuresSayTheNetworkFailed() {
        val mapper = DayWorkExceptionMapper(app)
        val ssl = mapper.apply(ApiException2.HttpException2.HttpNotFoundException)
        assertEquals(app.getString(R.string.label_restart_app), ssl.errorPrimaryButtonText)
        // Calling the action must start SplashActivity.
        ssl.errorPrimaryButtonAction()
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // Both flags together start the splash in a new task with the old one cleared.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)

        // HttpForbiddenException gets the network-failed reason and title instead of a restart
        // button.
        val other = mapper.apply(ApiException2.HttpException2.HttpForbiddenException)
        assertEquals(app.getString(R.string.label_network_failed_reason), other.errorMessage)
        assertEquals(app.getString(R.string.label_network_failed_title), other.errorDescription)
    }

    @Test
    fun datesShowInTheConfiguredZoneWithTheBuddhistYearInThai() {
        val mapper = DateTimeMapper(LanguageProviderImpl(app), TimeZoneConfig(), app)
        val instant = 1709604420000L // 2024-03-05T02:07:00Z, 09:07 in UTC+7
        // The app language is Thai at this point, so the year is the Buddhist one, 543 above the
        // Gregorian year: 2024 shows as 2567.
        val thai = mapper.formatEpochMillis(instant, DateTimeMapper.FormatType.DateAndTimeType2)
        assertEquals("05/03/2567 09:07 ${app.getString(R.string.label_time_suffix)}", thai.localDateTime)
        // For this old instant the passed-time label is the day, the short month and the Buddhist
        // year.
        assertEquals("5 ${thai.monthShort} 2567", thai.passedTimeLabel)
        // After switching to English the Gregorian year is used.
        app.setAppLanguage("en")
        val english = mapper.formatRfc3339("2024-03-05T02:07:00Z")
        assertEquals("05 ${english.monthShort} 2024 09:07", english.localDateTime)
        // The hour is counted in the configured zone, not in UTC.
        assertEquals(9, english.hourNumber)

        val birthDate = BirthDateToRfc3339(app)
        // A year given in the Buddhist calendar becomes Gregorian, the month and day are padded,
        // and the time is midnight UTC.
        assertEquals("2024-03-05T00:00:00Z", birthDate.apply("2567-3-5"))
        assertEquals("1990-12-01T00:00:00Z", birthDate.apply("1990-12-01"))
        // Input in a day/month/year slash form gives an empty string.
        assertEquals("", birthDate.apply("05/03/2024"))
    }

    @Test
    fun theTimeSinceAMomentIsCountedInTheConfiguredZoneWhateverTheDevicesZone() {
        val mapper = DateTimeMapper(LanguageProviderImpl(app), TimeZoneConfig(), app)
        // The device zone is set far from the configured one to show that the label does not
        // depend on it.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            // Skips the last two seconds of each minute, so the label is not computed across a
            // minute boundary.
            while (System.currentTimeMillis() % 60_000 > 58_000) Thread.sleep(100)
            val justNow = mapper.formatEpochMillis(System.currentTimeMillis(), DateTimeMapper.FormatType.DateAndTimeType)
            assertEquals(app.getString(R.string.label_less_than_minute), justNow.passedTimeLabel)
        } finally {
            // Passing null restores the JVM's own default zone for the tests that follow.
            TimeZone.setDefault(null)
        }
    }

    @Test
    fun anIntKeyMapComesBackFromAParcelWithItsEntries() {
        val map = IntKeyMap<Any?>().apply { put(3, "three"); put(1, 1L) }
        val parcel = Parcel.obtain()
        parcel.writeParcelable(map, 0)
        // Rewinds to the start before reading the parcel back.
        parcel.setDataPosition(0)
        assertEquals(map, parcel.readParcelable<IntKeyMap<Any?>>(IntKeyMap::class.java.classLoader))
        parcel.recycle()
    }

    @Test
    fun anImageOverTheLimitOnOneSideIsScaledToItAlsoWhenTheOtherSideIsExactlyTheLimit() {
        val calculator = ImageSizeCalculator()
        // A 2000x1000 image with a limit of 1000 is scaled by half to 1000x500, although its
        // height already equals the limit; the second case is the same with the sides swapped.
        assertEquals(WidthAndHeight(1000, 500), calculator.fitWithin(WidthAndHeight(2000, 1000), 1000))
        assertEquals(WidthAndHeight(500, 1000), calculator.fitWithin(WidthAndHeight(1000, 2000), 1000))
    }
}
