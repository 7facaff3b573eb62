/*
 * Switches a user-shop between delivering and standby by mapping the requested enum value to the
 * matching repository call.
 */
package app.delivery.job

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class SetUserStateUseCase @Inject constructor(private val deliveryRepository: DeliveryRepository): CompletableUseCase<SetUserStateUseCase.Input>() {

    enum class UserDeliveryState{
        Delivering,
        Standby
    }

    data class Input(val targetState: UserDeliveryState, val userShopId: Int)

    /**
     * The when covers both enum values, so it needs no else branch, and adding a value to
     * UserDeliveryState will require a new branch here.
     */
    override fun buildUseCase(param: Input): Completable = when(param.targetState){
        UserDeliveryState.Delivering -> deliveryRepository.setUserDeliveringState(userShopId = param.userShopId)

        UserDeliveryState.Standby -> deliveryRepository.setUserStandbyState(userShopId = param.userShopId)
    }
}
