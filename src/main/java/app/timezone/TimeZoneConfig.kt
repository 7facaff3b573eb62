/*
 * Supplies a fixed IANA time-zone ID, identical on every call.
 */
package app.timezone

import javax.inject.Inject
class TimeZoneConfig @Inject constructor() {

    fun getTimeZoneId(): String = "Asia/Ho_Chi_Minh"

}
