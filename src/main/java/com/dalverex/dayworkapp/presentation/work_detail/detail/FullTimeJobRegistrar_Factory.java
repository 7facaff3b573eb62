/*
 * Supplies FullTimeJobRegistrar instances. get() resolves four providers (the local-user use case,
 * the certificate store use case, and the full-time register and unregister use cases) and passes
 * them straight to the registrar constructor via newInstance. Unlike the view model factory in
 * this package, it performs no member injection afterward, so the registrar is complete when
 * constructed.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail;

import app.certificate.UserCertificateStoreUseCase;
import com.dalverex.dayworkapp.domain.user.GetLocalUser;
import com.dalverex.dayworkapp.domain.work.application.RegisterFullTime;
import com.dalverex.dayworkapp.domain.work.application.UnregisterFullTime;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a FullTimeJobRegistrar. The fields first and second hold the register and unregister
 * use cases, in that order, and settings holds the certificate store use case.
 */
public final class FullTimeJobRegistrar_Factory implements Factory<FullTimeJobRegistrar> {
    /**
     * user is a Provider of GetLocalUser, the use case rather than a user value, and it is the
     * first constructor argument.
     */
    private final Provider<GetLocalUser> user;

    private final Provider<UserCertificateStoreUseCase> settings;

    private final Provider<RegisterFullTime> first;

    private final Provider<UnregisterFullTime> second;

    /**
     * Stores the providers without resolving them. Each get() asks all four again, so instance
     * sharing depends on their bindings.
     */
    public FullTimeJobRegistrar_Factory(Provider<GetLocalUser> user,
            Provider<UserCertificateStoreUseCase> settings, Provider<RegisterFullTime> first,
            Provider<UnregisterFullTime> second) {
        this.user = user;
        this.settings = settings;
        this.first = first;
        this.second = second;
    }

    @Override
    public FullTimeJobRegistrar get() {
        // The constructor order is user, settings, register, unregister. Swapping first and second
        // would not compile, since their types differ.
        return newInstance(user.get(), settings.get(), first.get(), second.get());
    }

    public static FullTimeJobRegistrar_Factory create(Provider<GetLocalUser> user,
            Provider<UserCertificateStoreUseCase> settings, Provider<RegisterFullTime> first,
            Provider<UnregisterFullTime> second) {
        return new FullTimeJobRegistrar_Factory(user, settings, first, second);
    }

    public static FullTimeJobRegistrar newInstance(GetLocalUser user,
            UserCertificateStoreUseCase settings, RegisterFullTime first,
            UnregisterFullTime second) {
        // Builds a registrar from the four values as given, with no provider or scope involved.
        return new FullTimeJobRegistrar(user, settings, first, second);
    }
}
