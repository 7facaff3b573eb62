/*
 * Dagger members injector for SingleUseCase; because injectMembers does nothing, a use case passed
 * only to it keeps whatever schedulerProvider it already had, and only the static setter changes
 * the field.
 */
package com.dalverex.dayworkapp.core.usecase;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import dagger.MembersInjector;

public final class SingleUseCase_MembersInjector<Params, T> implements MembersInjector<SingleUseCase<Params, T>> {


    /**
     * No-op; the scheduler is set only through the static injectSchedulerProvider.
     */
    @Override public void injectMembers(SingleUseCase<Params, T> instance) {
        //Do Nothing
    }

    /**
     * Writes the field directly, overwriting any prior value; the instance must be non-null.
     */
    public static <Params, T> void injectSchedulerProvider(SingleUseCase<Params, T> instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

}
