/*
 * Formats an RFC 3339 instant as dd/MM/yyyy HH:mm in the time zone from TimeZoneConfig. It adds
 * 543 to the year when the default locale's language is "th", so 2024 is shown as 2567.
 */
package app.datetime.format

import javax.inject.Inject
import android.content.Context
import app.timezone.TimeZoneConfig
import com.dalverex.dayworkapp.core.theme.getDefaultLocale
import io.reactivex.functions.Function
import java.text.DecimalFormat
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class Rfc3339ToDisplayDate @Inject constructor(
    private val context: Context,
    private val zoneIdProvider: TimeZoneConfig
) : Function<String, String> {

    /**
     * The "00" pattern pads each field to two digits, so 5 becomes "05". It is created once per
     * instance, on first use.
     */
    private val formatter: DecimalFormat by lazy { DecimalFormat("00") }

    override fun apply(rfc3339: String): String {

        val zoneId = ZoneId.of(zoneIdProvider.getTimeZoneId())

        val date: Instant = Instant.parse(rfc3339)
        val localDate: LocalDateTime = date.atZone(zoneId).toLocalDateTime()

        val monthNum = formatter.format(localDate.monthValue)
        val day = formatter.format(localDate.dayOfMonth)
        val hour = formatter.format(localDate.hour)
        val minute = formatter.format(localDate.minute)

        var year = localDate.year

        if (getDefaultLocale(context).language == "th") {
            year += 543
        }

        // The day, month, hour and minute come from the zone-adjusted time, so the shown date may
        // differ from the UTC date in the input.
        return "$day/$monthNum/$year $hour:$minute"
    }

}
