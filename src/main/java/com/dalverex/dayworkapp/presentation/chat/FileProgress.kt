/*
 * Sealed progress value for an image or a PDF file, each carrying a tag and a float progress.
 */
package com.dalverex.dayworkapp.presentation.chat

sealed class FileProgress {

    data class Image(
        val tag: String,
        val progress: Float
    ) : FileProgress()

    data class PDF(
        val tag: String,
        val progress: Float
    ) : FileProgress()
}
