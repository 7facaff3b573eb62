/*
 * Produces DeliveryStateMapper instances from a ZoneTimeFormatter and a TimeRangeConverter. The
 * factory stores two providers, and get() resolves both and forwards them through newInstance to
 * the mapper's constructor.
 */
package com.dalverex.dayworkapp.presentation.delivery;

import com.dalverex.dayworkapp.presentation.ot.TimeRangeConverter;
import com.dalverex.dayworkapp.presentation.ot.ZoneTimeFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a DeliveryStateMapper from a ZoneTimeFormatter and a TimeRangeConverter, fetched fresh
 * from the providers on each get.
 */
public final class DeliveryStateMapper_Factory implements Factory<DeliveryStateMapper> {
  /**
   * This provider yields the ZoneTimeFormatter, which is the mapper's first constructor argument.
   */
  private final Provider<ZoneTimeFormatter> ottProvider;

  /**
   * This provider yields the TimeRangeConverter, which is the mapper's second constructor
   * argument.
   */
  private final Provider<TimeRangeConverter> repositoryProvider;

  public DeliveryStateMapper_Factory(Provider<ZoneTimeFormatter> ottProvider,
      Provider<TimeRangeConverter> repositoryProvider) {
    this.ottProvider = ottProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static DeliveryStateMapper_Factory create(Provider<ZoneTimeFormatter> ottProvider,
      Provider<TimeRangeConverter> repositoryProvider) {
    return new DeliveryStateMapper_Factory(ottProvider, repositoryProvider);
  }

  /**
   * Argument order follows the DeliveryStateMapper constructor: formatter first, converter second.
   */
  public static DeliveryStateMapper newInstance(ZoneTimeFormatter ott,
      TimeRangeConverter repository) {
    return new DeliveryStateMapper(ott, repository);
  }

  @Override
  public DeliveryStateMapper get() {
    // The formatter is resolved before the converter, and the mapper gets whatever each provider
    // returns, shared or new depending on its binding.
    return newInstance(ottProvider.get(), repositoryProvider.get());
  }
}
