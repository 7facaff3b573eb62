/*
 * Plain class, not data class, so equality compares references, not fields.
 */
package resume.skills

class SkillEntity(val name: String, val skillID: Int, val isSelected: Boolean)
