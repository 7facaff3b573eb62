/*
 * Moves a delivery order to the state the caller asks for. OrderStateOne maps to
 * changeToCancelState and OrderStateTwo to changeToClaimedState, each a single repository call.
 * OrderStateFour chains a location lookup, the user ID, an upload of the finishing photo to a path
 * built from shop, user and order, and finally changeToDoneState with the photo's link. Any other
 * target state returns an erroring Completable without calling the repository.
 */
package app.delivery.job

import javax.inject.Inject
import app.location.GetLocationUseCase
import app.location.LocationState
import app.network.error.ApiException2.UnexpectedException
import app.storage.paths.UploadPaths
import app.upload.UploadRepository
import com.dalverex.dayworkapp.core.safe.callIfNotNull2
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.domain.user.UserRepository
import io.reactivex.Completable

class ChangeOrderStateUseCase @Inject constructor(
    private val deliveryRepository: DeliveryRepository,
    private val uploader: UploadRepository,
    private val locationProviderUseCase: GetLocationUseCase,
    private val userRepository: UserRepository
) : CompletableUseCase<ChangeOrderStateUseCase.Input>(){

    /**
     * Only OrderStateFour reads shopId and finishingOrderImageUri.
     */
    data class Input(
        val orderId: Int,
        val targetState: OrderEntity.OrderState,
        val shopId: Int?,
        val finishingOrderImageUri: String?,
    )

    override fun buildUseCase(param: Input): Completable = when(param.targetState){
        OrderEntity.OrderState.OrderStateOne -> deliveryRepository.changeToCancelState(param.orderId)

        OrderEntity.OrderState.OrderStateTwo -> deliveryRepository.changeToClaimedState(param.orderId)

        // Uploads the finishing photo, then marks the order done with the current location, if any.
        OrderEntity.OrderState.OrderStateFour ->
            locationProviderUseCase().flatMapCompletable {
                // A failed location lookup does not stop completion, because the order is still
                // marked done with a null location.
                val location = when(val result = it){
                    is LocationState.LocationSuccess -> result.location

                    is LocationState.LocationError -> null
                }

                // The user ID is part of the photo's upload path. If callIfNotNull2 gives null,
                // the result is an UnexpectedException and no upload or state change happens.
                userRepository.getUserID().flatMapCompletable { userID ->
                    callIfNotNull2(param.shopId, param.finishingOrderImageUri){ shopId, imageUri ->
                        uploader.upload(src = imageUri,
                            des = UploadPaths.deliveryOrderPhotoPath(shopId, userID.toString(), param.orderId)
                        ).flatMapCompletable {
                                // The upload result is unwrapped here. A missing link becomes an
                                // UnexpectedException carrying the upload's own error message, or
                                // "Unknown Error" when there is none, and changeToDoneState is
                                // skipped.
                                val imageUrl = it.getOrNull()?.downloadableLink ?:
                                return@flatMapCompletable Completable.error(UnexpectedException(it.exceptionOrNull()?.message?: "Unknown Error"))

                                deliveryRepository.changeToDoneState(orderId = param.orderId,
                                    downloadableLink = imageUrl,
                                    location = location)
                        }
                    } ?: Completable.error(UnexpectedException("Finished order image not found!"))
                }
            }
        else -> Completable.error(UnexpectedException("Delivering state can't be change by users!"))
    }
}
