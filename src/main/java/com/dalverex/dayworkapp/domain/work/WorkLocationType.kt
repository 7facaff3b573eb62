/*
 * Location kinds with the int codes 1 to 3; Nowhere keeps any other code it is given.
 */
package com.dalverex.dayworkapp.domain.work

sealed class WorkLocationType(val value: Int){
    object OnsiteType: WorkLocationType(1)
    object RemoteType: WorkLocationType(2)
    object AnywhereType: WorkLocationType(3)
    /**
     * value equals unknownValue, so Nowhere(1) has the same value as OnsiteType.
     */
    data class Nowhere (val unknownValue: Int): WorkLocationType(unknownValue)
}
