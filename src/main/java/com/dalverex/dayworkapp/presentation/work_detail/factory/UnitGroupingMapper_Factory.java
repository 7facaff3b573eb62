package com.dalverex.dayworkapp.presentation.work_detail.factory;

import app.datetime.format.GetRepresentedDateInEpoch;
import presentation.workunit.WorkUnitGroupMapper;
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitStateMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for UnitGroupingMapper; field names do not match the types they provide, so go by
 * the generic type when wiring.
 */
public final class UnitGroupingMapper_Factory implements Factory<UnitGroupingMapper> {
    private final Provider<WorkUnitGroupMapper> workRepositoryProvider;
    private final Provider<GetRepresentedDateInEpoch> workDetailServiceProvider;
    private final Provider<WorkUnitStateMapper> workUnitViewModelProvider;

    public UnitGroupingMapper_Factory(Provider<WorkUnitGroupMapper> workRepositoryProvider, Provider<GetRepresentedDateInEpoch> workDetailServiceProvider, Provider<WorkUnitStateMapper> workUnitViewModelProvider) {
        this.workRepositoryProvider = workRepositoryProvider;
        this.workDetailServiceProvider = workDetailServiceProvider;
        this.workUnitViewModelProvider = workUnitViewModelProvider;
    }

    /**
     * Holds the providers only; nothing is resolved until get() is called.
     */
    public static UnitGroupingMapper_Factory create(Provider<WorkUnitGroupMapper> workRepositoryProvider, Provider<GetRepresentedDateInEpoch> workDetailServiceProvider, Provider<WorkUnitStateMapper> workUnitViewModelProvider) {
        return new UnitGroupingMapper_Factory(workRepositoryProvider, workDetailServiceProvider, workUnitViewModelProvider);
    }

    public static UnitGroupingMapper newInstance(WorkUnitGroupMapper workUnitGroupMapper, GetRepresentedDateInEpoch getRepresentedDateInEpoch, WorkUnitStateMapper workUnitStateMapper) {
        return new UnitGroupingMapper(workUnitGroupMapper, getRepresentedDateInEpoch, workUnitStateMapper);
    }

    /**
     * Each call builds a new UnitGroupingMapper and asks every provider again, so whether
     * dependencies are shared depends on their own scoping.
     */
    @Override // javax.inject.Provider
    public UnitGroupingMapper get() {
        return newInstance(this.workRepositoryProvider.get(), this.workDetailServiceProvider.get(), this.workUnitViewModelProvider.get());
    }
}
