/*
 * Opens the first rear camera, sets its preview size, rotation, NV21 format and focus, and passes
 * preview frames to a ScanOverlayBinder on a thread of its own. The camera fills two callback
 * buffers in turn and hands each filled array to FrameProcessingRunnable. That runnable keeps only
 * the newest frame and wakes the thread, which calls the processor under processorLock and then
 * gives the buffer back to the camera for refilling. bytesToByteBuffer links each buffer the
 * camera holds to the ByteBuffer that wraps it; each start fills it and stop empties it. stop
 * joins the thread before the camera is released, and release also stops the processor.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.camera

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.Camera
import android.view.Surface
import android.view.SurfaceHolder
import android.view.WindowManager
import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.barcode.ScanOverlayBinder
import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.settings.ScannerSettings
import com.google.android.gms.common.images.Size
import timber.log.Timber
import java.io.IOException
import java.nio.ByteBuffer
import java.util.IdentityHashMap
import kotlin.math.abs

/**
 * Runs the rear camera's preview and hands each preview frame, one at a time, to the frame
 * processor on a background thread.
 */
class CameraSource(private val graphicOverlay: GraphicOverlay) {

    /**
     * Used to read the saved scanner settings and to reach the window service for the display
     * rotation.
     */
    private val context: Context = graphicOverlay.context
    private var camera: Camera? = null
    /**
     * Set by setRotation when the camera is created and sent with every frame in its
     * FrameMetadata.
     */
    private var rotationDegrees = 0

    /** The preview size the camera runs with; null until the camera is started. */
    var previewSize: Size? = null
        private set

    /**
     * Null whenever the camera is stopped; stop joins this thread before it releases the camera.
     */
    private var processingThread: Thread? = null
    private val processingRunnable = FrameProcessingRunnable()
    /**
     * Held around every process call and around each processor swap or stop, so a processor is
     * never replaced or stopped while it is still handling a frame.
     */
    private val processorLock = Any()
    private var frameProcessor: ScanOverlayBinder? = null

    /** Each callback buffer handed to the camera, with the ByteBuffer that wraps it. */
    private val bytesToByteBuffer = IdentityHashMap<ByteArray, ByteBuffer>()

    /**
     * Opens the camera, shows its preview on [surfaceHolder] and starts passing frames on. Does
     * nothing when the camera is already running.
     */
    @Synchronized
    @Throws(IOException::class)
    fun start(surfaceHolder: SurfaceHolder) {
        // A second start call while the camera is running would otherwise open the camera again.
        if (camera != null) return
        // createCamera has already registered the frame callback and both buffers by the time the
        // preview starts.
        camera = createCamera().apply {
            setPreviewDisplay(surfaceHolder)
            startPreview()
        }
        processingThread = Thread(processingRunnable).apply {
            // The flag must be true before the thread starts, because run returns at once while it
            // is false, as it still is after an earlier stop.
            processingRunnable.setActive(true)
            start()
        }
    }

    /**
     * Stops the preview and the frame thread and closes the camera; [start] may be called again.
     */
    @Synchronized
    fun stop() {
        // Clearing the flag and notifying wakes a thread that is waiting for a frame so it
        // returns; join then also waits out any process call in progress.
        processingRunnable.setActive(false)
        processingThread?.let {
            try {
                it.join()
            } catch (e: InterruptedException) {
                Timber.d("Frame processing thread interrupted on stop.")
            }
            processingThread = null
        }
        camera?.let {
            it.stopPreview()
            // Detaches the runnable so no more frames arrive while the camera is being closed.
            it.setPreviewCallbackWithBuffer(null)
            try {
                it.setPreviewDisplay(null)
            } catch (e: Exception) {
                Timber.e("Failed to clear camera preview: $e")
            }
            it.release()
            camera = null
        }
        // Once the map is empty, setNextFrame skips any array the released camera may still
        // deliver.
        bytesToByteBuffer.clear()
    }

    /** Stops the camera and the frame processor for good. */
    fun release() {
        graphicOverlay.clear()
        stop()
        synchronized(processorLock) {
            // Stopping the processor after stop() means the frame thread has already ended.
            frameProcessor?.stop()
        }
    }

    fun setFrameProcessor(processor: ScanOverlayBinder) {
        graphicOverlay.clear()
        synchronized(processorLock) {
            // The old processor is stopped before it is replaced, under the same lock the frame
            // thread holds while processing.
            frameProcessor?.stop()
            frameProcessor = processor
        }
    }

    fun setFlashMode(flashMode: String) {
        // Does nothing until start has created the camera; the parameters are read, changed and
        // written back.
        val parameters = camera?.parameters ?: return
        parameters.flashMode = flashMode
        camera?.parameters = parameters
    }

