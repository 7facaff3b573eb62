/*
 * Dagger factory that supplies a CompositeDisposable from the held DisposableProvider: get()
 * delegates to the static provideNavigator, which calls create() on the provider each time, so
 * this class keeps no instance between calls.
 */
package com.dalverex.dayworkapp.presentation.home.disposables;

public final class NavigatorFactory implements dagger.internal.Factory<io.reactivex.disposables.CompositeDisposable> {

    private final DisposableProvider module;

    public NavigatorFactory(DisposableProvider DisposableProvider) {
        this.module = DisposableProvider;
    }

    public static NavigatorFactory create(DisposableProvider DisposableProvider) {
        return new NavigatorFactory(DisposableProvider);
    }

    public static io.reactivex.disposables.CompositeDisposable provideNavigator(DisposableProvider DisposableProvider) {
        io.reactivex.disposables.CompositeDisposable navigator = DisposableProvider.create();
        // A null from create() raises a NullPointerException here, so null is never injected.
        dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
        return navigator;
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable get() {
        return provideNavigator(this.module);
    }
}
