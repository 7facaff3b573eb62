package app.otp

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

/**
 * This UseCase helps apps to get the country list from the server. This country list only contains
 * every country dialing codes. This dialing codes list will help app to make the OTP request form.
 *
 *
 * For now, this UseCase will only get country list from the server, but will never save the result
 * to the local.
 */
class DialingCodesUseCase @Inject constructor(
    private val otpRepository: OtpRepository
) : SingleUseCase<Placeholder, List<CountryEntity>>() {

    /**
     * @param param Just a [Placeholder].
     * @return Dialing codes assigned to the country and more, wrapped by [List] and [Single].
     *
     */
    override fun buildUseCase(param: Placeholder): Single<out List<CountryEntity>> =
        otpRepository.requestDialingCodes()
}
