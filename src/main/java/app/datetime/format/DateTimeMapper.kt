/*
 * Turns an instant, given as epoch milliseconds or as an RFC 3339 string, into display strings and
 * numbers in the time zone from TimeZoneConfig. Both public entry points build a ZonedDateTime in
 * that zone and pass it to one private formatter. The formatter takes month names from the default
 * locale and adds 543 to the year when the app language is "th". It then builds the date, time and
 * relative-age labels. The caller's FormatType sets the separators and picks short or full month
 * names, and any exception inside the formatter is replaced by an Output of empty strings and -1
 * numbers.
 */
package app.datetime.format

import javax.inject.Inject
import android.content.Context
import app.account.usecase.LanguageProvider
import app.timezone.TimeZoneConfig
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.getDefaultLocale
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.TextStyle

class DateTimeMapper @Inject constructor(
    private val languageProvider: LanguageProvider,
    private val zoneIdProvider: TimeZoneConfig,
    private val context: Context
) {

    /**
     * Result of one formatting pass. The year fields hold the displayed year, which is Buddhist
     * Era in Thai, while the day, month, hour and minute numbers are calendar values in the
     * configured zone.
     */
    data class Output(
        val passedTimeLabel: String,
        val localDateTime: String,
        val localDate: String,
        val localTime: String,
        val monthAndYearShort: String,
        val monthAndYearFull: String,
        val secondNumber: Int,
        val minuteNumber: Int,
        val hourNumber: Int,
        val dayNumberString: String,
        val dayNumber: Int,
        val monthNumberString: String,
        val monthNumber: Int,
        val monthFull: String,
        val monthShort: String,
        val yearString: String,
        val yearNumber: Int
    )

    enum class FormatType {
        DateAndTimeType, // วันที่ เดือน ย่อ ปี (พ.ศ.) เวลา 1, 2, 3 ...
        DateAndTimeType2, // 01/01/2022 เวลา
        DateAndTimeType3, // วันที่ เดือน เต็ม ปี (พ.ศ.) เวลา 1, 2, 3 ...
    }

    /**
     * Builds every Output field from one ZonedDateTime. Both callers place it in the configured
     * zone first, because the relative label compares its fields with the current time in that
     * same zone.
     */
    private fun formatZonedDateTime(
        zonedDateTime: ZonedDateTime,
        formatType: FormatType
    ): Output {

        // Any Throwable raised while formatting, such as from a resource lookup or String.format,
        // yields the sentinel Output at the end instead of reaching the caller.
        return try {
            var date = zonedDateTime.year
            val isThaiLanguage = languageProvider.getAppLanguage() == "th"

            if (isThaiLanguage) {
                // Thai shows the Buddhist Era year
                date += 543
            }
            val dateMonthShort = zonedDateTime.month.getDisplayName(
                TextStyle.SHORT,
                getDefaultLocale(context)
            )
            val dateMonth = zonedDateTime.month.getDisplayName(
                TextStyle.FULL,
                getDefaultLocale(context)
            )
            val dateDay = zonedDateTime.dayOfMonth
            val dateNumberDay = dateDay.toString()
            // Pads to two digits, so day 7 becomes "07" and day 12 stays "12". The month below is
            // padded the same way.
            val dateDayString = if (dateDay < 10) "0$dateNumberDay" else dateNumberDay
            val dateMonthNumber = zonedDateTime.month.value
            val dateMonthNumberNumber = dateMonthNumber.toString()
            val dateMonthNumberString = if (dateMonthNumber < 10) {
                "0$dateMonthNumberNumber"
            } else {
                dateMonthNumberNumber
            }
            // Hour and minute are kept as padded strings for display and are parsed back to Int
            // for the Output.
            val dateHour =
                zonedDateTime.hour.let { if (it < 10) "0$it" else it.toString() }

            val dateMinute =
                zonedDateTime.minute.let { if (it < 10) "0$it" else it.toString() }

            val dateSecond = zonedDateTime.second
            // For 2024-03-05 14:07 in English, DateAndTimeType gives "05 <short month> 2024 14:07"
            // and DateAndTimeType2 gives "05/03/2024 14:07". In Thai the year becomes 2567.
            val localDateTime = when (formatType) {
                FormatType.DateAndTimeType -> {
                    "$dateDayString $dateMonthShort $date $dateHour:$dateMinute"
                }

                FormatType.DateAndTimeType2 -> {
                    "$dateDayString/$dateMonthNumberString/$date $dateHour:$dateMinute"
                }

                FormatType.DateAndTimeType3 -> {
                    "$dateDayString $dateMonth $date $dateHour:$dateMinute"
                }
            }.let {
                // Only Thai appends the time suffix resource, after a space.
                if (isThaiLanguage) {
                    "$it ${context.getString(R.string.label_time_suffix)}"
                } else {
                    it
                }
            }

            // Uses the same patterns as localDateTime, without the time or the suffix.
            val localDate = when (formatType) {
                FormatType.DateAndTimeType -> "$dateDayString $dateMonthShort $date"
                FormatType.DateAndTimeType2 -> "$dateDayString/$dateMonthNumberString/$date"
                FormatType.DateAndTimeType3 -> "$dateDayString $dateMonth $date"
            }

            // DateAndTimeType2 uses month numbers in both month-year fields, so its short and full
            // values are the same, for example "03/2024".
            val monthAndYearShort = when (formatType) {
                FormatType.DateAndTimeType -> "$dateMonthShort $date"
                FormatType.DateAndTimeType2 -> "$dateMonthNumberString/$date"
                FormatType.DateAndTimeType3 -> "$dateMonthShort $date"
            }

            val monthAndYearFull = when (formatType) {
                FormatType.DateAndTimeType -> "$dateMonth $date"
                FormatType.DateAndTimeType2 -> "$dateMonthNumberString/$date"
                FormatType.DateAndTimeType3 -> "$dateMonth $date"
            }

            val localTime = "$dateHour:$dateMinute"
            // Uses the zone of zonedDateTime, the configured one, so both sides share a zone.
            val today = ZonedDateTime.now(zonedDateTime.zone)

            // DateAndTimeType2 separates the parts of the fallback date label with spaces, while
            // the other types use slashes.
            val delimiter = if (formatType == FormatType.DateAndTimeType2) {
                " "
            } else {
                "/"
            }
            // Checks coarse to fine. An earlier year gives day, month and year, with the day not
            // zero-padded. An earlier month gives day and month only. Otherwise the day, hour and
            // minute fields are compared one at a time, and the first one that differs picks the
            // label.
            val passedTimeLabel = if (zonedDateTime.year < today.year) {
                "${dateDay}$delimiter${dateMonthShort}$delimiter$date"
            } else if (zonedDateTime.month < today.month) {
                "${dateDay}$delimiter${dateMonthShort}"
            } else {
                // A difference of 1 gives the yesterday string. Any other nonzero count fills the
                // days-ago pattern, for example 3 on the 8th for a value on the 5th.
                val diffDay = today.dayOfMonth - zonedDateTime.dayOfMonth

                if (diffDay != 0) {
                    when (diffDay) {
                        1 -> context.getString(R.string.label_yesterday)
                        else -> String.format(
                            context.getString(R.string.label_days_ago_pattern),
                            diffDay
                        )
                    }
                } else {
                    // Reached only on the same day. For example, 08:30 against now 10:45 gives 2
                    // and uses the plural hours pattern.
                    val diffHour = today.hour - zonedDateTime.hour

                    if (diffHour != 0) {
                        if (diffHour == 1) {
                            String.format(
                                context.getString(R.string.label_hour_ago_pattern),
                                diffHour
                            )
                        } else {
                            String.format(
                                context.getString(R.string.label_hours_ago_pattern),
                                diffHour
                            )
                        }
                    } else {
                        // Same day and same hour. A difference of 0 minutes falls through to the
                        // less-than-a-minute label.
                        val diffMinute = today.minute - zonedDateTime.minute

                        if (diffMinute != 0) {
                            if (diffMinute == 1) {
                                String.format(
                                    context.getString(R.string.label_minute_ago_pattern),
                                    diffMinute
                                )
                            } else {
                                String.format(
                                    context.getString(R.string.label_minutes_ago_pattern),
                                    diffMinute
                                )
                            }
                        } else {
                            context.getString(R.string.label_less_than_minute)
                        }
                    }
                }
            }

            // minuteNumber and hourNumber come from the padded strings, so "07" gives 7.
            Output(
                passedTimeLabel = passedTimeLabel,
                localDateTime = localDateTime,
                localDate = localDate,
                localTime = localTime,
                monthAndYearShort = monthAndYearShort,
                monthAndYearFull = monthAndYearFull,
                secondNumber = dateSecond,
                minuteNumber = dateMinute.toInt(),
                hourNumber = dateHour.toInt(),
                dayNumberString = dateDayString,
                dayNumber = dateDay,
                monthNumberString = dateMonthNumberString,
                monthNumber = dateMonthNumber,
                monthFull = dateMonth,
                monthShort = dateMonthShort,
                yearString = date.toString(),
                yearNumber = date
            )

        } catch (e: Throwable) {
            // Sentinel Output: every string field is empty and every number field is -1.
            Output("", "", "", "", "", "", -1, -1, -1, "", -1, "", -1, "", "", "", -1)
        }
    }

    /**
     * Parse and Format Datetime to short date or date time format
     * @param epochMillis of Long
     */
    fun formatEpochMillis(
        epochMillis: Long,
        mapperType: FormatType
    ): Output {
        // The millis are read as a UTC instant and moved to the configured zone. ZoneId.of throws
        // on an unknown id here, outside the formatter's catch, so that error reaches the caller.
        val zonedDateTime =
            Instant
                .ofEpochMilli(epochMillis)
                .atZone(ZoneId.of(zoneIdProvider.getTimeZoneId()))
        return formatZonedDateTime(zonedDateTime = zonedDateTime, formatType = mapperType)
    }

    /**
     * Parse and Format Datetime from server to desire zone based on app setting
     * @param dateTimeIn3339RFC of String in RFC 3339 format
     */
    fun formatRfc3339(
        dateTimeIn3339RFC: String,
        mapperType: FormatType = FormatType.DateAndTimeType
    ): Output {

        // Expects an ISO-8601 instant such as 2024-03-05T07:07:00Z. Parse failures throw here and
        // are not caught by the formatter.
        val zonedDateTime =
            Instant.parse(
                dateTimeIn3339RFC
            ).atZone(ZoneId.of(zoneIdProvider.getTimeZoneId()))

        return formatZonedDateTime(zonedDateTime = zonedDateTime, formatType = mapperType)
    }
}
