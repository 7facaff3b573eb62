package com.dalverex.dayworkapp.presentation.delivery;

import android.content.Context;
import app.delivery.job.ChangeOrderStateUseCase;
import app.delivery.job.CheckInOutUseCase;
import app.delivery.job.DeliveryJobFetcher;
import app.delivery.job.DeliveryJobSetter;
import app.delivery.job.OrderListFetcher;
import app.delivery.job.SetUserStateUseCase;
import app.error.mapper.DayWorkExceptionMapper;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DeliveryViewModel from thirteen providers; eleven go to the constructor and the last
 * two are member-injected afterwards. Field names do not match the types they provide, so go by
 * the generic type.
 */
public final class DeliveryViewModel_Factory implements Factory<DeliveryViewModel> {
  private final Provider<OrderListFetcher> sessionProvider;

  private final Provider<DeliveryJobFetcher> stateProvider;

  private final Provider<OrderViewMapper> deliveryProvider;

  private final Provider<ShopInfoMapper> presenterProvider;

  private final Provider<DeliveryStateMapper> ottProvider;

  private final Provider<DeliveryStateLabelMapper> contextHelperProvider;

  private final Provider<ChangeOrderStateUseCase> adapterProvider;

  private final Provider<SetUserStateUseCase> checkerProvider;

  private final Provider<CheckInOutUseCase> repositoryProvider;

  private final Provider<DeliveryJobSetter> clockProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CheckUserLoggedIn> userProvider;

  private final Provider<DayWorkExceptionMapper> loggerProvider;

  /**
   * Argument order must match the fields one for one; every parameter shares a few types with
   * others only by name, so a swap compiles only where types happen to agree.
   */
  public DeliveryViewModel_Factory(Provider<OrderListFetcher> sessionProvider,
      Provider<DeliveryJobFetcher> stateProvider, Provider<OrderViewMapper> deliveryProvider,
      Provider<ShopInfoMapper> presenterProvider, Provider<DeliveryStateMapper> ottProvider,
      Provider<DeliveryStateLabelMapper> contextHelperProvider,
      Provider<ChangeOrderStateUseCase> adapterProvider, Provider<SetUserStateUseCase> checkerProvider,
      Provider<CheckInOutUseCase> repositoryProvider, Provider<DeliveryJobSetter> clockProvider,
      Provider<Context> contextProvider, Provider<CheckUserLoggedIn> userProvider,
      Provider<DayWorkExceptionMapper> loggerProvider) {
    this.sessionProvider = sessionProvider;
    this.stateProvider = stateProvider;
    this.deliveryProvider = deliveryProvider;
    this.presenterProvider = presenterProvider;
    this.ottProvider = ottProvider;
    this.contextHelperProvider = contextHelperProvider;
    this.adapterProvider = adapterProvider;
    this.checkerProvider = checkerProvider;
    this.repositoryProvider = repositoryProvider;
    this.clockProvider = clockProvider;
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
    this.loggerProvider = loggerProvider;
  }

  public static DeliveryViewModel_Factory create(Provider<OrderListFetcher> sessionProvider,
      Provider<DeliveryJobFetcher> stateProvider, Provider<OrderViewMapper> deliveryProvider,
      Provider<ShopInfoMapper> presenterProvider, Provider<DeliveryStateMapper> ottProvider,
      Provider<DeliveryStateLabelMapper> contextHelperProvider,
      Provider<ChangeOrderStateUseCase> adapterProvider, Provider<SetUserStateUseCase> checkerProvider,
      Provider<CheckInOutUseCase> repositoryProvider, Provider<DeliveryJobSetter> clockProvider,
      Provider<Context> contextProvider, Provider<CheckUserLoggedIn> userProvider,
      Provider<DayWorkExceptionMapper> loggerProvider) {
    return new DeliveryViewModel_Factory(sessionProvider, stateProvider, deliveryProvider, presenterProvider, ottProvider, contextHelperProvider, adapterProvider, checkerProvider, repositoryProvider, clockProvider, contextProvider, userProvider, loggerProvider);
  }

  /**
   * Takes eleven arguments; userProvider and loggerProvider are not used here, so an instance from
   * this method alone lacks the user and exception mapper until get injects them.
   */
  public static DeliveryViewModel newInstance(OrderListFetcher session,
      DeliveryJobFetcher state, OrderViewMapper delivery, ShopInfoMapper presenter,
      DeliveryStateMapper ott, DeliveryStateLabelMapper contextHelper,
      ChangeOrderStateUseCase adapter, SetUserStateUseCase checker, CheckInOutUseCase repository,
      DeliveryJobSetter clock, Context context) {
    return new DeliveryViewModel(session, state, delivery, presenter, ott, contextHelper, adapter, checker, repository, clock, context);
  }

  @Override
  public DeliveryViewModel get() {
    // Each call to get asks every provider again, so unscoped dependencies are new objects for
    // each view model.
    DeliveryViewModel instance = newInstance(sessionProvider.get(), stateProvider.get(), deliveryProvider.get(), presenterProvider.get(), ottProvider.get(), contextHelperProvider.get(), adapterProvider.get(), checkerProvider.get(), repositoryProvider.get(), clockProvider.get(), contextProvider.get());
    // Member injection runs after construction, so the constructor must not rely on the injected
    // user or exception mapper.
    UserContextMembersInjector.injectUser(instance, userProvider.get());
    UserContextMembersInjector.injectConfig(instance, loggerProvider.get());
    return instance;
  }
}
