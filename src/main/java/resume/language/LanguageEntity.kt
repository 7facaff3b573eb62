/*
 * Describes one language by id and name, with four separate skill flags.
 */
package resume.language

data class LanguageEntity(
    val languageId: Int,
    val languageName: String,
    val isListening: Boolean,
    val isSpeaking: Boolean,
    val isReading: Boolean,
    val isWriting: Boolean
)
