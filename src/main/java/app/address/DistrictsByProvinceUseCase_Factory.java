/*
 * Provides DistrictsByProvinceUseCase instances from a repository provider and a scheduler
 * provider. Each get() reads the repository before construction and the scheduler after it, one
 * call each.
 */
package app.address;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SingleUseCase_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new DistrictsByProvinceUseCase per get() from an AddressRepository. The scheduler
 * provider is set afterwards through the result-task injector.
 */
public final class DistrictsByProvinceUseCase_Factory implements Factory<DistrictsByProvinceUseCase> {

  private final Provider<AddressRepository> provider;

  private final Provider<SchedulerProvider> settings;

  public DistrictsByProvinceUseCase_Factory(Provider<AddressRepository> provider, Provider<SchedulerProvider> settings) {
    this.provider = provider;
    this.settings = settings;
  }

  /**
   * Only forwards to the constructor, so create and new build the same factory.
   */
  public static DistrictsByProvinceUseCase_Factory create(Provider<AddressRepository> provider,
      Provider<SchedulerProvider> settings) {
    return new DistrictsByProvinceUseCase_Factory(provider, settings);
  }

  /**
   * Builds the use case with no scheduler; callers outside get() must apply the injector
   * themselves.
   */
  public static DistrictsByProvinceUseCase newInstance(AddressRepository provider) {
    return new DistrictsByProvinceUseCase(provider);
  }

  @Override
  public DistrictsByProvinceUseCase get() {
    DistrictsByProvinceUseCase instance = newInstance(provider.get());
    SingleUseCase_MembersInjector.injectSchedulerProvider(instance, settings.get());
    // Returned only after injection, so get() never hands out an instance without a scheduler.
    return instance;
  }
}
