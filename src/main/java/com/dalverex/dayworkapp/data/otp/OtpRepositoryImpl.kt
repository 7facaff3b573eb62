/*
 * Implements the OTP repository on top of ApiService, with each call following the same chain. It
 * loads a Firebase token, sends it with the request, and normalises failures through
 * mapSingleNetworkErrors. It then subscribes the API call on the io scheduler and turns the
 * response envelope into a domain value, or throws ApiException2 when the data is missing.
 */
package com.dalverex.dayworkapp.data.otp

import javax.inject.Inject
import app.network.error.ApiException2
import app.otp.CountryEntity
import app.otp.OtpRepository
import app.otp.RequestOtpUseCase.OtpResult
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.model.ResultWrapper
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.data.ApiService
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import io.reactivex.Single

/**
 * All dependencies are injected and held in vals, so the methods share no mutable state and need
 * no call order.
 */
class OtpRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val getUserFireBaseToken: FirebaseTokenLoader,
    private val schedulerProvider: SchedulerProvider,
    private val rawToEntityCountriesMapper: RawToEntityCountriesMapper,
) : OtpRepository {
    /**
     * Sends publicName as publicNumber and otpCode as verifyNumber. subscribeOn sits on the inner
     * Single, so it moves only the API call onto io.
     */
    override fun confirmOtp(publicName: String, otpCode: String): Single<Placeholder> =
        getUserFireBaseToken.execute(Placeholder()).flatMap { token ->
            apiService.confirmOTP(token.requireData(), RequestConfirmOTP(publicName, otpCode))
                .compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.map { response ->
            response.data ?: throw ApiException2.ConflictException.ResourceConflictException
            // Any non-null data counts as success, and its content is dropped for an empty
            // Placeholder. Null data becomes ResourceConflictException.
            Placeholder()
        }

    /**
     * Emits publicNumber wrapped in OtpResult. If data, item or publicNumber is null, it throws
     * UnhandledApiException with the error's message and code, either of which may be null.
     */
    override fun getOtp(phoneNumber: String, countryID: Int): Single<OtpResult> =
        getUserFireBaseToken.execute(Placeholder()).map(ResultWrapper::requireData)
            .flatMap { token ->
                apiService.getOTP(token, RequestGetOTP(phoneNumber, countryID))
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map { apiResponse ->
                apiResponse.data?.item?.publicNumber?.let(::OtpResult)
                ?: throw ApiException2.UnhandledApiException(
                    apiResponse.error?.message,
                    apiResponse.error?.code
                )
            }

    /**
     * Follows the getOtp chain, but converts items with the injected mapper. Null data or items
     * throws UnhandledApiException.
     */
    override fun requestDialingCodes(): Single<List<CountryEntity>> =
        getUserFireBaseToken.execute(Placeholder()).map(ResultWrapper::requireData)
            .flatMap { token ->
                apiService.getDialingCodes(token)
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map { apiResponse ->
                apiResponse.data?.items
                    ?.let(rawToEntityCountriesMapper::apply)
                ?: throw ApiException2.UnhandledApiException(
                    apiResponse.error?.message,
                    apiResponse.error?.code
                )
            }
}
