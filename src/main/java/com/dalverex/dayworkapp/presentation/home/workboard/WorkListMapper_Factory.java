/*
 * Supplies WorkListMapper for injection. get() takes a Context from contextProvider and passes it
 * to newInstance(), which runs the constructor. create() and the constructor only keep the
 * provider, so no Context is read before get().
 */
package com.dalverex.dayworkapp.presentation.home.workboard;

import android.content.Context;

/**
 * Dagger-style provider for WorkListMapper. Each get() builds a new mapper from the current
 * Context; nothing is cached here.
 */
public final class WorkListMapper_Factory implements dagger.internal.Factory<WorkListMapper> {
  /**
   * The factory's only state; it is read once per get().
   */
  private final javax.inject.Provider<Context> contextProvider;

  public WorkListMapper_Factory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static WorkListMapper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new WorkListMapper_Factory(contextProvider);
  }

  /**
   * Static so callers with a Context in hand can build the mapper without a provider.
   */
  public static WorkListMapper newInstance(Context context) {
    return new WorkListMapper(context);
  }

  @Override
  public WorkListMapper get() {
    return newInstance(contextProvider.get());
  }
}
