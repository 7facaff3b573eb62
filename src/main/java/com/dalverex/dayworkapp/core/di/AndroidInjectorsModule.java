/*
 * Builds the class-keyed map of injector factories. Each @Binds method stores the builder or
 * factory of one subcomponent under the Class of the activity, fragment, service or dialog it
 * injects. The subcomponents attribute is what lets Dagger create those builders, and
 * AndroidInjectionModule supplies the map declarations. A DispatchingAndroidInjector can then look
 * a factory up at runtime by the injected object's class. Adding a screen takes two steps: list
 * its subcomponent here, then add one binding with a ClassKey not used before.
 */
package com.dalverex.dayworkapp.core.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds each screen, fragment and service of the app to the given subcomponent that injects it, the
 * map that the DispatchingAndroidInjectors of the app, its activities and fragments read.
 */
@Module(includes = AndroidInjectionModule.class, subcomponents = {
    com.dalverex.dayworkapp.presentation.home.disposables.ReportFragmentInjector.class,
    com.dalverex.dayworkapp.core.di.UserBankRefresherServiceSubcomponent.class,
    com.dalverex.dayworkapp.core.di.IncomingChatMessageHandleServiceSubcomponent.class,
    com.dalverex.dayworkapp.core.di.NotificationRefresherServiceSubcomponent.class,
    com.dalverex.dayworkapp.core.di.NotificationUpdateFlagServiceSubcomponent.class,
    com.dalverex.dayworkapp.core.di.UserCoinsRefresherServiceSubcomponent.class,
    com.dalverex.dayworkapp.core.di.UserCoinsTransactionRefresherServiceSubcomponent.class,
    com.dalverex.dayworkapp.core.di.UserRefresherServiceSubcomponent.class,
    com.dalverex.dayworkapp.core.di.CertificateRefresherServiceSubcomponent.class,
    com.dalverex.dayworkapp.core.di.MyJobsRefresherServiceSubcomponent.class,
    com.dalverex.dayworkapp.core.di.UserCompanyRefresherServiceSubcomponent.class,
    com.dalverex.dayworkapp.core.di.AnnouncementActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.ChatActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.ChatGroupActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.ChatFeatureSubcomponent.class,
    com.dalverex.dayworkapp.core.di.CoinsTransactionActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.CoinsWithdrawalActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.ConfirmUserActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.CroppingImageActivitySubcomponent.class,
    com.dalverex.dayworkapp.presentation.delivery.DeliveryActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.DeliveryActivitySubcomponent.class,
    com.dalverex.dayworkapp.presentation.delivery.ScreenSubcomponent.class,
    com.dalverex.dayworkapp.presentation.delivery.TaskSubcomponent.class,
    com.dalverex.dayworkapp.presentation.delivery.MyOrderFragmentSubcomponent.class,
    com.dalverex.dayworkapp.core.di.LocationUpdateService2Subcomponent.class,
    com.dalverex.dayworkapp.presentation.delivery_hospital.HospitalSubcomponent.class,
    com.dalverex.dayworkapp.core.di.DeliveryHospitalActivitySubcomponent.class,
    com.dalverex.dayworkapp.presentation.delivery_hospital.SecondarySubcomponent.class,
    com.dalverex.dayworkapp.presentation.delivery_hospital.ThirdSubcomponent.class,
    com.dalverex.dayworkapp.presentation.delivery_hospital.UnitSubcomponent.class,
    com.dalverex.dayworkapp.core.di.LiveBarcodeScanningActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.FinancialActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.HomeActivitySubcomponent.class,
    com.dalverex.dayworkapp.presentation.home.disposables.MainFragmentInjector.class,
    com.dalverex.dayworkapp.presentation.home.summary.subcomponents.ViewFragmentInjector.class,
    com.dalverex.dayworkapp.presentation.home.disposables.ChatListFragmentInjector.class,
    com.dalverex.dayworkapp.presentation.home.summary.subcomponents.DialogFragmentInjector.class,
    com.dalverex.dayworkapp.presentation.home.disposables.SettingsFragmentInjector.class,
    com.dalverex.dayworkapp.presentation.home.disposables.OrderFragmentInjector.class,
    com.dalverex.dayworkapp.presentation.home.disposables.TimelineFragmentInjector.class,
    com.dalverex.dayworkapp.presentation.home.disposables.DetailFragmentInjector.class,
    com.dalverex.dayworkapp.core.di.IDCardActivitySubcomponent.class,
    com.dalverex.dayworkapp.presentation.id_card.di.ManagerInjector.class,
    com.dalverex.dayworkapp.presentation.id_card.di.DetailInjector.class,
    com.dalverex.dayworkapp.presentation.id_card.di.OptionInjector.class,
    com.dalverex.dayworkapp.core.di.OTManagerActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.OtpManageActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.PremierLocationPreferredActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.ResetPasswordActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.ResumeActivitySubcomponent.class,
    com.dalverex.dayworkapp.presentation.resume.di.ResumeCertificateFragmentSubcomponent.class,
    com.dalverex.dayworkapp.presentation.resume.di.ResumeConclusionFragmentSubcomponent.class,
    com.dalverex.dayworkapp.presentation.resume.di.ResumeConverterSubcomponent.class,
    com.dalverex.dayworkapp.presentation.resume.di.WorkExperienceFragmentSubcomponent.class,
    com.dalverex.dayworkapp.presentation.resume.di.ResumeDistrictFragmentSubcomponent.class,
    com.dalverex.dayworkapp.presentation.resume.di.EducationFragmentSubcomponent.class,
    com.dalverex.dayworkapp.presentation.resume.di.JobInterestFragmentSubcomponent.class,
    com.dalverex.dayworkapp.presentation.resume.di.ResumeLanguageFragmentSubcomponent.class,
    com.dalverex.dayworkapp.presentation.resume.di.MediaFragmentSubcomponent.class,
    com.dalverex.dayworkapp.presentation.resume.section.location.di.ViewSubcomponent.class,
    com.dalverex.dayworkapp.presentation.resume.section.location.di.EditorSubcomponent.class,
    com.dalverex.dayworkapp.presentation.resume.di.SkillFragmentSubcomponent.class,
    com.dalverex.dayworkapp.presentation.resume.di.UserCharacterFragmentSubcomponent.class,
    com.dalverex.dayworkapp.core.di.SearchJobActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.SearchPlaceActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.SplashActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.SummaryApprovedActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.SummaryConfirmedActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.SummaryFailedCancelledRejectedActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.SummaryInterviewActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.SummaryOTActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.SummaryReservedActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.SummaryWorkLeaveActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.UserBankActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.PDFViewerActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.ResumeViewerActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.WelcomeFragmentSubcomponent.class,
    com.dalverex.dayworkapp.core.di.WelcomeIntroSubcomponent.class,
    com.dalverex.dayworkapp.core.di.WelcomeActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.WelcomePageSubcomponent.class,
    com.dalverex.dayworkapp.core.di.WorkDetailActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.WorkDetailInfoSubcomponent.class,
    com.dalverex.dayworkapp.core.di.WorkDetailMapSubcomponent.class,
    com.dalverex.dayworkapp.core.di.WorkFavoriteActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.FilterSettingActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.WorkHistoryActivitySubcomponent.class,
    com.dalverex.dayworkapp.presentation.work_history.WorkHistoryFilterFragmentSubcomponent.class,
    com.dalverex.dayworkapp.presentation.work_history.WorkHistoryFragmentSubcomponent.class,
    com.dalverex.dayworkapp.core.di.WorkLeaveManagerActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.WorkRegisterConclusionActivitySubcomponent.class,
    com.dalverex.dayworkapp.core.di.GenericActivitySubcomponent.class
})
public abstract class AndroidInjectorsModule {

