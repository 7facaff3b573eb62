/*
 * An int-keyed SparseArray that can be written to a Parcel and compared by content. Values are
 * copied out in key order, and pairs are compared by position. When written, a marker of 1 comes
 * first, then the size, then each key and value pair. CREATOR reads that layout back into a new
 * map with Any? values.
 */
package com.dalverex.dayworkapp.core

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray

/**
 * The SparseArray is created with an initial capacity of 10.
 */
class IntKeyMap<T> : SparseArray<T>(10), Parcelable {

    /**
     * SparseArray keeps its keys sorted, so the list follows ascending key order.
     */
    fun toList(): List<T> {
        val list = mutableListOf<T>()
        for (i in 0 until size()) {
            list.add(valueAt(i))
        }
        return list
    }

    /**
     * Any SparseArray can be equal to this map. It is equal when each index holds the same key and
     * an equal value.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SparseArray<*>)
            return false
        val size = size()
        if (size != other.size())
            return false
        for (i in 0 until size) {
            try {
                if (keyAt(i) != other.keyAt(i) || valueAt(i) != other.valueAt(i)) {
                    return false
                }
            } catch (e: Exception) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        val r = 31
        var result = r
        for (i in 0 until size()) {
            // A null value counts as 0. For example, a single entry with key 2 and value hash 3
            // gives 31 × 6 = 186.
            result *= keyAt(i) * (valueAt(i)?.hashCode() ?: 0)
        }
        return result
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeInt(size())
        for (i in 0 until size()) {
            parcel.writeInt(keyAt(i))
            // writeValue accepts only types that Parcel supports, and other values throw at write
            // time.
            parcel.writeValue(valueAt(i))
        }
    }

    companion object CREATOR : Parcelable.Creator<IntKeyMap<Any?>?> {
        override fun createFromParcel(parcel: Parcel): IntKeyMap<Any?>? {


            // Zero yields null; any other marker is followed by the size and each key and value.
            return parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> IntKeyMap<Any?>().apply {
                        // Values are read with IntKeyMap's class loader, so custom Parcelable
                        // values must be loadable by it.
                        repeat(parcel.readInt()) { put(parcel.readInt(), parcel.readValue(IntKeyMap::class.java.classLoader)) }
                    }
                }
            }
        }

        override fun newArray(size: Int): Array<IntKeyMap<Any?>?> = arrayOfNulls(size)
    }
}
