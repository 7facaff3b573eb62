/*
 * Dagger members injector for CompletableUseCase's schedulerProvider field, which the static
 * setter writes directly, so that field has to be reachable from this class.
 */
package com.dalverex.dayworkapp.core.usecase;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import dagger.MembersInjector;

/**
 * injectMembers does nothing; callers must use injectSchedulerProvider directly to set the field.
 */
public final class CompletableUseCase_MembersInjector<Params> implements MembersInjector<CompletableUseCase<Params>> {


    @Override public void injectMembers(CompletableUseCase<Params> instance) {
        //Do Nothing
    }

    /**
     * Overwrites any earlier value; null is stored as is.
     */
    public static <Params> void injectSchedulerProvider(CompletableUseCase<Params> instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

}
