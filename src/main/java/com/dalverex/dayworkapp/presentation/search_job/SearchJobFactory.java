package com.dalverex.dayworkapp.presentation.search_job;

/**
 * Stateless factory for JobSearchEntityMapper; it has no dependencies, so one shared factory
 * instance is enough.
 */
@SuppressWarnings("unused")
public final class SearchJobFactory implements dagger.internal.Factory<JobSearchEntityMapper> {

    /**
     * The holder class is only initialised on the first getInstance call, and JVM class
     * initialisation makes that creation thread-safe without locking.
     */
    private static final class InstanceHolder {
        private static final SearchJobFactory instance = new SearchJobFactory();
    }

    public static SearchJobFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static JobSearchEntityMapper newInstance() {
        return new JobSearchEntityMapper();
    }

    /**
     * Returns a new mapper on every call; only the factory is shared.
     */
    @Override
    public JobSearchEntityMapper get() {
        return newInstance();
    }
}
