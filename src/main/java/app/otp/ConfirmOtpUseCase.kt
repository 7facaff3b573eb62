package app.otp

import javax.inject.Inject
import app.network.error.ApiException2.AuthException
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.domain.user.UserRepository
import io.reactivex.Single

/**
 * Manages the OTP confirmation process. This UseCase will first confirm OTP, then get (and save)
 * user object from the server.
 *
 *
 * After successfully confirming OTP, this UseCase will always try to get the user from the server.
 * If the server response is not successful or carries no user, it fails with
 * [AuthException.TokenInvalidException].
 *
 */
class ConfirmOtpUseCase @Inject constructor(
    private val otpRepository: OtpRepository,
    private val userRepository: UserRepository
) : SingleUseCase<ConfirmOtpUseCase.ConfirmOtpParams, Placeholder>() {

    /**
     * The user is fetched only after confirmOtp succeeds; a failed confirmation ends the chain
     * before any user request.
     */
    override fun buildUseCase(param: ConfirmOtpParams): Single<out Placeholder> =
        otpRepository.confirmOtp(
                otpSalt = param.otpSalt,
                otp = param.otp
            )
            .flatMap { userRepository.getUserFromRemote() }
            .flatMap { remoteUser ->
                if (remoteUser.success && remoteUser.userRaw != null) {
                    // The user is saved locally only when the response is successful and carries a
                    // user; the saved result is discarded in favour of a Placeholder.
                    userRepository.saveUserOnLocal(userRaw = remoteUser.userRaw).map { Placeholder() }
                } else Single.error<Placeholder>(AuthException.TokenInvalidException)
            }

    /**
     * otpSalt is the value returned in OtpResult from the OTP request.
     */
    class ConfirmOtpParams(val otpSalt: String, val otp: String)
}
