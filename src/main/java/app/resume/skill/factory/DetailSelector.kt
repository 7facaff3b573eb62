package app.resume.skill.factory

import io.reactivex.functions.Function

// Reduces the details to exactly two entries: the first text detail and the first file detail,
// using empty entries where one is missing.
internal object DetailSelector : Function<List<ResumeDetailEntity>, List<ResumeDetailEntity>> {

    override fun apply(details: List<ResumeDetailEntity>): List<ResumeDetailEntity> =
        when {
            // An empty input yields two blank entries, so callers can always index 0 and 1.
            details.isEmpty() -> {
                listOf(
                    ResumeDetailEntity(null, null, false),
                    ResumeDetailEntity(null, null, true)
                )
            }
            else -> {
                // Later entries of the same kind are dropped; only the first text and first file
                // detail survive.
                val skill = details.firstOrNull { !it.isFileUrl } ?: ResumeDetailEntity(null, null, false)
                val link = details.firstOrNull { it.isFileUrl } ?: ResumeDetailEntity(null, null, true)
                listOf(skill, link)
            }
        }
}
