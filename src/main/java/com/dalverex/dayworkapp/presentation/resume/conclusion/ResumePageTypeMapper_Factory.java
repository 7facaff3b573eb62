/*
 * Supplies ResumePageTypeMapper objects, which take no dependencies, through one shared factory
 * that is reached only by create.
 */
package com.dalverex.dayworkapp.presentation.resume.conclusion;

import dagger.internal.Factory;

/**
 * The factory itself is a lazily created singleton, yet every get call still returns a new
 * ResumePageTypeMapper.
 */
public final class ResumePageTypeMapper_Factory implements Factory<ResumePageTypeMapper> {

    private static final class SingletonHolder {
        /**
         * The holder class is loaded only on the first create call, which makes this
         * initialization thread safe.
         */
        private static final ResumePageTypeMapper_Factory instance = new ResumePageTypeMapper_Factory();
    }

    public static ResumePageTypeMapper_Factory create() {
        // Every create call returns the same factory object.
        return ResumePageTypeMapper_Factory.SingletonHolder.instance;
    }

    /**
     * Calls the no-argument constructor. get delegates here, so both paths yield a mapper that is
     * not shared.
     */
    public static ResumePageTypeMapper newInstance() {
        return new ResumePageTypeMapper();
    }

    @Override
    public ResumePageTypeMapper get() {
        return newInstance();
    }
}
