/*
 * Supplies a fresh ClearLocalDataUseCase each time get() is called. The factory keeps twenty-two
 * providers, and get() asks each of the first twenty-one once, in argument order, and passes the
 * results to newInstance. It then hands the scheduler provider's value to the SingleUseCase
 * injector. Nothing is cached, so every call yields a distinct use case whose collaborators are
 * whatever the providers return at that moment, shared or new. One parameter order runs through
 * the fields, the constructor, create, newInstance and get(), and all of them must be kept in
 * step.
 */
package app.account.usecase;

import android.content.Context;

import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SingleUseCase_MembersInjector;
import com.dalverex.dayworkapp.data.bank.UserBankStore;
import com.dalverex.dayworkapp.data.chat_group.ChatGroupChannelStore;
import com.dalverex.dayworkapp.data.point.CoinsTransactionStore;
import com.dalverex.dayworkapp.data.point.UserCoinsStore;
import com.dalverex.dayworkapp.data.resume.certificate.ResumeCertificateStateStore;
import com.dalverex.dayworkapp.data.user.UserBlacklistStore;
import com.dalverex.dayworkapp.data.work.RegisteredJobStore;
import com.dalverex.dayworkapp.domain.chat.ChatMessageRepository;
import com.dalverex.dayworkapp.domain.chat_channel.ChatChannelRepository;
import com.dalverex.dayworkapp.domain.chat_person_in_channel.ChatPersonInChannelRepository;
import com.dalverex.dayworkapp.domain.chat_person_info.ChatPersonInfoRepository;
import com.dalverex.dayworkapp.domain.user.RemoveFcmTokenUseCase;
import com.dalverex.dayworkapp.domain.user.UserRepository;
import com.dalverex.dayworkapp.domain.user_company.UserCompanyStore;
import com.dalverex.dayworkapp.domain.work.WorkListStore;
import com.dalverex.dayworkapp.domain.work.WorkRepository;

import app.certificate.UserCertificateStore;
import app.delivery.hospital.ResetStateOnLogoutUseCase;
import app.filter.SetFilterUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ClearLocalDataUseCase from twenty-one collaborators, then injects the scheduler provider.
 */
public final class ClearLocalDataUseCase_Factory implements Factory<ClearLocalDataUseCase> {

  /**
   * Provider of the FirebaseTokenLoader, the first argument in every parameter list here.
   */
  private final Provider<FirebaseTokenLoader> getUserFireBaseToken;

  /**
   * Provider of the UserRepository, second in every list; the chat repositories after it keep the
   * order message, channel, person info, person in channel.
   */
  private final Provider<UserRepository> userRepository;

  private final Provider<ChatMessageRepository> chatMessageRepository;

  private final Provider<ChatChannelRepository> chatChannelRepository;

  private final Provider<ChatPersonInfoRepository> chatPersonInfoRepository;

  private final Provider<ChatPersonInChannelRepository> chatPersonInChannelRepository;

  /**
   * Provider of the WorkRepository, seventh in every list and the last of the repositories.
   */
  private final Provider<WorkRepository> workRepository;

  /**
   * Holds a SetFilterUseCase provider; the field name and the type name differ, so trace it by its
   * type.
   */
  private final Provider<SetFilterUseCase> setFilterSettingUseCase;

  /**
   * Holds a RemoveFcmTokenUseCase provider, ninth in every list.
   */
  private final Provider<RemoveFcmTokenUseCase> removeUserFCMTokenUseCase;

  /**
   * Provider of UserCertificateStore, the store type itself, not the UserCertificateStoreUseCase
   * that the certificate-and-bank factory takes.
   */
  private final Provider<UserCertificateStore> userCertificateStore;

  /**
   * UserCoinsStore and CoinsTransactionStore sit side by side in every list; their types differ,
   * so swapping them fails to compile rather than miswiring.
   */
  private final Provider<UserCoinsStore> userCoinsStore;

  private final Provider<CoinsTransactionStore> coinsTransactionStore;

  private final Provider<UserCompanyStore> userCompanyStore;

  /**
   * Provider of UserBankStore from the data package, fourteenth in every list, right after the
   * company store.
   */
  private final Provider<UserBankStore> userBankStore;

  /**
   * Holds a ResetStateOnLogoutUseCase provider under this field name; it is the fifteenth
   * constructor argument.
   */
  private final Provider<ResetStateOnLogoutUseCase> requestResetDeliveryHospitalStateUseCase;

  /**
   * Holds a WorkListStore provider from the domain package; the RegisteredJobStore provider after
   * it comes from the data package and is a different type.
   */
  private final Provider<WorkListStore> fullTimeRegisteredWorksReactiveStore;

