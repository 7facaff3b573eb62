/*
 * Converts a dash-separated year-month-day birth date into an RFC 3339 string at midnight UTC,
 * turning Buddhist Era years back into Gregorian ones. Input that does not split into exactly
 * three parts returns an empty string.
 */
package app.datetime.format

import javax.inject.Inject
import android.content.Context
import io.reactivex.functions.Function
import org.threeten.bp.LocalDate

class BirthDateToRfc3339 @Inject constructor(
    context: Context
) : Function<String, String> {

    /**
     * @param readableBirthDate as yyyy-MM-dd
     * @return rfc3339 format as yyyy-MM-dd"T00:00:00Z"
     */
    override fun apply(readableBirthDate: String): String {
        val splitDate = readableBirthDate.split("-")
        return if(splitDate.size == 3){
            var year = splitDate[0].toInt()
            val month = splitDate[1].toInt()
            val day = splitDate[2].toInt()

            // Years above 2500 are read as Buddhist Era, so 2533-05-17 becomes
            // 1990-05-17T00:00:00Z.
            if(year > 2500){
                year -= 543
            }

            LocalDate.of(year, month, day).toString() + "T00:00:00Z"
        } else {
            ""
        }
    }
}
