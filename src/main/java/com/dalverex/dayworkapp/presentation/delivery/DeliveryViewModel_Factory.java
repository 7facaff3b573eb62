/*
 * Produces DeliveryViewModel instances. The constructor and create() store thirteen providers
 * without calling any of them. get() resolves the first eleven in field order and passes them to
 * newInstance, which calls the view model constructor. It then sets the session check and
 * exception mapper through UserContextMembersInjector. Many field names do not match the types
 * they hold, so read the type to see what each provider yields.
 */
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
 * two are member-injected afterwards.
 */
public final class DeliveryViewModel_Factory implements Factory<DeliveryViewModel> {
  /**
   * Yields the OrderListFetcher, the view model's first constructor argument.
   */
  private final Provider<OrderListFetcher> requestOrdersUseCaseProvider;

  /**
   * Yields the DeliveryJobFetcher, the second constructor argument.
   */
  private final Provider<DeliveryJobFetcher> requestDeliveryJobUseCaseProvider;

  /**
   * Yields the OrderViewMapper, the third constructor argument.
   */
  private final Provider<OrderViewMapper> entityToViewOrderMapperProvider;

  /**
   * Yields a ShopInfoMapper, the fourth constructor argument.
   */
  private final Provider<ShopInfoMapper> entityToViewDeliveryJobMapperProvider;

  /**
   * Yields a DeliveryStateMapper, the fifth constructor argument.
   */
  private final Provider<DeliveryStateMapper> entityToViewAttendanceMapperProvider;

  /**
   * Yields a DeliveryStateLabelMapper, the sixth constructor argument.
   */
  private final Provider<DeliveryStateLabelMapper> entityToViewRiderMapperProvider;

  /**
   * Yields the ChangeOrderStateUseCase, the seventh constructor argument.
   */
  private final Provider<ChangeOrderStateUseCase> changeOrderStateUseCaseProvider;

  /**
   * Yields a SetUserStateUseCase, the eighth constructor argument.
   */
  private final Provider<SetUserStateUseCase> changeUserDeliveringStateUseCaseProvider;

  /**
   * Yields a CheckInOutUseCase, the ninth constructor argument.
   */
  private final Provider<CheckInOutUseCase> changeUserAttendanceStateUseCaseProvider;

  /**
   * Yields a DeliveryJobSetter, the tenth constructor argument.
   */
  private final Provider<DeliveryJobSetter> setCurrentDeliveryJobUseCaseProvider;

  /**
   * Context for the eleventh and last constructor argument.
   */
  private final Provider<Context> contextProvider;

  /**
   * Yields the CheckUserLoggedIn passed to injectUser after construction; it never reaches the
   * constructor.
   */
  private final Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider;

  /**
   * Yields the DayWorkExceptionMapper passed to injectConfig, the last step in get().
   */
  private final Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider;

  /**
   * Argument order must match the fields one for one; every parameter shares a few types with
   * others only by name, so a swap compiles only where types happen to agree.
   */
  public DeliveryViewModel_Factory(Provider<OrderListFetcher> requestOrdersUseCaseProvider,
      Provider<DeliveryJobFetcher> requestDeliveryJobUseCaseProvider, Provider<OrderViewMapper> entityToViewOrderMapperProvider,
      Provider<ShopInfoMapper> entityToViewDeliveryJobMapperProvider, Provider<DeliveryStateMapper> entityToViewAttendanceMapperProvider,
      Provider<DeliveryStateLabelMapper> entityToViewRiderMapperProvider,
      Provider<ChangeOrderStateUseCase> changeOrderStateUseCaseProvider, Provider<SetUserStateUseCase> changeUserDeliveringStateUseCaseProvider,
      Provider<CheckInOutUseCase> changeUserAttendanceStateUseCaseProvider, Provider<DeliveryJobSetter> setCurrentDeliveryJobUseCaseProvider,
      Provider<Context> contextProvider, Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider,
      Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider) {
    // Stores all thirteen providers unchanged and in parameter order; no provider is called here,
    // so a broken dependency only shows up when get() runs.
    this.requestOrdersUseCaseProvider = requestOrdersUseCaseProvider;
    this.requestDeliveryJobUseCaseProvider = requestDeliveryJobUseCaseProvider;
    this.entityToViewOrderMapperProvider = entityToViewOrderMapperProvider;
    this.entityToViewDeliveryJobMapperProvider = entityToViewDeliveryJobMapperProvider;
    this.entityToViewAttendanceMapperProvider = entityToViewAttendanceMapperProvider;
    this.entityToViewRiderMapperProvider = entityToViewRiderMapperProvider;
    this.changeOrderStateUseCaseProvider = changeOrderStateUseCaseProvider;
    this.changeUserDeliveringStateUseCaseProvider = changeUserDeliveringStateUseCaseProvider;
    this.changeUserAttendanceStateUseCaseProvider = changeUserAttendanceStateUseCaseProvider;
    this.setCurrentDeliveryJobUseCaseProvider = setCurrentDeliveryJobUseCaseProvider;
    this.contextProvider = contextProvider;
    this.checkIfUserSessionFoundUseCaseProvider = checkIfUserSessionFoundUseCaseProvider;
    this.entityToViewErrorMapperProvider = entityToViewErrorMapperProvider;
  }

