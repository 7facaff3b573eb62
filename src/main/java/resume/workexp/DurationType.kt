package resume.workexp

/**
 * Each subtype carries a fixed integer code from 1 to 4.
 */
sealed class DurationType(val value: Int) {
    object First : DurationType(1)
    object Second : DurationType(2)
    object Third : DurationType(3)
    object Fourth : DurationType(4)
}
