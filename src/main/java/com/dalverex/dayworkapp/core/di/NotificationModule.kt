/*
 * Wires notifications, news and the summary result screens, then adds two small concrete modules
 * for the news popups. NotificationModule binds the repositories and strings to their
 * implementations and enters each summary screen's view model, and the PDF viewer's, in the
 * ViewModel map. HomeNewsModule builds a NewsPopupManager from the home activity and three
 * dependencies from the graph. NewsPopupDialogModule gives each popup dialog that same activity's
 * handler rather than a new one, so the activity's handler must exist before any dialog's
 * injection reads it.
 */
package com.dalverex.dayworkapp.core.di

import androidx.lifecycle.ViewModel
import app.news.FetchNewsUseCase
import app.news.NewsRepository
import app.news.popup.NewsHandler
import app.news.popup.NewsPopupDialog
import app.news.popup.NewsPopupManager
import app.notification.NotificationRepository
import app.notification.SetNotificationReadFlagsUseCase
import app.notification2.NotificationStrings
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.data.news.NewsRepositoryImpl
import com.dalverex.dayworkapp.data.notification.NotificationRepositoryImpl
import com.dalverex.dayworkapp.data.notification_center.NotificationMessageProviderImpl
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.home.notification.NotificationViewModel
import com.dalverex.dayworkapp.presentation.summary_approved.SummaryApprovedViewModel
import com.dalverex.dayworkapp.presentation.summary_confirmed.SummaryConfirmedViewModel
import com.dalverex.dayworkapp.presentation.summary_failed_cancelled_rejected.SummaryFailedCancelledRejectedViewModel
import com.dalverex.dayworkapp.presentation.summary_interview.SummaryInterviewViewModel
import com.dalverex.dayworkapp.presentation.summary_ot.SummaryOTViewModel
import com.dalverex.dayworkapp.presentation.summary_reserve.SummaryReserveViewModel
import com.dalverex.dayworkapp.presentation.summary_work_leave.SummaryWorkLeaveViewModel
import com.dalverex.dayworkapp.presentation.viewer.pdf.PdfPathViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

/**
 * Bindings of the part for push, notifications and result screens, and the shared screens: its repositories behind their interfaces and its view models.
 */
@Module
abstract class NotificationModule {

    @Binds
    abstract fun bindNotificationRepository(repository: NotificationRepositoryImpl): NotificationRepository

    @Binds
    abstract fun bindNewsRepository(repository: NewsRepositoryImpl): NewsRepository

    @Binds
    abstract fun bindNotificationStrings(provider: NotificationMessageProviderImpl): NotificationStrings

    @Binds
    @IntoMap
    @ViewModelKey(NotificationViewModel::class)
    abstract fun bindNotificationViewModel(viewModel: NotificationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SummaryApprovedViewModel::class)
    abstract fun bindSummaryApprovedViewModel(viewModel: SummaryApprovedViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SummaryConfirmedViewModel::class)
    abstract fun bindSummaryConfirmedViewModel(viewModel: SummaryConfirmedViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SummaryFailedCancelledRejectedViewModel::class)
    abstract fun bindSummaryFailedCancelledRejectedViewModel(viewModel: SummaryFailedCancelledRejectedViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SummaryInterviewViewModel::class)
    abstract fun bindSummaryInterviewViewModel(viewModel: SummaryInterviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SummaryOTViewModel::class)
    abstract fun bindSummaryOTViewModel(viewModel: SummaryOTViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SummaryReserveViewModel::class)
    abstract fun bindSummaryReserveViewModel(viewModel: SummaryReserveViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SummaryWorkLeaveViewModel::class)
    abstract fun bindSummaryWorkLeaveViewModel(viewModel: SummaryWorkLeaveViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PdfPathViewModel::class)
    abstract fun bindPdfPathViewModel(viewModel: PdfPathViewModel): ViewModel
}

/**
 * For HomeActivity's injector (HomeActivitySubcomponent): the news popups of the home screen. The
 * handler shows its dialogs on that activity, so one is built per activity instance.
 */
@Module
class HomeNewsModule {

    /**
     * HomeActivity can be injected here because this module serves the activity's own injector,
     * which holds the activity instance. The two use cases and SchedulerProvider come from the
     * wider graph, SchedulerProvider through RepositoryModule's binding.
     */
    @Provides
    fun provideNewsHandler(
        activity: HomeActivity,
        setNotificationReadsUseCase: SetNotificationReadFlagsUseCase,
        schedulerProvider: SchedulerProvider,
        getNewsUseCase: FetchNewsUseCase
    ): NewsHandler = NewsPopupManager(activity, setNotificationReadsUseCase, schedulerProvider, getNewsUseCase)
}

/**
 * For NewsPopupDialog's injector (ReportFragmentInjector): a popup works on the queue of the handler
 * that showed it, the one its HomeActivity holds.
 */
@Module
class NewsPopupDialogModule {

    /**
     * requireActivity throws IllegalStateException if the dialog is not attached yet, and the cast
     * throws ClassCastException if its host is not a HomeActivity. The dialog must therefore be
     * injected only after it is attached to a HomeActivity, and that activity's newsHandler must
     * already be set by then.
     */
    @Provides
    fun provideNewsHandler(dialog: NewsPopupDialog): NewsHandler =
        (dialog.requireActivity() as HomeActivity).newsHandler
}
