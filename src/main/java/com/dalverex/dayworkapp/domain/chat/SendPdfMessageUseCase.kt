/*
 * Unpacks SendPdfParams into the repository's PDF send call and returns its Single<Boolean> as is.
 * The file path and the file name travel as separate values, and the progress callback goes
 * through for Float progress reports.
 */
package com.dalverex.dayworkapp.domain.chat

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class SendPdfMessageUseCase @Inject constructor(private val chatMessageRepository: ChatMessageRepository) : SingleUseCase<SendPdfMessageUseCase.SendPdfParams, Boolean>() {

    data class SendPdfParams(val filePath: String,
                             val fileName: String,
                             val channelId: Int,
                             val receiverRole: String,
                             val progressCallback: (progress: Float) -> Unit) {
        /**
         * Prints all five fields under the label given here; the callback appears through its own
         * toString.
         */
        override fun toString(): String {
            return "InputSendingPDFMessageUseCase(filePath=$filePath, fileName=$fileName, channelId=$channelId, receiverRole=$receiverRole, progressCallback=$progressCallback)"
        }
    }

    override fun buildUseCase(param: SendPdfParams): Single<out Boolean> {
        return chatMessageRepository.sendPDFMessage(param.filePath, param.fileName, param.channelId, param.receiverRole, param.progressCallback)
    }
}
