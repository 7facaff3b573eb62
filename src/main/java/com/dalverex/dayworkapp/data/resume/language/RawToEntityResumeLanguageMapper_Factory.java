/*
 * Provides RawToEntityResumeLanguageMapper objects. A single factory object comes back from
 * create, and each get call returns a newly constructed mapper because the mapper needs no
 * injected values.
 */
package com.dalverex.dayworkapp.data.resume.language;

import dagger.internal.Factory;

public final class RawToEntityResumeLanguageMapper_Factory implements Factory<RawToEntityResumeLanguageMapper> {
    public static RawToEntityResumeLanguageMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RawToEntityResumeLanguageMapper newInstance() {
        return new RawToEntityResumeLanguageMapper();
    }

    @Override
    public RawToEntityResumeLanguageMapper get() {
        // No caching happens here; two get calls return two distinct mappers.
        return newInstance();
    }

    /**
     * Lazy holder: INSTANCE is built when create first reads it, and the JVM runs that
     * initialization only once.
     */
    private static final class InstanceHolder {
        private static final RawToEntityResumeLanguageMapper_Factory INSTANCE = new RawToEntityResumeLanguageMapper_Factory();
    }
}
