/*
 * Reads scanner options from the default SharedPreferences, falling back to defaults for any
 * missing key, and turns them into geometry measured against the overlay. getBarcodeSizeRatio
 * builds on getReticleRect, so both depend on the overlay having been laid out with a real width
 * and height. Camera sizes are parsed from stored strings, and writeString is the only writer
 * here.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.settings

import android.content.Context
import android.graphics.RectF
import androidx.preference.PreferenceManager
import com.google.android.gms.common.images.Size
import com.google.mlkit.vision.barcode.Barcode
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.camera.CameraSizePair
import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.camera.GraphicOverlay

object ScannerSettings {

    // The reticle is just a rectangle with width/height percentages relative to the overlay size.
    fun getReticleRect(overlay: GraphicOverlay): RectF {
        val context = overlay.context
        val overlayWidth = overlay.width.toFloat()
        val overlayHeight = overlay.height.toFloat()
        // Example with the defaults: a 1000x2000 overlay gives an 800x700 reticle centred at (500,
        // 1000), so the rect is left 100, top 650, right 900, bottom 1350.
        val reticleWidth = overlayWidth * readInt(context, R.string.pref_key_barcode_reticle_width, 80) / 100f
        val reticleHeight = overlayHeight * readInt(context, R.string.pref_key_barcode_reticle_height, 35) / 100f
        val centerX = overlayWidth / 2f
        val centerY = overlayHeight / 2f
        return RectF(
            centerX - reticleWidth / 2,
            centerY - reticleHeight / 2,
            centerX + reticleWidth / 2,
            centerY + reticleHeight / 2
        )
    }

    fun getBarcodeSizeRatio(overlay: GraphicOverlay, barcode: Barcode): Float {
        val context = overlay.context
        var ratio = 1.0f
        // When the size check is off, the ratio is always 1.
        if (readBoolean(context, R.string.pref_key_enable_barcode_size_check, false)) {
            val reticleWidth = getReticleRect(overlay).width()
            // A barcode with no bounding box counts as width 0 and gives a ratio of 0.
            val boxWidth = overlay.scaleX(barcode.boundingBox?.width()?.toFloat() ?: 0f)
            val threshold = reticleWidth * readInt(context, R.string.pref_key_minimum_barcode_width, 50) / 100f
            // Example: an 800-wide reticle with the 50% default gives a threshold of 400, so a
            // scaled box 200 wide yields 0.5, and anything 400 or wider is capped at 1.
            ratio = (boxWidth / threshold).coerceAtMost(1.0f)
        }
        return ratio
    }

    fun getCameraPreviewSizes(context: Context): CameraSizePair? {
        try {
            val previewSizeString = context.getString(R.string.pref_key_rear_camera_preview_size)
            val pictureSizeString = context.getString(R.string.pref_key_rear_camera_picture_size)
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            val previewSize = Size.parseSize(sharedPreferences.getString(previewSizeString, null))
            val pictureSizePref = Size.parseSize(sharedPreferences.getString(pictureSizeString, null))
            return CameraSizePair(previewSize, pictureSizePref)
        } catch (e: Exception) {
            return null
        }
    }

    private fun readBoolean(context: Context, prefKeyId: Int, defaultValue: Boolean): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPreferences.getBoolean(context.getString(prefKeyId), defaultValue)
    }

    private fun readInt(context: Context, prefKeyId: Int, defaultValue: Int): Int {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // getInt throws ClassCastException if the key holds a value of another type.
        return sharedPreferences.getInt(context.getString(prefKeyId), defaultValue)
    }

    fun writeString(context: Context, prefKeyId: Int, value: String?) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // apply writes asynchronously, and a null value removes the key.
        sharedPreferences.edit().putString(context.getString(prefKeyId), value).apply()
    }

    fun isDelayBarcodeResultLoading(context: Context): Boolean {
        // Defaults to true when the key was never set.
        return readBoolean(context, R.string.pref_key_delay_loading_barcode_result, true)
    }
}
