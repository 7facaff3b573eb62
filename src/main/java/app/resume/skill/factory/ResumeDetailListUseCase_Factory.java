/*
 * Produces a ResumeDetailListUseCase for Dagger from a ResumeRepository. get() builds it through
 * newInstance and then sets its scheduler with FlowableUseCase_MembersInjector. The order matters
 * because the injector needs the instance that the constructor returned.
 */
package app.resume.skill.factory;

import app.resume.ResumeRepository;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ResumeDetailListUseCase. It uses the input-output injector, unlike ResumeDetailUseCase.
 */
public final class ResumeDetailListUseCase_Factory implements Factory<ResumeDetailListUseCase> {
  /**
   * Supplies the ResumeRepository, the only constructor argument.
   */
  private final Provider<ResumeRepository> resumeSource;
  /**
   * Supplies the SchedulerProvider, used only for field injection after construction.
   */
  private final Provider<SchedulerProvider> configSource;

  public ResumeDetailListUseCase_Factory(Provider<ResumeRepository> resumeSource,
      Provider<SchedulerProvider> configSource) {
    this.resumeSource = resumeSource;
    this.configSource = configSource;
  }

  /**
   * Wraps the providers in a new factory and resolves nothing.
   */
  public static ResumeDetailListUseCase_Factory create(Provider<ResumeRepository> resumeSource,
      Provider<SchedulerProvider> configSource) {
    return new ResumeDetailListUseCase_Factory(resumeSource, configSource);
  }

  /**
   * Returns an instance with no scheduler set.
   */
  public static ResumeDetailListUseCase newInstance(ResumeRepository resumeRepository) {
    return new ResumeDetailListUseCase(resumeRepository);
  }

  @Override
  public ResumeDetailListUseCase get() {
    ResumeDetailListUseCase instance = newInstance(resumeSource.get());
    // The injector type has to match the use case's base class.
    FlowableUseCase_MembersInjector.injectSchedulerProvider(instance, configSource.get());
    return instance;
  }
}
