package app.datetime.format

import javax.inject.Inject
import android.content.Context
import com.dalverex.dayworkapp.core.theme.getDefaultLocale
import io.reactivex.functions.Function
import org.threeten.bp.LocalDate

class DisplayBirthDateToRfc3339 @Inject constructor(
    private val context: Context
) : Function<String, String> {

    /**
     * @param readableBirthDate as dd / MM / yyyy
     * @return rfc3339 format as yyyy-MM-dd"T00:00:00Z", empty if the input does not have three parts
     */
    override fun apply(readableBirthDate: String): String {
        // Requires the exact " / " separator produced by Rfc3339ToSlashDate; "05/03/2567" would
        // give one part and an empty result.
        val splitDate = readableBirthDate.split(" / ")
        return if(splitDate.size == 3){
            var year = splitDate[2].toInt()
            val month = splitDate[1].toInt()
            val day = splitDate[0].toInt()

            // Subtracts 543 whenever the locale is Thai, so a Gregorian year typed in Thai would
            // be shifted back 543 years.
            if(getDefaultLocale(context).language == "th"){
                year -= 543
            }

            // Produces midnight UTC, e.g. "05 / 03 / 2567" in Thai gives "2024-03-05T00:00:00Z".
            LocalDate.of(year, month, day).toString() + "T00:00:00Z"
        } else {
            ""
        }
    }
}
