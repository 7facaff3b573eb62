/*
 * Records a check-in or check-out by uploading the user's photo and then sending its downloadable
 * link to the attendance call chosen by the target state. The user ID is fetched first because the
 * upload path is built from it, together with the shop, the date and the direction.
 */
package app.delivery.job

import javax.inject.Inject
import app.network.error.ApiException2.UnexpectedException
import app.storage.paths.UploadPaths
import app.upload.UploadRepository
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.domain.user.UserRepository
import io.reactivex.Completable

/**
 * [CheckInOutUseCase] is a UseCase used for the user to Check In or Check Out.
 */
class CheckInOutUseCase @Inject constructor(private val deliveryRepository: DeliveryRepository,
                        private val userRepository: UserRepository,
                        private val fileUploader: UploadRepository

): CompletableUseCase<CheckInOutUseCase.Input>(){

    enum class AttendanceType{ CheckIn, CheckOut }

    /**
     * imageUri is the upload source, and dateRepresented becomes part of the upload path.
     */
    data class Input(
        val targetState: AttendanceType,
        val attendanceId: Int,
        val shopId: Int,
        val dateRepresented: String,
        val imageUri: String
    )

    override fun buildUseCase(param: Input): Completable =
        userRepository.getUserID()
            .flatMap {
                /**
                 * isCheckIn is true only for CheckIn, so the direction chooses which form of the
                 * path is built.
                 */
                fileUploader.upload(src = param.imageUri,
                    des = UploadPaths.deliveryCheckInOutPath(
                        id = param.shopId,
                        userId = it ,
                        isCheckIn = param.targetState == AttendanceType.CheckIn,
                        dateRepresent = param.dateRepresented)
                )
            }
            .flatMapCompletable {

                // If the upload fails, this errors with the failure's message, or "Unknown Error"
                // if it has none, and neither checkIn nor checkOut runs.
                val downloadableURL = it.getOrNull()?.downloadableLink ?:
                return@flatMapCompletable Completable.error(UnexpectedException(it.exceptionOrNull()?.message?: "Unknown Error"))

                when(param.targetState){
                    AttendanceType.CheckIn -> deliveryRepository.checkIn(param.attendanceId, downloadableURL)

                    AttendanceType.CheckOut -> deliveryRepository.checkOut(param.attendanceId, downloadableURL)
                }
            }
}
