/*
 * Supplies CoinsLabelFormatter instances built from a Context. Unlike the use-case factories, it
 * has no member injection step, so get() returns exactly what newInstance builds.
 */
package app.coins;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for CoinsLabelFormatter, built only from a Context.
 */
public final class CoinsLabelFormatter_Factory implements Factory<CoinsLabelFormatter> {
  private final Provider<Context> contextProvider;

  public CoinsLabelFormatter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CoinsLabelFormatter get() {
    // A new formatter is made on every call; no scheduler is injected here.
    return newInstance(contextProvider.get());
  }

  /**
   * Only forwards the context provider to the constructor.
   */
  public static CoinsLabelFormatter_Factory create(Provider<Context> contextProvider) {
    return new CoinsLabelFormatter_Factory(contextProvider);
  }

  /**
   * Passes the context straight to the CoinsLabelFormatter constructor.
   */
  public static CoinsLabelFormatter newInstance(Context context) {
    return new CoinsLabelFormatter(context);
  }
}
