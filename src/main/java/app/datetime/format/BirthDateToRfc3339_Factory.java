/*
 * Supplies BirthDateToRfc3339 instances to Dagger. get() asks the Context provider each time and
 * passes the result to newInstance, which calls the one-argument constructor. No members injection
 * follows, so the returned object is complete as soon as it is constructed.
 */
package app.datetime.format;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for BirthDateToRfc3339; its only dependency is a Context.
 */
public final class BirthDateToRfc3339_Factory implements Factory<BirthDateToRfc3339> {
  private final Provider<Context> contextProvider;

  public BirthDateToRfc3339_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BirthDateToRfc3339 get() {
    // A new converter on every call; the Context lifetime is set by its provider.
    return newInstance(contextProvider.get());
  }

  public static BirthDateToRfc3339_Factory create(Provider<Context> contextProvider) {
    return new BirthDateToRfc3339_Factory(contextProvider);
  }

  /**
   * Can be called with any Context; nothing needs to be set on the result afterwards.
   */
  public static BirthDateToRfc3339 newInstance(Context context) {
    return new BirthDateToRfc3339(context);
  }
}
