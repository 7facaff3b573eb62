package com.dalverex.dayworkapp.presentation.ot

import app.timezone.TimeZoneConfig
import io.reactivex.functions.Function

class ZoneTimeFormatter(private val zoneIdProvider: TimeZoneConfig) :
  Function<String, String> {

  /**
   * Converts an RFC 3339 timestamp to wall-clock time in the configured zone, zero-padded to
   * "HH:mm".
   */
  override fun apply(rfc3339: String): String {
    val localTime = org.threeten.bp.d.X(rfc3339)
      .z(org.threeten.bp.p.p(zoneIdProvider.getTimeZoneId()))
      .W()
    val hour = if (localTime.L() < 10) "0${localTime.L()}" else "${localTime.L()}"
    val minute = if (localTime.M() < 10) "0${localTime.M()}" else "${localTime.M()}"
    return "$hour:$minute"
  }

}
