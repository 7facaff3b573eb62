/*
 * Supplies ResumePreviewViewMapper objects, each built from a DateTimeMapper resolved through the
 * stored provider. create wraps the provider in a new factory, get() resolves it and delegates to
 * newInstance, and newInstance is the bare constructor call.
 */
package com.dalverex.dayworkapp.presentation.viewer.resume;

import app.datetime.format.DateTimeMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies ResumePreviewViewMapper, which needs only a DateTimeMapper and has no member injection.
 */
public final class ResumePreviewViewMapper_Factory implements Factory<ResumePreviewViewMapper> {

    /**
     * The single dependency; it is called once per get(), not when the factory is constructed.
     */
    private final Provider<DateTimeMapper> dateTimeMapperProvider;

    public ResumePreviewViewMapper_Factory(
            Provider<DateTimeMapper> dateTimeMapperProvider) {
        this.dateTimeMapperProvider = dateTimeMapperProvider;
    }

    @Override
    public ResumePreviewViewMapper get() {
        // A new mapper is built on each get unless the binding scopes it elsewhere.
        return newInstance(dateTimeMapperProvider.get());
    }

    public static ResumePreviewViewMapper_Factory create(
            Provider<DateTimeMapper> dateTimeMapperProvider) {
        // Every call makes a separate factory around the same provider.
        return new ResumePreviewViewMapper_Factory(dateTimeMapperProvider);
    }

    /**
     * Direct construction path that skips the providers entirely.
     */
    public static ResumePreviewViewMapper newInstance(DateTimeMapper dateTimeMapper) {
        return new ResumePreviewViewMapper(dateTimeMapper);
    }
}
