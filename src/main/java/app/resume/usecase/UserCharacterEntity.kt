/*
 * Immutable value for one character entry: id, name and a selection flag.
 */
package app.resume.usecase

data class UserCharacterEntity(
    val id: Int,
    val name: String,
    val isSelected: Boolean
)
