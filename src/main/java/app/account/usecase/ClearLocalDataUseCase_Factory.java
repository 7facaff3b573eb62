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
 * The field names do not match their types (for example, pricing holds a SetFilterUseCase and
 * eventBus holds a UserCertificateStore), so check the type, not the name.
 */
public final class ClearLocalDataUseCase_Factory implements Factory<ClearLocalDataUseCase> {

  private final Provider<FirebaseTokenLoader> gateway;

  private final Provider<UserRepository> userService;

  private final Provider<ChatMessageRepository> chatStore;

  private final Provider<ChatChannelRepository> channelStore;

  private final Provider<ChatPersonInfoRepository> personInfoStore;

  private final Provider<ChatPersonInChannelRepository> personInChannelStore;

  private final Provider<WorkRepository> jobService;

  private final Provider<SetFilterUseCase> pricing;

  private final Provider<RemoveFcmTokenUseCase> userDomain;

  private final Provider<UserCertificateStore> eventBus;

  private final Provider<UserCoinsStore> coinsStore;

  private final Provider<CoinsTransactionStore> coinsTransactionStore;

  private final Provider<UserCompanyStore> companyService;

  private final Provider<UserBankStore> bankStore;

  private final Provider<ResetStateOnLogoutUseCase> kStore;

  private final Provider<WorkListStore> workService;

  private final Provider<RegisteredJobStore> registeredJobStore;

  private final Provider<ChatGroupChannelStore> chatGroupStore;

  private final Provider<ResumeCertificateStateStore> certificateStore;

  private final Provider<UserBlacklistStore> blacklistStore;

  private final Provider<Context> context;

  private final Provider<SchedulerProvider> settings;

  /**
   * Parameter order here must match create, newInstance and the ClearLocalDataUseCase constructor.
   * Several parameters share the same position pattern, and a swap compiles only when the types
   * line up. Reordering one list without the others breaks construction.
   */
  public ClearLocalDataUseCase_Factory(Provider<FirebaseTokenLoader> gateway, Provider<UserRepository> userService,
      Provider<ChatMessageRepository> chatStore, Provider<ChatChannelRepository> channelStore,
      Provider<ChatPersonInfoRepository> personInfoStore,
      Provider<ChatPersonInChannelRepository> personInChannelStore, Provider<WorkRepository> jobService,
      Provider<SetFilterUseCase> pricing, Provider<RemoveFcmTokenUseCase> userDomain,
      Provider<UserCertificateStore> eventBus, Provider<UserCoinsStore> coinsStore,
      Provider<CoinsTransactionStore> coinsTransactionStore,
      Provider<UserCompanyStore> companyService, Provider<UserBankStore> bankStore,
      Provider<ResetStateOnLogoutUseCase> kStore, Provider<WorkListStore> workService,
      Provider<RegisteredJobStore> registeredJobStore, Provider<ChatGroupChannelStore> chatGroupStore,
      Provider<ResumeCertificateStateStore> certificateStore, Provider<UserBlacklistStore> blacklistStore,
      Provider<Context> context, Provider<SchedulerProvider> settings) {
    this.gateway = gateway;
    this.userService = userService;
    this.chatStore = chatStore;
    this.channelStore = channelStore;
    this.personInfoStore = personInfoStore;
    this.personInChannelStore = personInChannelStore;
    this.jobService = jobService;
    this.pricing = pricing;
    this.userDomain = userDomain;
    this.eventBus = eventBus;
    this.coinsStore = coinsStore;
    this.coinsTransactionStore = coinsTransactionStore;
    this.companyService = companyService;
    this.bankStore = bankStore;
    this.kStore = kStore;
    this.workService = workService;
    this.registeredJobStore = registeredJobStore;
    this.chatGroupStore = chatGroupStore;
    this.certificateStore = certificateStore;
    this.blacklistStore = blacklistStore;
    this.context = context;
    this.settings = settings;
  }

