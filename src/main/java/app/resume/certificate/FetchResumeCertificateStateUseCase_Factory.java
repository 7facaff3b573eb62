/*
 * Produces a FetchResumeCertificateStateUseCase for Dagger from a ResumeRepository. get()
 * constructs the use case via newInstance and then sets its scheduler through
 * CompletableUseCase_MembersInjector. The two steps must stay in that order because the injector
 * writes into an instance that already exists.
 */
package app.resume.certificate;

import app.resume.ResumeRepository;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a FetchResumeCertificateStateUseCase. Other certificate factories take a Provider of this
 * type, so they get a fresh, fully injected instance each time.
 */
public final class FetchResumeCertificateStateUseCase_Factory implements Factory<FetchResumeCertificateStateUseCase> {
  /**
   * Supplies the ResumeRepository, the only constructor argument.
   */
  private final Provider<ResumeRepository> resumeSource;
  /**
   * Supplies the SchedulerProvider, which is read after construction and never passed to the
   * constructor.
   */
  private final Provider<SchedulerProvider> configSource;

  public FetchResumeCertificateStateUseCase_Factory(Provider<ResumeRepository> resumeSource,
      Provider<SchedulerProvider> configSource) {
    this.resumeSource = resumeSource;
    this.configSource = configSource;
  }

  /**
   * Only wraps the providers in a new factory. Nothing is fetched until get().
   */
  public static FetchResumeCertificateStateUseCase_Factory create(Provider<ResumeRepository> resumeSource,
      Provider<SchedulerProvider> configSource) {
    return new FetchResumeCertificateStateUseCase_Factory(resumeSource, configSource);
  }

  /**
   * Returns an instance without a scheduler.
   */
  public static FetchResumeCertificateStateUseCase newInstance(ResumeRepository resumeRepository) {
    return new FetchResumeCertificateStateUseCase(resumeRepository);
  }

  @Override
  public FetchResumeCertificateStateUseCase get() {
    FetchResumeCertificateStateUseCase instance = newInstance(resumeSource.get());
    // Must run after construction so the scheduler is present before use.
    CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, configSource.get());
    return instance;
  }
}
