/*
 * The zone ID is read from TimeZoneConfig on every call. The class implements the Rx Function
 * interface so it can be passed to operators such as map. Malformed or null input throws rather
 * than producing a partial result.
 */
package com.dalverex.dayworkapp.presentation.ot

import javax.inject.Inject
import app.network.error.ApiException2
import app.timezone.TimeZoneConfig
import io.reactivex.functions.Function
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Converts a start time and an end time in local HH:mm format on a target date
 * into RFC3339 formatted UTC timestamps.
 */
class TimeRangeConverter @Inject constructor(
  private val zoneIdProvider: TimeZoneConfig
) : Function<TimeRangeConverter.TimeRangeInput, TimeRangeConverter.Output> {
  data class TimeRangeInput(
    val startTimeLocal: String?,
    val endTimeLocal: String?,
    val targetDate: LocalDate
  )

  data class Output(
    val startTimeRFC3339: String,
    val endTimeRFC3339: String
  )

  override fun apply(input: TimeRangeInput): Output {
    val (startTimeStringLocal, endTimeStringLocal) = input
    /**
     * Both times are required; a single missing bound fails the whole conversion.
     */
    if (startTimeStringLocal == null || endTimeStringLocal == null) {
      throw ApiException2.UnexpectedException("start or ending time are null!")
    }

    /**
     * Requires exactly two colon-separated parts, so "9:30" passes and "09:30:00" is rejected.
     * Non-numeric parts fail in toInt with NumberFormatException instead.
     */
    val startTimeLocalHR = startTimeStringLocal.split(":")
    if (startTimeLocalHR.size != 2) {
      throw ApiException2.UnexpectedException(
        "Can't convert local time:$startTimeStringLocal to hours and minutes"
      )
    }
    val endTimeLocalHR = endTimeStringLocal.split(":")
    if (endTimeLocalHR.size != 2) {
      throw ApiException2.UnexpectedException(
        "Can't convert local time:$endTimeStringLocal to hours and minutes"
      )
    }

    val startHr = startTimeLocalHR[0].toInt()
    val startMin = startTimeLocalHR[1].toInt()
    val endHr = endTimeLocalHR[0].toInt()
    val endMin = endTimeLocalHR[1].toInt()

    // If start time is greater than end time, move to next day
    val dayOffset = endHr * 60 + endMin - startHr * 60 - startMin < 0

    /**
     * LocalTime.of throws for an hour above 23 or a minute above 59.
     */
    val startZdt = ZonedDateTime.of(
      input.targetDate,
      LocalTime.of(startHr, startMin, 0),
      ZoneId.of(zoneIdProvider.getTimeZoneId())
    )
    val startZdtAtUTC = startZdt.withZoneSameInstant(ZoneOffset.UTC)
    val endZdt = ZonedDateTime.of(
      input.targetDate.plusDays(if (dayOffset) 1L else 0L),
      LocalTime.of(endHr, endMin, 0),
      ZoneId.of(zoneIdProvider.getTimeZoneId())
    )
    val endZdtAtUTC = endZdt.withZoneSameInstant(ZoneOffset.UTC)

    /**
     * On UTC values, XXX prints "Z", so 09:00 in a +07:00 zone becomes "...T02:00:00Z".
     */
    val output = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX").let {
      Pair(startZdtAtUTC.format(it), endZdtAtUTC.format(it))
    }

    timber.log.Timber.d(
      "\n     \n" +
        "\n     startZdt: $startZdt" +
        "\n       endZdt: $endZdt" +
        "\nstartZdtAtUTC: ${output.first}" +
        "\n  endZdtAtUTC: ${output.second}"
    )

    return Output(output.first, output.second)
  }
}
