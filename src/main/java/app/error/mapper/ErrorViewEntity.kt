package app.error.mapper

/**
 * All fields default, so a view can be built from only the parts an error supplies; the action is
 * a no-op by default.
 */
data class ErrorViewEntity(
    val message: String? = null,
    val title: String? = null,
    val errorDrawableResId: Int? = null,
    val action: () -> Unit = {},
    val fixingMessage: String? = null
)
