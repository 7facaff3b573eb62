/*
 * Serializes a PdfDocument into a fixed file in app-specific external storage, then asks the media
 * scanner to index it. The single succeeds only in the scan callback, with the path the scanner
 * reports.
 */
package app.data.file

import javax.inject.Inject
import android.content.Context
import android.graphics.pdf.PdfDocument
import android.media.MediaScannerConnection
import android.os.Environment
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream

// Writes the document to the app's documents folder and emits its path once the media scanner has indexed it.
class PdfExporter @Inject constructor(
    private val context: Context
) : SingleUseCase<PdfExporter.Input, String>() {
    override fun buildUseCase(param: Input) = Single.create<String> {
        val targetDirectory = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        // The name is fixed and FileOutputStream truncates by default, so each export replaces the
        // previous file.
        val targetFile = File(targetDirectory, "Resume.pdf")
        try {
            val outputStream = FileOutputStream(targetFile)
            param.document.writeTo(outputStream)
            outputStream.flush()
            outputStream.close()
            // Success is emitted from the scan callback, so subscribers wait for indexing. Errors
            // from writing before this point go to onError below.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(targetFile.path),
                arrayOf("application/pdf"),
                MediaScannerConnection.OnScanCompletedListener { path, _ -> it.onSuccess(path) }
            )
        } catch (exception: Exception) {
            it.onError(exception)
        }
    }

    data class Input(val document: PdfDocument)
}
