/*
 * Produces a FetchUserCharactersUseCase for Dagger from a ResumeRepository. get() constructs it
 * with newInstance and then sets the scheduler through CompletableUseCase_MembersInjector. Both
 * providers are read once per get() call.
 */
package app.resume.usecase;

import app.resume.ResumeRepository;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new FetchUserCharactersUseCase on every get() call. The scheduler provider is set after
 * construction, not passed to the constructor.
 */
public final class FetchUserCharactersUseCase_Factory implements Factory<FetchUserCharactersUseCase> {

  /**
   * Supplies the ResumeRepository passed to the constructor.
   */
  private final Provider<ResumeRepository> dataSource;

  /**
   * Supplies the SchedulerProvider, which is read only for the injection after construction.
   */
  private final Provider<SchedulerProvider> settings;

  public FetchUserCharactersUseCase_Factory(Provider<ResumeRepository> dataSource, Provider<SchedulerProvider> settings) {
    this.dataSource = dataSource;
    this.settings = settings;
  }

  public static FetchUserCharactersUseCase_Factory create(Provider<ResumeRepository> dataSource, Provider<SchedulerProvider> settings) {
    return new FetchUserCharactersUseCase_Factory(dataSource, settings);
  }

  /**
   * Returns a use case without its scheduler. get() adds the scheduler afterwards.
   */
  public static FetchUserCharactersUseCase newInstance(ResumeRepository dataSource) {
    return new FetchUserCharactersUseCase(dataSource);
  }

  @Override
  public FetchUserCharactersUseCase get() {
    FetchUserCharactersUseCase instance = newInstance(dataSource.get());
    // Must follow construction, since the injector writes into the instance that already exists.
    CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, settings.get());
    return instance;
  }
}
