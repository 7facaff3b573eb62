/*
 * Crops an image given by URI and returns the saved result to the caller. The source URI, crop
 * mode, item key and maximum size arrive as intent extras. They are stored in fields, saved to the
 * instance bundle and read back on restore, which applies the crop mode and reloads the preview.
 * The crop button runs an Rx chain that crops, optionally downscales, saves a JPEG to the cache
 * directory and returns its URI with the item key. Subscriptions go into disposables, which are
 * cleared in onDestroy.
 */
package com.dalverex.dayworkapp.presentation.crop_image

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resources.ViewIds
import com.isseiaoki.simplecropview.CropImageView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.auth.ImageSizeCalculator
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.model.Outcome
import dagger.android.AndroidInjection
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class CroppingImageActivity : BaseActivity() {

    /**
     * Used only by createBitmapScaler; it is set by AndroidInjection.inject in onCreate.
     */
    @Inject
    internal lateinit var bitMapHelper :ImageSizeCalculator

    override fun getMiddleView(): View? = toolbarView

    override fun getEndView(): View? = headerView

    override fun getEventLiveData(): LiveData<Outcome>? = stateLiveData


    override fun onEndClick() {

    }

    override fun getContentView(): View = contentView

    @get:JvmName("contentViewProperty")
    private val contentView: View by lazy {
        LayoutInflater
            .from(this)
            .inflate(
                R.layout.activity_cropping_image,
                findViewById<CoordinatorLayout>(ViewIds.coordinatorRoot),
                false
            )
    }

    private val headerView: View? = null

    private val toolbarView: View? = null

    private val stateLiveData: LiveData<Outcome> = MutableLiveData()

    private var sourceUri: Uri? = null

    /**
     * Code read by applyCropMode: 0 square, 1 free, 2 circle, 3 custom 86:54, 4 three by four; 0
     * is also the default when no extra is given.
     */
    private var cropMode: Int = 0

    /**
     * -1 means no key was supplied; the value is echoed back in the result so the caller can tell
     * which item was cropped.
     */
    private var itemKey: Int = -1

    /**
     * -1 turns off downscaling in createBitmapScaler; any other value is passed to fitWithin as
     * the limit.
     */
    private var targetMaxSize: Int = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so bitMapHelper is set before any code that could
        // reach it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        readIntentExtras()

        bindButtons()
    }

    override fun onDestroy() {
        // Clearing stops pending load or crop callbacks from calling finish or setResult after the
        // activity is gone.
        disposables.clear()
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // This runs after onCreate has already loaded from the intent, so saved values overwrite
        // those fields and the image is loaded a second time.
        sourceUri = savedInstanceState.getParcelable("SourceUri")
        itemKey = savedInstanceState.getInt("KEY_ITEM_KEY", -1)
        cropMode = savedInstanceState.getInt("KEY_CROP_MODE_KEY")
        targetMaxSize = savedInstanceState.getInt("CROPPING_TARGET_MAX_SIZE_KEY", -1)

        applyCropMode()

        loadSourceImage()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Keys must match the ones read in onRestoreInstanceState exactly, or restored fields fall
        // back to their defaults.
        outState.putParcelable("SourceUri", sourceUri)
        outState.putInt("KEY_ITEM_KEY", itemKey)
        outState.putInt("KEY_CROP_MODE_KEY", cropMode)
        outState.putInt("CROPPING_TARGET_MAX_SIZE_KEY", targetMaxSize)
    }

    private fun bindButtons() {
        findViewById<Button>(ViewIds.btnCropped)
            .setOnClickListener {
                // The doOnSuccess and doOnError steps below hide the loading state on either
                // outcome.
                showLoading()

                // The chain crops the selected region of sourceUri to a Bitmap and may scale it.
                // It then saves it as JPEG at quality 90 to a new cache file and emits that file's
                // URI. The work runs on the io scheduler and results arrive on main.
                disposables.add(
                    findViewById<CropImageView>(ViewIds.imvCrop)
                        .crop(sourceUri)
                        .executeAsSingle()
                        .compose(createBitmapScaler())
                        .flatMap { bitmap ->
                            findViewById<CropImageView>(ViewIds.imvCrop)
                                .save(bitmap)
                                .compressFormat(Bitmap.CompressFormat.JPEG)
                                .compressQuality(90)
                                .executeAsSingle(createOutputUri())
                        }
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.main())
                        .doOnSuccess { hideLoading() }
                        .doOnError { hideLoading() }
                        .subscribe(
                            { uri ->
                                Timber.i("Successfully on saving cropped image: $uri")

                                // The caller reads the output URI as a string plus the item key it
                                // sent in.
                                setResult(
                                    Activity.RESULT_OK,
                                    Intent()
                                        .apply {
                                            putExtra("CROPPING_IMAGE_OUTPUT_URI_EXTRA", uri.toString())
                                            putExtra("CROPPING_IMAGE_ITEM_KEY", itemKey)
                                        }
                                )

                                finish()
                            },
                            { throwable ->
                                Timber.e("Failed on saving cropped image: ${throwable.message}")
                                // Finishing without setResult leaves the default RESULT_CANCELED,
                                // so the caller sees a cancelled crop.
                                finish()
                            }
                        )
                )
            }

        findViewById<FrameLayout>(ViewIds.flRotateRight)
            .setOnClickListener {
                // Rotates the image in the view 90 degrees clockwise; the crop pipeline reads the
                // rotated state when crop runs.
                findViewById<CropImageView>(ViewIds.imvCrop)
                    .rotateImage(CropImageView.RotateDegrees.ROTATE_90D)
            }

        findViewById<FrameLayout>(ViewIds.flRotateLeft)
            .setOnClickListener {
                // Rotates 90 degrees counter-clockwise.
                findViewById<CropImageView>(ViewIds.imvCrop)
                    .rotateImage(CropImageView.RotateDegrees.ROTATE_M90D)
            }
    }

    private fun readIntentExtras() {
        // A missing input extra leaves sourceUri null, which is then passed to load and crop as
        // is.
        sourceUri = intent
            .getStringExtra("CROPPING_IMAGE_INPUT_URI_EXTRA")
            ?.let {
                Uri.parse(it)
            }

        itemKey = intent.getIntExtra("CROPPING_IMAGE_ITEM_KEY", -1)

        cropMode = intent.getIntExtra("CROPPING_IMAGE_CROP_MODE_KEY", 0)

        targetMaxSize = intent.getIntExtra("CROPPING_TARGET_MAX_SIZE_KEY", -1)

        // The crop mode is applied before loading so the frame shape is set when the image
        // appears.
        applyCropMode()

        loadSourceImage()

    }

    private fun applyCropMode() {
        // Values outside 0 to 4 match no branch and leave the view's current crop mode unchanged.
        when (cropMode) {
            0 ->
                findViewById<CropImageView>(ViewIds.imvCrop).setCropMode(
                    CropImageView.CropMode.SQUARE
                )

            1 ->
                findViewById<CropImageView>(ViewIds.imvCrop).setCropMode(
                    CropImageView.CropMode.FREE
                )

            2 ->
                findViewById<CropImageView>(ViewIds.imvCrop).setCropMode(
                    CropImageView.CropMode.CIRCLE
                )

            3 ->
                findViewById<CropImageView>(ViewIds.imvCrop).setCustomRatio(
                    86,
                    54
                )

            4 ->
                findViewById<CropImageView>(ViewIds.imvCrop).setCropMode(
                    CropImageView.CropMode.RATIO_3_4
                )
        }
    }

    private fun loadSourceImage() {
        // Loads with thumbnail use turned on; a load failure closes the screen without a result,
        // so the caller sees it as cancelled.
        disposables.add(
            findViewById<CropImageView>(ViewIds.imvCrop)
                .load(sourceUri)
                .useThumbnail(true)
                .executeAsCompletable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.i("Image loaded successfully!")
                    },
                    { throwable ->
                        Timber.e("Failed to load image: ${throwable.message}")
                        finish()
                    }
                )
        )
    }

    // Target file in the cache directory; falls back to a relative path when it is not writable
    private fun createOutputUri(): Uri {
        val cacheDirectory = cacheDir
        // Seconds, not milliseconds, name the file: 12345678 ms gives cropped_12345.jpeg, so two
        // crops in the same second share one name.
        val fileName = "cropped_${System.currentTimeMillis() / 1000}.jpeg"
        var directoryPath = ""
        if (cacheDirectory != null) {
            val directory = File(cacheDirectory.path)
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // Only a writable cache directory is used as the parent of the output file.
            if (directory.canWrite()) {
                directoryPath = directory.path
            }
        }
        return Uri.fromFile(File(directoryPath, fileName))
    }

    private fun createBitmapScaler() =
        SingleTransformer<Bitmap, Bitmap> {
            // With -1 the Single passes through untouched; otherwise every emitted bitmap is
            // resized to the dimensions fitWithin returns for its width, height and targetMaxSize.
            if (targetMaxSize != -1) {
                it.map { originBitmap ->
                    val fitDimension = bitMapHelper.fitWithin(
                        ImageSizeCalculator.WidthAndHeight(
                            width = originBitmap.width,
                            height = originBitmap.height
                        ),
                        targetMaxSize
                    )

                    // Filter false skips bilinear filtering, so scaling samples nearest pixels.
                    Bitmap.createScaledBitmap(
                        originBitmap,
                        fitDimension.width,
                        fitDimension.height,
                        false
                    )
                }
            } else {
                it
            }
        }

    /**
     * Data class pairing a maximum size with a crop mode code; equals, hashCode and copy come from
     * the data modifier.
     */
    data class CroppingRequest(val maxSize: Int, val cropMode: Int)
}