    @Throws(IOException::class)
    private fun createCamera(): Camera {
        // Camera.open() with no argument opens the first back-facing camera and returns null if
        // the device has none.
        val camera = Camera.open() ?: throw IOException("There is no back-facing camera.")
        val parameters = camera.parameters
        // Also sets previewSize, which the buffer sizing below needs.
        setPreviewAndPictureSize(camera, parameters)
        setRotation(camera, parameters)
        parameters.previewFormat = IMAGE_FORMAT
        if (parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO) == true) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
        }
        camera.parameters = parameters
        // Every filled buffer goes to setNextFrame on the camera's callback thread.
        camera.setPreviewCallbackWithBuffer(processingRunnable::setNextFrame)
        // Two buffers: one being processed while the camera fills the other.
        val size = previewSize ?: throw IOException("No preview size chosen.")
        camera.addCallbackBuffer(createPreviewBuffer(size))
        camera.addCallbackBuffer(createPreviewBuffer(size))
        return camera
    }

    /**
     * Uses the sizes saved in the scanner settings when there are any, else the supported preview
     * size nearest to 1280x720.
     */
    private fun setPreviewAndPictureSize(camera: Camera, parameters: Camera.Parameters) {
        val saved = ScannerSettings.getCameraPreviewSizes(context)
        // Picks the size with the smallest sum of width and height distance; for example 1920x1080
        // scores 640+360=1000 and 1280x960 scores 0+240=240, so 1280x960 wins, and on a tie the
        // first in the list is kept.
        val preview = saved?.preview ?: camera.parameters.supportedPreviewSizes
            .minByOrNull { abs(it.width - DEFAULT_WIDTH) + abs(it.height - DEFAULT_HEIGHT) }
            ?.let { Size(it.width, it.height) }
            ?: throw IOException("Could not find a suitable preview size.")
        previewSize = preview
        parameters.setPreviewSize(preview.width, preview.height)
        // A picture size is set only when one was saved.
        saved?.picture?.let { parameters.setPictureSize(it.width, it.height) }
    }

    private fun setRotation(camera: Camera, parameters: Camera.Parameters) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val degrees = when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        val cameraInfo = Camera.CameraInfo()
        Camera.getCameraInfo(CAMERA_ID, cameraInfo)
        // Adding 360 keeps the value positive before the modulo; for a sensor at 90 degrees, a
        // display at 0 gives 90 and a display turned 90 gives 0.
        val angle = (cameraInfo.orientation - degrees + 360) % 360
        rotationDegrees = angle
        camera.setDisplayOrientation(angle)
        parameters.setRotation(angle)
    }

    private fun createPreviewBuffer(previewSize: Size): ByteArray {
        // NV21 uses 12 bits per pixel.
        val bitsPerPixel = ImageFormat.getBitsPerPixel(IMAGE_FORMAT)
        val sizeInBits = previewSize.height.toLong() * previewSize.width.toLong() * bitsPerPixel.toLong()
        // For example 1280x720x12 gives 11,059,200 bits, so 1,382,400 bytes, plus one byte gives a
        // 1,382,401-byte buffer.
        val bufferSize = Math.ceil(sizeInBits / 8.0).toInt() + 1
        val byteArray = ByteArray(bufferSize)
        val byteBuffer = ByteBuffer.wrap(byteArray)
        // The frame thread returns it.array() to the camera, so the ByteBuffer has to be backed by
        // this same array.
        check(byteBuffer.hasArray() && byteBuffer.array() == byteArray) {
            "Failed to create valid buffer for camera source."
        }
        // The camera hands back these same array instances, and setNextFrame finds their
        // ByteBuffer by that instance.
        bytesToByteBuffer[byteArray] = byteBuffer
        return byteArray
    }

    /**
     * Keeps only the newest frame and hands it to the frame processor when the previous one is
     * done, so slow detection drops frames instead of queueing them.
     */
    private inner class FrameProcessingRunnable : Runnable {

        private val lock = Object()
        private var active = true
        /**
         * Holds at most one frame; a newer frame replaces it.
         */
        private var pendingFrameData: ByteBuffer? = null

        fun setActive(active: Boolean) {
            synchronized(lock) {
                this.active = active
                lock.notifyAll()
            }
        }

        fun setNextFrame(data: ByteArray, camera: Camera) {
            synchronized(lock) {
                // A frame that was never picked up has its buffer returned to the camera right
                // away, so a slow processor causes frames to be dropped rather than held.
                pendingFrameData?.let {
                    camera.addCallbackBuffer(it.array())
                    pendingFrameData = null
                }
                val buffer = bytesToByteBuffer[data]
                // Arrays the map does not know, such as after stop emptied it, are neither
                // processed nor given back.
                if (buffer == null) {
                    Timber.d("Skipping frame: no buffer for the given data.")
                    return
                }
                pendingFrameData = buffer
                lock.notifyAll()
            }
        }

        override fun run() {
            var data: ByteBuffer?
            while (true) {
                synchronized(lock) {
                    // The loop guards against spurious wakeups: it waits only while active with
                    // nothing pending.
                    while (active && pendingFrameData == null) {
                        try {
                            lock.wait()
                        } catch (e: InterruptedException) {
                            Timber.d("Frame processing loop interrupted.")
                            return
                        }
                    }
                    if (!active) {
                        return
                    }
                    data = pendingFrameData
                    // Clearing the slot stops setNextFrame from returning this buffer to the
                    // camera while the frame is still being processed.
                    pendingFrameData = null
                }
                try {
                    synchronized(processorLock) {
                        val size = previewSize
                        val frame = data
                        if (size != null && frame != null) {
                            frameProcessor?.process(
                                frame,
                                FrameMetadata(size.width, size.height, rotationDegrees),
                                graphicOverlay
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Logging rather than rethrowing keeps the frame loop running after a
                    // processor failure.
                    Timber.e("Exception thrown from frame processor: $e")
                } finally {
                    // With only two buffers, a buffer that is not returned here leaves the camera
                    // without one to fill, and frames stop arriving.
                    data?.let { camera?.addCallbackBuffer(it.array()) }
                }
            }
        }
    }

    companion object {
        /**
         * Used only to read the sensor orientation in setRotation.
         */
        private const val CAMERA_ID = Camera.CameraInfo.CAMERA_FACING_BACK
        private const val IMAGE_FORMAT = ImageFormat.NV21
        /**
         * The preview size the nearest-size search in setPreviewAndPictureSize aims for when no
         * saved size exists.
         */
        private const val DEFAULT_WIDTH = 1280
        private const val DEFAULT_HEIGHT = 720
    }
}
