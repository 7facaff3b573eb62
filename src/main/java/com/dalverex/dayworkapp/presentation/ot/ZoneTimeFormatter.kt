/*
 * Turns an RFC 3339 instant into wall-clock "HH:mm" text in the zone id that TimeZoneConfig
 * supplies. It is an RxJava Function, so it can be passed to map.
 */
package com.dalverex.dayworkapp.presentation.ot

import javax.inject.Inject
import app.timezone.TimeZoneConfig
import io.reactivex.functions.Function

class ZoneTimeFormatter @Inject constructor(private val zoneIdProvider: TimeZoneConfig) :
  Function<String, String> {

  override fun apply(rfc3339: String): String {
    val localTime = org.threeten.bp.Instant.parse(rfc3339)
      .atZone(org.threeten.bp.ZoneId.of(zoneIdProvider.getTimeZoneId()))
      .toLocalTime()
    // Pads single digits, so hour 7 and minute 5 give "07:05"; seconds are dropped.
    val hour = if (localTime.hour < 10) "0${localTime.hour}" else "${localTime.hour}"
    val minute = if (localTime.minute < 10) "0${localTime.minute}" else "${localTime.minute}"
    return "$hour:$minute"
  }

}
