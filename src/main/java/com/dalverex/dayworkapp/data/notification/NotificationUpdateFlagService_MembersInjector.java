/*
 * Injects two use cases into an existing NotificationUpdateFlagService by direct field assignment:
 * a SetNotificationReadFlagUseCase and a FetchNotificationUseCase. injectMembers resolves each
 * provider and hands the value to a static setter. Those setters can also be called on their own
 * when the dependencies are already in hand.
 */
package com.dalverex.dayworkapp.data.notification;

import app.notification.FetchNotificationUseCase;
import app.notification.SetNotificationReadFlagUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationUpdateFlagService_MembersInjector implements MembersInjector<NotificationUpdateFlagService> {

  private final Provider<SetNotificationReadFlagUseCase> setNotificationReadUseCaseProvider;

  private final Provider<FetchNotificationUseCase> fetchNotificationUseCaseProvider;

  public NotificationUpdateFlagService_MembersInjector(
      Provider<SetNotificationReadFlagUseCase> setNotificationReadUseCaseProvider,
      Provider<FetchNotificationUseCase> fetchNotificationUseCaseProvider) {
    this.setNotificationReadUseCaseProvider = setNotificationReadUseCaseProvider;
    this.fetchNotificationUseCaseProvider = fetchNotificationUseCaseProvider;
  }

  public static MembersInjector<NotificationUpdateFlagService> create(
      Provider<SetNotificationReadFlagUseCase> setNotificationReadUseCaseProvider, Provider<FetchNotificationUseCase> fetchNotificationUseCaseProvider) {
    return new NotificationUpdateFlagService_MembersInjector(
        setNotificationReadUseCaseProvider, fetchNotificationUseCaseProvider);
  }

  @Override
  public void injectMembers(NotificationUpdateFlagService instance) {
    // The read-flag use case is set before the fetch use case. The two writes are independent, so
    // the order only matters if the second provider throws, which leaves the first field set and
    // the second unset.
    injectSetNotificationReadUseCase(instance, setNotificationReadUseCaseProvider.get());
    injectFetchNotificationUseCase(instance, fetchNotificationUseCaseProvider.get());
  }

  public static void injectSetNotificationReadUseCase(NotificationUpdateFlagService instance,
      SetNotificationReadFlagUseCase setNotificationReadUseCase) {
    // The field is written directly, so it must be reachable from this package.
    instance.setNotificationReadUseCase = setNotificationReadUseCase;
  }

  public static void injectFetchNotificationUseCase(NotificationUpdateFlagService instance,
      FetchNotificationUseCase fetchNotificationUseCase) {
    instance.fetchNotificationUseCase = fetchNotificationUseCase;
  }
}
