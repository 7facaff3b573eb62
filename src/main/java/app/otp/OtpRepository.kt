package app.otp

import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import io.reactivex.Single

/**
 * Contract to build a local or remote data source to carry out the OTP request and the confirmation.
 */
interface OtpRepository {
    /**
     * Uses this interface method to fetch the country list from the server.
     *
     * @return A [Single] contains a [List] of [CountryEntity] objects.
     */
    fun requestDialingCodes(): Single<List<CountryEntity>>

    /**
     * Requests an OTP for the given phone number.
     */
    fun getOtp(phoneNumber: String, countryID: Int): Single<RequestOtpUseCase.OtpResult>

    /**
     * Call this function to make a request to the server in regards of confirming user's OTP.
     * In practice, this OTP confirmation request *have to* include the OTP and the OTP salt.
     *
     * @param otpSalt Salt associated with user's OTP. Beware, OTP salt will be returned by
     * [getOtp].
     * @param otp OTP received by the user.
     *
     * @return [Placeholder] wrapped by [Single].
     */
    fun confirmOtp(otpSalt: String, otp: String): Single<Placeholder>
}
