package resume.language

/**
 * The four flags mark listening, speaking, reading and writing separately for each language.
 */
data class LanguageEntity(
    val languageId: Int,
    val languageName: String,
    val listening: Boolean,
    val speaking: Boolean,
    val reading: Boolean,
    val writing: Boolean
)
