/*
 * Builds NotificationRepositoryImpl for Dagger from six dependencies: the ApiService, a
 * FirebaseTokenLoader, the RawToEntityNotificationMapper, a LanguageProvider, the
 * NotificationReactiveStore and a SchedulerProvider. Each dependency sits behind its own Provider
 * field. get resolves all six and passes them by position to the repository constructor through
 * newInstance. When the store comes from its own factory, that factory sets the scheduler after
 * construction, so the store already carries its SchedulerProvider when it reaches this
 * repository.
 */
package com.dalverex.dayworkapp.data.notification;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader;
import com.dalverex.dayworkapp.data.ApiService;

import app.account.usecase.LanguageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {

    private final Provider<ApiService> apiServiceProvider;

    /**
     * Supplies the FirebaseTokenLoader, which is passed second to the repository constructor.
     */
    private final Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider;

    private final Provider<RawToEntityNotificationMapper> rawToEntityNotificationMapperProvider;

    private final Provider<LanguageProvider> languageProvider;

    /**
     * The store is requested from its provider, so whether this repository shares a store with
     * other consumers depends on that provider's scope.
     */
    private final Provider<NotificationReactiveStore> notificationReactiveStoreProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    public NotificationRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
            Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
            Provider<RawToEntityNotificationMapper> rawToEntityNotificationMapperProvider,
            Provider<LanguageProvider> languageProvider,
            Provider<NotificationReactiveStore> notificationReactiveStoreProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.getUserFireBaseTokenProvider = getUserFireBaseTokenProvider;
        this.rawToEntityNotificationMapperProvider = rawToEntityNotificationMapperProvider;
        this.languageProvider = languageProvider;
        this.notificationReactiveStoreProvider = notificationReactiveStoreProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public NotificationRepositoryImpl get() {
        // All six providers are resolved in field order on each call, and a new repository is
        // built each time. If any provider throws, the exception leaves get before the constructor
        // runs.
        return newInstance(apiServiceProvider.get(), getUserFireBaseTokenProvider.get(), rawToEntityNotificationMapperProvider.get(), languageProvider.get(), notificationReactiveStoreProvider.get(), schedulerProvider.get());
    }

    public static NotificationRepositoryImpl_Factory create(
            Provider<ApiService> apiServiceProvider,
            Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
            Provider<RawToEntityNotificationMapper> rawToEntityNotificationMapperProvider,
            Provider<LanguageProvider> languageProvider,
            Provider<NotificationReactiveStore> notificationReactiveStoreProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        return new NotificationRepositoryImpl_Factory(apiServiceProvider, getUserFireBaseTokenProvider, rawToEntityNotificationMapperProvider, languageProvider, notificationReactiveStoreProvider, schedulerProvider);
    }

    public static NotificationRepositoryImpl newInstance(ApiService apiService,
            FirebaseTokenLoader getUserFireBaseToken,
            RawToEntityNotificationMapper rawToEntityNotificationMapper,
            LanguageProvider languageProvider,
            NotificationReactiveStore notificationReactiveStore, SchedulerProvider schedulerProvider) {
        return new NotificationRepositoryImpl(apiService, getUserFireBaseToken, rawToEntityNotificationMapper, languageProvider, notificationReactiveStore, schedulerProvider);
    }
}
