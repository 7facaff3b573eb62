/*
 * Formats an RFC 3339 instant as "dd / MM / yyyy", read in UTC rather than the configured zone.
 * The year is shifted by 543 when the default locale's language is "th". These spaced slashes are
 * what DisplayBirthDateToRfc3339 splits on.
 */
package app.datetime.format

import javax.inject.Inject
import android.content.Context
import com.dalverex.dayworkapp.core.theme.getDefaultLocale
import io.reactivex.functions.Function
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

class Rfc3339ToSlashDate @Inject constructor(
    private val context: Context
) : Function<String, String> {

    override fun apply(rfc3339: String): String {

        // Reading in UTC keeps the written date, so 1990-05-17T00:00:00Z always gives 17 / 05 /
        // 1990.
        val date: ZonedDateTime = Instant.parse(rfc3339).atZone(ZoneOffset.UTC)

        var year = date.year

        if (getDefaultLocale(context).language == "th") {
            year += 543
        }

        val day = date.dayOfMonth.let {
            if(it < 10) "0$it" else it.toString()
        }

        val month = date.monthValue.let {
            if(it < 10) "0$it" else it.toString()
        }

        return "$day / $month / $year"
    }

}