  /**
   * Static entry point that takes the same twenty-two providers in the same order as the
   * constructor.
   */
  public static ClearLocalDataUseCase_Factory create(Provider<FirebaseTokenLoader> gateway, Provider<UserRepository> userService,
      Provider<ChatMessageRepository> chatStore, Provider<ChatChannelRepository> channelStore,
      Provider<ChatPersonInfoRepository> personInfoStore, Provider<ChatPersonInChannelRepository> personInChannelStore,
      Provider<WorkRepository> jobService,
      Provider<SetFilterUseCase> pricing, Provider<RemoveFcmTokenUseCase> userDomain,
      Provider<UserCertificateStore> eventBus,
      Provider<UserCoinsStore> coinsStore, Provider<CoinsTransactionStore> coinsTransactionStore,
      Provider<UserCompanyStore> companyService, Provider<UserBankStore> bankStore,
      Provider<ResetStateOnLogoutUseCase> kStore, Provider<WorkListStore> workService,
      Provider<RegisteredJobStore> registeredJobStore, Provider<ChatGroupChannelStore> chatGroupStore,
      Provider<ResumeCertificateStateStore> certificateStore, Provider<UserBlacklistStore> blacklistStore,
      Provider<Context> context,
      Provider<SchedulerProvider> settings) {
    return new ClearLocalDataUseCase_Factory(gateway, userService, chatStore, channelStore, personInfoStore,
        personInChannelStore, jobService, pricing, userDomain, eventBus, coinsStore,
        coinsTransactionStore, companyService, bankStore, kStore,
        workService, registeredJobStore, chatGroupStore, certificateStore, blacklistStore, context,
        settings);
  }

  /**
   * Takes every dependency except the scheduler provider, which is only set afterwards in get().
   * The context parameter comes last, after all the stores.
   */
  public static ClearLocalDataUseCase newInstance(FirebaseTokenLoader gateway,
      UserRepository userService, ChatMessageRepository chatStore,
      ChatChannelRepository channelStore, ChatPersonInfoRepository personInfoStore,
      ChatPersonInChannelRepository personInChannelStore, WorkRepository jobService,
      SetFilterUseCase pricing, RemoveFcmTokenUseCase userDomain,
      UserCertificateStore eventBus, UserCoinsStore coinsStore,
      CoinsTransactionStore coinsTransactionStore, UserCompanyStore companyService,
      UserBankStore bankStore, ResetStateOnLogoutUseCase kStore, WorkListStore workService,
      RegisteredJobStore registeredJobStore, ChatGroupChannelStore chatGroupStore,
      ResumeCertificateStateStore certificateStore, UserBlacklistStore blacklistStore,
      Context context) {
    return new ClearLocalDataUseCase(gateway, userService, chatStore, channelStore, personInfoStore,
        personInChannelStore, jobService, pricing, userDomain, eventBus, coinsStore,
        coinsTransactionStore, companyService, bankStore, kStore, workService, registeredJobStore,
        chatGroupStore, certificateStore, blacklistStore, context);
  }

  @Override
  public ClearLocalDataUseCase get() {
    ClearLocalDataUseCase instance = newInstance(gateway.get(), userService.get(), chatStore.get(),
        channelStore.get(), personInfoStore.get(), personInChannelStore.get(), jobService.get(),
        pricing.get(), userDomain.get(), eventBus.get(), coinsStore.get(),
        coinsTransactionStore.get(), companyService.get(), bankStore.get(), kStore.get(),
        workService.get(), registeredJobStore.get(), chatGroupStore.get(),
        certificateStore.get(), blacklistStore.get(), context.get());
    // Uses the result-task injector. This must match the base type of ClearLocalDataUseCase,
    // otherwise the scheduler field is never set.
    SingleUseCase_MembersInjector.injectSchedulerProvider(instance, settings.get());
    return instance;
  }
}
