package app.otp

/**
 * Represent some important data during the request or the confirmation OTP. Each data is used in every
 * manner throughout the OTP process. Some of the data need to consumed by the server, some just saved
 * locally (like phone number).
 */
interface OtpData {
    /**
     * Salt returned when the OTP is requested, sent back on confirmation.
     */
    val otpSalt: String
    val otp: String
    val phoneNumber: String
}