  // NewsPopupDialog lives outside the app's own package tree and is injected by the
  // ReportFragmentInjector builder; the ClassKey alone decides which objects this factory serves,
  // so the builder's name has no effect at runtime.
  @Binds
  @IntoMap
  @ClassKey(app.news.popup.NewsPopupDialog.class)
  abstract AndroidInjector.Factory<?> bindNewsPopupDialogInjector(com.dalverex.dayworkapp.presentation.home.disposables.ReportFragmentInjector.ReportFragmentInjectorBuilder factory);

  // Lookup is by the exact runtime class, so only UserBankRefresherService itself finds this
  // factory; a subclass of it would need an entry of its own.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.data.bank.UserBankRefresherService.class)
  abstract AndroidInjector.Factory<?> bindUserBankRefresherServiceInjector(com.dalverex.dayworkapp.core.di.UserBankRefresherServiceSubcomponent.Builder factory);

  // The abstract method is never called; Dagger reads its parameter type to find the builder that
  // the subcomponents list makes available, and stores that builder under the key.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.data.chat.IncomingChatMessageHandleService.class)
  abstract AndroidInjector.Factory<?> bindIncomingChatMessageHandleServiceInjector(com.dalverex.dayworkapp.core.di.IncomingChatMessageHandleServiceSubcomponent.Builder factory);

  // Removing an entry still compiles; the failure moves to runtime, when injecting
  // NotificationRefresherService finds no factory under its class and the dispatching injector
  // throws.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.data.notification.NotificationRefresherService.class)
  abstract AndroidInjector.Factory<?> bindNotificationRefresherServiceInjector(com.dalverex.dayworkapp.core.di.NotificationRefresherServiceSubcomponent.Builder factory);

  // NotificationUpdateFlagService gets its own subcomponent, separate from the refresher above, so
  // the two services never share objects scoped to one of those subcomponents.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.data.notification.NotificationUpdateFlagService.class)
  abstract AndroidInjector.Factory<?> bindNotificationUpdateFlagServiceInjector(com.dalverex.dayworkapp.core.di.NotificationUpdateFlagServiceSubcomponent.Builder factory);

