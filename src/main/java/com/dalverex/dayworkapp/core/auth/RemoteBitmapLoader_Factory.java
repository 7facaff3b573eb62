/*
 * Produces a RemoteBitmapLoader for Dagger from an Android Context. get() constructs it through
 * newInstance and then sets its scheduler with SingleUseCase_MembersInjector. That call must
 * follow construction because it writes into the new instance.
 */
package com.dalverex.dayworkapp.core.auth;

import android.content.Context;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SingleUseCase_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteBitmapLoader_Factory implements Factory<RemoteBitmapLoader> {
  /**
   * Supplies the Context passed to the constructor, read once per get().
   */
  private final Provider<Context> contextProvider;
  /**
   * Supplies the SchedulerProvider, read only for field injection after construction.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public RemoteBitmapLoader_Factory(Provider<Context> contextProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RemoteBitmapLoader get() {
    RemoteBitmapLoader instance = newInstance(contextProvider.get());
    SingleUseCase_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static RemoteBitmapLoader_Factory create(Provider<Context> contextProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new RemoteBitmapLoader_Factory(contextProvider, schedulerProvider);
  }

  /**
   * Returns a loader without a scheduler. get() adds it.
   */
  public static RemoteBitmapLoader newInstance(Context context) {
    return new RemoteBitmapLoader(context);
  }
}
