/*
 * Supplies JobPhotosMapper instances by resolving a Context from the stored provider on each get()
 * and passing it to the mapper constructor through newInstance; there is no member injection step.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite the class name, this produces a JobPhotosMapper; a new one is created on every get().
 */
public final class JobPhotosMapper_Factory implements Factory<JobPhotosMapper> {
    /**
     * A Provider of Context, resolved anew on every get(), so that binding decides which Context
     * the mapper receives.
     */
    private final Provider<Context> context;

    public JobPhotosMapper_Factory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public JobPhotosMapper get() {
        // It takes only a Context, so the mapper has no other injected state.
        return newInstance(context.get());
    }

    public static JobPhotosMapper_Factory create(Provider<Context> context) {
        return new JobPhotosMapper_Factory(context);
    }

    public static JobPhotosMapper newInstance(Context context) {
        return new JobPhotosMapper(context);
    }
}
