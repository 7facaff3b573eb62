/*
 * Gives the app-wide providers and repositories their implementations: schedulers, language, error
 * messages, app config, uploads and location. Nothing here is tied to one feature, so the feature
 * modules' classes, and the HomeNewsModule provider, can ask for SchedulerProvider and the others
 * without binding them again.
 */
package com.dalverex.dayworkapp.core.di

import app.account.usecase.ErrorMessageProvider
import app.account.usecase.LanguageProvider
import app.location.LocationProvider
import app.location.LocationProviderImpl
import app.upload.FirebaseUploadRepository
import app.upload.UploadRepository
import app.version.AppConfigRepository
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.data.AppSchedulerProvider
import com.dalverex.dayworkapp.data.app_config.AppConfigRepositoryImpl
import com.dalverex.dayworkapp.data.util.GeneralMessageImpl
import com.dalverex.dayworkapp.data.util.LanguageProviderImpl
import dagger.Binds
import dagger.Module

/**
 * The implementations behind the repository and provider interfaces the use cases take.
 */
@Module
abstract class RepositoryModule {

    @Binds
    abstract fun bindSchedulerProvider(provider: AppSchedulerProvider): SchedulerProvider

    @Binds
    abstract fun bindLanguageProvider(provider: LanguageProviderImpl): LanguageProvider

    @Binds
    abstract fun bindErrorMessageProvider(provider: GeneralMessageImpl): ErrorMessageProvider

    @Binds
    abstract fun bindAppConfigRepository(repository: AppConfigRepositoryImpl): AppConfigRepository

    /**
     * UploadRepository is answered by FirebaseUploadRepository from the app.upload package, so
     * wherever the interface is injected, uploads go through that class.
     */
    @Binds
    abstract fun bindUploadRepository(repository: FirebaseUploadRepository): UploadRepository

    @Binds
    abstract fun bindLocationProvider(provider: LocationProviderImpl): LocationProvider
}
