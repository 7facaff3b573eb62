/*
 * Downloads an image from a URL and decodes it into a Bitmap, wrapping the outcome in
 * DecodeBitmapOutput. The URL is opened twice: first to read only the image bounds for logging,
 * then again to decode the full bitmap with the same options object. Every failure, including a
 * null decode, is emitted as a DECODE_FAILED output, so the Single never signals an error.
 */
package com.dalverex.dayworkapp.core.auth

import javax.inject.Inject
import android.content.Context
import android.graphics.BitmapFactory
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.core.model.DecodeBitmapOutput
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import timber.log.Timber
import java.net.URL

// use case to get bitmap picture from url
class RemoteBitmapLoader @Inject constructor(context: Context) : SingleUseCase<String, DecodeBitmapOutput>() {

    override fun buildUseCase(param: String): Single<out DecodeBitmapOutput> {
        // Each call builds a new subscriber bound to the given URL, and the download happens only
        // when the Single is subscribed.
        return Single.create(BitmapDecodeSubscriber(param))
    }

    private class BitmapDecodeSubscriber(private val imageUrl: String) : SingleOnSubscribe<DecodeBitmapOutput> {
        override fun subscribe(emitter: SingleEmitter<DecodeBitmapOutput>) {
            try {
                val url = URL(imageUrl)

                // Define inJustDecodeBounds to be true,
                // to check dimensions
                val options = BitmapFactory.Options()
                // With this flag set, decodeStream returns no bitmap and only fills outWidth and
                // outHeight, so no pixel memory is allocated.
                options.inJustDecodeBounds = true
                val inputStream = url.openStream()
                BitmapFactory.decodeStream(inputStream, null, options)
                inputStream?.close()
                // check image width and height before return
                Timber.d("Remote target image width: " + options.outWidth + " height:" + options.outHeight)
                // The first stream was consumed by the bounds pass, so a second connection is
                // needed for the full decode.
                val inputStream2 = url.openStream()
                // Decode the full bitmap
                options.inJustDecodeBounds = false
                // decodeStream can return null on unreadable data, and that null is reported
                // as DECODE_FAILED.
                val bitmap = BitmapFactory.decodeStream(inputStream2, null, options)
                inputStream2?.close()
                // Throwing here sends the null case into the catch block below, where it becomes a
                // DECODE_FAILED output.
                if (bitmap == null) throw IllegalStateException("Remote data is not a decodable image")
                val output = DecodeBitmapOutput(
                    message = " Decode remote image to bitmap successfully!",
                    decodeState = DecodeBitmapOutput.DecodeState.DECODE_SUCCESS,
                    bitmap = bitmap
                )
                emitter.onSuccess(output)
            } catch (e: Exception) {
                // The exception message may be null, which gives text such as "Failed to get
                // bitmap: null".
                val errorMsg = "Failed to get bitmap: ${e.message}"
                val output = DecodeBitmapOutput(
                    errorMsg,
                    DecodeBitmapOutput.DecodeState.DECODE_FAILED,
                    bitmap = null
                )
                emitter.onSuccess(output)
            }
        }
    }
}
