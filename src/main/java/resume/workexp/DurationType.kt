/*
 * Four singleton duration units, each carrying a distinct integer, 1 through 4.
 */
package resume.workexp

sealed class DurationType(val value: Int) {
    object Day : DurationType(1)
    object Week : DurationType(2)
    object Month : DurationType(3)
    object Year : DurationType(4)
}
