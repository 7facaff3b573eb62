/*
 * Dagger factory glue for CompositeInitializer: create stores the set provider, get() resolves it,
 * and newInstance calls the constructor.
 */
package com.dalverex.dayworkapp.core.initializer;

import com.dalverex.dayworkapp.core.base.Initializer;
import dagger.internal.Factory;
import java.util.Set;
import javax.inject.Provider;

/**
 * Builds a CompositeInitializer from the injected Set of Initializer; each get() makes a new
 * composite over the provider's current set.
 */
public final class CompositeInitializer_Factory implements Factory<CompositeInitializer> {
  private final Provider<Set<Initializer>> interceptorsProvider;

  public CompositeInitializer_Factory(Provider<Set<Initializer>> interceptorsProvider) {
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public CompositeInitializer get() {
    // The set is fetched on every call, not cached at construction.
    return newInstance(interceptorsProvider.get());
  }

  public static CompositeInitializer_Factory create(Provider<Set<Initializer>> interceptorsProvider) {
    return new CompositeInitializer_Factory(interceptorsProvider);
  }

  public static CompositeInitializer newInstance(Set<Initializer> interceptors) {
    return new CompositeInitializer(interceptors);
  }
}
