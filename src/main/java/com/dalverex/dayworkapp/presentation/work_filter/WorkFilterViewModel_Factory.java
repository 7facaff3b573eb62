/*
 * Dagger factory that turns four providers into a WorkFilterViewModel. The providers are captured
 * by the constructor or by create and are resolved only inside get, which passes the scheduler,
 * filter settings repository, work repository and mapper to newInstance. newInstance is the only
 * caller of the view model constructor, so a change to that constructor's parameter list must also
 * be made there and in the provider fields.
 */
package com.dalverex.dayworkapp.presentation.work_filter;

import app.filter.FilterSettingRepository;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.domain.work.WorkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds WorkFilterViewModel from a scheduler, the filter settings repository, the work repository
 * and a WorkCategoryMapper. Unlike the other view-model factories, it performs no user or
 * exception-mapper injection.
 */
public final class WorkFilterViewModel_Factory implements Factory<WorkFilterViewModel> {
  /**
   * Supplies the SchedulerProvider that newInstance passes first to the view model constructor.
   */
  private final Provider<SchedulerProvider> dependenciesProvider;

  private final Provider<FilterSettingRepository> settingsRepositoryProvider;

  private final Provider<WorkRepository> workRepositoryProvider;

  /**
   * Despite the name, this supplies WorkCategoryMapper instances, which its own factory creates
   * anew on each call.
   */
  private final Provider<WorkCategoryMapper> presenterProvider;

  /**
   * Only stores the providers and calls none of them, so building this factory creates no
   * dependency until get runs.
   */
  public WorkFilterViewModel_Factory(Provider<SchedulerProvider> dependenciesProvider,
      Provider<FilterSettingRepository> settingsRepositoryProvider,
      Provider<WorkRepository> workRepositoryProvider,
      Provider<WorkCategoryMapper> presenterProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.workRepositoryProvider = workRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static WorkFilterViewModel_Factory create(
      Provider<SchedulerProvider> dependenciesProvider,
      Provider<FilterSettingRepository> settingsRepositoryProvider,
      Provider<WorkRepository> workRepositoryProvider,
      Provider<WorkCategoryMapper> presenterProvider) {
    return new WorkFilterViewModel_Factory(dependenciesProvider, settingsRepositoryProvider, workRepositoryProvider, presenterProvider);
  }

  /**
   * Builds the view model from dependencies already in hand, bypassing the providers; arguments go
   * to the constructor in exactly this order.
   */
  public static WorkFilterViewModel newInstance(SchedulerProvider dependencies,
      FilterSettingRepository settingsRepository, WorkRepository workRepository,
      WorkCategoryMapper presenter) {
    return new WorkFilterViewModel(dependencies, settingsRepository, workRepository, presenter);
  }

  @Override
  public WorkFilterViewModel get() {
    // Each call resolves all four providers afresh, so with unscoped bindings every view model
    // receives its own mapper.
    return newInstance(dependenciesProvider.get(), settingsRepositoryProvider.get(), workRepositoryProvider.get(), presenterProvider.get());
  }
}
