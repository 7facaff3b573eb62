package app.error.mapper

/**
 * Content for an error screen. Every field is optional, and by default the primary button does
 * nothing.
 */
data class ErrorViewEntity(
    val errorMessage: String? = null,
    val errorDescription: String? = null,
    val errorDrawableResId: Int? = null,
    val errorPrimaryButtonAction: () -> Unit = {},
    val errorPrimaryButtonText: String? = null
)
