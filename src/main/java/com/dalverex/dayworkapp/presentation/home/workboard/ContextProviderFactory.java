package com.dalverex.dayworkapp.presentation.home.workboard;

import android.content.Context;

/**
 * Dagger-style provider for WorkListMapper. Each get() builds a new mapper from the current
 * Context; nothing is cached here.
 */
public final class ContextProviderFactory implements h.b.c<WorkListMapper> {
  private final j.a.a<Context> contextProvider;

  public ContextProviderFactory(j.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextProviderFactory create(j.a.a<Context> contextProvider) {
    return new ContextProviderFactory(contextProvider);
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
