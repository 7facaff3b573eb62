/*
 * Tells Dagger which concrete class to hand out when the sign-up, sign-in, OTP and password-reset
 * code asks for an interface, and adds that flow's view models to a map keyed by their class.
 * Every method is an abstract @Binds, so nothing is built here: Dagger builds each implementation
 * through its own injection and hands it out as the declared return type. The view-model entries
 * go into the multibound ViewModel map, which is looked up by class, so a screen's view model must
 * be entered here or in another module before that screen can ask for it.
 */
package com.dalverex.dayworkapp.core.di

import androidx.lifecycle.ViewModel
import app.otp.OtpData
import app.otp.OtpRepository
import app.resetpassword.ResetPasswordMessageProvider
import app.validation.ValidationMessages
import com.dalverex.dayworkapp.data.login.LoginAndRegisterMessageProviderImpl
import com.dalverex.dayworkapp.data.otp.OtpRepositoryImpl
import com.dalverex.dayworkapp.data.reset_password.ResetPasswordMessageProviderImpl
import com.dalverex.dayworkapp.data.user.FireBaseUserProviderImpl
import com.dalverex.dayworkapp.data.user.UserRepositoryImpl
import com.dalverex.dayworkapp.domain.user.FireBaseUserProvider
import com.dalverex.dayworkapp.domain.user.UserRepository
import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserDataViewModel
import com.dalverex.dayworkapp.presentation.otp_manage.ContextOtpMessageProvider
import com.dalverex.dayworkapp.presentation.otp_manage.OtpViewModel
import com.dalverex.dayworkapp.presentation.reset_password.ResetPasswordViewModel
import com.dalverex.dayworkapp.presentation.welcome.LoginViewModel
import com.dalverex.dayworkapp.presentation.welcome.RegisterEmailViewModel
import com.dalverex.dayworkapp.presentation.welcome.WelcomeViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Bindings of the part for sign-up, sign-in and onboarding: its repositories behind their interfaces and its view models.
 */
@Module
abstract class AuthModule {

    @Binds
    abstract fun bindUserRepository(repository: UserRepositoryImpl): UserRepository

    @Binds
    abstract fun bindFireBaseUserProvider(provider: FireBaseUserProviderImpl): FireBaseUserProvider

    @Binds
    abstract fun bindOtpRepository(repository: OtpRepositoryImpl): OtpRepository

    /**
     * OtpData is answered by ContextOtpMessageProvider, a class from the presentation package,
     * unlike the data-package implementations bound around it.
     */
    @Binds
    abstract fun bindOtpData(provider: ContextOtpMessageProvider): OtpData

    @Binds
    abstract fun bindResetPasswordMessageProvider(provider: ResetPasswordMessageProviderImpl): ResetPasswordMessageProvider

    @Binds
    abstract fun bindValidationMessages(provider: LoginAndRegisterMessageProviderImpl): ValidationMessages

    /**
     * Map keys must be unique across every module that feeds this map, so entering
     * WelcomeViewModel a second time is a compile-time error.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WelcomeViewModel::class)
    abstract fun bindWelcomeViewModel(viewModel: WelcomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RegisterEmailViewModel::class)
    abstract fun bindRegisterEmailViewModel(viewModel: RegisterEmailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OtpViewModel::class)
    abstract fun bindOtpViewModel(viewModel: OtpViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResetPasswordViewModel::class)
    abstract fun bindResetPasswordViewModel(viewModel: ResetPasswordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConfirmUserDataViewModel::class)
    abstract fun bindConfirmUserDataViewModel(viewModel: ConfirmUserDataViewModel): ViewModel
}
