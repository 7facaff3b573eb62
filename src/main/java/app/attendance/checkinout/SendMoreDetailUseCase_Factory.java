/*
 * Supplies SendMoreDetailUseCase from a WorkRepository provider and a scheduler provider. get()
 * constructs with the repository, then sets the scheduler through the SingleUseCase injector,
 * asking each provider once per call and caching nothing.
 */
package app.attendance.checkinout;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SingleUseCase_MembersInjector;
import com.dalverex.dayworkapp.domain.work.WorkRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for SendMoreDetailUseCase; a new instance on every get().
 */
public final class SendMoreDetailUseCase_Factory implements Factory<SendMoreDetailUseCase> {
  /**
   * Provider of the WorkRepository passed to the use case constructor.
   */
  private final Provider<WorkRepository> workProvider;

  /**
   * Provider of the SchedulerProvider, read only after the instance is built.
   */
  private final Provider<SchedulerProvider> sessionProvider;

  public SendMoreDetailUseCase_Factory(Provider<WorkRepository> workProvider,
      Provider<SchedulerProvider> sessionProvider) {
    this.workProvider = workProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SendMoreDetailUseCase get() {
    // Construction and scheduler injection are separate steps; returning before the injection
    // would hand out a use case with no scheduler set.
    SendMoreDetailUseCase instance = newInstance(workProvider.get());
    // Uses the result-task injector, unlike the plain task injector in the full-time detail
    // factory.
    SingleUseCase_MembersInjector.injectSchedulerProvider(instance, sessionProvider.get());
    return instance;
  }

  /**
   * Only forwards to the constructor, so create and new give the same factory.
   */
  public static SendMoreDetailUseCase_Factory create(Provider<WorkRepository> workProvider,
      Provider<SchedulerProvider> sessionProvider) {
    return new SendMoreDetailUseCase_Factory(workProvider, sessionProvider);
  }

  /**
   * Builds without a scheduler; callers outside get() must apply the SingleUseCase injector
   * themselves.
   */
  public static SendMoreDetailUseCase newInstance(WorkRepository work) {
    return new SendMoreDetailUseCase(work);
  }
}
