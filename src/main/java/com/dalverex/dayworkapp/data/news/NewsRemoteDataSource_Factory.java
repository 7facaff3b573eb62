/*
 * Builds NewsRemoteDataSource objects for Dagger by taking an ApiService, a FirebaseTokenLoader, a
 * LanguageProvider and a SchedulerProvider from four Provider fields and passing them, in that
 * order, to the data source's constructor. create wraps the four providers in a factory. get
 * resolves them on every call. newInstance does the plain construction when the caller already
 * holds the dependencies.
 */
package com.dalverex.dayworkapp.data.news;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader;
import com.dalverex.dayworkapp.data.ApiService;

import app.account.usecase.LanguageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsRemoteDataSource_Factory implements Factory<NewsRemoteDataSource> {

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider;

    private final Provider<LanguageProvider> languageProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    public NewsRemoteDataSource_Factory(Provider<ApiService> apiServiceProvider,
            Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
            Provider<LanguageProvider> languageProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.getUserFireBaseTokenProvider = getUserFireBaseTokenProvider;
        this.languageProvider = languageProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public NewsRemoteDataSource get() {
        // Each call asks every provider again and builds a new data source, so whether
        // dependencies are shared is decided by how those providers are scoped, not by this
        // factory.
        return newInstance(apiServiceProvider.get(), getUserFireBaseTokenProvider.get(), languageProvider.get(), schedulerProvider.get());
    }

    public static NewsRemoteDataSource_Factory create(Provider<ApiService> apiServiceProvider,
            Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
            Provider<LanguageProvider> languageProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        return new NewsRemoteDataSource_Factory(apiServiceProvider, getUserFireBaseTokenProvider, languageProvider, schedulerProvider);
    }

    /**
     * The argument order must match the NewsRemoteDataSource constructor, because all four values
     * are passed by position.
     */
    public static NewsRemoteDataSource newInstance(ApiService apiService,
            FirebaseTokenLoader getUserFireBaseToken, LanguageProvider languageProvider,
            SchedulerProvider schedulerProvider) {
        return new NewsRemoteDataSource(apiService, getUserFireBaseToken, languageProvider, schedulerProvider);
    }
}
