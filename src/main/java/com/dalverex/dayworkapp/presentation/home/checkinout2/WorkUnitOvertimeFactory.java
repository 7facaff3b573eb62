/*
 * Builds an OtRequestViewImpl for a given WorkUnitView.ViewEntity. The constructor stores four
 * providers, for an OtTotalMapper, a SchedulerProvider, a CancelOtUseCase and a
 * LoadRegisteredWorksUseCase. Each create call draws one instance from each provider and hands
 * them to the view.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout2;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.domain.work.LoadRegisteredWorksUseCase;
import com.dalverex.dayworkapp.presentation.ot.CancelOtUseCase;
import com.dalverex.dayworkapp.presentation.ot.OtTotalMapper;
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView;
import javax.inject.Inject;
import javax.inject.Provider;

public final class WorkUnitOvertimeFactory implements OtRequestViewImpl.OtRequestViewFactory {
  private final Provider<OtTotalMapper> otTotalMapper;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CancelOtUseCase> cancelOtUseCase;

  private final Provider<LoadRegisteredWorksUseCase> loadRegisteredWorksUseCase;

  /**
   * Only references are kept here, so constructing the factory resolves none of its dependencies.
   */
  @Inject
  public WorkUnitOvertimeFactory(Provider<OtTotalMapper> otTotalMapper,
      Provider<SchedulerProvider> schedulerProvider, Provider<CancelOtUseCase> cancelOtUseCase,
      Provider<LoadRegisteredWorksUseCase> loadRegisteredWorksUseCase) {
    this.otTotalMapper = otTotalMapper;
    this.schedulerProvider = schedulerProvider;
    this.cancelOtUseCase = cancelOtUseCase;
    this.loadRegisteredWorksUseCase = loadRegisteredWorksUseCase;
  }

  @Override
  public OtRequestViewImpl create(WorkUnitView.ViewEntity workUnitViewEntity) {
    // The argument order must match the OtRequestViewImpl constructor. Because each provider is
    // queried per call, two views created from this factory may or may not share instances,
    // depending on how the providers are bound.
    return new OtRequestViewImpl(workUnitViewEntity, otTotalMapper.get(), schedulerProvider.get(), cancelOtUseCase.get(), loadRegisteredWorksUseCase.get());
  }
}