  /**
   * Static wrapper around the constructor that takes the same thirteen providers in the same
   * order.
   */
  public static DeliveryViewModel_Factory create(Provider<OrderListFetcher> requestOrdersUseCaseProvider,
      Provider<DeliveryJobFetcher> requestDeliveryJobUseCaseProvider, Provider<OrderViewMapper> entityToViewOrderMapperProvider,
      Provider<ShopInfoMapper> entityToViewDeliveryJobMapperProvider, Provider<DeliveryStateMapper> entityToViewAttendanceMapperProvider,
      Provider<DeliveryStateLabelMapper> entityToViewRiderMapperProvider,
      Provider<ChangeOrderStateUseCase> changeOrderStateUseCaseProvider, Provider<SetUserStateUseCase> changeUserDeliveringStateUseCaseProvider,
      Provider<CheckInOutUseCase> changeUserAttendanceStateUseCaseProvider, Provider<DeliveryJobSetter> setCurrentDeliveryJobUseCaseProvider,
      Provider<Context> contextProvider, Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider,
      Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider) {
    // Arguments are forwarded in the exact order the constructor lists them.
    return new DeliveryViewModel_Factory(requestOrdersUseCaseProvider, requestDeliveryJobUseCaseProvider, entityToViewOrderMapperProvider, entityToViewDeliveryJobMapperProvider, entityToViewAttendanceMapperProvider, entityToViewRiderMapperProvider, changeOrderStateUseCaseProvider, changeUserDeliveringStateUseCaseProvider, changeUserAttendanceStateUseCaseProvider, setCurrentDeliveryJobUseCaseProvider, contextProvider, checkIfUserSessionFoundUseCaseProvider, entityToViewErrorMapperProvider);
  }

  /**
   * Takes eleven arguments; checkIfUserSessionFoundUseCaseProvider and
   * entityToViewErrorMapperProvider are not used here, so an instance from this method alone lacks
   * the user and exception mapper until get injects them.
   */
  public static DeliveryViewModel newInstance(OrderListFetcher requestOrdersUseCase,
      DeliveryJobFetcher requestDeliveryJobUseCase, OrderViewMapper entityToViewOrderMapper, ShopInfoMapper entityToViewDeliveryJobMapper,
      DeliveryStateMapper entityToViewAttendanceMapper, DeliveryStateLabelMapper entityToViewRiderMapper,
      ChangeOrderStateUseCase changeOrderStateUseCase, SetUserStateUseCase changeUserDeliveringStateUseCase, CheckInOutUseCase changeUserAttendanceStateUseCase,
      DeliveryJobSetter setCurrentDeliveryJobUseCase, Context context) {
    // Arguments keep parameter order. The first six are fetchers and mappers, the next three are
    // use cases, the tenth is the DeliveryJobSetter, and the Context comes last as the eleventh.
    return new DeliveryViewModel(requestOrdersUseCase, requestDeliveryJobUseCase, entityToViewOrderMapper, entityToViewDeliveryJobMapper, entityToViewAttendanceMapper, entityToViewRiderMapper, changeOrderStateUseCase, changeUserDeliveringStateUseCase, changeUserAttendanceStateUseCase, setCurrentDeliveryJobUseCase, context);
  }

  /**
   * Returns a new view model on every call; the factory keeps no reference to it and caches
   * nothing.
   */
  @Override
  public DeliveryViewModel get() {
    // Each call to get asks every provider again, so unscoped dependencies are new objects for
    // each view model.
    DeliveryViewModel instance = newInstance(requestOrdersUseCaseProvider.get(), requestDeliveryJobUseCaseProvider.get(), entityToViewOrderMapperProvider.get(), entityToViewDeliveryJobMapperProvider.get(), entityToViewAttendanceMapperProvider.get(), entityToViewRiderMapperProvider.get(), changeOrderStateUseCaseProvider.get(), changeUserDeliveringStateUseCaseProvider.get(), changeUserAttendanceStateUseCaseProvider.get(), setCurrentDeliveryJobUseCaseProvider.get(), contextProvider.get());
    // Member injection runs after construction, so the constructor must not rely on the injected
    // user or exception mapper.
    UserContextMembersInjector.injectUser(instance, checkIfUserSessionFoundUseCaseProvider.get());
    // Sets the exception mapper after the session check, and both happen before the instance is
    // returned.
    UserContextMembersInjector.injectConfig(instance, entityToViewErrorMapperProvider.get());
    // The caller receives the instance only after both member injections, so get() never hands out
    // one without the session check or the mapper.
    return instance;
  }
}
