/*
 * Returns today's epoch day in the time zone from TimeZoneConfig. The Placeholder argument is
 * ignored and only fits the Function signature.
 */
package app.datetime.format

import javax.inject.Inject
import app.timezone.TimeZoneConfig
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import io.reactivex.functions.Function
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class TodayEpochDay @Inject constructor(
    private val zoneIdProvider: TimeZoneConfig
) : Function<Placeholder, Int> {

    /**
     * @return current epoch day
     */
    override fun apply(placeholder: Placeholder): Int {
        val zoneId = ZoneId.of(zoneIdProvider.getTimeZoneId())
        val now: ZonedDateTime = Instant.now().atZone(zoneId)
        // Rebuilding from the zoned date and time keeps that zone's current date, counted as days
        // since 1970-01-01. For example, 1970-01-11 gives 10.
        val localNow = LocalDateTime.of(now.toLocalDate(), now.toLocalTime())
        return localNow.toLocalDate().toEpochDay().toInt()
    }
}
