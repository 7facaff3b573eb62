/*
 * Case type record with a name, a code and an integer priority.
 */
package app.delivery.hospital

data class PatientCaseTypeEntity(
    val typeName: String,
    val typeCode: String,
    val typePriority: Int
)
