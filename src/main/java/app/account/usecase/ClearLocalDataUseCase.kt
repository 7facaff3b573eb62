/*
 * Clears the locally held user state in one Single. A reset Completable runs first, then an FCM
 * token removal Single, and only after that succeeds does a synchronous block run. The block nulls
 * the in-memory stores, deletes local user, chat and job-read data, resets the filter setting and
 * clears a UI flag. An error from either upstream step ends the chain before any local clearing
 * starts.
 */
package app.account.usecase

import javax.inject.Inject
import android.annotation.SuppressLint
import android.content.Context
import app.certificate.UserCertificateStore
import app.delivery.hospital.ResetStateOnLogoutUseCase
import app.filter.FilterSettingEntity
import app.filter.SetFilterUseCase
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.theme.setCloseConfirmWarningState
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.data.bank.UserBankStore
import com.dalverex.dayworkapp.data.chat_group.ChatGroupChannelStore
import com.dalverex.dayworkapp.data.point.CoinsTransactionStore
import com.dalverex.dayworkapp.data.point.UserCoinsStore
import com.dalverex.dayworkapp.data.resume.certificate.ResumeCertificateStateStore
import com.dalverex.dayworkapp.data.user.UserBlacklistStore
import com.dalverex.dayworkapp.data.work.RegisteredJobStore
import com.dalverex.dayworkapp.domain.chat.ChatMessageRepository
import com.dalverex.dayworkapp.domain.chat_channel.ChatChannelRepository
import com.dalverex.dayworkapp.domain.chat_person_in_channel.ChatPersonInChannelRepository
import com.dalverex.dayworkapp.domain.chat_person_info.ChatPersonInfoRepository
import com.dalverex.dayworkapp.domain.user.RemoveFcmTokenUseCase
import com.dalverex.dayworkapp.domain.user.UserRepository
import com.dalverex.dayworkapp.domain.user_company.UserCompanyStore
import com.dalverex.dayworkapp.domain.work.WorkListStore
import com.dalverex.dayworkapp.domain.work.WorkRepository
import io.reactivex.Single

class ClearLocalDataUseCase @Inject constructor(
    private val getUserFireBaseToken: FirebaseTokenLoader,
    private val userRepository: UserRepository,
    private val chatMessageRepository: ChatMessageRepository,
    private val chatChannelRepository: ChatChannelRepository,
    private val chatPersonInfoRepository: ChatPersonInfoRepository,
    private val chatPersonInChannelRepository: ChatPersonInChannelRepository,
    private val workRepository: WorkRepository,
    private val setFilterSettingUseCase: SetFilterUseCase,
    private val removeUserFCMTokenUseCase: RemoveFcmTokenUseCase,
    private val userCertificateStore: UserCertificateStore,
    private val userCoinsStore: UserCoinsStore,
    private val coinsTransactionStore: CoinsTransactionStore,
    private val userCompanyStore: UserCompanyStore,
    private val userBankStore: UserBankStore,
    private val requestResetDeliveryHospitalStateUseCase: ResetStateOnLogoutUseCase,
    private val fullTimeRegisteredWorksReactiveStore: WorkListStore,
    private val registeredJobStore: RegisteredJobStore,
    private val chatGroupChannelStore: ChatGroupChannelStore,
    private val resumeCertificateStateStore: ResumeCertificateStateStore,
    private val userBlacklistStore: UserBlacklistStore,
    private val context: Context
) : SingleUseCase<Placeholder, Boolean>() {

    /**
     * This silences the lint warning about the Disposable that subscribe() returns during the
     * filter reset below, which is not kept.
     */
    @SuppressLint("CheckResult")
    override fun buildUseCase(param: Placeholder): Single<out Boolean> {
        // Because of andThen, the token removal only subscribes after the reset completes. A
        // failure in either step skips flatMap, so no local data is touched.
        return requestResetDeliveryHospitalStateUseCase()
            .andThen(removeUserFCMTokenUseCase())
            .flatMap {
                // The steps inside run in order when the Single is subscribed, on whatever
                // scheduler the chain uses. The first exception stops the remaining steps.
                Single.create<Boolean> { emitter ->
                    try {
                        userCertificateStore.setValue(null)
                        userCoinsStore.setValue(null)
                        coinsTransactionStore.setValue(null)
                        userCompanyStore.setValue(null)
                        userBankStore.setValue(null)
                        userBlacklistStore.setValue(null)
                        // The filter reset is subscribed without waiting for it, so this Single
                        // can emit success before the reset finishes. The reset's errors are not
                        // routed to this emitter.
                        setFilterSettingUseCase.execute(FilterSettingEntity.empty()).subscribe()
                        getUserFireBaseToken.clearCache()
                        userRepository.deleteUserFromLocal()
                        chatMessageRepository.deleteAllMessages()
                        chatChannelRepository.deleteAllChannels()
                        chatPersonInfoRepository.deleteAllChatPersons()
                        chatPersonInChannelRepository.deleteAllPersonInChannels()
                        workRepository.clearJobReadStatus()
                        fullTimeRegisteredWorksReactiveStore.setValue(null)
                        registeredJobStore.setValue(null)
                        chatGroupChannelStore.clearItems()
                        resumeCertificateStateStore.setValue(null)
                        context.setCloseConfirmWarningState(false)
                        // The Single succeeds only with true. Failure is reported through onError,
                        // never as false.
                        emitter.onSuccess(true)
                    } catch (e: Throwable) {
                        // Catching Throwable turns any exception from the steps above into an
                        // error signal. Steps that ran before the failure stay applied.
                        emitter.onError(e)
                    }
                }
            }
    }
}
