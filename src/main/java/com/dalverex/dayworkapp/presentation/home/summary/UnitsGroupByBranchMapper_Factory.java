/*
 * Wires UnitsGroupByBranchMapper from three collaborators: a WorkUnitGroupMapper, a
 * GetRepresentedDateInEpoch date source and a WorkUnitStateMapper. create() and the constructor
 * only keep the providers. get() reads each one and passes the three values to newInstance(),
 * which calls the mapper's constructor. No value is kept between calls.
 */
package com.dalverex.dayworkapp.presentation.home.summary;

import app.datetime.format.GetRepresentedDateInEpoch;
import presentation.workunit.WorkUnitGroupMapper;
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitStateMapper;

/**
 * Builds a new UnitsGroupByBranchMapper on every get(); the three providers are read in
 * constructor order.
 */
public final class UnitsGroupByBranchMapper_Factory implements dagger.internal.Factory<UnitsGroupByBranchMapper> {

    /**
     * Supplies the first constructor argument, the WorkUnitGroupMapper, even though the field is
     * named for a repository.
     */
    private final javax.inject.Provider<WorkUnitGroupMapper> repositoryProvider;

    /**
     * Supplies the second argument, the epoch date source. It is named as a data source here and
     * as GetJobTimeList in newInstance.
     */
    private final javax.inject.Provider<GetRepresentedDateInEpoch> dataSourceProvider;

    /**
     * Supplies the third and last argument, the work-unit state mapper.
     */
    private final javax.inject.Provider<WorkUnitStateMapper> workUnitProvider;

    public UnitsGroupByBranchMapper_Factory(javax.inject.Provider<WorkUnitGroupMapper> repositoryProvider, javax.inject.Provider<GetRepresentedDateInEpoch> dataSourceProvider, javax.inject.Provider<WorkUnitStateMapper> workUnitProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.workUnitProvider = workUnitProvider;
    }

    /**
     * Only wraps the providers; get() is not called on any of them here.
     */
    public static UnitsGroupByBranchMapper_Factory create(javax.inject.Provider<WorkUnitGroupMapper> repositoryProvider, javax.inject.Provider<GetRepresentedDateInEpoch> dataSourceProvider, javax.inject.Provider<WorkUnitStateMapper> workUnitProvider) {
        return new UnitsGroupByBranchMapper_Factory(repositoryProvider, dataSourceProvider, workUnitProvider);
    }

    /**
     * Parameter names differ from their types; order still follows the constructor: group mapper,
     * epoch date source, unit state mapper.
     */
    public static UnitsGroupByBranchMapper newInstance(WorkUnitGroupMapper GetJobGroupByBranches, GetRepresentedDateInEpoch GetJobTimeList, WorkUnitStateMapper WorkUnitStateMapper) {
        return new UnitsGroupByBranchMapper(GetJobGroupByBranches, GetJobTimeList, WorkUnitStateMapper);
    }

    @Override
    public UnitsGroupByBranchMapper get() {
        // Each provider is queried per call, so scoping is decided by the providers, not here.
        return newInstance(this.repositoryProvider.get(), this.dataSourceProvider.get(), this.workUnitProvider.get());
    }
}
