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
  private final Provider<WorkDetailListStore> presenterProvider;

  private final Provider<HomeTextStore> storeProvider;

  private final Provider<BooleanStore> hostProvider;

  private final Provider<HomeDetailListStore> navigatorProvider;

  private final Provider<HomeWorkStore> clockProvider;

  private final Provider<HomeStatusListStore> chatListProvider;

  private final Provider<HomeWorkDetailStore> syncProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SetJobReadStatusUseCase> workProvider;

  private final Provider<RetrieveJobReadStatusUseCase> taskProvider;

  public HomeJobReadStatusManager_Factory(Provider<WorkDetailListStore> presenterProvider,
      Provider<HomeTextStore> storeProvider, Provider<BooleanStore> hostProvider,
      Provider<HomeDetailListStore> navigatorProvider, Provider<HomeWorkStore> clockProvider,
      Provider<HomeStatusListStore> chatListProvider, Provider<HomeWorkDetailStore> syncProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<SetJobReadStatusUseCase> workProvider,
      Provider<RetrieveJobReadStatusUseCase> taskProvider) {
    this.presenterProvider = presenterProvider;
    this.storeProvider = storeProvider;
    this.hostProvider = hostProvider;
    this.navigatorProvider = navigatorProvider;
    this.clockProvider = clockProvider;
    this.chatListProvider = chatListProvider;
    this.syncProvider = syncProvider;
    this.schedulerProvider = schedulerProvider;
    this.workProvider = workProvider;
    this.taskProvider = taskProvider;
  }

  @Override
  public HomeJobReadStatusManager get() {
    // Arguments are positional and field names do not match their types (clockProvider holds a
    // HomeWorkStore, syncProvider a HomeWorkDetailStore), so keep the order in step with
    // newInstance.
    return newInstance(presenterProvider.get(), storeProvider.get(), hostProvider.get(), navigatorProvider.get(), clockProvider.get(), chatListProvider.get(), syncProvider.get(), schedulerProvider.get(), workProvider.get(), taskProvider.get());
  }

  public static HomeJobReadStatusManager_Factory create(Provider<WorkDetailListStore> presenterProvider,
      Provider<HomeTextStore> storeProvider, Provider<BooleanStore> hostProvider,
      Provider<HomeDetailListStore> navigatorProvider, Provider<HomeWorkStore> clockProvider,
      Provider<HomeStatusListStore> chatListProvider, Provider<HomeWorkDetailStore> syncProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<SetJobReadStatusUseCase> workProvider,
      Provider<RetrieveJobReadStatusUseCase> taskProvider) {
    return new HomeJobReadStatusManager_Factory(presenterProvider, storeProvider, hostProvider, navigatorProvider, clockProvider, chatListProvider, syncProvider, schedulerProvider, workProvider, taskProvider);
  }

  public static HomeJobReadStatusManager newInstance(WorkDetailListStore presenterProvider,
      HomeTextStore storeProvider, BooleanStore hostProvider,
      HomeDetailListStore navigatorProvider, HomeWorkStore clockProvider,
      HomeStatusListStore chatListProvider, HomeWorkDetailStore syncProvider,
      SchedulerProvider schedulerProvider, SetJobReadStatusUseCase workProvider,
      RetrieveJobReadStatusUseCase taskProvider) {
    // The stores passed here are the same types HomePresenter takes; the manager sees the
    // presenter's data only if their providers return the same instances.
    return new HomeJobReadStatusManager(presenterProvider, storeProvider, hostProvider, navigatorProvider, clockProvider, chatListProvider, syncProvider, schedulerProvider, workProvider, taskProvider);
  }
}
