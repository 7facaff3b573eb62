/*
 * Wraps one value, possibly null, and delegates equality and hashing to that value. Two Containers
 * are equal exactly when their contents are equal.
 */
package app.storage.paths

class Container<T>(
    val containedValue: T
) {
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is Container<*> &&
                containedValue == other.containedValue
    }

    override fun hashCode(): Int {
        // A null value hashes to 0, which stays consistent with equals for null contents.
        var result = containedValue?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "Container(containedValue=$containedValue)"
    }


}
