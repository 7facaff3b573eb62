/*
 * Produces a ResumeProgressUseCase for Dagger from a ResumeRepository. get() constructs the use
 * case via newInstance and then hands the scheduler provider to FlowableUseCase_MembersInjector.
 * The instance is complete only once both steps have run.
 */
package app.resume.education.factory;

import app.resume.ResumeRepository;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ResumeProgressUseCase from the resume repository. The scheduler is set by the
 * input-output injector.
 */
public final class ResumeProgressUseCase_Factory implements Factory<ResumeProgressUseCase> {
  /**
   * Supplies the ResumeRepository, which is read once per get() before construction.
   */
  private final Provider<ResumeRepository> resumeSource;
  /**
   * Supplies the SchedulerProvider, which is read once per get() after construction.
   */
  private final Provider<SchedulerProvider> configSource;

  public ResumeProgressUseCase_Factory(Provider<ResumeRepository> resumeSource,
      Provider<SchedulerProvider> configSource) {
    this.resumeSource = resumeSource;
    this.configSource = configSource;
  }

  /**
   * Only stores the two providers. Resolving them is left to get().
   */
  public static ResumeProgressUseCase_Factory create(Provider<ResumeRepository> resumeSource,
      Provider<SchedulerProvider> configSource) {
    return new ResumeProgressUseCase_Factory(resumeSource, configSource);
  }

  /**
   * The returned instance lacks a scheduler until it is injected.
   */
  public static ResumeProgressUseCase newInstance(ResumeRepository resumeRepository) {
    return new ResumeProgressUseCase(resumeRepository);
  }

  @Override
  public ResumeProgressUseCase get() {
    ResumeProgressUseCase instance = newInstance(resumeSource.get());
    // Runs after construction. Omitting it leaves the scheduler unset.
    FlowableUseCase_MembersInjector.injectSchedulerProvider(instance, configSource.get());
    return instance;
  }
}
