/*
 * Supplies SendFullTimeDetailUseCase from a WorkRepository provider and a scheduler provider.
 * get() asks each provider once, the repository to construct and the scheduler afterwards. It
 * applies the CompletableUseCase injector, so the use case must be accepted as a
 * CompletableUseCase.
 */
package app.attendance.checkinout;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase_MembersInjector;
import com.dalverex.dayworkapp.domain.work.WorkRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for SendFullTimeDetailUseCase; each get() builds a new instance, since a Factory
 * does no caching of its own.
 */
public final class SendFullTimeDetailUseCase_Factory implements Factory<SendFullTimeDetailUseCase> {
  /**
   * Provider of the WorkRepository, asked once per get() to build the use case.
   */
  private final Provider<WorkRepository> workProvider;

  /**
   * Provider of the SchedulerProvider that get() injects; it is never passed to newInstance.
   */
  private final Provider<SchedulerProvider> sessionProvider;

  public SendFullTimeDetailUseCase_Factory(Provider<WorkRepository> workProvider,
      Provider<SchedulerProvider> sessionProvider) {
    this.workProvider = workProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SendFullTimeDetailUseCase get() {
    // The constructor takes only the repository; the scheduler is set afterwards by member
    // injection, so the instance is incomplete until the next line runs.
    SendFullTimeDetailUseCase instance = newInstance(workProvider.get());
    CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, sessionProvider.get());
    return instance;
  }

  /**
   * Forwards both providers to the constructor in the same order, adding no checks or caching.
   */
  public static SendFullTimeDetailUseCase_Factory create(Provider<WorkRepository> workProvider,
      Provider<SchedulerProvider> sessionProvider) {
    return new SendFullTimeDetailUseCase_Factory(workProvider, sessionProvider);
  }

  /**
   * Builds without the scheduler; callers of this method must inject it themselves.
   */
  public static SendFullTimeDetailUseCase newInstance(WorkRepository work) {
    return new SendFullTimeDetailUseCase(work);
  }
}
