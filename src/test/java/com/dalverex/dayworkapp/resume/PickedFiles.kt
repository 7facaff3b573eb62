/*
 * Plays the system document picker for tests. offer writes the bytes to a picked folder under the
 * app's files dir, registers this provider under its fixed authority and returns a content URI
 * that ends in the file name. The provider maps a URI back to that file by its last path segment,
 * answers queries with the file's name and byte length, and opens it read-only. Insert, update,
 * delete and getType do nothing.
 */
package com.dalverex.dayworkapp.resume

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The system document picker's side for a test: files it offers as content:// URIs with name and size. */
class PickedFiles : ContentProvider() {
    companion object {
        private const val AUTHORITY = "standin.picked"

        /** Offers [bytes] under [name] (an image of the server's data when not given). */
        fun offer(name: String, bytes: ByteArray = image()): Uri {
            // setupContentProvider builds and registers a fresh provider on every offer.
            Robolectric.setupContentProvider(PickedFiles::class.java, AUTHORITY)
            // Offering the same name again overwrites the earlier bytes.
            File(dir(), name).writeBytes(bytes)
            return Uri.parse("content://$AUTHORITY/$name")
        }

        fun image(): ByteArray =
            PickedFiles::class.java.classLoader!!.getResourceAsStream("stand-in/files/example.png")!!.readBytes()

        private fun dir() = File(RuntimeEnvironment.getApplication().filesDir, "picked").apply { mkdirs() }
    }

    private fun file(uri: Uri) = File(dir(), uri.lastPathSegment!!)

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
            // The size is the file's length, for example 10000001 for the oversized file in
            // ResumeRulesTest.
            addRow(arrayOf<Any>(file(uri).name, file(uri).length()))
        }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
