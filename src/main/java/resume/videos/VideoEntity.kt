/*
 * Immutable wrapper around one video URL string; toString mirrors data-class format.
 */
package resume.videos

data class VideoEntity(val videoUrl: String) {
    override fun toString() = "VideoEntity(videoUrl=$videoUrl)"
}
