package app.datetime.format;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for DisplayBirthDateToRfc3339; its only dependency is a Context.
 */
public final class ContextServiceFactory implements Factory<DisplayBirthDateToRfc3339> {
  private final Provider<Context> contextProvider;

  public ContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DisplayBirthDateToRfc3339 get() {
    // A new converter on every call; no other dependencies or injection are involved.
    return newInstance(contextProvider.get());
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  public static DisplayBirthDateToRfc3339 newInstance(Context context) {
    return new DisplayBirthDateToRfc3339(context);
  }
}
