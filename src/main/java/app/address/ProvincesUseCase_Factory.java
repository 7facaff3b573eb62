/*
 * Provides ProvincesUseCase instances from a repository provider and a scheduler provider. get()
 * reads the repository and constructs, then reads the scheduler and applies the SingleUseCase
 * injector, asking each provider once per call.
 */
package app.address;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SingleUseCase_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ProvincesUseCase on each get(). It follows the same pattern as the other address
 * factories: construct with the repository, then inject the scheduler.
 */
public final class ProvincesUseCase_Factory implements Factory<ProvincesUseCase> {

  private final Provider<AddressRepository> provider;

  private final Provider<SchedulerProvider> settings;

  public ProvincesUseCase_Factory(Provider<AddressRepository> provider, Provider<SchedulerProvider> settings) {
    this.provider = provider;
    this.settings = settings;
  }

  /**
   * Forwards to the constructor with no checks or caching.
   */
  public static ProvincesUseCase_Factory create(Provider<AddressRepository> provider,
      Provider<SchedulerProvider> settings) {
    return new ProvincesUseCase_Factory(provider, settings);
  }

  /**
   * Builds without a scheduler; only get() applies the injector.
   */
  public static ProvincesUseCase newInstance(AddressRepository provider) {
    return new ProvincesUseCase(provider);
  }

  @Override
  public ProvincesUseCase get() {
    ProvincesUseCase instance = newInstance(provider.get());
    SingleUseCase_MembersInjector.injectSchedulerProvider(instance, settings.get());
    // Returned after injection, so instances from get() always have their scheduler set.
    return instance;
  }
}
