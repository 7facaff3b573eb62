/*
 * Builds a CheckInOutPresenter for one work unit and its branch. The factory stores ten providers:
 * photo upload, location, check-in/out, loading registered works, entity mapping, sending more
 * detail, creating and updating OT, time-range conversion and time-zone configuration. Each create
 * call pulls one instance from every provider in a fixed order and passes them, with the two view
 * entities, to the presenter constructor. No state is shared between calls beyond what the
 * providers themselves return.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout2;

import app.attendance.checkinout.SendMoreDetailUseCase;
import app.location.GetLocationUseCase;
import app.ot.CreateOtUseCase;
import app.ot.UpdateOtUseCase;
import app.timezone.TimeZoneConfig;
import com.dalverex.dayworkapp.core.widget.BranchDetailView;
import com.dalverex.dayworkapp.domain.work.CheckInOutUserWorkUseCase;
import com.dalverex.dayworkapp.domain.work.LoadRegisteredWorksUseCase;
import com.dalverex.dayworkapp.domain.work.UploadWorkPhotoUseCase;
import com.dalverex.dayworkapp.presentation.ot.TimeRangeConverter;
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView;
import javax.inject.Inject;
import javax.inject.Provider;

public final class WorkUnitPresenterFactory implements CheckInOutPresenter.CheckInOutPresenterFactory {
  private final Provider<UploadWorkPhotoUseCase> uploadWorkPhotoUseCase;

  private final Provider<GetLocationUseCase> getLocationUseCase;

  private final Provider<CheckInOutUserWorkUseCase> checkInOutUserWorkUseCase;

  private final Provider<LoadRegisteredWorksUseCase> loadRegisteredWorksUseCase;

  private final Provider<CheckInOutEntityMapper> checkInOutEntityMapper;

  private final Provider<SendMoreDetailUseCase> sendMoreDetailUseCase;

  private final Provider<CreateOtUseCase> createOtUseCase;

  private final Provider<UpdateOtUseCase> updateOtUseCase;

  private final Provider<TimeRangeConverter> timeRangeConverter;

  private final Provider<TimeZoneConfig> timeZoneConfig;

  /**
   * Stores the providers unchanged; nothing is resolved until create is called.
   */
  @Inject
  public WorkUnitPresenterFactory(Provider<UploadWorkPhotoUseCase> uploadWorkPhotoUseCase,
      Provider<GetLocationUseCase> getLocationUseCase,
      Provider<CheckInOutUserWorkUseCase> checkInOutUserWorkUseCase,
      Provider<LoadRegisteredWorksUseCase> loadRegisteredWorksUseCase,
      Provider<CheckInOutEntityMapper> checkInOutEntityMapper,
      Provider<SendMoreDetailUseCase> sendMoreDetailUseCase,
      Provider<CreateOtUseCase> createOtUseCase, Provider<UpdateOtUseCase> updateOtUseCase,
      Provider<TimeRangeConverter> timeRangeConverter, Provider<TimeZoneConfig> timeZoneConfig) {
    this.uploadWorkPhotoUseCase = uploadWorkPhotoUseCase;
    this.getLocationUseCase = getLocationUseCase;
    this.checkInOutUserWorkUseCase = checkInOutUserWorkUseCase;
    this.loadRegisteredWorksUseCase = loadRegisteredWorksUseCase;
    this.checkInOutEntityMapper = checkInOutEntityMapper;
    this.sendMoreDetailUseCase = sendMoreDetailUseCase;
    this.createOtUseCase = createOtUseCase;
    this.updateOtUseCase = updateOtUseCase;
    this.timeRangeConverter = timeRangeConverter;
    this.timeZoneConfig = timeZoneConfig;
  }

  @Override
  public CheckInOutPresenter create(WorkUnitView.ViewEntity view,
      BranchDetailView.ViewEntity partnerView) {
    // Twelve positional arguments follow the presenter constructor's order exactly: the two view
    // entities first, then the ten provider results in field order. Reordering the fields or the
    // presenter's parameters needs this call changed to match. Any failure inside a provider's get
    // propagates straight out of create, and no presenter is built.
    return new CheckInOutPresenter(view, partnerView, uploadWorkPhotoUseCase.get(), getLocationUseCase.get(), checkInOutUserWorkUseCase.get(), loadRegisteredWorksUseCase.get(), checkInOutEntityMapper.get(), sendMoreDetailUseCase.get(), createOtUseCase.get(), updateOtUseCase.get(), timeRangeConverter.get(), timeZoneConfig.get());
  }
}
