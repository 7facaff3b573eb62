/*
 * Produces UpdateOtUseCase objects for Dagger. get() resolves the work, user and upload
 * repositories and constructs the use case through newInstance. It finishes by setting the
 * SchedulerProvider with CompletableUseCase_MembersInjector. The dependencies and steps are the
 * same as in the OT create factory, and every get() builds a new object from fresh provider
 * lookups.
 */
package app.ot;

import app.upload.UploadRepository;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase_MembersInjector;
import com.dalverex.dayworkapp.domain.user.UserRepository;
import com.dalverex.dayworkapp.domain.work.WorkRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an UpdateOtUseCase with the same dependencies as the create factory. The scheduler is set
 * by members injection after construction.
 */
public final class UpdateOtUseCase_Factory implements Factory<UpdateOtUseCase> {
  /**
   * Supplies the WorkRepository, the first constructor argument.
   */
  private final Provider<WorkRepository> workService;
  private final Provider<UserRepository> userService;
  private final Provider<UploadRepository> dataStore;
  /**
   * Read only in get(), once the use case exists, to supply its scheduler.
   */
  private final Provider<SchedulerProvider> settings;

  public UpdateOtUseCase_Factory(Provider<WorkRepository> workService,
      Provider<UserRepository> userService, Provider<UploadRepository> dataStore,
      Provider<SchedulerProvider> settings) {
    this.workService = workService;
    this.userService = userService;
    this.dataStore = dataStore;
    this.settings = settings;
  }

  /**
   * Wraps the four providers; nothing is resolved at this point.
   */
  public static UpdateOtUseCase_Factory create(Provider<WorkRepository> workService,
      Provider<UserRepository> userService, Provider<UploadRepository> dataStore,
      Provider<SchedulerProvider> settings) {
    return new UpdateOtUseCase_Factory(workService, userService, dataStore, settings);
  }

  /**
   * Gives an instance without its scheduler. Callers outside get() must inject it themselves with
   * CompletableUseCase_MembersInjector.
   */
  public static UpdateOtUseCase newInstance(WorkRepository workRepository,
      UserRepository userRepository, UploadRepository dataRepository) {
    return new UpdateOtUseCase(workRepository, userRepository, dataRepository);
  }

  @Override
  public UpdateOtUseCase get() {
    // Argument order must match the UpdateOtUseCase constructor: work, user, upload. Swapping them
    // only compiles if the types allow it.
    UpdateOtUseCase instance = newInstance(workService.get(), userService.get(), dataStore.get());
    // Must follow construction. Without this call the scheduler field stays unset.
    CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, settings.get());
    return instance;
  }
}
