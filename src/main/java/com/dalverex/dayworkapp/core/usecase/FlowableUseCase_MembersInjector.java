/*
 * Dagger members injector for FlowableUseCase; the static injectSchedulerProvider writes the
 * schedulerProvider field directly, replacing any value already there, and does no null check.
 */
package com.dalverex.dayworkapp.core.usecase;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import dagger.MembersInjector;

public final class FlowableUseCase_MembersInjector<Input, Output> implements MembersInjector<FlowableUseCase<Input, Output>> {


    /**
     * No-op; FlowableUseCase gets its scheduler only via injectSchedulerProvider below.
     */
    @Override public void injectMembers(FlowableUseCase<Input, Output> instance) {
        //Do Nothing
    }

    public static <Input, Output> void injectSchedulerProvider(FlowableUseCase<Input, Output> instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

}
