/*
 * Supplies CreateOtUseCase objects to Dagger. get() resolves a WorkRepository, a UserRepository
 * and an UploadRepository and passes them to newInstance in that order. It then sets the
 * SchedulerProvider through CompletableUseCase_MembersInjector. The four providers are fixed at
 * construction, and create is the static way to build the factory.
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
 * Builds a CreateOtUseCase for Dagger. The scheduler is set after construction by a separate
 * injector, not passed to the constructor.
 */
public final class CreateOtUseCase_Factory implements Factory<CreateOtUseCase> {
  /**
   * Supplies the WorkRepository, the first constructor argument.
   */
  private final Provider<WorkRepository> workService;
  /**
   * Supplies the UserRepository, passed second.
   */
  private final Provider<UserRepository> userService;
  /**
   * Supplies the UploadRepository, passed third.
   */
  private final Provider<UploadRepository> dataStore;
  /**
   * Source of the SchedulerProvider, used only in get() after the use case is constructed.
   */
  private final Provider<SchedulerProvider> settings;

  public CreateOtUseCase_Factory(Provider<WorkRepository> workService,
      Provider<UserRepository> userService, Provider<UploadRepository> dataStore,
      Provider<SchedulerProvider> settings) {
    this.workService = workService;
    this.userService = userService;
    this.dataStore = dataStore;
    this.settings = settings;
  }

  public static CreateOtUseCase_Factory create(Provider<WorkRepository> workService,
      Provider<UserRepository> userService, Provider<UploadRepository> dataStore,
      Provider<SchedulerProvider> settings) {
    // Only stores the providers; none is queried until get().
    return new CreateOtUseCase_Factory(workService, userService, dataStore, settings);
  }

  /**
   * Makes the use case without its scheduler. A caller using this directly must still run
   * CompletableUseCase_MembersInjector.inject before the instance is usable as a Dagger-built one.
   */
  public static CreateOtUseCase newInstance(WorkRepository workRepository,
      UserRepository userRepository, UploadRepository dataRepository) {
    return new CreateOtUseCase(workRepository, userRepository, dataRepository);
  }

  @Override
  public CreateOtUseCase get() {
    // Each get() call asks every provider again and returns a new instance. Nothing is cached
    // here.
    CreateOtUseCase instance = newInstance(workService.get(), userService.get(), dataStore.get());
    // Runs after construction because members injection needs an existing object. Skipping it
    // leaves the scheduler unset.
    CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, settings.get());
    return instance;
  }
}
