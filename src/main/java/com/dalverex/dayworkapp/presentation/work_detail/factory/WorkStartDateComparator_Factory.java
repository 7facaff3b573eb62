/*
 * Dagger factory for a WorkStartDateComparator that has no dependencies. create hands out one
 * shared factory, while get and newInstance both call the no-argument constructor, so every
 * request receives a separate comparator.
 */
package com.dalverex.dayworkapp.presentation.work_detail.factory;

import dagger.internal.Factory;

/**
 * WorkStartDateComparator has no dependencies, so one shared factory instance serves all requests.
 */
public final class WorkStartDateComparator_Factory implements Factory<WorkStartDateComparator> {

    /**
     * The holder class defers creating the instance until first use, relying on class
     * initialization for thread safety.
     */
    private static final class SingletonHolder {
        private static final WorkStartDateComparator_Factory INSTANCE = new WorkStartDateComparator_Factory();
    }

    public static WorkStartDateComparator_Factory create() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Equivalent to get, for callers that need a comparator without going through the factory
     * instance.
     */
    public static WorkStartDateComparator newInstance() {
        return new WorkStartDateComparator();
    }

    /**
     * Still returns a new comparator on every call; only the factory is a singleton.
     */
    @Override // javax.inject.Provider
    public WorkStartDateComparator get() {
        return newInstance();
    }
}
