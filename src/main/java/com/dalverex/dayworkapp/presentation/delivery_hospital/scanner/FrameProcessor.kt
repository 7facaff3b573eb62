/*
 * Implements FrameListener with a class built from a frame's ByteBuffer and FrameMetadata, which
 * it takes as plain constructor parameters.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.scanner

import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.camera.FrameMetadata
import java.nio.ByteBuffer

class FrameProcessor(frameByteBuffer: ByteBuffer, frameMetadata: FrameMetadata):FrameListener{

}
