/*
 * Runs the OTP sign-in flow: it loads dialing codes on creation, validates a phone number for the
 * selected country before requesting an OTP, then confirms the entered code. Each step is one Rx
 * Single whose disposable joins disposables. Each reports through the LiveData fields and
 * BaseViewModel's loading, done and error helpers.
 */
package com.dalverex.dayworkapp.presentation.otp_manage

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData

import app.network.error.ApiException2.UnexpectedException
import app.otp.ConfirmOtpUseCase
import app.otp.CountryEntity
import app.otp.DialingCodesUseCase
import app.otp.OtpData
import app.otp.RequestOtpUseCase
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign

class OtpViewModel @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val confirmOTPAndRefreshNumberUseCase: ConfirmOtpUseCase,
    private val phoneNumberTHValidatorUseCase: PhoneNumberThValidator,
    private val phoneNumberInternationalValidatorUseCase: PhoneNumberInternationalValidator,
    private val requestOTPUseCase: RequestOtpUseCase,
    private val otpMessageProvider: OtpData,
    private val requestDialingCodesUseCase: DialingCodesUseCase
) : BaseViewModel() {

    val countries = MutableLiveData<List<CountryEntity>>()
    val selectedCountry = MutableLiveData<CountryEntity>()
    /**
     * Receives the otpSalt returned by a successful requestOtp.
     */
    val message = MutableLiveData<String>()
    val successState = MutableLiveData<Placeholder>()

    init {
        // Fetches dialing codes as soon as the view model exists, without waiting for the view to
        // ask.
        loadDialingCodes()
    }

    fun confirmOtp(otpSalt: String?, otpCode: String) {
        // Without a salt from requestOtp there is nothing to confirm, so it reports an error using
        // the otpSalt text and sends no request.
        if (otpSalt == null) {
            setErrorViewState(UnexpectedException(otpMessageProvider.otpSalt))
            return
        }
        disposables += (
            confirmOTPAndRefreshNumberUseCase.execute(
                ConfirmOtpUseCase.ConfirmOtpParams(
                    otpSalt,
                    otpCode
                )
            )
                .doOnSubscribe {
                    postMessage(otpMessageProvider.otp)
                }
                .doOnSuccess {
                    postDone()
                    successState.postValue(Placeholder())
                }
                .doOnError(::setErrorViewState)).lazySubscription(
            "request otp code"
        )
    }

    fun loadDialingCodes() {
        disposables += (
            requestDialingCodesUseCase(Placeholder())
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe { postLoading() }
                .doOnSuccess { countriesData ->
                    postDone()
                    countries.postValue(countriesData)
                    // Preselect Thailand (+66) when it is in the list
                    countriesData
                        .firstOrNull { countryEntity ->
                            countryEntity.dialingCode == "66"
                        }?.also { countryEntity ->
                            if (countries.value == null) {
                                // Only the first load sets the default. On a reload, countries
                                // already holds the earlier list, so the current selection is
                                // kept.
                                setSelectedCountry(countryEntity)
                            }
                        }
                }
                .doOnError(::setErrorViewState)).lazySubscription(
            "request dialing codes"
        )
    }

    fun requestOtp(phoneNumber: String) {
        // Read once, so the whole chain uses the country that was chosen when requestOtp was
        // called.
        val selectedCountry = this.selectedCountry.value
        if (selectedCountry != null) {
            disposables += (
                Single.just(phoneNumber)
                    .flatMap {
                        // Dialing code 66 gets the ten-digit check, so "0812345678" passes, while
                        // other countries accept any all-digit string. A validation error skips
                        // the OTP request entirely.
                        if (selectedCountry.dialingCode == "66") {
                            phoneNumberTHValidatorUseCase.execute(it)
                        } else {
                            phoneNumberInternationalValidatorUseCase.execute(it)
                        }
                    }
                    .flatMap {
                        val param =
                            RequestOtpUseCase.RequestOtpParams(
                                phoneNumber,
                                selectedCountry.countryID
                            )
                        requestOTPUseCase.execute(param)
                            .doOnSubscribe {
                                // Runs when the request is subscribed, so this text appears only
                                // after validation passes.
                                postMessage(otpMessageProvider.phoneNumber)
                            }
                    }
                    .subscribeOn(schedulerProvider.io())
                    .doOnSuccess {
                        postDone()
                        // This salt is what confirmOtp later needs as its first argument.
                        message.postValue(it.otpSalt)
                    }
                    .doOnError(::setErrorViewState)).lazySubscription(
                "request otp code"
            )
        } else {
            setErrorViewState(Throwable("Please select country"))
        }
    }

    fun setSelectedCountry(country: CountryEntity) {
        // postValue lets loadDialingCodes call this from its io thread. The value is applied on
        // the main thread later, so selectedCountry.value may still be old right after this call.
        selectedCountry.postValue(country)
    }
}
