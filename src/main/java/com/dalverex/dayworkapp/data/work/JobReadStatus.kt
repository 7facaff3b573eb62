/*
 * The row type that JobReadStatusDao reads and writes, holding the latest read state of one job
 * under a string key. Companion factories build each row from a job's numeric id and its current
 * state. Each factory puts a prefix letter ("I", "F" or "G") before the id, so a unit, a full-time
 * job and a group unit with the same number get different keys. The state is turned into an
 * integer code on one shared scale, and any state with no mapping gets -1.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.dalverex.dayworkapp.domain.work.FullTimeUnitState
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitState

@Keep
data class JobReadStatus(val jobUniqueId: String, val latestReadStatusCode: Int){
    companion object {
        private const val RegistrationState:Int=0
        private const val WaitingForApproveState:Int=1
        private const val WaitingForConfirmState:Int=2
        private const val WaitForWorkingState:Int=3
        private const val WorkingState:Int=4
        private const val WrongState:Int=-1

        /**
         * The three registration states share code 0, and the three waiting states get 1, 2 and 3.
         * Any other UnitState falls to -1.
         */
        private fun convertToJobReadStatus(unitState:UnitState):Int {
            return when(unitState){
                UnitState.CREATE_UNIT,
                UnitState.REGISTER_UNIT,
                UnitState.REGISTER_UNIT_AGAIN -> RegistrationState
                UnitState.WAIT_FOR_APPROVING -> WaitingForApproveState
                UnitState.WAIT_FOR_CONFIRMING -> WaitingForConfirmState
                UnitState.WAIT_FOR_WORKING -> WaitForWorkingState
                else-> WrongState
            }
        }

        /**
         * Full-time states reuse points on the same scale: PendingState gives 0, WorkingState
         * gives 2 and CompletedState gives 4. Anything else gives -1.
         */
        private fun convertToFullTimeReadStatus(state: FullTimeUnitState):Int{
            return when(state){
                FullTimeUnitState.PendingState -> RegistrationState
                FullTimeUnitState.WorkingState -> WaitingForConfirmState
                FullTimeUnitState.CompletedState -> WorkingState
                else-> WrongState
            }
        }

        /**
         * Builds a unit key: id 15 gives "I15".
         */
        fun constructJobReadStatusByUnit(id:Int, unitState: UnitState):JobReadStatus{
            return JobReadStatus("I"+id.toString(), convertToJobReadStatus(unitState))
        }

        /**
         * Builds a full-time key: id 15 gives "F15", distinct from a unit's "I15".
         */
        fun constructFullTimeJobReadStatus(id:Int,state:FullTimeUnitState):JobReadStatus{
            return JobReadStatus("F"+id.toString(), convertToFullTimeReadStatus(state))
        }

        /**
         * Builds a group-unit key: id 15 gives "G15". It uses the same state mapping as single
         * units.
         */
        fun constructJobReadStatusByGroupUnit(id:Int, unitState: UnitState):JobReadStatus{
            return JobReadStatus("G"+id.toString(), convertToJobReadStatus(unitState))
        }
    }
}
