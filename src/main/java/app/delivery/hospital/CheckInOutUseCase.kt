/*
 * Records a transporter's hospital check-in or check-out, with an optional photo. buildUseCase
 * pairs the user id with the input and stamps the current local time in the configured zone. If
 * imageUri is set, it uploads the photo to a path built from hospitalId, user id, direction and
 * that time, and stores the link in resultUploadImageUrl. It then calls checkIn or checkOut on the
 * repository according to targetState.
 */
package app.delivery.hospital

import javax.inject.Inject
import app.network.error.ApiException2
import app.storage.paths.UploadPaths
import app.timezone.TimeZoneConfig
import app.upload.UploadRepository
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.domain.user.UserRepository
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

class CheckInOutUseCase @Inject constructor(
    private val deliveryHospitalRepository: DeliveryHospitalRepository,
    private val userRepository: UserRepository,
    private val fileUploader: UploadRepository,
    private val zoneIdProvider: TimeZoneConfig
) :
    CompletableUseCase<CheckInOutUseCase.Input>() {

    /**
     * Singles.zip with Single.just(param) only attaches the user id, so input equals param and
     * later steps may read either; an error from getUserID ends the chain before any upload.
     */
    protected override fun buildUseCase(param: Input) =
        Singles
            .zip(userRepository.getUserID(), Single.just(param))
            .flatMap { (userId, input) ->
                val currentTime = Instant
                    .now()
                    .atZone(ZoneId.of(zoneIdProvider.getTimeZoneId()))
                    .toLocalDateTime()
                    .toString()

                if (param.imageUri != null) {
                    // The upload's failure is not rethrown: when getOrNull yields null the
                    // repository call still runs with resultUploadImageUrl null.
                    fileUploader.upload(
                        param.imageUri,
                        UploadPaths.hospitalDeliveryCheckInOutPath(
                            param.hospitalId, userId,
                            param.targetState == CheckInOutType.CheckIn, currentTime
                        )
                    )
                        .map {
                            input.copy(
                                resultUploadImageUrl = it.getOrNull()?.downloadableLink
                            )
                        }
                } else {
                    Single.just(input)
                }
            }
            .flatMapCompletable { input ->
                when (param.targetState) {
                    CheckInOutType.CheckIn -> {
                        deliveryHospitalRepository.checkIn(
                            input.transporterHospitalId, input.resultUploadImageUrl
                        )
                    }
                    CheckInOutType.CheckOut -> {
                        if (input.latestAttendanceId == null) {
                            // Throwing inside the flatMapCompletable mapper makes RxJava emit it
                            // as the Completable's error, so checkOut is never called without an
                            // attendance id.
                            throw ApiException2.UnexpectedException("Latest attendance-id not found when performing check-out!")
                        }
                        deliveryHospitalRepository.checkOut(
                            input.transporterHospitalId, input.resultUploadImageUrl,
                            input.latestAttendanceId
                        )
                    }
                }
            }

    data class Input(
        val targetState: CheckInOutType,
        val hospitalId: Int,
        val transporterHospitalId: Int,
        val imageUri: String?,
        val latestAttendanceId: Int?,
        val resultUploadImageUrl: String? = null
    )

    /**
     * The when in buildUseCase is exhaustive over these values, so adding one fails compilation
     * until it gets a branch.
     */
    enum class CheckInOutType {
        CheckIn,
        CheckOut
    }


}
