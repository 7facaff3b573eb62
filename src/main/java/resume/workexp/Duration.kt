/*
 * Mutable pair of a length held as text and its unit.
 */
package resume.workexp

data class Duration(var length: String, var type: DurationType) {
    override fun toString() = "Duration(length=$length, type=$type)"
}
