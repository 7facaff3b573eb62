/*
 * Produces a ConclusionAndProgressUseCase for Dagger from a ResumeRepository. get() builds it with
 * newInstance and then injects the scheduler provider through CompletableUseCase_MembersInjector.
 * The returned instance therefore has both its repository and its scheduler set.
 */
package app.resume.education.factory;

import app.resume.ResumeRepository;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ConclusionAndProgressUseCase from the resume repository. The scheduler is set by the
 * plain task injector.
 */
public final class ConclusionAndProgressUseCase_Factory implements Factory<ConclusionAndProgressUseCase> {
  /**
   * Supplies the only constructor argument and is read once per get().
   */
  private final Provider<ResumeRepository> resumeSource;
  /**
   * Supplies the SchedulerProvider for field injection after construction.
   */
  private final Provider<SchedulerProvider> configSource;

  public ConclusionAndProgressUseCase_Factory(Provider<ResumeRepository> resumeSource,
      Provider<SchedulerProvider> configSource) {
    this.resumeSource = resumeSource;
    this.configSource = configSource;
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static ConclusionAndProgressUseCase_Factory create(Provider<ResumeRepository> resumeSource,
      Provider<SchedulerProvider> configSource) {
    return new ConclusionAndProgressUseCase_Factory(resumeSource, configSource);
  }

  /**
   * Returns an instance without a scheduler. Outside get(), callers must inject one.
   */
  public static ConclusionAndProgressUseCase newInstance(ResumeRepository resumeRepository) {
    return new ConclusionAndProgressUseCase(resumeRepository);
  }

  @Override
  public ConclusionAndProgressUseCase get() {
    ConclusionAndProgressUseCase instance = newInstance(resumeSource.get());
    // Must follow newInstance. Without it the scheduler is never set.
    CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, configSource.get());
    return instance;
  }
}
