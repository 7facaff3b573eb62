/*
 * Supplies JobSearchEntityMapper, which needs no dependencies. create always returns the one
 * factory in InstanceHolder; get delegates to newInstance, which builds a new mapper on each call.
 */
package com.dalverex.dayworkapp.presentation.search_job;

/**
 * Stateless factory for JobSearchEntityMapper; it has no dependencies, so one shared factory
 * instance is enough.
 */
@SuppressWarnings("unused")
public final class JobSearchEntityMapper_Factory implements dagger.internal.Factory<JobSearchEntityMapper> {

    /**
     * The holder class is only initialised on the first getInstance call, and JVM class
     * initialisation makes that creation thread-safe without locking.
     */
    private static final class InstanceHolder {
        /**
         * create is the only member here that reads this field, so the first create call builds
         * it.
         */
        private static final JobSearchEntityMapper_Factory instance = new JobSearchEntityMapper_Factory();
    }

    public static JobSearchEntityMapper_Factory create() {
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
