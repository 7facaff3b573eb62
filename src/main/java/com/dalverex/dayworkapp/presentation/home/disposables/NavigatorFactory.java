package com.dalverex.dayworkapp.presentation.home.disposables;

public final class NavigatorFactory implements dagger.internal.Factory<i.a.f0.b> {

    private final DisposableProvider module;

    public NavigatorFactory(DisposableProvider DisposableProvider) {
        this.module = DisposableProvider;
    }

    public static NavigatorFactory create(DisposableProvider DisposableProvider) {
        return new NavigatorFactory(DisposableProvider);
    }

    /**
     * Calls the module method each time, so every get() yields a newly created instance.
     */
    public static i.a.f0.b provideNavigator(DisposableProvider DisposableProvider) {
        i.a.f0.b navigator = DisposableProvider.create();
        // Checks the module result before returning it, so a missing value fails here rather than
        // at use.
        h.b.e_2.e(navigator);
        return navigator;
    }

    @Override
    public i.a.f0.b get() {
        return provideNavigator(this.module);
    }
}
