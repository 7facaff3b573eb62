/*
 * Supplies HomePresenter instances to a Dagger graph. The component calls create with twenty-five
 * providers, and the factory keeps them in final fields without resolving any. Each get() resolves
 * every provider and passes the results to newInstance, which calls the HomePresenter constructor,
 * so each get() returns a new presenter. The providers cover mappers, work use cases, stores, a
 * SchedulerProvider, a TodayEpochDay, a CompositeDisposable, a DateTimeMapper and an Android
 * Context. All three methods pass them in one fixed positional order, and that order is the only
 * thing tying a field to its constructor slot.
 */
package com.dalverex.dayworkapp.presentation.home;

import android.content.Context;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.domain.work.GetFullTimeRegisteredWorksUseCase;
import com.dalverex.dayworkapp.domain.work.GetRegisteredWorksUseCase;
import com.dalverex.dayworkapp.domain.work.RetrieveWorksUseCase;
import com.dalverex.dayworkapp.domain.work.FetchJobsPageUseCase;
import com.dalverex.dayworkapp.core.auth.CurrentUserLoader;
import com.dalverex.dayworkapp.presentation.home.summary.UnitsGroupByBranchMapper;
import com.dalverex.dayworkapp.presentation.home.workboard.WorkListMapper;
import com.dalverex.dayworkapp.presentation.home.injection.WaitingWorksMapper;
import com.dalverex.dayworkapp.presentation.home.injection.WaitingWorkMapper;
import com.dalverex.dayworkapp.presentation.home.branchunits.TodoWorksMapper;
import app.resume.education.factory.ResumeProgressUseCase;
import app.datetime.format.TodayEpochDay;
import app.datetime.format.DateTimeMapper;
import io.reactivex.disposables.CompositeDisposable;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a HomePresenter from twenty-five dependencies, all passed by constructor. The field names
 * do not match their types (storeProvider holds a WorkListMapper, presenterProvider a
 * UnitsGroupByBranchMapper, and so on), so go by the type, never the name, when editing.
 */
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Resolved first in get(), so its WorkListMapper becomes the first argument of the HomePresenter
   * constructor.
   */
  private final Provider<WorkListMapper> storeProvider;

  private final Provider<UnitsGroupByBranchMapper> presenterProvider;

  /**
   * This field and the next four, plus taskRepositoryProvider, follow the constructor order:
   * RetrieveWorksUseCase is the third argument, GetRegisteredWorksUseCase the fourth and
   * GetFullTimeRegisteredWorksUseCase the fifth. CurrentUserLoader comes sixth,
   * ResumeProgressUseCase seventh and FetchJobsPageUseCase eighth.
   */
  private final Provider<RetrieveWorksUseCase> workTaskProvider;

  private final Provider<GetRegisteredWorksUseCase> workListProvider;

  private final Provider<GetFullTimeRegisteredWorksUseCase> workItemProvider;

  private final Provider<CurrentUserLoader> userRepositoryProvider;

  private final Provider<ResumeProgressUseCase> syncProvider;

  private final Provider<FetchJobsPageUseCase> taskRepositoryProvider;

  /**
   * Eight store providers follow, running from HomeFlagStore as the ninth argument to
   * HomeListStore as the sixteenth. HomeWorkDetailStore, HomeStatusListStore, HomeWorkStore and
   * WorkDetailListStore each have a factory that builds a new store per get(). If they are bound
   * through those factories without a scope, every presenter receives its own copies.
   */
  private final Provider<HomeFlagStore> workerProvider;

  private final Provider<HomeWorkDetailStore> chatProvider;

  private final Provider<HomeStatusListStore> chatListProvider;

  private final Provider<HomeDetailListStore> sessionProvider;

  private final Provider<HomeWorkStore> navigatorProvider;

  private final Provider<WorkDetailListStore> homeStoreProvider;

  private final Provider<HomeItemsStore> stateProvider;

  private final Provider<HomeListStore> errorProvider;

  /**
   * Yields the SchedulerProvider object itself, the seventeenth argument, rather than a scheduler.
   * The presenter therefore picks its schedulers from it later.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * BranchDetailMapper has no import, so Java resolves it to the type of that name in this
   * package. It is the eighteenth argument.
   */
  private final Provider<BranchDetailMapper> reducerProvider;

  private final Provider<WaitingWorksMapper> messageProvider;

  private final Provider<WaitingWorkMapper> messageStoreProvider;

  private final Provider<TodoWorksMapper> viewProvider;

  private final Provider<TodayEpochDay> clockProvider;

  /**
   * The CompositeDisposable comes from outside, so whoever binds this provider, or calls
   * newInstance directly, decides which container the presenter receives.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<DateTimeMapper> cacheProvider;

  /**
   * Context is the last argument. Whether an Activity or the application Context arrives depends
   * only on the binding behind this provider.
   */
  private final Provider<Context> contextProvider;

  /**
   * Parameter order here, in create and in newInstance must stay the same, since all three pass
   * the providers positionally and several neighbouring parameters differ only in type.
   */
  public HomePresenter_Factory(Provider<WorkListMapper> storeProvider,
      Provider<UnitsGroupByBranchMapper> presenterProvider, Provider<RetrieveWorksUseCase> workTaskProvider,
      Provider<GetRegisteredWorksUseCase> workListProvider, Provider<GetFullTimeRegisteredWorksUseCase> workItemProvider,
      Provider<CurrentUserLoader> userRepositoryProvider,
      Provider<ResumeProgressUseCase> syncProvider, Provider<FetchJobsPageUseCase> taskRepositoryProvider,
      Provider<HomeFlagStore> workerProvider, Provider<HomeWorkDetailStore> chatProvider,
      Provider<HomeStatusListStore> chatListProvider, Provider<HomeDetailListStore> sessionProvider,
      Provider<HomeWorkStore> navigatorProvider, Provider<WorkDetailListStore> homeStoreProvider,
      Provider<HomeItemsStore> stateProvider, Provider<HomeListStore> errorProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<BranchDetailMapper> reducerProvider,
      Provider<WaitingWorksMapper> messageProvider,
      Provider<WaitingWorkMapper> messageStoreProvider, Provider<TodoWorksMapper> viewProvider,
      Provider<TodayEpochDay> clockProvider, Provider<CompositeDisposable> disposableProvider,
      Provider<DateTimeMapper> cacheProvider, Provider<Context> contextProvider) {
    // Only stores the providers and calls no get(), so an unbound or failing dependency shows up
    // on the first get() rather than here.
    this.storeProvider = storeProvider;
    this.presenterProvider = presenterProvider;
    this.workTaskProvider = workTaskProvider;
    this.workListProvider = workListProvider;
    this.workItemProvider = workItemProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.syncProvider = syncProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.workerProvider = workerProvider;
    this.chatProvider = chatProvider;
    this.chatListProvider = chatListProvider;
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.homeStoreProvider = homeStoreProvider;
    this.stateProvider = stateProvider;
    this.errorProvider = errorProvider;
    this.schedulerProvider = schedulerProvider;
    this.reducerProvider = reducerProvider;
    this.messageProvider = messageProvider;
    this.messageStoreProvider = messageStoreProvider;
    this.viewProvider = viewProvider;
    this.clockProvider = clockProvider;
    this.disposableProvider = disposableProvider;
    this.cacheProvider = cacheProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Every get() call asks each provider once, in field order, and builds a new presenter; whether
   * a dependency is shared or fresh depends only on how its provider is scoped.
   */
  @Override
  public HomePresenter get() {
    // The stores reached here are the same types SessionFactory uses; they are shared between the
    // two only if their providers return the same instance.
    return newInstance(storeProvider.get(), presenterProvider.get(), workTaskProvider.get(), workListProvider.get(), workItemProvider.get(), userRepositoryProvider.get(), syncProvider.get(), taskRepositoryProvider.get(), workerProvider.get(), chatProvider.get(), chatListProvider.get(), sessionProvider.get(), navigatorProvider.get(), homeStoreProvider.get(), stateProvider.get(), errorProvider.get(), schedulerProvider.get(), reducerProvider.get(), messageProvider.get(), messageStoreProvider.get(), viewProvider.get(), clockProvider.get(), disposableProvider.get(), cacheProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point the component uses; it only wraps the providers and fetches nothing until
   * get() is called.
   */
  public static HomePresenter_Factory create(Provider<WorkListMapper> storeProvider,
      Provider<UnitsGroupByBranchMapper> presenterProvider, Provider<RetrieveWorksUseCase> workTaskProvider,
      Provider<GetRegisteredWorksUseCase> workListProvider, Provider<GetFullTimeRegisteredWorksUseCase> workItemProvider,
      Provider<CurrentUserLoader> userRepositoryProvider,
      Provider<ResumeProgressUseCase> syncProvider, Provider<FetchJobsPageUseCase> taskRepositoryProvider,
      Provider<HomeFlagStore> workerProvider, Provider<HomeWorkDetailStore> chatProvider,
      Provider<HomeStatusListStore> chatListProvider, Provider<HomeDetailListStore> sessionProvider,
      Provider<HomeWorkStore> navigatorProvider, Provider<WorkDetailListStore> homeStoreProvider,
      Provider<HomeItemsStore> stateProvider, Provider<HomeListStore> errorProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<BranchDetailMapper> reducerProvider,
      Provider<WaitingWorksMapper> messageProvider,
      Provider<WaitingWorkMapper> messageStoreProvider, Provider<TodoWorksMapper> viewProvider,
      Provider<TodayEpochDay> clockProvider, Provider<CompositeDisposable> disposableProvider,
      Provider<DateTimeMapper> cacheProvider, Provider<Context> contextProvider) {
    // Passes the providers through unchanged and in the same order. Java accepts a swap of two of
    // them only if one provider type is assignable to the other, so keep this list in step with
    // the constructor by hand.
    return new HomePresenter_Factory(storeProvider, presenterProvider, workTaskProvider, workListProvider, workItemProvider, userRepositoryProvider, syncProvider, taskRepositoryProvider, workerProvider, chatProvider, chatListProvider, sessionProvider, navigatorProvider, homeStoreProvider, stateProvider, errorProvider, schedulerProvider, reducerProvider, messageProvider, messageStoreProvider, viewProvider, clockProvider, disposableProvider, cacheProvider, contextProvider);
  }

  /**
   * Builds a presenter directly from already resolved values, skipping the providers; arguments
   * must follow the constructor order exactly, as the parameter names do not describe their types.
   */
  public static HomePresenter newInstance(WorkListMapper storeProvider,
      UnitsGroupByBranchMapper presenterProvider, RetrieveWorksUseCase workTaskProvider, GetRegisteredWorksUseCase workListProvider,
      GetFullTimeRegisteredWorksUseCase workItemProvider, CurrentUserLoader userRepositoryProvider,
      ResumeProgressUseCase syncProvider, FetchJobsPageUseCase taskRepositoryProvider, HomeFlagStore workerProvider,
      HomeWorkDetailStore chatProvider, HomeStatusListStore chatListProvider,
      HomeDetailListStore sessionProvider, HomeWorkStore navigatorProvider,
      WorkDetailListStore homeStoreProvider, HomeItemsStore stateProvider,
      HomeListStore errorProvider, SchedulerProvider schedulerProvider,
      BranchDetailMapper reducerProvider, WaitingWorksMapper messageProvider,
      WaitingWorkMapper messageStoreProvider, TodoWorksMapper viewProvider,
      TodayEpochDay clockProvider, CompositeDisposable disposableProvider,
      DateTimeMapper cacheProvider, Context contextProvider) {
    // Each resolved value goes to its positional slot in HomePresenter. For example, the
    // HomeFlagStore is the ninth argument in every method here, so adding a dependency means
    // shifting the order in the constructor, create, get() and this call together.
    return new HomePresenter(storeProvider, presenterProvider, workTaskProvider, workListProvider, workItemProvider, userRepositoryProvider, syncProvider, taskRepositoryProvider, workerProvider, chatProvider, chatListProvider, sessionProvider, navigatorProvider, homeStoreProvider, stateProvider, errorProvider, schedulerProvider, reducerProvider, messageProvider, messageStoreProvider, viewProvider, clockProvider, disposableProvider, cacheProvider, contextProvider);
  }
}
