/*
 * Numbered patient states; each object carries its integer value, from 1 to 5.
 */
package app.delivery.hospital

sealed class PatientState(val value: Int) {

    object PatientStateOne   : PatientState(1)
    object PatientStateTwo   : PatientState(2)
    object PatientStateThree : PatientState(3)
    object PatientStateFour  : PatientState(4)
    object PatientStateFive  : PatientState(5)

}
