/*
 * Sends a PDF file to a channel: the Input fields go to sendPDFMessage in declared order (path,
 * name, channel, work, callback), and the repository's single Placeholder result is returned.
 */
package app.chat.group

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class SendPdfMessage @Inject constructor(private val chatGroupRepository: ChatGroupRepository) :
    SingleUseCase<SendPdfMessage.Input, Placeholder>() {

    override fun buildUseCase(param: Input): Single<Placeholder> {
        return chatGroupRepository.sendPDFMessage(
            param.filePath,
            param.fileName,
            param.channelId,
            param.workID,
            param.progressCallback
        )
    }

    /**
     * progressCallback is passed through untouched; the repository decides when it is called and
     * what Float range it reports.
     */
    data class Input(
        val filePath: String,
        val fileName: String,
        val channelId: Int,
        val workID: Int,
        val progressCallback: (progress: Float) -> Unit
    )
}
