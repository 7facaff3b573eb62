/*
 * Produces an UpdateResumeCertificateUseCase for Dagger from the resume, upload and user
 * repositories plus a FetchResumeCertificateStateUseCase. get() reads the four constructor
 * providers in the parameter order of newInstance, builds the use case, and only then sets its
 * scheduler with CompletableUseCase_MembersInjector. The constructor and create take the providers
 * in that same order, with the scheduler last. Every parameter has a distinct type, so a
 * reordering mistake fails to compile instead of mixing up dependencies.
 */
package app.resume.certificate;

import app.resume.ResumeRepository;
import app.upload.UploadRepository;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase_MembersInjector;
import com.dalverex.dayworkapp.domain.user.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds UpdateResumeCertificateUseCase from four dependencies, one of them the fetch-state use
 * case. The scheduler is injected afterwards.
 */
public final class UpdateResumeCertificateUseCase_Factory implements Factory<UpdateResumeCertificateUseCase> {
  /**
   * Supplies the ResumeRepository passed first to newInstance.
   */
  private final Provider<ResumeRepository> resumeSource;
  /**
   * Holds the upload repository even though the field name differs. The newInstance parameter
   * calls it fileUploader.
   */
  private final Provider<UploadRepository> workspaceSource;
  /**
   * Supplies the UserRepository passed third to newInstance.
   */
  private final Provider<UserRepository> userService;
  /**
   * Supplies the fetch-state use case passed last. It is fetched on each get(), before the outer
   * use case is constructed.
   */
  private final Provider<FetchResumeCertificateStateUseCase> certificateSource;
  /**
   * Read only after construction, for the scheduler injection.
   */
  private final Provider<SchedulerProvider> configSource;

  public UpdateResumeCertificateUseCase_Factory(Provider<ResumeRepository> resumeSource,
      Provider<UploadRepository> workspaceSource, Provider<UserRepository> userService,
      Provider<FetchResumeCertificateStateUseCase> certificateSource,
      Provider<SchedulerProvider> configSource) {
    this.resumeSource = resumeSource;
    this.workspaceSource = workspaceSource;
    this.userService = userService;
    this.certificateSource = certificateSource;
    this.configSource = configSource;
  }

  /**
   * Wraps the five providers in a new factory without reading them.
   */
  public static UpdateResumeCertificateUseCase_Factory create(Provider<ResumeRepository> resumeSource,
      Provider<UploadRepository> workspaceSource, Provider<UserRepository> userService,
      Provider<FetchResumeCertificateStateUseCase> certificateSource,
      Provider<SchedulerProvider> configSource) {
    return new UpdateResumeCertificateUseCase_Factory(resumeSource, workspaceSource, userService, certificateSource, configSource);
  }

  /**
   * Argument order is resume, uploader, user, fetch use case. The result has no scheduler until it
   * is injected.
   */
  public static UpdateResumeCertificateUseCase newInstance(ResumeRepository resumeRepository,
      UploadRepository fileUploader, UserRepository userRepository,
      FetchResumeCertificateStateUseCase certificateStateUseCase) {
    return new UpdateResumeCertificateUseCase(resumeRepository, fileUploader, userRepository, certificateStateUseCase);
  }

  @Override
  public UpdateResumeCertificateUseCase get() {
    // Every call builds a new instance, including a new nested fetch use case from its provider.
    UpdateResumeCertificateUseCase instance = newInstance(resumeSource.get(), workspaceSource.get(), userService.get(), certificateSource.get());
    // Runs after construction. Omitting it leaves the use case without its scheduler.
    CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, configSource.get());
    return instance;
  }
}
