package app.datetime.format;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for Rfc3339ToSlashDate; its only dependency is a Context.
 */
public final class ContextBoundFactory implements Factory<Rfc3339ToSlashDate> {
  private final Provider<Context> contextProvider;

  public ContextBoundFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Rfc3339ToSlashDate get() {
    // Builds a fresh converter per call from the provided Context.
    return newInstance(contextProvider.get());
  }

  public static ContextBoundFactory create(Provider<Context> contextProvider) {
    return new ContextBoundFactory(contextProvider);
  }

  public static Rfc3339ToSlashDate newInstance(Context context) {
    return new Rfc3339ToSlashDate(context);
  }
}
