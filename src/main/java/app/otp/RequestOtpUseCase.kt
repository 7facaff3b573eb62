package app.otp

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

/**
 * Starts OTP request process. This UseCase calls the server and asks to give an OTP to user's phone
 * number.
 */
class RequestOtpUseCase @Inject constructor(
    private val otpRepository: OtpRepository
) : SingleUseCase<RequestOtpUseCase.RequestOtpParams, RequestOtpUseCase.OtpResult>() {

    /**
     * Passes through the repository result; no caching or validation happens here.
     */
    override fun buildUseCase(param: RequestOtpParams): Single<out OtpResult> =
        otpRepository.getOtp(param.phoneNumber, param.countryID)

    class RequestOtpParams(val phoneNumber: String, val countryID: Int)

    /**
     * The salt must be kept and passed to ConfirmOtpParams, as confirmation needs it together with
     * the OTP.
     */
    class OtpResult(val otpSalt: String)
}