  // A key may appear only once in the module, because a repeated ClassKey in the same map is a
  // Dagger compile error; the two coin services are therefore keyed one by one.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.data.point.UserCoinsRefresherService.class)
  abstract AndroidInjector.Factory<?> bindUserCoinsRefresherServiceInjector(com.dalverex.dayworkapp.core.di.UserCoinsRefresherServiceSubcomponent.Builder factory);

  // The map value type is the wildcard AndroidInjector.Factory<?>, which is why service, activity
  // and fragment factories can sit side by side in one map.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.data.point.UserCoinsTransactionRefresherService.class)
  abstract AndroidInjector.Factory<?> bindUserCoinsTransactionRefresherServiceInjector(com.dalverex.dayworkapp.core.di.UserCoinsTransactionRefresherServiceSubcomponent.Builder factory);

  // The builder type must come from a subcomponent in the list above; a builder of an unlisted
  // subcomponent leaves this binding with no source unless another module provides it.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.data.user.UserRefresherService.class)
  abstract AndroidInjector.Factory<?> bindUserRefresherServiceInjector(com.dalverex.dayworkapp.core.di.UserRefresherServiceSubcomponent.Builder factory);

  // The certificate and job refreshers in data.work are keyed separately, each with a builder from
  // its own subcomponent.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.data.work.CertificateRefresherService.class)
  abstract AndroidInjector.Factory<?> bindCertificateRefresherServiceInjector(com.dalverex.dayworkapp.core.di.CertificateRefresherServiceSubcomponent.Builder factory);

  // MyJobsRefresherService uses the Builder style, the same as every core.di subcomponent bound in
  // this module.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.data.work.MyJobsRefresherService.class)
  abstract AndroidInjector.Factory<?> bindMyJobsRefresherServiceInjector(com.dalverex.dayworkapp.core.di.MyJobsRefresherServiceSubcomponent.Builder factory);

  // UserCompanyRefresherService sits in a domain package while the other refreshers sit in data;
  // ClassKey compares Class objects only, so the package has no effect on the lookup.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.domain.user_company.UserCompanyRefresherService.class)
  abstract AndroidInjector.Factory<?> bindUserCompanyRefresherServiceInjector(com.dalverex.dayworkapp.core.di.UserCompanyRefresherServiceSubcomponent.Builder factory);

  // Activity keys start here; an activity is injected through this map only if its own class
  // appears as a key, whatever its base class.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.announcement.AnnouncementActivity.class)
  abstract AndroidInjector.Factory<?> bindAnnouncementActivityInjector(com.dalverex.dayworkapp.core.di.AnnouncementActivitySubcomponent.Builder factory);

  // ChatActivity and ChatGroupActivity are two keys with two subcomponents, so each needs its own
  // entry even if one class extended the other.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.chat.ChatActivity.class)
  abstract AndroidInjector.Factory<?> bindChatActivityInjector(com.dalverex.dayworkapp.core.di.ChatActivitySubcomponent.Builder factory);

  // ChatGroupActivity therefore never falls back to the ChatActivity factory, because the
  // dispatching injector matches on the full class name only.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.chat.ChatGroupActivity.class)
  abstract AndroidInjector.Factory<?> bindChatGroupActivityInjector(com.dalverex.dayworkapp.core.di.ChatGroupActivitySubcomponent.Builder factory);

  // AnnounceFragment, in the package a1, is served by ChatFeatureSubcomponent's builder; fragment
  // keys and activity keys share this one map.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.chat.a1.AnnounceFragment.class)
  abstract AndroidInjector.Factory<?> bindAnnounceFragmentInjector(com.dalverex.dayworkapp.core.di.ChatFeatureSubcomponent.Builder factory);

  // CoinsTransactionActivity and CoinsWithdrawalActivity are keyed to separate subcomponents, so
  // neither reuses the other's injected objects.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.coins_transaction.CoinsTransactionActivity.class)
  abstract AndroidInjector.Factory<?> bindCoinsTransactionActivityInjector(com.dalverex.dayworkapp.core.di.CoinsTransactionActivitySubcomponent.Builder factory);

  // Each entry pairs one key with one builder, and no builder type is bound twice in this module.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.coins_withdrawal.CoinsWithdrawalActivity.class)
  abstract AndroidInjector.Factory<?> bindCoinsWithdrawalActivityInjector(com.dalverex.dayworkapp.core.di.CoinsWithdrawalActivitySubcomponent.Builder factory);

