/*
 * Wires AddressSearchUseCase into the injection graph. get() reads the repository provider and
 * constructs through newInstance, then reads the scheduler provider and applies the SingleUseCase
 * injector, so each provider is asked once per call.
 */
package app.address;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SingleUseCase_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AddressSearchUseCase on each get(). The scheduler provider is set after
 * construction, not through the constructor.
 */
public final class AddressSearchUseCase_Factory implements Factory<AddressSearchUseCase> {

	private final Provider<AddressRepository> provider;

	/**
	 * Provider of the SchedulerProvider, read in get() only after the use case is built.
	 */
	private final Provider<SchedulerProvider> settings;

	public AddressSearchUseCase_Factory(Provider<AddressRepository> provider, Provider<SchedulerProvider> settings) {
		this.provider = provider;
		this.settings = settings;
	}

	public static AddressSearchUseCase_Factory create(Provider<AddressRepository> provider, Provider<SchedulerProvider> settings) {
		return new AddressSearchUseCase_Factory(provider, settings);
	}

	/**
	 * An instance made here directly has no scheduler until the injector is applied to it.
	 */
	public static AddressSearchUseCase newInstance(AddressRepository provider) {
		return new AddressSearchUseCase(provider);
	}

	@Override
	public AddressSearchUseCase get() {
		AddressSearchUseCase instance = newInstance(provider.get());
		SingleUseCase_MembersInjector.injectSchedulerProvider(instance, settings.get());
		return instance;
	}
}
