/*
 * Supplies DisplayBirthDateToRfc3339 instances to Dagger. Each one is built by newInstance from
 * the Context the provider returns at the time of get(). The static create and newInstance methods
 * let other code build the factory or the converter directly, without an existing factory
 * instance.
 */
package app.datetime.format;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for DisplayBirthDateToRfc3339; its only dependency is a Context.
 */
public final class DisplayBirthDateToRfc3339_Factory implements Factory<DisplayBirthDateToRfc3339> {
  private final Provider<Context> contextProvider;

  public DisplayBirthDateToRfc3339_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DisplayBirthDateToRfc3339 get() {
    // A new converter on every call; no other dependencies or injection are involved.
    return newInstance(contextProvider.get());
  }

  public static DisplayBirthDateToRfc3339_Factory create(Provider<Context> contextProvider) {
    return new DisplayBirthDateToRfc3339_Factory(contextProvider);
  }

  public static DisplayBirthDateToRfc3339 newInstance(Context context) {
    return new DisplayBirthDateToRfc3339(context);
  }
}
