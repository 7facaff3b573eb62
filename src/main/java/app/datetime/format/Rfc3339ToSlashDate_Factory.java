/*
 * Provides Rfc3339ToSlashDate to Dagger. get() asks the Context provider and hands the value to
 * newInstance, which constructs the converter with no further injection. create and newInstance
 * are static, so other code can build either one without an existing factory.
 */
package app.datetime.format;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for Rfc3339ToSlashDate; its only dependency is a Context.
 */
public final class Rfc3339ToSlashDate_Factory implements Factory<Rfc3339ToSlashDate> {
  private final Provider<Context> contextProvider;

  public Rfc3339ToSlashDate_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Rfc3339ToSlashDate get() {
    // Builds a fresh converter per call from the provided Context.
    return newInstance(contextProvider.get());
  }

  public static Rfc3339ToSlashDate_Factory create(Provider<Context> contextProvider) {
    return new Rfc3339ToSlashDate_Factory(contextProvider);
  }

  public static Rfc3339ToSlashDate newInstance(Context context) {
    return new Rfc3339ToSlashDate(context);
  }
}
