/*
 * Builds a PatientCaseItem from a patient case, the transporter state and the hospital, as an
 * RxJava Function3. ScanSession derives the view state first. The expected times are then
 * reformatted from RFC 3339 text, and each nullable text field gets a fallback, so the only
 * strings in the item that can be null are the two times. A fallback is either "-" or an
 * "undefined" string resource read through the injected Context.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase

import javax.inject.Inject
import android.content.Context
import app.datetime.format.Rfc3339ToDisplayDate
import app.delivery.hospital.HospitalEntity
import app.delivery.hospital.PatientCaseEntity
import app.delivery.hospital.TransporterState
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.getDefaultLocale
import io.reactivex.functions.Function3

class PatientCaseMapper @Inject constructor(
    private val entityToViewPatientCaseStateMapper: ScanSession,
    private val localDateTimeMapper: Rfc3339ToDisplayDate,
    private val context: Context,
) : Function3<PatientCaseEntity, TransporterState, HospitalEntity, PatientCaseItem> {
    override fun apply(
        input1: PatientCaseEntity,
        input2: TransporterState,
        input3: HospitalEntity,
    ): PatientCaseItem {
        val state = entityToViewPatientCaseStateMapper.apply(input1, input2, input3)

        val depTime = input1.expectedDepartureRFC3339Time
        // A missing time stays null rather than getting a placeholder, and only present values go
        // through the formatter.
        val readableDepTime: String? = depTime?.let { localDateTimeMapper.apply(it) }
        val desTime: String? = input1.expectedArrivalRFC3339Time?.let { localDateTimeMapper.apply(it) }

        val locale = getDefaultLocale(context)
        val patientCaseType = input1.patientCaseType
        // The type code is upper-cased with the app's default locale. For example, code "er" with
        // name "Emergency" gives "ER - Emergency".
        val patientTypeLabel = "${patientCaseType.typeCode.uppercase(locale)} - ${patientCaseType.typeName}"

        // A null or empty bed number becomes "-". Otherwise the localized bed label is joined to
        // the number with a space, so "12" becomes the label followed by " 12".
        val sourceCradleNumber =
            input1.sourceCradleNumber?.takeIf { it.isNotEmpty() }
                ?.let { "${context.getString(R.string.label_bed)} $it" }
                ?: "-"
        val destinationCradleNumber =
            input1.destinationCradleNumber?.takeIf { it.isNotEmpty() }
                ?.let { "${context.getString(R.string.label_bed)} $it" }
                ?: "-"
        // The arrival department falls back first to the escort case's note and then to the
        // undefined-department string.
        return PatientCaseItem(
            patientCaseId = input1.patientCaseId,
            patientQueueId = input1.patientQueueId ?: "-",
            patientHospitalId = input1.patientHospitalId ?: "-",
            patientHospitalPrefixType = input1.patientHospitalPrefixType,
            patientName = input1.patientName ?: context.getString(R.string.label_patient_name_undefined),
            departureDepName = input1.departureDepName ?: context.getString(R.string.label_department_name_undefined),
            expectedDepartureReadableTime = readableDepTime,
            arrivalDepName =
                input1.arrivalDepName
                    ?: input1.escortCase?.note
                    ?: context.getString(R.string.label_department_name_undefined),
            expectedArrivalReadableTime = desTime,
            sourceCradleNumber = sourceCradleNumber,
            destinationCradleNumber = destinationCradleNumber,
            equipments = input1.equipments ?: "-",
            message = input1.message ?: "-",
            ratingPoint = input1.ratingPoint,
            state = state,
            doneAtEpoch = input1.doneAtEpoch,
            patientTypeLabel = patientTypeLabel,
            stretcherType = input1.stretcherType,
            caseTextColor = input1.caseTextColor,
            caseBackgroundColor = input1.caseBackgroundColor,
            escortCase = input1.escortCase,
            createdByDepName = input1.createdDepName ?: context.getString(R.string.label_created_department_name_undefined),
        )
    }
}
