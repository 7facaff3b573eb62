/*
 * Dagger-style factory for NotificationViewModel. create stores six providers. get resolves the
 * first four into constructor arguments and builds the view model, then passes the login check to
 * UserContextMembersInjector.injectUser and the exception mapper to injectConfig. Each get yields
 * a new view model, and no provider is touched before get runs.
 */
package com.dalverex.dayworkapp.presentation.home.notification;

import app.error.mapper.DayWorkExceptionMapper;
import app.notification.FetchNotificationListUseCase;
import app.notification.FetchNotificationUseCase;
import app.notification2.NotificationStrings;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;

/**
 * Builds NotificationViewModel from four constructor providers, then injects the login check and
 * exception mapper as fields.
 */
public final class NotificationViewModel_Factory implements dagger.internal.Factory<NotificationViewModel> {
    /**
     * Field names do not follow their types: dataProvider holds FetchNotificationListUseCase,
     * repoProvider FetchNotificationUseCase, gatewayProvider NotificationItemMapper, and
     * storeProvider NotificationStrings; these four are the constructor arguments, in this order.
     */
    private final javax.inject.Provider<FetchNotificationListUseCase> dataProvider;
    private final javax.inject.Provider<FetchNotificationUseCase> repoProvider;
    private final javax.inject.Provider<NotificationItemMapper> gatewayProvider;
    private final javax.inject.Provider<NotificationStrings> storeProvider;
    /**
     * Supplies CheckUserLoggedIn, which only injectUser uses, after construction.
     */
    private final javax.inject.Provider<CheckUserLoggedIn> userProvider;
    private final javax.inject.Provider<DayWorkExceptionMapper> sessionProvider;

    /**
     * Six providers, stored in the same order as the parameters; the last two are used only after
     * construction.
     */
    public NotificationViewModel_Factory(javax.inject.Provider<FetchNotificationListUseCase> dataProvider, javax.inject.Provider<FetchNotificationUseCase> repoProvider, javax.inject.Provider<NotificationItemMapper> gatewayProvider, javax.inject.Provider<NotificationStrings> storeProvider, javax.inject.Provider<CheckUserLoggedIn> userProvider, javax.inject.Provider<DayWorkExceptionMapper> sessionProvider) {
        this.dataProvider = dataProvider;
        this.repoProvider = repoProvider;
        this.gatewayProvider = gatewayProvider;
        this.storeProvider = storeProvider;
        this.userProvider = userProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Same as calling the constructor; no instance is cached, so each create returns a new
     * factory.
     */
    public static NotificationViewModel_Factory create(javax.inject.Provider<FetchNotificationListUseCase> dataProvider, javax.inject.Provider<FetchNotificationUseCase> repoProvider, javax.inject.Provider<NotificationItemMapper> gatewayProvider, javax.inject.Provider<NotificationStrings> storeProvider, javax.inject.Provider<CheckUserLoggedIn> userProvider, javax.inject.Provider<DayWorkExceptionMapper> sessionProvider) {
        return new NotificationViewModel_Factory(dataProvider, repoProvider, gatewayProvider, storeProvider, userProvider, sessionProvider);
    }

    /**
     * Does not set the user or config fields; callers using this directly must call
     * UserContextMembersInjector themselves.
     */
    public static NotificationViewModel newInstance(FetchNotificationListUseCase fetchNotificationListUseCase, FetchNotificationUseCase fetchNotificationUseCase, NotificationItemMapper notificationItemMapper, NotificationStrings notificationStrings) {
        // Direct constructor call with the four given objects; no provider is involved.
        return new NotificationViewModel(fetchNotificationListUseCase, fetchNotificationUseCase, notificationItemMapper, notificationStrings);
    }

    /**
     * Arguments are evaluated left to right, so the four constructor providers are queried in
     * declaration order; an exception from any of them stops get before injectUser or injectConfig
     * runs.
     */
    @Override
    public NotificationViewModel get() {
        // gatewayProvider supplies the NotificationItemMapper, which may itself be built by
        // HomeGatewayFactory on each call.
        NotificationViewModel newInstance = newInstance(this.dataProvider.get(), this.repoProvider.get(), this.gatewayProvider.get(), this.storeProvider.get());
        // Injection follows construction, so NotificationViewModel cannot see the user check in
        // its constructor.
        UserContextMembersInjector.injectUser(newInstance, this.userProvider.get());
        // Exception mapper goes in last; sessionProvider holds a DayWorkExceptionMapper despite
        // its name.
        UserContextMembersInjector.injectConfig(newInstance, this.sessionProvider.get());
        // Returned only after both injector calls, so callers never receive a view model without
        // its user or config field set.
        return newInstance;
    }
}
