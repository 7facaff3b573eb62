/*
 * Produces an UpdateUserCharactersUseCase for Dagger from a ResumeRepository. get() builds it via
 * newInstance and then injects the scheduler provider through CompletableUseCase_MembersInjector.
 * Each provider is read once per get().
 */
package app.resume.usecase;

import app.resume.ResumeRepository;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new UpdateUserCharactersUseCase on each get(). The scheduler goes in through
 * CompletableUseCase_MembersInjector after construction, the same as AccountFactory.
 */
public final class UpdateUserCharactersUseCase_Factory implements Factory<UpdateUserCharactersUseCase> {

  /**
   * Supplies the ResumeRepository passed to the constructor.
   */
  private final Provider<ResumeRepository> dataSource;

  /**
   * Supplies the SchedulerProvider, which is read only for field injection.
   */
  private final Provider<SchedulerProvider> settings;

  public UpdateUserCharactersUseCase_Factory(Provider<ResumeRepository> dataSource, Provider<SchedulerProvider> settings) {
    this.dataSource = dataSource;
    this.settings = settings;
  }

  public static UpdateUserCharactersUseCase_Factory create(Provider<ResumeRepository> dataSource, Provider<SchedulerProvider> settings) {
    return new UpdateUserCharactersUseCase_Factory(dataSource, settings);
  }

  /**
   * Returns a use case without a scheduler. Only get() sets one.
   */
  public static UpdateUserCharactersUseCase newInstance(ResumeRepository dataSource) {
    return new UpdateUserCharactersUseCase(dataSource);
  }

  @Override
  public UpdateUserCharactersUseCase get() {
    UpdateUserCharactersUseCase instance = newInstance(dataSource.get());
    // Must follow newInstance, since the injector needs the constructed instance.
    CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, settings.get());
    return instance;
  }
}