  // ConfirmUserActivity gets its graph from ConfirmUserActivitySubcomponent; the modules of that
  // subcomponent decide what it can inject, not this binding.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity.class)
  abstract AndroidInjector.Factory<?> bindConfirmUserActivityInjector(com.dalverex.dayworkapp.core.di.ConfirmUserActivitySubcomponent.Builder factory);

  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.crop_image.CroppingImageActivity.class)
  abstract AndroidInjector.Factory<?> bindCroppingImageActivityInjector(com.dalverex.dayworkapp.core.di.CroppingImageActivitySubcomponent.Builder factory);

  // AllOrderFragment uses the Factory of presentation.delivery.DeliveryActivitySubcomponent, a
  // different type from core.di.DeliveryActivitySubcomponent in the next entry. Only the fully
  // qualified names keep the two apart, and swapping them would change which graph injects each
  // class.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.delivery.AllOrderFragment.class)
  abstract AndroidInjector.Factory<?> bindAllOrderFragmentInjector(com.dalverex.dayworkapp.presentation.delivery.DeliveryActivitySubcomponent.Factory factory);

  // This is the core.di DeliveryActivitySubcomponent, reached through its Builder rather than a
  // Factory; either is accepted because @Binds only needs a type assignable to
  // AndroidInjector.Factory.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.delivery.DeliveryActivity.class)
  abstract AndroidInjector.Factory<?> bindDeliveryActivityInjector(com.dalverex.dayworkapp.core.di.DeliveryActivitySubcomponent.Builder factory);

  // Only these keys tie ScreenSubcomponent and TaskSubcomponent to their fragments. Their names
  // say nothing about which class each one injects, so read the key to find the target.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.delivery.DeliveryAttendanceFragment.class)
  abstract AndroidInjector.Factory<?> bindDeliveryAttendanceFragmentInjector(com.dalverex.dayworkapp.presentation.delivery.ScreenSubcomponent.Factory factory);

  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.delivery.FinishedOrderFragment.class)
  abstract AndroidInjector.Factory<?> bindFinishedOrderFragmentInjector(com.dalverex.dayworkapp.presentation.delivery.TaskSubcomponent.Factory factory);

  // MyOrderFragmentSubcomponent.Factory is the one delivery fragment factory named after the
  // fragment it serves.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.delivery.MyOrderFragment.class)
  abstract AndroidInjector.Factory<?> bindMyOrderFragmentInjector(com.dalverex.dayworkapp.presentation.delivery.MyOrderFragmentSubcomponent.Factory factory);

  // LocationUpdateService2 is a service in a presentation package, keyed the same way as the
  // data-layer services at the top and injected through its own core.di builder.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.delivery.service.LocationUpdateService2.class)
  abstract AndroidInjector.Factory<?> bindLocationUpdateService2Injector(com.dalverex.dayworkapp.core.di.LocationUpdateService2Subcomponent.Builder factory);

  // The delivery_hospital fragments are injected through Builder types, unlike the delivery
  // fragments above, which use Factory types.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.delivery_hospital.AvailableCasesFragment.class)
  abstract AndroidInjector.Factory<?> bindAvailableCasesFragmentInjector(com.dalverex.dayworkapp.presentation.delivery_hospital.HospitalSubcomponent.Builder factory);

  // DeliveryHospitalActivity is keyed with a core.di builder, while the fragments around it use
  // subcomponents from the delivery_hospital package.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.delivery_hospital.DeliveryHospitalActivity.class)
  abstract AndroidInjector.Factory<?> bindDeliveryHospitalActivityInjector(com.dalverex.dayworkapp.core.di.DeliveryHospitalActivitySubcomponent.Builder factory);

  // FinishedCasesFragment and MyPatientCaseFragment take SecondarySubcomponent and
  // ThirdSubcomponent, and that pairing is fixed only by these keys.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.delivery_hospital.FinishedCasesFragment.class)
  abstract AndroidInjector.Factory<?> bindFinishedCasesFragmentInjector(com.dalverex.dayworkapp.presentation.delivery_hospital.SecondarySubcomponent.Builder factory);

  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.delivery_hospital.MyPatientCaseFragment.class)
  abstract AndroidInjector.Factory<?> bindMyPatientCaseFragmentInjector(com.dalverex.dayworkapp.presentation.delivery_hospital.ThirdSubcomponent.Builder factory);

  // Two classes are named AttendanceFragment: this one is in delivery_hospital.attendance, and the
  // one bound further down is in home.attendance. ClassKey holds the Class object, so they are
  // separate keys, and the method names spell out the package so the two methods stay distinct.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.delivery_hospital.attendance.AttendanceFragment.class)
  abstract AndroidInjector.Factory<?> bindDeliveryhospitalAttendanceAttendancefragmentInjector(com.dalverex.dayworkapp.presentation.delivery_hospital.UnitSubcomponent.Builder factory);

  // LiveBarcodeScanningActivity, in delivery_hospital.scanner, is an activity keyed beside the
  // hospital fragments but built from a core.di subcomponent.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.LiveBarcodeScanningActivity.class)
  abstract AndroidInjector.Factory<?> bindLiveBarcodeScanningActivityInjector(com.dalverex.dayworkapp.core.di.LiveBarcodeScanningActivitySubcomponent.Builder factory);

  // FinancialActivity and HomeActivity each have a core.di builder of their own.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.financial.FinancialActivity.class)
  abstract AndroidInjector.Factory<?> bindFinancialActivityInjector(com.dalverex.dayworkapp.core.di.FinancialActivitySubcomponent.Builder factory);

  // HomeActivity's entry does not cover the home fragments that follow, because each fragment is
  // looked up by its own class.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.home.HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindHomeActivityInjector(com.dalverex.dayworkapp.core.di.HomeActivitySubcomponent.Builder factory);

  // This is home.attendance.AttendanceFragment, the second class with that simple name; its
  // injector is MainFragmentInjector's builder, not a subcomponent named after the fragment.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.home.attendance.AttendanceFragment.class)
  abstract AndroidInjector.Factory<?> bindHomeAttendanceAttendancefragmentInjector(com.dalverex.dayworkapp.presentation.home.disposables.MainFragmentInjector.MainFragmentInjectorBuilder factory);

  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.home.branchunits.TodoWorksFragment.class)
  abstract AndroidInjector.Factory<?> bindTodoWorksFragmentInjector(com.dalverex.dayworkapp.presentation.home.summary.subcomponents.ViewFragmentInjector.ViewFragmentInjectorBuilder factory);

  // ChatListFragment is one of the few home fragments whose injector is named after it.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.home.chat_list.ChatListFragment.class)
  abstract AndroidInjector.Factory<?> bindChatListFragmentInjector(com.dalverex.dayworkapp.presentation.home.disposables.ChatListFragmentInjector.ChatListFragmentInjectorBuilder factory);

  // WaitingWorksFragment, in home.injection, uses DialogFragmentInjector's builder; neither the
  // package nor the name of an injector tells which fragment it serves.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.home.injection.WaitingWorksFragment.class)
  abstract AndroidInjector.Factory<?> bindWaitingWorksFragmentInjector(com.dalverex.dayworkapp.presentation.home.summary.subcomponents.DialogFragmentInjector.DialogFragmentInjectorBuilder factory);

  // NotificationCenterFragment is injected by SettingsFragmentInjector's builder, so a change
  // meant for this fragment's graph belongs in that injector.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.home.notification.NotificationCenterFragment.class)
  abstract AndroidInjector.Factory<?> bindNotificationCenterFragmentInjector(com.dalverex.dayworkapp.presentation.home.disposables.SettingsFragmentInjector.SettingsFragmentInjectorBuilder factory);

  // ProfileFragment gets its graph from OrderFragmentInjector's builder.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.home.profile.ProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindProfileFragmentInjector(com.dalverex.dayworkapp.presentation.home.disposables.OrderFragmentInjector.OrderFragmentInjectorBuilder factory);

  // MyWorkFragment gets its graph from TimelineFragmentInjector's builder.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.home.summary.MyWorkFragment.class)
  abstract AndroidInjector.Factory<?> bindMyWorkFragmentInjector(com.dalverex.dayworkapp.presentation.home.disposables.TimelineFragmentInjector.TimelineFragmentInjectorBuilder factory);

  // WorkBoardFragment takes DetailFragmentInjector's builder; this ends the home fragment group,
  // where every builder is nested in its injector type.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.home.workboard.WorkBoardFragment.class)
  abstract AndroidInjector.Factory<?> bindWorkBoardFragmentInjector(com.dalverex.dayworkapp.presentation.home.disposables.DetailFragmentInjector.DetailFragmentInjectorBuilder factory);

  // IDCardActivity precedes three id_card fragments that use ManagerInjector, DetailInjector and
  // OptionInjector from presentation.id_card.di.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.id_card.IDCardActivity.class)
  abstract AndroidInjector.Factory<?> bindIDCardActivityInjector(com.dalverex.dayworkapp.core.di.IDCardActivitySubcomponent.Builder factory);

  // IdCardManagerFragment, in id_card.certificate, is served by ManagerInjector.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.id_card.certificate.IdCardManagerFragment.class)
  abstract AndroidInjector.Factory<?> bindIdCardManagerFragmentInjector(com.dalverex.dayworkapp.presentation.id_card.di.ManagerInjector.ManagerInjectorBuilder factory);

  // IdCardScannerFragment is served by DetailInjector.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.id_card.screen.scanner.IdCardScannerFragment.class)
  abstract AndroidInjector.Factory<?> bindIdCardScannerFragmentInjector(com.dalverex.dayworkapp.presentation.id_card.di.DetailInjector.DetailInjectorBuilder factory);

  // AddressSearchFragment is served by OptionInjector, so the three id_card fragments use three
  // separate injectors and none is shared.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.id_card.search_address.AddressSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAddressSearchFragmentInjector(com.dalverex.dayworkapp.presentation.id_card.di.OptionInjector.OptionInjectorBuilder factory);

  // OTManagerActivity, OtpManageActivity, PremierLocationPreferredActivity and
  // ResetPasswordActivity each follow the core.di Builder pattern.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.ot.OTManagerActivity.class)
  abstract AndroidInjector.Factory<?> bindOTManagerActivityInjector(com.dalverex.dayworkapp.core.di.OTManagerActivitySubcomponent.Builder factory);

  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.otp_manage.OtpManageActivity.class)
  abstract AndroidInjector.Factory<?> bindOtpManageActivityInjector(com.dalverex.dayworkapp.core.di.OtpManageActivitySubcomponent.Builder factory);

  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.premier_location_preferred.PremierLocationPreferredActivity.class)
  abstract AndroidInjector.Factory<?> bindPremierLocationPreferredActivityInjector(com.dalverex.dayworkapp.core.di.PremierLocationPreferredActivitySubcomponent.Builder factory);

  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.reset_password.ResetPasswordActivity.class)
  abstract AndroidInjector.Factory<?> bindResetPasswordActivityInjector(com.dalverex.dayworkapp.core.di.ResetPasswordActivitySubcomponent.Builder factory);

  // ResumeActivity's entry does not cover its fragments; the resume fragments below use types from
  // presentation.resume.di or its location sub-package.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.resume.ResumeActivity.class)
  abstract AndroidInjector.Factory<?> bindResumeActivityInjector(com.dalverex.dayworkapp.core.di.ResumeActivitySubcomponent.Builder factory);

  // This is the Factory style: the subcomponent exposes a factory type rather than a builder, and
  // both are accepted because each can be bound as an AndroidInjector.Factory.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.resume.certificate.ResumeCertificateFragment.class)
  abstract AndroidInjector.Factory<?> bindResumeCertificateFragmentInjector(com.dalverex.dayworkapp.presentation.resume.di.ResumeCertificateFragmentSubcomponent.Factory factory);

  // ResumeConclusionFragment is keyed from the resume.conclusion package.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.resume.conclusion.ResumeConclusionFragment.class)
  abstract AndroidInjector.Factory<?> bindResumeConclusionFragmentInjector(com.dalverex.dayworkapp.presentation.resume.di.ResumeConclusionFragmentSubcomponent.Factory factory);

  // MoreInfoFragment, in resume.converter, is served by ResumeConverterSubcomponent; the key is
  // the fragment class, not anything named converter.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.resume.converter.MoreInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindMoreInfoFragmentInjector(com.dalverex.dayworkapp.presentation.resume.di.ResumeConverterSubcomponent.Factory factory);

  // WorkExperienceFragment's class sits in resume.di.factory, inside the di package tree, and is
  // still keyed like any other fragment.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.resume.di.factory.WorkExperienceFragment.class)
  abstract AndroidInjector.Factory<?> bindWorkExperienceFragmentInjector(com.dalverex.dayworkapp.presentation.resume.di.WorkExperienceFragmentSubcomponent.Factory factory);

  // ResumeDistrictFragment and SelectDistrictFragment further down are distinct classes with
  // distinct keys and subcomponents.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.resume.district.ResumeDistrictFragment.class)
  abstract AndroidInjector.Factory<?> bindResumeDistrictFragmentInjector(com.dalverex.dayworkapp.presentation.resume.di.ResumeDistrictFragmentSubcomponent.Factory factory);

  // EducationFragment uses the Factory of its own subcomponent.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.resume.education.EducationFragment.class)
  abstract AndroidInjector.Factory<?> bindEducationFragmentInjector(com.dalverex.dayworkapp.presentation.resume.di.EducationFragmentSubcomponent.Factory factory);

  // JobInterestFragment uses the Factory of its own subcomponent.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.resume.jobinterest.JobInterestFragment.class)
  abstract AndroidInjector.Factory<?> bindJobInterestFragmentInjector(com.dalverex.dayworkapp.presentation.resume.di.JobInterestFragmentSubcomponent.Factory factory);

  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.resume.language.ResumeLanguageFragment.class)
  abstract AndroidInjector.Factory<?> bindResumeLanguageFragmentInjector(com.dalverex.dayworkapp.presentation.resume.di.ResumeLanguageFragmentSubcomponent.Factory factory);

  // MediaFragment uses the Factory of its own subcomponent.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.resume.media.MediaFragment.class)
  abstract AndroidInjector.Factory<?> bindMediaFragmentInjector(com.dalverex.dayworkapp.presentation.resume.di.MediaFragmentSubcomponent.Factory factory);

  // SelectProvinceFragment uses ViewSubcomponent's builder from resume.section.location.di, a
  // Builder-style entry among the Factory-style resume entries.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.resume.province.select.SelectProvinceFragment.class)
  abstract AndroidInjector.Factory<?> bindSelectProvinceFragmentInjector(com.dalverex.dayworkapp.presentation.resume.section.location.di.ViewSubcomponent.ViewSubcomponentBuilder factory);

  // SelectDistrictFragment uses EditorSubcomponent's builder from the same location package.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.resume.selectdistrict.SelectDistrictFragment.class)
  abstract AndroidInjector.Factory<?> bindSelectDistrictFragmentInjector(com.dalverex.dayworkapp.presentation.resume.section.location.di.EditorSubcomponent.EditorSubcomponentBuilder factory);

  // SkillFragment uses the Factory of its own subcomponent.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.resume.skill.SkillFragment.class)
  abstract AndroidInjector.Factory<?> bindSkillFragmentInjector(com.dalverex.dayworkapp.presentation.resume.di.SkillFragmentSubcomponent.Factory factory);

  // UserCharacterFragment closes the resume fragment group.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.resume.usercharacter.UserCharacterFragment.class)
  abstract AndroidInjector.Factory<?> bindUserCharacterFragmentInjector(com.dalverex.dayworkapp.presentation.resume.di.UserCharacterFragmentSubcomponent.Factory factory);

  // SearchJobActivity and SearchPlaceActivity are keyed separately, each with its own builder.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.search_job.SearchJobActivity.class)
  abstract AndroidInjector.Factory<?> bindSearchJobActivityInjector(com.dalverex.dayworkapp.core.di.SearchJobActivitySubcomponent.Builder factory);

  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.search_place.SearchPlaceActivity.class)
  abstract AndroidInjector.Factory<?> bindSearchPlaceActivityInjector(com.dalverex.dayworkapp.core.di.SearchPlaceActivitySubcomponent.Builder factory);

  // As with every entry, dropping this one fails only at runtime, when SplashActivity asks to be
  // injected.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.splash_screen.SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindSplashActivityInjector(com.dalverex.dayworkapp.core.di.SplashActivitySubcomponent.Builder factory);

  // The seven summary activities that follow each have their own core.di subcomponent, and none of
  // them shares a key or a builder.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.summary_approved.SummaryApprovedActivity.class)
  abstract AndroidInjector.Factory<?> bindSummaryApprovedActivityInjector(com.dalverex.dayworkapp.core.di.SummaryApprovedActivitySubcomponent.Builder factory);

  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.summary_confirmed.SummaryConfirmedActivity.class)
  abstract AndroidInjector.Factory<?> bindSummaryConfirmedActivityInjector(com.dalverex.dayworkapp.core.di.SummaryConfirmedActivitySubcomponent.Builder factory);

  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.summary_failed_cancelled_rejected.SummaryFailedCancelledRejectedActivity.class)
  abstract AndroidInjector.Factory<?> bindSummaryFailedCancelledRejectedActivityInjector(com.dalverex.dayworkapp.core.di.SummaryFailedCancelledRejectedActivitySubcomponent.Builder factory);

  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.summary_interview.SummaryInterviewActivity.class)
  abstract AndroidInjector.Factory<?> bindSummaryInterviewActivityInjector(com.dalverex.dayworkapp.core.di.SummaryInterviewActivitySubcomponent.Builder factory);

  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.summary_ot.SummaryOTActivity.class)
  abstract AndroidInjector.Factory<?> bindSummaryOTActivityInjector(com.dalverex.dayworkapp.core.di.SummaryOTActivitySubcomponent.Builder factory);

  // SummaryReservedActivity's package is summary_reserve, while its class and subcomponent say
  // Reserved; the key uses the class as declared.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.summary_reserve.SummaryReservedActivity.class)
  abstract AndroidInjector.Factory<?> bindSummaryReservedActivityInjector(com.dalverex.dayworkapp.core.di.SummaryReservedActivitySubcomponent.Builder factory);

  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.summary_work_leave.SummaryWorkLeaveActivity.class)
  abstract AndroidInjector.Factory<?> bindSummaryWorkLeaveActivityInjector(com.dalverex.dayworkapp.core.di.SummaryWorkLeaveActivitySubcomponent.Builder factory);

  // The UserBankActivity key is separate from the UserBankRefresherService entry near the top,
  // which has its own subcomponent.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.user_bank.UserBankActivity.class)
  abstract AndroidInjector.Factory<?> bindUserBankActivityInjector(com.dalverex.dayworkapp.core.di.UserBankActivitySubcomponent.Builder factory);

  // PDFViewerActivity and ResumeViewerActivity sit in viewer sub-packages, each with its own
  // builder.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.viewer.pdf.PDFViewerActivity.class)
  abstract AndroidInjector.Factory<?> bindPDFViewerActivityInjector(com.dalverex.dayworkapp.core.di.PDFViewerActivitySubcomponent.Builder factory);

  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.viewer.resume.ResumeViewerActivity.class)
  abstract AndroidInjector.Factory<?> bindResumeViewerActivityInjector(com.dalverex.dayworkapp.core.di.ResumeViewerActivitySubcomponent.Builder factory);

  // LoginEmailFragment is served by WelcomeFragmentSubcomponent; the welcome subcomponent names do
  // not follow the fragment names, so the key is the only reliable link.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.welcome.LoginEmailFragment.class)
  abstract AndroidInjector.Factory<?> bindLoginEmailFragmentInjector(com.dalverex.dayworkapp.core.di.WelcomeFragmentSubcomponent.Builder factory);

  // RegisterEmailFragment is served by WelcomeIntroSubcomponent.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.welcome.RegisterEmailFragment.class)
  abstract AndroidInjector.Factory<?> bindRegisterEmailFragmentInjector(com.dalverex.dayworkapp.core.di.WelcomeIntroSubcomponent.Builder factory);

  // WelcomeActivity has its own entry, separate from the welcome fragments.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.welcome.WelcomeActivity.class)
  abstract AndroidInjector.Factory<?> bindWelcomeActivityInjector(com.dalverex.dayworkapp.core.di.WelcomeActivitySubcomponent.Builder factory);

  // WelcomeFragment uses WelcomePageSubcomponent, not WelcomeFragmentSubcomponent, which serves
  // LoginEmailFragment above.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.welcome.WelcomeFragment.class)
  abstract AndroidInjector.Factory<?> bindWelcomeFragmentInjector(com.dalverex.dayworkapp.core.di.WelcomePageSubcomponent.Builder factory);

  // WorkDetailActivity has its own entry, separate from the two work_detail fragments that follow.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindWorkDetailActivityInjector(com.dalverex.dayworkapp.core.di.WorkDetailActivitySubcomponent.Builder factory);

  // WorkDetailFragment is served by WorkDetailInfoSubcomponent.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.work_detail.detail.WorkDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindWorkDetailFragmentInjector(com.dalverex.dayworkapp.core.di.WorkDetailInfoSubcomponent.Builder factory);

  // WorkRegisterFragment, in work_detail.factory, is served by WorkDetailMapSubcomponent.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.work_detail.factory.WorkRegisterFragment.class)
  abstract AndroidInjector.Factory<?> bindWorkRegisterFragmentInjector(com.dalverex.dayworkapp.core.di.WorkDetailMapSubcomponent.Builder factory);

  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.work_favorite.WorkFavoriteActivity.class)
  abstract AndroidInjector.Factory<?> bindWorkFavoriteActivityInjector(com.dalverex.dayworkapp.core.di.WorkFavoriteActivitySubcomponent.Builder factory);

  // FilterSettingActivity is keyed from the work_filter package.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.work_filter.FilterSettingActivity.class)
  abstract AndroidInjector.Factory<?> bindFilterSettingActivityInjector(com.dalverex.dayworkapp.core.di.FilterSettingActivitySubcomponent.Builder factory);

  // WorkHistoryActivity's two fragments follow with keys of their own.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.work_history.WorkHistoryActivity.class)
  abstract AndroidInjector.Factory<?> bindWorkHistoryActivityInjector(com.dalverex.dayworkapp.core.di.WorkHistoryActivitySubcomponent.Builder factory);

  // WorkHistoryLeaveFragment gets WorkHistoryFilterFragmentSubcomponent's builder, while the next
  // entry gives WorkHistoryOtFragment WorkHistoryFragmentSubcomponent's.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.work_history.WorkHistoryLeaveFragment.class)
  abstract AndroidInjector.Factory<?> bindWorkHistoryLeaveFragmentInjector(com.dalverex.dayworkapp.presentation.work_history.WorkHistoryFilterFragmentSubcomponent.Builder factory);

  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.work_history.WorkHistoryOtFragment.class)
  abstract AndroidInjector.Factory<?> bindWorkHistoryOtFragmentInjector(com.dalverex.dayworkapp.presentation.work_history.WorkHistoryFragmentSubcomponent.Builder factory);

  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.work_leave.WorkLeaveManagerActivity.class)
  abstract AndroidInjector.Factory<?> bindWorkLeaveManagerActivityInjector(com.dalverex.dayworkapp.core.di.WorkLeaveManagerActivitySubcomponent.Builder factory);

  // WorkRegisterConclusionActivity has its own core.di builder.
  @Binds
  @IntoMap
  @ClassKey(com.dalverex.dayworkapp.presentation.work_register_conclusion.WorkRegisterConclusionActivity.class)
  abstract AndroidInjector.Factory<?> bindWorkRegisterConclusionActivityInjector(com.dalverex.dayworkapp.core.di.WorkRegisterConclusionActivitySubcomponent.Builder factory);

  // NoSessionFragment's package, presentation.nosession, is a top-level one outside the app tree,
  // and it takes GenericActivitySubcomponent's builder. Map order carries no meaning, so new
  // entries can go anywhere in the module.
  @Binds
  @IntoMap
  @ClassKey(presentation.nosession.NoSessionFragment.class)
  abstract AndroidInjector.Factory<?> bindNoSessionFragmentInjector(com.dalverex.dayworkapp.core.di.GenericActivitySubcomponent.Builder factory);
}
