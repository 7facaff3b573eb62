/*
 * Produces a ResumeCertificateStateUseCase for Dagger by combining a ResumeCertificateStateStore
 * with a FetchResumeCertificateStateUseCase. get() fetches both from their providers, constructs
 * the use case through newInstance, and then sets the scheduler with
 * FlowableUseCase_MembersInjector. The factory holds no state beyond its three providers, and it
 * reads them only inside get(), each once per call.
 */
package app.resume.certificate;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase_MembersInjector;
import com.dalverex.dayworkapp.data.resume.certificate.ResumeCertificateStateStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ResumeCertificateStateUseCase from a state store and a fetch use case. The scheduler is
 * set by the input-output injector.
 */
public final class ResumeCertificateStateUseCase_Factory implements Factory<ResumeCertificateStateUseCase> {
  /**
   * Supplies the state store, the first constructor argument of the use case.
   */
  private final Provider<ResumeCertificateStateStore> stateStore;
  /**
   * This provider yields a new fetch use case on each get(). The new use case never shares the
   * fetch use case held by other consumers.
   */
  private final Provider<FetchResumeCertificateStateUseCase> certificateSource;
  /**
   * Supplies the SchedulerProvider, which is read only after the use case is built.
   */
  private final Provider<SchedulerProvider> configSource;

  public ResumeCertificateStateUseCase_Factory(Provider<ResumeCertificateStateStore> stateStore,
      Provider<FetchResumeCertificateStateUseCase> certificateSource,
      Provider<SchedulerProvider> configSource) {
    this.stateStore = stateStore;
    this.certificateSource = certificateSource;
    this.configSource = configSource;
  }

  /**
   * Wraps the three providers in a new factory without resolving any of them. Their order matches
   * the constructor: store, fetch use case, scheduler.
   */
  public static ResumeCertificateStateUseCase_Factory create(
      Provider<ResumeCertificateStateStore> stateStore,
      Provider<FetchResumeCertificateStateUseCase> certificateSource,
      Provider<SchedulerProvider> configSource) {
    return new ResumeCertificateStateUseCase_Factory(stateStore, certificateSource, configSource);
  }

  /**
   * The fetch use case passed here must already be injected. newInstance does not inject it, while
   * the Dagger provider path does.
   */
  public static ResumeCertificateStateUseCase newInstance(ResumeCertificateStateStore stateDataStore,
      FetchResumeCertificateStateUseCase certificateStateUseCase) {
    return new ResumeCertificateStateUseCase(stateDataStore, certificateStateUseCase);
  }

  @Override
  public ResumeCertificateStateUseCase get() {
    // Order is state store, then fetch use case, matching the constructor.
    ResumeCertificateStateUseCase instance = newInstance(stateStore.get(), certificateSource.get());
    // The injector type follows the use case's base class. This one must stay
    // FlowableUseCase_MembersInjector.
    FlowableUseCase_MembersInjector.injectSchedulerProvider(instance, configSource.get());
    return instance;
  }
}
