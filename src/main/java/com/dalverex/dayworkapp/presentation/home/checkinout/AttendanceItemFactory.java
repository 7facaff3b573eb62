/*
 * Builds a FullTimeAttendancePresenter for a given FullTimeView.ViewEntity. The injected
 * constructor only stores six providers. Each create call pulls one object from every provider and
 * passes them, with the view, to the presenter. The field names do not match the types they hold:
 * workRepository holds the UploadWorkPhotoUseCase2 provider, timeTracker the GetLocationUseCase
 * provider, and clock the SendFullTimeDetailUseCase provider.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout;

import app.attendance.checkinout.SendFullTimeDetailUseCase;
import app.location.GetLocationUseCase;
import com.dalverex.dayworkapp.domain.work.CheckInOutFullTimeUseCase;
import com.dalverex.dayworkapp.domain.work.FetchFullTimeRegisteredWorksUseCase;
import com.dalverex.dayworkapp.domain.work.UploadWorkPhotoUseCase2;
import com.dalverex.dayworkapp.presentation.home.fulltime.FullTimeView;
import javax.inject.Inject;
import javax.inject.Provider;

public final class AttendanceItemFactory implements FullTimeAttendancePresenter.PresenterFactory {
  private final Provider<UploadWorkPhotoUseCase2> workRepository;

  private final Provider<GetLocationUseCase> timeTracker;

  private final Provider<CheckInOutFullTimeUseCase> shiftRepository;

  private final Provider<FetchFullTimeRegisteredWorksUseCase> overtimeRepository;

  private final Provider<CheckedInOutTextMapper> summaryModel;

  private final Provider<SendFullTimeDetailUseCase> clock;

  /**
   * Every parameter is a provider, not an instance, so no dependency is created until create runs.
   */
  @Inject
  public AttendanceItemFactory(Provider<UploadWorkPhotoUseCase2> workRepository,
      Provider<GetLocationUseCase> timeTracker,
      Provider<CheckInOutFullTimeUseCase> shiftRepository,
      Provider<FetchFullTimeRegisteredWorksUseCase> overtimeRepository,
      Provider<CheckedInOutTextMapper> summaryModel, Provider<SendFullTimeDetailUseCase> clock) {
    this.workRepository = workRepository;
    this.timeTracker = timeTracker;
    this.shiftRepository = shiftRepository;
    this.overtimeRepository = overtimeRepository;
    this.summaryModel = summaryModel;
    this.clock = clock;
  }

  @Override
  public FullTimeAttendancePresenter create(FullTimeView.ViewEntity view) {
    // The arguments are positional and must stay in the order the FullTimeAttendancePresenter
    // constructor declares them. Several are use cases with similar shapes, so a swap could be
    // hard to spot unless their types differ.
    return new FullTimeAttendancePresenter(view, workRepository.get(), timeTracker.get(), shiftRepository.get(), overtimeRepository.get(), summaryModel.get(), clock.get());
  }
}
