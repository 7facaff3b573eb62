/*
 * Builds WorkSectionMapper instances for Dagger the same way the WorkInfoMapper factory does. A
 * Context provider is stored at construction, resolved on every get, and passed through the static
 * newInstance to the mapper constructor.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite the class name, this produces a WorkSectionMapper; each get() returns a new instance.
 */
public final class WorkSectionMapper_Factory implements Factory<WorkSectionMapper> {
    private final Provider<Context> context;

    public WorkSectionMapper_Factory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public WorkSectionMapper get() {
        // Only a Context is required; the resulting mapper shares nothing with the other detail
        // mappers.
        return newInstance(context.get());
    }

    public static WorkSectionMapper_Factory create(Provider<Context> context) {
        return new WorkSectionMapper_Factory(context);
    }

    /**
     * Static entry point for callers that already hold a Context; it adds no caching or checks.
     */
    public static WorkSectionMapper newInstance(Context context) {
        return new WorkSectionMapper(context);
    }
}
