/*
 * Produces an UpdateResumeDetailUseCase for Dagger from the resume, user and upload repositories.
 * get() reads the three constructor providers in the order resume, user, upload, builds the use
 * case via newInstance, and then sets its scheduler with CompletableUseCase_MembersInjector. The
 * constructor and create take the providers in that same order, with the scheduler last. Each of
 * the three repositories has its own type, so swapping two arguments fails to compile rather than
 * silently mixing up dependencies.
 */
package app.resume.skill.factory;

import app.resume.ResumeRepository;
import app.upload.UploadRepository;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase_MembersInjector;
import com.dalverex.dayworkapp.domain.user.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds UpdateResumeDetailUseCase from the resume, user and upload repositories. The scheduler is
 * injected after construction.
 */
public final class UpdateResumeDetailUseCase_Factory implements Factory<UpdateResumeDetailUseCase> {
  /**
   * Supplies the ResumeRepository passed first to newInstance.
   */
  private final Provider<ResumeRepository> resumeSource;
  /**
   * Supplies the UserRepository passed second to newInstance.
   */
  private final Provider<UserRepository> userService;
  /**
   * Holds the upload repository. The newInstance parameter calls it fileUploader.
   */
  private final Provider<UploadRepository> workspaceSource;
  /**
   * Read only after the use case exists, for the scheduler injection.
   */
  private final Provider<SchedulerProvider> configSource;

  public UpdateResumeDetailUseCase_Factory(Provider<ResumeRepository> resumeSource,
      Provider<UserRepository> userService, Provider<UploadRepository> workspaceSource,
      Provider<SchedulerProvider> configSource) {
    this.resumeSource = resumeSource;
    this.userService = userService;
    this.workspaceSource = workspaceSource;
    this.configSource = configSource;
  }

  /**
   * Wraps the four providers in a new factory without resolving any of them.
   */
  public static UpdateResumeDetailUseCase_Factory create(Provider<ResumeRepository> resumeSource,
      Provider<UserRepository> userService, Provider<UploadRepository> workspaceSource,
      Provider<SchedulerProvider> configSource) {
    return new UpdateResumeDetailUseCase_Factory(resumeSource, userService, workspaceSource, configSource);
  }

  /**
   * Parameter order is resume, user, uploader. This differs from the certificate factory, where
   * the uploader comes before the user.
   */
  public static UpdateResumeDetailUseCase newInstance(ResumeRepository resumeRepository,
      UserRepository userRepository, UploadRepository fileUploader) {
    return new UpdateResumeDetailUseCase(resumeRepository, userRepository, fileUploader);
  }

  @Override
  public UpdateResumeDetailUseCase get() {
    // Argument order must follow newInstance. Every call builds a new instance.
    UpdateResumeDetailUseCase instance = newInstance(resumeSource.get(), userService.get(), workspaceSource.get());
    // Must run after construction. Omitting it leaves the scheduler unset.
    CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, configSource.get());
    return instance;
  }
}
