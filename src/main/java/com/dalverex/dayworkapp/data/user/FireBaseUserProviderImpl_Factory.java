/*
 * Supplies FireBaseUserProviderImpl objects, which take no dependencies. create hands out one
 * shared factory, while get() still constructs a new object each time.
 */
package com.dalverex.dayworkapp.data.user;

import dagger.internal.Factory;

public final class FireBaseUserProviderImpl_Factory implements Factory<FireBaseUserProviderImpl> {
  @Override
  public FireBaseUserProviderImpl get() {
    return newInstance();
  }

  public static FireBaseUserProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FireBaseUserProviderImpl newInstance() {
    return new FireBaseUserProviderImpl();
  }

  /**
   * The holder creates the shared factory when it is first touched, relying on JVM class
   * initialisation for one-time, thread-safe setup.
   */
  private static final class InstanceHolder {
    private static final FireBaseUserProviderImpl_Factory INSTANCE =
        new FireBaseUserProviderImpl_Factory();
  }
}
