/*
 * Supplies HomeJobReadStatusManager to Dagger. create() wraps ten providers. get() resolves all
 * ten and passes them positionally through newInstance to the manager's constructor. Three of
 * these, the daily to-do, current page and work board stores, are resolved and passed like the
 * rest, although only the other seven feed the badge logic. Every get() builds a new manager with
 * its own disposables.
 */
package com.dalverex.dayworkapp.presentation.home;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.domain.work.SetJobReadStatusUseCase;
import com.dalverex.dayworkapp.domain.work.RetrieveJobReadStatusUseCase;
import com.dalverex.dayworkapp.presentation.home.workboard.BooleanStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the HomeJobReadStatusManager that HomeActivity receives as its job badge controller, from
 * seven stores, a scheduler and two read-status use cases.
 */
public final class HomeJobReadStatusManager_Factory implements Factory<HomeJobReadStatusManager> {
  /**
   * These three providers come first and in this order to match the constructor, which takes these
   * stores without reading them.
   */
  private final Provider<WorkDetailListStore> dailyTodoJobStoreProvider;

  private final Provider<HomeTextStore> currentPageStoreProvider;

  private final Provider<BooleanStore> workBoardPageActiveStoreProvider;

  /**
   * The next four are the waiting and to-do stores, with the part-time store before the full-time
   * one for each page.
   */
  private final Provider<HomeDetailListStore> waitingJobsStoreProvider;

  private final Provider<HomeWorkStore> todoJobsStoreProvider;

  private final Provider<HomeStatusListStore> fullTimeWaitingJobsStoreProvider;

  private final Provider<HomeWorkDetailStore> fullTimeTodoJobsStoreProvider;

  /**
   * Supplies the SchedulerProvider whose io scheduler markSeen writes on.
   */
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * The setter serves markSeen's writes, and the retriever below serves storedStatuses' comparison
   * map.
   */
  private final Provider<SetJobReadStatusUseCase> setJobReadStatusUseCaseProvider;

  private final Provider<RetrieveJobReadStatusUseCase> retrieveJobReadStatusUseCaseProvider;

  /**
   * Only stores the providers; no store or use case is created until get().
   */
  public HomeJobReadStatusManager_Factory(Provider<WorkDetailListStore> dailyTodoJobStoreProvider,
      Provider<HomeTextStore> currentPageStoreProvider, Provider<BooleanStore> workBoardPageActiveStoreProvider,
      Provider<HomeDetailListStore> waitingJobsStoreProvider, Provider<HomeWorkStore> todoJobsStoreProvider,
      Provider<HomeStatusListStore> fullTimeWaitingJobsStoreProvider, Provider<HomeWorkDetailStore> fullTimeTodoJobsStoreProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<SetJobReadStatusUseCase> setJobReadStatusUseCaseProvider,
      Provider<RetrieveJobReadStatusUseCase> retrieveJobReadStatusUseCaseProvider) {
    // Each assignment pairs a field with the parameter of the same name; the positions are fixed
    // only where get() passes the values.
    this.dailyTodoJobStoreProvider = dailyTodoJobStoreProvider;
    this.currentPageStoreProvider = currentPageStoreProvider;
    this.workBoardPageActiveStoreProvider = workBoardPageActiveStoreProvider;
    this.waitingJobsStoreProvider = waitingJobsStoreProvider;
    this.todoJobsStoreProvider = todoJobsStoreProvider;
    this.fullTimeWaitingJobsStoreProvider = fullTimeWaitingJobsStoreProvider;
    this.fullTimeTodoJobsStoreProvider = fullTimeTodoJobsStoreProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.setJobReadStatusUseCaseProvider = setJobReadStatusUseCaseProvider;
    this.retrieveJobReadStatusUseCaseProvider = retrieveJobReadStatusUseCaseProvider;
  }

  /**
   * Every call resolves all ten providers again, so unscoped bindings yield new stores and a new
   * manager each time.
   */
  @Override
  public HomeJobReadStatusManager get() {
    // Arguments are positional, so keep the order in step with newInstance.
    return newInstance(dailyTodoJobStoreProvider.get(), currentPageStoreProvider.get(), workBoardPageActiveStoreProvider.get(), waitingJobsStoreProvider.get(), todoJobsStoreProvider.get(), fullTimeWaitingJobsStoreProvider.get(), fullTimeTodoJobsStoreProvider.get(), schedulerProviderProvider.get(), setJobReadStatusUseCaseProvider.get(), retrieveJobReadStatusUseCaseProvider.get());
  }

  /**
   * Takes the providers in constructor order and adds nothing to the constructor.
   */
  public static HomeJobReadStatusManager_Factory create(Provider<WorkDetailListStore> dailyTodoJobStoreProvider,
      Provider<HomeTextStore> currentPageStoreProvider, Provider<BooleanStore> workBoardPageActiveStoreProvider,
      Provider<HomeDetailListStore> waitingJobsStoreProvider, Provider<HomeWorkStore> todoJobsStoreProvider,
      Provider<HomeStatusListStore> fullTimeWaitingJobsStoreProvider, Provider<HomeWorkDetailStore> fullTimeTodoJobsStoreProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<SetJobReadStatusUseCase> setJobReadStatusUseCaseProvider,
      Provider<RetrieveJobReadStatusUseCase> retrieveJobReadStatusUseCaseProvider) {
    // Builds a new factory on every call; create() keeps no instance of its own.
    return new HomeJobReadStatusManager_Factory(dailyTodoJobStoreProvider, currentPageStoreProvider, workBoardPageActiveStoreProvider, waitingJobsStoreProvider, todoJobsStoreProvider, fullTimeWaitingJobsStoreProvider, fullTimeTodoJobsStoreProvider, schedulerProviderProvider, setJobReadStatusUseCaseProvider, retrieveJobReadStatusUseCaseProvider);
  }

  /**
   * Usable without Dagger: pass the seven stores first, then the scheduler, the setter and the
   * retriever.
   */
  public static HomeJobReadStatusManager newInstance(WorkDetailListStore dailyTodoJobStore,
      HomeTextStore currentPageStore, BooleanStore workBoardPageActiveStore,
      HomeDetailListStore waitingJobsStore, HomeWorkStore todoJobsStore,
      HomeStatusListStore fullTimeWaitingJobsStore, HomeWorkDetailStore fullTimeTodoJobsStore,
      SchedulerProvider schedulerProvider, SetJobReadStatusUseCase setJobReadStatusUseCase,
      RetrieveJobReadStatusUseCase retrieveJobReadStatusUseCase) {
    // The stores passed here are the same types HomePresenter takes; the manager sees the
    // presenter's data only if their providers return the same instances.
    return new HomeJobReadStatusManager(dailyTodoJobStore, currentPageStore, workBoardPageActiveStore, waitingJobsStore, todoJobsStore, fullTimeWaitingJobsStore, fullTimeTodoJobsStore, schedulerProvider, setJobReadStatusUseCase, retrieveJobReadStatusUseCase);
  }
}
