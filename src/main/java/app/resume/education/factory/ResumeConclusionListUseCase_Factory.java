/*
 * Produces a ResumeConclusionListUseCase for Dagger from a ResumeRepository. get() constructs it
 * through newInstance and then sets the scheduler with FlowableUseCase_MembersInjector. The two
 * steps must run in that order because the injector writes into the instance that newInstance
 * returned.
 */
package app.resume.education.factory;

import app.resume.ResumeRepository;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ResumeConclusionListUseCase. Unlike its sibling factory it uses the input-output
 * injector, so the two are not interchangeable.
 */
public final class ResumeConclusionListUseCase_Factory implements Factory<ResumeConclusionListUseCase> {
  /**
   * Supplies the ResumeRepository, the only constructor argument.
   */
  private final Provider<ResumeRepository> resumeSource;
  /**
   * Supplies the SchedulerProvider, which is used only for the injection after construction.
   */
  private final Provider<SchedulerProvider> configSource;

  public ResumeConclusionListUseCase_Factory(Provider<ResumeRepository> resumeSource,
      Provider<SchedulerProvider> configSource) {
    this.resumeSource = resumeSource;
    this.configSource = configSource;
  }

  /**
   * Wraps the providers without reading them.
   */
  public static ResumeConclusionListUseCase_Factory create(Provider<ResumeRepository> resumeSource,
      Provider<SchedulerProvider> configSource) {
    return new ResumeConclusionListUseCase_Factory(resumeSource, configSource);
  }

  /**
   * Returns an instance with no scheduler yet.
   */
  public static ResumeConclusionListUseCase newInstance(ResumeRepository resumeRepository) {
    return new ResumeConclusionListUseCase(resumeRepository);
  }

  @Override
  public ResumeConclusionListUseCase get() {
    ResumeConclusionListUseCase instance = newInstance(resumeSource.get());
    // The injector type must stay input-output to match this use case's base class.
    FlowableUseCase_MembersInjector.injectSchedulerProvider(instance, configSource.get());
    return instance;
  }
}
