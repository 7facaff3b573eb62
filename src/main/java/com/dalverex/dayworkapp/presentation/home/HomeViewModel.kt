/*
 * Subscribes, at construction, to four streams: unread notification count, unread chat channel
 * count, certificate-and-bank status and app version. Each value is posted into a private
 * MutableLiveData that is exposed only as read-only LiveData. Construction also starts three calls
 * whose results are only logged, and it hands the view model's postEvent to the user-satisfied
 * watcher. Every subscription goes into the inherited disposables container. Attendance inputs are
 * kept by setupAttendance and handed back by getBindings.
 */
package com.dalverex.dayworkapp.presentation.home

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.usecase.CertificateAndBankStatusUseCase
import app.notification.FetchNotificationUseCase
import app.notification.FetchUnreadCountUseCase
import app.resume.education.factory.ConclusionAndProgressUseCase
import app.version.AppVersion
import app.version.FetchAppVersion
import app.version.SyncAppVersion
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.chat_list.RetrieveUnreadChatChannelCountUseCase
import com.dalverex.dayworkapp.domain.user.UpdateUserOnStartup
import com.dalverex.dayworkapp.domain.user.UserSatisfiedStateWatcher
import com.dalverex.dayworkapp.domain.work.leave.CheckWorkLeave
import com.dalverex.dayworkapp.presentation.home.attendance.AttendanceHandler
import com.dalverex.dayworkapp.presentation.home.attendance.AttendanceItem
import com.dalverex.dayworkapp.presentation.home.attendance.OvertimeDetailContract
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

/**
 * View model of the home shell: the badge counts of the bottom navigation, the server's app
 * version, the user's mandatory-data state and the attendance inputs handed to AttendanceFragment.
 */
class HomeViewModel @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val fetchNotificationUseCase: FetchNotificationUseCase,
    private val updateUserOnStartup: UpdateUserOnStartup,
    private val fetchConclusionAndProgressUseCase: ConclusionAndProgressUseCase,
    private val checkWorkLeave: CheckWorkLeave,
    private val syncAppVersion: SyncAppVersion,
    fetchUnreadCountUseCase: FetchUnreadCountUseCase,
    retrieveUnreadChatChannelCountUseCase: RetrieveUnreadChatChannelCountUseCase,
    certificateAndBankStatusUseCase: CertificateAndBankStatusUseCase,
    fetchAppVersion: FetchAppVersion,
    userSatisfiedStateWatcher: UserSatisfiedStateWatcher
) : BaseViewModel() {

    /**
     * Written with postValue from background subscriptions, so observers get each value later on
     * the main thread. If two posts land before that delivery, only the last one is seen.
     */
    private val _chatCount = MutableLiveData<Int>()
    private val _notificationCount = MutableLiveData<Int>()
    private val _profileBadgeCount = MutableLiveData<Int>()
    private val _appVersion = MutableLiveData<AppVersion>()

    val chatCount: LiveData<Int>
        get() = _chatCount
    val notificationCount: LiveData<Int>
        get() = _notificationCount
    val profileBadgeCount: LiveData<Int>
        get() = _profileBadgeCount
    val appVersion: LiveData<AppVersion>
        get() = _appVersion

    /**
     * Set by setupAttendance just before AttendanceFragment is added; the fragment reads it once.
     */
    private var attendanceBindings: Triple<AttendanceItem, AttendanceHandler, OvertimeDetailContract>? = null

    /**
     * Runs once per view model, so all streams start as soon as it is built, before any screen
     * observes. LiveData keeps the latest value for observers that attach later.
     */
    init {
        // subscribeOn(io) only moves the subscription off the constructing thread. With no
        // observeOn, results can arrive on a background thread, which is why postValue is used
        // rather than setValue.
        disposables += fetchUnreadCountUseCase(Placeholder())
            .subscribeOn(schedulerProvider.io())
            .subscribe({ _notificationCount.postValue(it) }, { Timber.e("Failed on observing unread notifications: ${it.message}") })

        // An error ends this stream for the life of the view model. The chat count keeps its last
        // posted value, or has none if nothing was posted before the error.
        disposables += retrieveUnreadChatChannelCountUseCase(Placeholder())
            .subscribeOn(schedulerProvider.io())
            .subscribe({ _chatCount.postValue(it) }, { Timber.e("Failed on observing unread chats: ${it.message}") })

        disposables += certificateAndBankStatusUseCase(Placeholder())
            .subscribeOn(schedulerProvider.io())
            .subscribe({ _profileBadgeCount.postValue(it) }, { Timber.e("Failed on observing certificate and bank states: ${it.message}") })

        disposables += fetchAppVersion(Placeholder())
            .subscribeOn(schedulerProvider.io())
            .subscribe({ _appVersion.postValue(it) }, { Timber.e("Failed on observing app version: ${it.message}") })

        // This call and the two below have no subscribeOn, so they run on whatever scheduler each
        // use case sets, or on the constructing thread if it sets none.
        disposables += fetchNotificationUseCase(Placeholder())
            .subscribe({ Timber.d("Notifications fetched") }, { Timber.e("Failed on fetching notifications: ${it.message}") })

        // With or without a session: without one the fetch fails and the repository stores an empty
        // progress, which the work board's feed waits for.
        disposables += fetchConclusionAndProgressUseCase(Placeholder())
            .subscribe({ Timber.d("Resume progress fetched") }, { Timber.e("Failed on fetching resume progress: ${it.message}") })

        disposables += syncAppVersion(Placeholder())
            .subscribe({ Timber.d("App version synced") }, { Timber.e("Failed on syncing app version: ${it.message}") })

        // Posts a UserBasicEvent, which HomeActivity turns into the forced ConfirmUser / OTP routes.
        userSatisfiedStateWatcher.observeUserSatisfiedState(disposables, ::postEvent) {
            Timber.e("Failed on observing user satisfied state: ${it.message}")
        }
    }

    /**
     * Sends the startup user information (FCM token, language); runs only with a user session.
     */
    fun updateUserInformation() {
        // Each call adds another subscription, and nothing here stops a second call from running
        // the update again.
        disposables += updateUserOnStartup(Placeholder())
            .subscribe({ Timber.d("User information updated: $it") }, { Timber.e("Failed on updating user information: ${it.message}") })
    }

    /**
     * Replaces any earlier triple. The three objects are stored together so a reader always gets a
     * matching view, handler and overtime contract.
     */
    fun setupAttendance(attendanceView: AttendanceItem, attendanceHandler: AttendanceHandler, otViewInstrument: OvertimeDetailContract) {
        attendanceBindings = Triple(attendanceView, attendanceHandler, otViewInstrument)
    }

    /**
     * Returns null until setupAttendance has run. The triple is not cleared after reading, so
     * later calls return the same objects.
     */
    fun getBindings(): Triple<AttendanceItem, AttendanceHandler, OvertimeDetailContract>? = attendanceBindings
}
