/*
 * Builds ChatListRepositoryImpl for Dagger from four providers: FirebaseAuth, a SchedulerProvider,
 * a UserRepository and the AppDatabase. The constructor only stores the providers, and nothing is
 * resolved until get(). get() pulls one value from each provider and hands them to newInstance,
 * which calls the repository constructor. Every get() therefore yields a new repository, while
 * whether the dependencies themselves are shared depends on how each provider is bound.
 */
package com.dalverex.dayworkapp.data.chat_list;

import com.google.firebase.auth.FirebaseAuth;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.data.local.AppDatabase;
import com.dalverex.dayworkapp.domain.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatListRepositoryImpl_Factory implements Factory<ChatListRepositoryImpl> {
  private final Provider<FirebaseAuth> authProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public ChatListRepositoryImpl_Factory(Provider<FirebaseAuth> authProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.authProvider = authProvider;
    this.schedulerProvider = schedulerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChatListRepositoryImpl get() {
    // Each provider is queried once per get(), in the order the repository constructor takes its
    // parameters. A provider that fails to supply its value makes the whole get() fail.
    return newInstance(authProvider.get(), schedulerProvider.get(), userRepositoryProvider.get(), appDatabaseProvider.get());
  }

  public static ChatListRepositoryImpl_Factory create(Provider<FirebaseAuth> authProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new ChatListRepositoryImpl_Factory(authProvider, schedulerProvider, userRepositoryProvider, appDatabaseProvider);
  }

  public static ChatListRepositoryImpl newInstance(FirebaseAuth auth,
      SchedulerProvider schedulerProvider, UserRepository userRepository,
      AppDatabase appDatabase) {
    return new ChatListRepositoryImpl(auth, schedulerProvider, userRepository, appDatabase);
  }
}