  private final Provider<RegisteredJobStore> registeredJobStore;

  /**
   * Provider of ChatGroupChannelStore, a store from the data package, separate from the domain
   * chat repositories held above.
   */
  private final Provider<ChatGroupChannelStore> chatGroupChannelStore;

  private final Provider<ResumeCertificateStateStore> resumeCertificateStateStore;

  /**
   * Provider of UserBlacklistStore, the twentieth and last store argument before the context.
   */
  private final Provider<UserBlacklistStore> userBlacklistStore;

  /**
   * Provider of the Android Context, passed to the use case as is, with no wrapping.
   */
  private final Provider<Context> context;

  /**
   * Read only after newInstance returns, so if any earlier provider throws, this one is never
   * asked.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Parameter order here must match create, newInstance and the ClearLocalDataUseCase constructor.
   * Several parameters share the same position pattern, and a swap compiles only when the types
   * line up. Reordering one list without the others breaks construction.
   */
  public ClearLocalDataUseCase_Factory(Provider<FirebaseTokenLoader> getUserFireBaseToken, Provider<UserRepository> userRepository,
      Provider<ChatMessageRepository> chatMessageRepository, Provider<ChatChannelRepository> chatChannelRepository,
      Provider<ChatPersonInfoRepository> chatPersonInfoRepository,
      Provider<ChatPersonInChannelRepository> chatPersonInChannelRepository, Provider<WorkRepository> workRepository,
      Provider<SetFilterUseCase> setFilterSettingUseCase, Provider<RemoveFcmTokenUseCase> removeUserFCMTokenUseCase,
      Provider<UserCertificateStore> userCertificateStore, Provider<UserCoinsStore> userCoinsStore,
      Provider<CoinsTransactionStore> coinsTransactionStore,
      Provider<UserCompanyStore> userCompanyStore, Provider<UserBankStore> userBankStore,
      Provider<ResetStateOnLogoutUseCase> requestResetDeliveryHospitalStateUseCase, Provider<WorkListStore> fullTimeRegisteredWorksReactiveStore,
      Provider<RegisteredJobStore> registeredJobStore, Provider<ChatGroupChannelStore> chatGroupChannelStore,
      Provider<ResumeCertificateStateStore> resumeCertificateStateStore, Provider<UserBlacklistStore> userBlacklistStore,
      Provider<Context> context, Provider<SchedulerProvider> schedulerProvider) {
    // Stores each provider as given; no provider is read until get(), so building the factory
    // touches none of the stores.
    this.getUserFireBaseToken = getUserFireBaseToken;
    this.userRepository = userRepository;
    this.chatMessageRepository = chatMessageRepository;
    this.chatChannelRepository = chatChannelRepository;
    this.chatPersonInfoRepository = chatPersonInfoRepository;
    this.chatPersonInChannelRepository = chatPersonInChannelRepository;
    this.workRepository = workRepository;
    this.setFilterSettingUseCase = setFilterSettingUseCase;
    this.removeUserFCMTokenUseCase = removeUserFCMTokenUseCase;
    this.userCertificateStore = userCertificateStore;
    this.userCoinsStore = userCoinsStore;
    this.coinsTransactionStore = coinsTransactionStore;
    this.userCompanyStore = userCompanyStore;
    this.userBankStore = userBankStore;
    this.requestResetDeliveryHospitalStateUseCase = requestResetDeliveryHospitalStateUseCase;
    this.fullTimeRegisteredWorksReactiveStore = fullTimeRegisteredWorksReactiveStore;
    this.registeredJobStore = registeredJobStore;
    this.chatGroupChannelStore = chatGroupChannelStore;
    this.resumeCertificateStateStore = resumeCertificateStateStore;
    this.userBlacklistStore = userBlacklistStore;
    this.context = context;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static entry point that takes the same twenty-two providers in the same order as the
   * constructor.
   */
  public static ClearLocalDataUseCase_Factory create(Provider<FirebaseTokenLoader> getUserFireBaseToken, Provider<UserRepository> userRepository,
      Provider<ChatMessageRepository> chatMessageRepository, Provider<ChatChannelRepository> chatChannelRepository,
      Provider<ChatPersonInfoRepository> chatPersonInfoRepository, Provider<ChatPersonInChannelRepository> chatPersonInChannelRepository,
      Provider<WorkRepository> workRepository,
      Provider<SetFilterUseCase> setFilterSettingUseCase, Provider<RemoveFcmTokenUseCase> removeUserFCMTokenUseCase,
      Provider<UserCertificateStore> userCertificateStore,
      Provider<UserCoinsStore> userCoinsStore, Provider<CoinsTransactionStore> coinsTransactionStore,
      Provider<UserCompanyStore> userCompanyStore, Provider<UserBankStore> userBankStore,
      Provider<ResetStateOnLogoutUseCase> requestResetDeliveryHospitalStateUseCase, Provider<WorkListStore> fullTimeRegisteredWorksReactiveStore,
      Provider<RegisteredJobStore> registeredJobStore, Provider<ChatGroupChannelStore> chatGroupChannelStore,
      Provider<ResumeCertificateStateStore> resumeCertificateStateStore, Provider<UserBlacklistStore> userBlacklistStore,
      Provider<Context> context,
      Provider<SchedulerProvider> schedulerProvider) {
    // Forwards every argument to the constructor unchanged, adding no checks and no caching.
    return new ClearLocalDataUseCase_Factory(getUserFireBaseToken, userRepository, chatMessageRepository, chatChannelRepository, chatPersonInfoRepository,
        chatPersonInChannelRepository, workRepository, setFilterSettingUseCase, removeUserFCMTokenUseCase, userCertificateStore, userCoinsStore,
        coinsTransactionStore, userCompanyStore, userBankStore, requestResetDeliveryHospitalStateUseCase,
        fullTimeRegisteredWorksReactiveStore, registeredJobStore, chatGroupChannelStore, resumeCertificateStateStore, userBlacklistStore, context,
        schedulerProvider);
  }

  /**
   * Takes every dependency except the scheduler provider, which is only set afterwards in get().
   * The context parameter comes last, after all the stores.
   */
  public static ClearLocalDataUseCase newInstance(FirebaseTokenLoader getUserFireBaseToken,
      UserRepository userRepository, ChatMessageRepository chatMessageRepository,
      ChatChannelRepository chatChannelRepository, ChatPersonInfoRepository chatPersonInfoRepository,
      ChatPersonInChannelRepository chatPersonInChannelRepository, WorkRepository workRepository,
      SetFilterUseCase setFilterSettingUseCase, RemoveFcmTokenUseCase removeUserFCMTokenUseCase,
      UserCertificateStore userCertificateStore, UserCoinsStore userCoinsStore,
      CoinsTransactionStore coinsTransactionStore, UserCompanyStore userCompanyStore,
      UserBankStore userBankStore, ResetStateOnLogoutUseCase requestResetDeliveryHospitalStateUseCase, WorkListStore fullTimeRegisteredWorksReactiveStore,
      RegisteredJobStore registeredJobStore, ChatGroupChannelStore chatGroupChannelStore,
      ResumeCertificateStateStore resumeCertificateStateStore, UserBlacklistStore userBlacklistStore,
      Context context) {
    // An instance built by calling this method directly, outside get(), still needs the
    // SingleUseCase injector applied before it has a scheduler.
    return new ClearLocalDataUseCase(getUserFireBaseToken, userRepository, chatMessageRepository, chatChannelRepository, chatPersonInfoRepository,
        chatPersonInChannelRepository, workRepository, setFilterSettingUseCase, removeUserFCMTokenUseCase, userCertificateStore, userCoinsStore,
        coinsTransactionStore, userCompanyStore, userBankStore, requestResetDeliveryHospitalStateUseCase, fullTimeRegisteredWorksReactiveStore, registeredJobStore,
        chatGroupChannelStore, resumeCertificateStateStore, userBlacklistStore, context);
  }

  /**
   * Builds a new use case on every call. Two calls give two distinct instances, though a provider
   * that returns a shared object puts that same object into both.
   */
  @Override
  public ClearLocalDataUseCase get() {
    // Java evaluates these arguments left to right, so the providers are asked in the listed
    // order; if one throws, the ones after it are never asked and no instance is built.
    ClearLocalDataUseCase instance = newInstance(getUserFireBaseToken.get(), userRepository.get(), chatMessageRepository.get(),
        chatChannelRepository.get(), chatPersonInfoRepository.get(), chatPersonInChannelRepository.get(), workRepository.get(),
        setFilterSettingUseCase.get(), removeUserFCMTokenUseCase.get(), userCertificateStore.get(), userCoinsStore.get(),
        coinsTransactionStore.get(), userCompanyStore.get(), userBankStore.get(), requestResetDeliveryHospitalStateUseCase.get(),
        fullTimeRegisteredWorksReactiveStore.get(), registeredJobStore.get(), chatGroupChannelStore.get(),
        resumeCertificateStateStore.get(), userBlacklistStore.get(), context.get());
    // Uses the result-task injector. This must match the base type of ClearLocalDataUseCase,
    // otherwise the scheduler field is never set.
    SingleUseCase_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    // Reached only after scheduler injection, so this path never hands out an instance without its
    // scheduler.
    return instance;
  }
}
