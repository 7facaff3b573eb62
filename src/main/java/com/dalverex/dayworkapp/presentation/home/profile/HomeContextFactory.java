package com.dalverex.dayworkapp.presentation.home.profile;

import android.content.Context;

/**
 * Factory for HomeItemMapper, whose only dependency is an Android Context.
 */
public final class HomeContextFactory implements h.b.c<HomeItemMapper> {
    private final j.a.a<Context> contextProvider;

    public HomeContextFactory(j.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static HomeContextFactory create(j.a.a<Context> contextProvider) {
        return new HomeContextFactory(contextProvider);
    }

    public static HomeItemMapper newInstance(Context context) {
        return new HomeItemMapper(context);
    }

    @Override
    public HomeItemMapper get() {
        // Builds a new mapper on each call, using whichever Context the binding returns.
        return newInstance(this.contextProvider.get());
    }
}
