/*
 * Produces a ResumeDetailUseCase for Dagger from a ResumeRepository. get() constructs it through
 * newInstance and then passes the scheduler provider to CompletableUseCase_MembersInjector. The
 * instance is complete only once that second step has run.
 */
package app.resume.skill.factory;

import app.resume.ResumeRepository;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ResumeDetailUseCase from the resume repository. The scheduler is injected afterwards with
 * the plain task injector.
 */
public final class ResumeDetailUseCase_Factory implements Factory<ResumeDetailUseCase> {
  /**
   * Supplies the ResumeRepository, which is read once per get() before construction.
   */
  private final Provider<ResumeRepository> resumeSource;
  /**
   * Supplies the SchedulerProvider, which is read once per get() after construction.
   */
  private final Provider<SchedulerProvider> configSource;

  public ResumeDetailUseCase_Factory(Provider<ResumeRepository> resumeSource,
      Provider<SchedulerProvider> configSource) {
    this.resumeSource = resumeSource;
    this.configSource = configSource;
  }

  /**
   * Only stores the two providers. Nothing is fetched here.
   */
  public static ResumeDetailUseCase_Factory create(Provider<ResumeRepository> resumeSource,
      Provider<SchedulerProvider> configSource) {
    return new ResumeDetailUseCase_Factory(resumeSource, configSource);
  }

  /**
   * Returns an instance without its scheduler.
   */
  public static ResumeDetailUseCase newInstance(ResumeRepository resumeRepository) {
    return new ResumeDetailUseCase(resumeRepository);
  }

  @Override
  public ResumeDetailUseCase get() {
    ResumeDetailUseCase instance = newInstance(resumeSource.get());
    // Must follow construction. Without it the use case has no scheduler.
    CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, configSource.get());
    return instance;
  }
}
