/*
 * Completes a MyJobsRefresherService that was created elsewhere by setting its
 * fetchRegisteredWorkUseCase field. The value is a LoadRegisteredWorksUseCase resolved from the
 * stored provider at injectMembers time. The static helper performs the actual assignment, so code
 * holding a ready use case can set the field without any provider.
 */
package com.dalverex.dayworkapp.data.work;

import com.dalverex.dayworkapp.domain.work.LoadRegisteredWorksUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyJobsRefresherService_MembersInjector implements MembersInjector<MyJobsRefresherService> {
  private final Provider<LoadRegisteredWorksUseCase> fetchRegisteredWorkUseCaseProvider;

  public MyJobsRefresherService_MembersInjector(
      Provider<LoadRegisteredWorksUseCase> fetchRegisteredWorkUseCaseProvider) {
    this.fetchRegisteredWorkUseCaseProvider = fetchRegisteredWorkUseCaseProvider;
  }

  @Override
  public void injectMembers(MyJobsRefresherService instance) {
    // Each injection asks the provider again. Calling this twice may swap in a different use-case
    // object.
    injectFetchRegisteredWorkUseCase(instance, fetchRegisteredWorkUseCaseProvider.get());
  }

  public static MembersInjector<MyJobsRefresherService> create(
      Provider<LoadRegisteredWorksUseCase> fetchRegisteredWorkUseCaseProvider) {
    return new MyJobsRefresherService_MembersInjector(fetchRegisteredWorkUseCaseProvider);
  }

  public static void injectFetchRegisteredWorkUseCase(MyJobsRefresherService instance,
      LoadRegisteredWorksUseCase fetchRegisteredWorkUseCase) {
    // This is a direct field write, so the field must be reachable from this package. A null use
    // case is stored without any check.
    instance.fetchRegisteredWorkUseCase = fetchRegisteredWorkUseCase;
  }
}
