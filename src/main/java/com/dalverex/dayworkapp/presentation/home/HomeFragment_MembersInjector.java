/*
 * Sets four HomeFragment fields through static methods: two registered-work use cases, a
 * HomePresenter and a SchedulerProvider. Each method writes its argument directly into the
 * matching fragment field.
 */
package com.dalverex.dayworkapp.presentation.home;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.domain.work.LoadRegisteredWorksUseCase;
import com.dalverex.dayworkapp.domain.work.FetchFullTimeRegisteredWorksUseCase;
import dagger.MembersInjector;

/**
 * Sets HomeFragment fields after the fragment is created; the fragment must not read them before
 * injection.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * The full-time use case and the one below have similar names but different types, so a swap
   * would not compile.
   */
  public static void injectFetchFullTimeRegisteredWorkUseCase(
      HomeFragment instance,
      FetchFullTimeRegisteredWorksUseCase fetchFullTimeRegisteredWorkUseCase) {
    instance.fetchFullTimeRegisteredWorkUseCase = fetchFullTimeRegisteredWorkUseCase;
  }

  public static void injectFetchRegisteredWorkUseCase(HomeFragment instance,
      LoadRegisteredWorksUseCase fetchRegisteredWorkUseCase) {

    // Assigns without any check, so a null from the binding reaches the fragment unchanged.
    instance.fetchRegisteredWorkUseCase = fetchRegisteredWorkUseCase;
  }

  /**
   * The field is named jobsViewEntityProvider but holds a HomePresenter, not a provider, so it is
   * resolved once when injected.
   */
  public static void injectJobsViewEntityProvider(HomeFragment instance,
      HomePresenter jobsViewEntityProvider) {
    instance.jobsViewEntityProvider = jobsViewEntityProvider;
  }

  public static void injectSchedulerProvider(HomeFragment instance,
      SchedulerProvider schedulerProvider) {
    // Each call overwrites the field, so a second injection replaces the first scheduler provider.
    instance.schedulerProvider = schedulerProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // fields are set through the static inject methods
  }
}
