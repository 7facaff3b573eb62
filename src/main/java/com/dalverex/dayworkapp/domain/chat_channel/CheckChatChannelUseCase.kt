/*
 * Adapts the repository's ownership check to SingleUseCase. It takes the channel id as its Int
 * parameter and passes the repository's Boolean Single through unchanged.
 */
package com.dalverex.dayworkapp.domain.chat_channel

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

/**
 * Asks the server whether the signed-in user owns the channel with the given id.
 */
class CheckChatChannelUseCase @Inject constructor(private val chatChannelRepository: ChatChannelRepository) :
    SingleUseCase<Int, Boolean>() {

    override fun buildUseCase(params: Int): Single<Boolean> {
        return chatChannelRepository.checkChatChannelByChannelID(params)
    }
}
