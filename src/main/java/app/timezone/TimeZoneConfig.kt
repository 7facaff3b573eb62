package app.timezone

class TimeZoneConfig {

    /**
     * Always returns a fixed zone ID, whatever the device zone is.
     */
    fun getTimeZoneId(): String = "Asia/Ho_Chi_Minh"

}
