package com.dalverex.dayworkapp.presentation.work_detail.detail;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite the class name, this produces a WorkInfoMapper built from a Context.
 */
public final class DetailViewFactory implements Factory<WorkInfoMapper> {
    private final Provider<Context> context;

    public DetailViewFactory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public WorkInfoMapper get() {
        // The Context is fetched on each get(), so every mapper receives whatever Context the
        // provider currently supplies.
        return newInstance(context.get());
    }

    public static DetailViewFactory create(Provider<Context> context) {
        return new DetailViewFactory(context);
    }

    public static WorkInfoMapper newInstance(Context context) {
        return new WorkInfoMapper(context);
    }
}
