/*
 * Builds WorkInfoMapper instances for Dagger from an Android Context held behind a provider. get
 * resolves the provider and delegates to the static newInstance, which calls the mapper
 * constructor directly, while create only wraps the constructor.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite the class name, this produces a WorkInfoMapper built from a Context.
 */
public final class WorkInfoMapper_Factory implements Factory<WorkInfoMapper> {
    /**
     * Kept as a provider rather than a Context, so no Context is resolved until get runs.
     */
    private final Provider<Context> context;

    public WorkInfoMapper_Factory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public WorkInfoMapper get() {
        // The Context is fetched on each get(), so every mapper receives whatever Context the
        // provider currently supplies.
        return newInstance(context.get());
    }

    public static WorkInfoMapper_Factory create(Provider<Context> context) {
        return new WorkInfoMapper_Factory(context);
    }

    public static WorkInfoMapper newInstance(Context context) {
        return new WorkInfoMapper(context);
    }
}
