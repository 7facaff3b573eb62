/*
 * Fills the fetchNotificationUseCase field of an existing NotificationRefresherService, because
 * the service receives that dependency by direct field assignment rather than through a
 * constructor.
 */
package com.dalverex.dayworkapp.data.notification;

import app.notification.FetchNotificationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationRefresherService_MembersInjector implements MembersInjector<NotificationRefresherService> {

  private final Provider<FetchNotificationUseCase> fetchNotificationUseCaseProvider;

  public NotificationRefresherService_MembersInjector(
      Provider<FetchNotificationUseCase> fetchNotificationUseCaseProvider) {
    this.fetchNotificationUseCaseProvider = fetchNotificationUseCaseProvider;
  }

  public static MembersInjector<NotificationRefresherService> create(
      Provider<FetchNotificationUseCase> fetchNotificationUseCaseProvider) {
    return new NotificationRefresherService_MembersInjector(
        fetchNotificationUseCaseProvider);
  }

  @Override
  public void injectMembers(NotificationRefresherService instance) {
    // This delegates to the static setter, so callers that already hold a FetchNotificationUseCase
    // can inject it without a provider.
    injectFetchNotificationUseCase(instance, fetchNotificationUseCaseProvider.get());
  }

  public static void injectFetchNotificationUseCase(NotificationRefresherService instance,
      FetchNotificationUseCase fetchNotificationUseCase) {
    // The field is written directly, so it must be accessible from this package and cannot be
    // private.
    instance.fetchNotificationUseCase = fetchNotificationUseCase;
  }
}
