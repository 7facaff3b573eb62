package resume.skills

/**
 * Plain class, not data class, so equality is by identity, not by field values.
 */
class SkillEntity(val skillName: String, val level: Int, val isChecked: Boolean)
