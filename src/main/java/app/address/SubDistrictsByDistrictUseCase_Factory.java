/*
 * Provides SubDistrictsByDistrictUseCase instances. Each get() reads the repository provider and
 * constructs through newInstance, then reads the scheduler provider and applies the SingleUseCase
 * injector, so every call yields a new use case with its scheduler set.
 */
package app.address;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SingleUseCase_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SubDistrictsByDistrictUseCase per get(). It shares the AddressRepository provider
 * type with the other address use cases.
 */
public final class SubDistrictsByDistrictUseCase_Factory implements Factory<SubDistrictsByDistrictUseCase> {

  private final Provider<AddressRepository> provider;

  /**
   * Provider of the SchedulerProvider, read only after the instance is built.
   */
  private final Provider<SchedulerProvider> settings;

  public SubDistrictsByDistrictUseCase_Factory(Provider<AddressRepository> provider, Provider<SchedulerProvider> settings) {
    this.provider = provider;
    this.settings = settings;
  }

  /**
   * Only forwards its two providers to the constructor.
   */
  public static SubDistrictsByDistrictUseCase_Factory create(Provider<AddressRepository> provider,
      Provider<SchedulerProvider> settings) {
    return new SubDistrictsByDistrictUseCase_Factory(provider, settings);
  }

  /**
   * Returns a use case with no scheduler; a caller outside get() must apply the injector itself.
   */
  public static SubDistrictsByDistrictUseCase newInstance(AddressRepository provider) {
    return new SubDistrictsByDistrictUseCase(provider);
  }

  @Override
  public SubDistrictsByDistrictUseCase get() {
    SubDistrictsByDistrictUseCase instance = newInstance(provider.get());
    SingleUseCase_MembersInjector.injectSchedulerProvider(instance, settings.get());
    return instance;
  }
}
