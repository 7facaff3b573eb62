/*
 * Immutable pair of non-null Strings; as a data class it compares by both fields.
 */
package com.dalverex.dayworkapp.domain.search_place

/**
 * The name and address of a place.
 */
data class NameAndAddressEntity(val name: String, val address: String) {
    /**
     * address() returns a new instance on each call, and all of them are equal to each other.
     */
    companion object {
        /** A place whose name and address are not known. */
        fun address() = NameAndAddressEntity("", "")
    }
}
