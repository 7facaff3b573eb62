/*
 * Maps an ISO-8601 instant string to the epoch day of its calendar date in the time zone from
 * TimeZoneConfig. An instant near midnight UTC can therefore land on different days depending on
 * the zone.
 */
package app.datetime.format

import javax.inject.Inject
import app.timezone.TimeZoneConfig
import io.reactivex.functions.Function
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class GetRepresentedDateInEpoch @Inject constructor(
    private val zoneIdProvider: TimeZoneConfig
) : Function<String, Int> {

    /**
     * @param inputDate as ISO-8601 instant
     * @return represented date as epoch day
     */
    override fun apply(inputDate: String): Int {

        val zoneId = ZoneId.of(zoneIdProvider.getTimeZoneId())

        val zonedDateTime: ZonedDateTime =
            Instant.parse(inputDate).atZone(zoneId)

        // Rebuilding from the same date and time leaves the date unchanged. For example, a zoned
        // date of 1970-01-02 returns 1.
        val representedDate = LocalDateTime.of(
            zonedDateTime.toLocalDate(),
            zonedDateTime.toLocalTime()
        )

        return representedDate.toLocalDate().toEpochDay().toInt()
    }

}
