/*
 * Produces a RetrieveUserCharactersUseCase for Dagger from a ResumeRepository. get() constructs it
 * through newInstance and then sets the scheduler with FlowableUseCase_MembersInjector. Both
 * providers are read once per call.
 */
package app.resume.usecase;

import app.resume.ResumeRepository;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new RetrieveUserCharactersUseCase on each get(). Unlike AccountFactory, it uses the
 * input-output injector, so the scheduler injection must match the use case's task type.
 */
public final class RetrieveUserCharactersUseCase_Factory implements Factory<RetrieveUserCharactersUseCase> {

  /**
   * Supplies the ResumeRepository, the only constructor argument.
   */
  private final Provider<ResumeRepository> dataSource;

  /**
   * Supplies the SchedulerProvider, which is used only after construction.
   */
  private final Provider<SchedulerProvider> settings;

  public RetrieveUserCharactersUseCase_Factory(Provider<ResumeRepository> dataSource, Provider<SchedulerProvider> settings) {
    this.dataSource = dataSource;
    this.settings = settings;
  }

  public static RetrieveUserCharactersUseCase_Factory create(Provider<ResumeRepository> dataSource, Provider<SchedulerProvider> settings) {
    return new RetrieveUserCharactersUseCase_Factory(dataSource, settings);
  }

  /**
   * Returns a use case that still has no scheduler set.
   */
  public static RetrieveUserCharactersUseCase newInstance(ResumeRepository dataSource) {
    return new RetrieveUserCharactersUseCase(dataSource);
  }

  @Override
  public RetrieveUserCharactersUseCase get() {
    RetrieveUserCharactersUseCase instance = newInstance(dataSource.get());
    // Runs after construction because it writes into the new instance. Leaving it out leaves the
    // scheduler unset.
    FlowableUseCase_MembersInjector.injectSchedulerProvider(instance, settings.get());
    return instance;
  }
}
