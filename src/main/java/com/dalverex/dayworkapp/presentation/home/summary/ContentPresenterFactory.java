package com.dalverex.dayworkapp.presentation.home.summary;

import app.datetime.format.GetRepresentedDateInEpoch;
import presentation.workunit.WorkUnitGroupMapper;
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitStateMapper;

/**
 * Builds a new UnitsGroupByBranchMapper on every get(); the three providers are read in
 * constructor order.
 */
public final class ContentPresenterFactory implements h.b.c<UnitsGroupByBranchMapper> {

    private final j.a.a<WorkUnitGroupMapper> repositoryProvider;

    private final j.a.a<GetRepresentedDateInEpoch> dataSourceProvider;

    private final j.a.a<WorkUnitStateMapper> workUnitProvider;

    public ContentPresenterFactory(j.a.a<WorkUnitGroupMapper> repositoryProvider, j.a.a<GetRepresentedDateInEpoch> dataSourceProvider, j.a.a<WorkUnitStateMapper> workUnitProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.workUnitProvider = workUnitProvider;
    }

    public static ContentPresenterFactory create(j.a.a<WorkUnitGroupMapper> repositoryProvider, j.a.a<GetRepresentedDateInEpoch> dataSourceProvider, j.a.a<WorkUnitStateMapper> workUnitProvider) {
        return new ContentPresenterFactory(repositoryProvider, dataSourceProvider, workUnitProvider);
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
