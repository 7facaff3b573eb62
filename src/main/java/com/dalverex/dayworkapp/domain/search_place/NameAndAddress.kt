/*
 * Declares two argument-free String getters; NameAndAddressEntity, which holds the same pair, does
 * not implement it.
 */
package com.dalverex.dayworkapp.domain.search_place

/**
 * Messages of the place screens: a failed current-location lookup and unsupported Google services.
 */
interface NameAndAddress {
    fun getAddress(): String

    fun getName(): String
}
