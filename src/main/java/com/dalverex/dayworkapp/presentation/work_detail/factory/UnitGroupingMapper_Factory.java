/*
 * Assembles a UnitGroupingMapper for Dagger from three collaborators: a WorkUnitGroupMapper, a
 * GetRepresentedDateInEpoch and a WorkUnitStateMapper. The constructor and create only store the
 * three providers. get resolves them in that fixed order and hands the results to the static
 * newInstance, which maps them by position onto the UnitGroupingMapper constructor.
 */
package com.dalverex.dayworkapp.presentation.work_detail.factory;

import app.datetime.format.GetRepresentedDateInEpoch;
import presentation.workunit.WorkUnitGroupMapper;
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitStateMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for UnitGroupingMapper.
 */
public final class UnitGroupingMapper_Factory implements Factory<UnitGroupingMapper> {
    /**
     * Supplies the WorkUnitGroupMapper, the first constructor argument.
     */
    private final Provider<WorkUnitGroupMapper> unitsGroupsFormerProvider;
    private final Provider<GetRepresentedDateInEpoch> getRepresentedDateInEpochProvider;
    private final Provider<WorkUnitStateMapper> unitStateMapperProvider;

    public UnitGroupingMapper_Factory(Provider<WorkUnitGroupMapper> unitsGroupsFormerProvider, Provider<GetRepresentedDateInEpoch> getRepresentedDateInEpochProvider, Provider<WorkUnitStateMapper> unitStateMapperProvider) {
        this.unitsGroupsFormerProvider = unitsGroupsFormerProvider;
        this.getRepresentedDateInEpochProvider = getRepresentedDateInEpochProvider;
        this.unitStateMapperProvider = unitStateMapperProvider;
    }

    /**
     * Holds the providers only; nothing is resolved until get() is called.
     */
    public static UnitGroupingMapper_Factory create(Provider<WorkUnitGroupMapper> unitsGroupsFormerProvider, Provider<GetRepresentedDateInEpoch> getRepresentedDateInEpochProvider, Provider<WorkUnitStateMapper> unitStateMapperProvider) {
        return new UnitGroupingMapper_Factory(unitsGroupsFormerProvider, getRepresentedDateInEpochProvider, unitStateMapperProvider);
    }

    /**
     * Usable without any providers. Argument order is group mapper, date-in-epoch helper, then
     * state mapper, matching the constructor; all three types differ, so a swapped pair fails to
     * compile.
     */
    public static UnitGroupingMapper newInstance(WorkUnitGroupMapper workUnitGroupMapper, GetRepresentedDateInEpoch getRepresentedDateInEpoch, WorkUnitStateMapper workUnitStateMapper) {
        return new UnitGroupingMapper(workUnitGroupMapper, getRepresentedDateInEpoch, workUnitStateMapper);
    }

    /**
     * Each call builds a new UnitGroupingMapper and asks every provider again, so whether
     * dependencies are shared depends on their own scoping.
     */
    @Override // javax.inject.Provider
    public UnitGroupingMapper get() {
        // Providers are resolved left to right, so any side effects of their get calls occur in
        // that order.
        return newInstance(this.unitsGroupsFormerProvider.get(), this.getRepresentedDateInEpochProvider.get(), this.unitStateMapperProvider.get());
    }
}
