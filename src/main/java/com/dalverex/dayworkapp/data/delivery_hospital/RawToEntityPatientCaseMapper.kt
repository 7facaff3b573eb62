/*
 * Maps a PatientCaseRaw into a PatientCaseEntity by resolving code fields to domain types, parsing
 * colors and the completion time, and flattening nested department, accessory and stretcher
 * objects into names. Colors fall back to theme colors from the injected Context, and the
 * completion time is read with the zone id from TimeZoneConfig. Unknown prefix codes degrade to
 * UnknownPrefixType, while an unknown status id throws UnexpectedException and aborts the mapping.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import javax.inject.Inject
import android.content.Context
import android.graphics.Color
import app.network.error.ApiException2.UnexpectedException
import app.delivery.hospital.EscortPatientCaseEntity
import app.delivery.hospital.PatientCaseEntity
import app.delivery.hospital.PatientCaseTypeEntity
import app.delivery.hospital.PatientHospitalPrefixType.AnPrefixType
import app.delivery.hospital.PatientHospitalPrefixType.HnPrefixType
import app.delivery.hospital.PatientHospitalPrefixType.UnknownPrefixType
import app.delivery.hospital.PatientHospitalPrefixType.VnPrefixType
import app.delivery.hospital.PatientState
import app.timezone.TimeZoneConfig
import com.dalverex.dayworkapp.core.safe.callIfNotNull2
import com.dalverex.dayworkapp.core.theme.getActiveColor
import com.dalverex.dayworkapp.core.theme.getSurfaceColor
import io.reactivex.functions.Function
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

class RawToEntityPatientCaseMapper @Inject constructor(
    private val zoneIdProvider: TimeZoneConfig,
    private val context: Context
) : Function<PatientCaseRaw, PatientCaseEntity> {

    override fun apply(raw: PatientCaseRaw): PatientCaseEntity {
        // Text and background colors fall back together when either one fails to parse
        val colors = try {
            Color.parseColor(raw.patientType.textColor) to Color.parseColor(raw.patientType.backgroundColor)
        } catch (e: Exception) {
            // The fallback pairs the theme's active color as text with its surface color as
            // background. This keeps the pair order that caseTextColor and caseBackgroundColor
            // read below.
            context.getActiveColor() to getSurfaceColor(context)
        }
        // The patientName lambda joins first and last names with a space and trims, so "Ann" with
        // an empty last name gives "Ann". Equipments joins non-blank accessory names with ", ".
        // That gives "" when no names remain and null when caseAccessories is null.
        return PatientCaseEntity(
            patientCaseId = raw.hospitalCaseID,
            patientQueueId = raw.caseNumber,
            patientHospitalId = raw.hospitalNumber,
            patientHospitalPrefixType = when (raw.medicalRecordTypeID) {
                HnPrefixType.code -> HnPrefixType
                AnPrefixType.code -> AnPrefixType
                VnPrefixType.code -> VnPrefixType
                else -> UnknownPrefixType
            },
            patientName = callIfNotNull2(raw.patientFirstName, raw.patientLastName) { first, last -> "$first $last".trim() },
            departureDepName = raw.sourceDepartment?.name,
            expectedDepartureRFC3339Time = raw.sourceArrivalTime,
            arrivalDepName = raw.destinationDepartment?.name,
            expectedArrivalRFC3339Time = raw.destinationArrivalTime,
            sourceCradleNumber = raw.sourceCradleNumber,
            destinationCradleNumber = raw.destinationCradleNumber,
            equipments = raw.caseAccessories?.mapNotNull { it.hospitalAccessory?.name }?.filter { it.isNotBlank() }?.joinToString(),
            message = raw.moreInfo,
            ratingPoint = raw.star,
            state = when (raw.statusID) {
                // Status ids map one-to-one to the five PatientState values; any other id throws
                // UnexpectedException.
                PatientState.PatientStateOne.value -> PatientState.PatientStateOne
                PatientState.PatientStateTwo.value -> PatientState.PatientStateTwo
                PatientState.PatientStateThree.value -> PatientState.PatientStateThree
                PatientState.PatientStateFour.value -> PatientState.PatientStateFour
                PatientState.PatientStateFive.value -> PatientState.PatientStateFive
                else -> throw UnexpectedException("Patient case status not valid: ${raw.statusID}")
            },
            doneAtEpoch = raw.doneAt?.run {
                // Instant.parse throws DateTimeParseException for text not in ISO instant form,
                // and ZoneId.of throws for an invalid zone id. The resulting epoch second is
                // narrowed to Int.
                Instant.parse(this).atZone(ZoneId.of(zoneIdProvider.getTimeZoneId())).toEpochSecond().toInt()
            },
            patientCaseType = PatientCaseTypeEntity(
                typeName = raw.patientType.name,
                typeCode = raw.patientType.code,
                typePriority = raw.patientType.priority
            ),
            stretcherType = raw.stretcherRaw?.run {
                // A missing stretcher gives an empty string instead of null. In escortCase below,
                // the second argument is null unless createdCaseByEscort is exactly true.
                name
            } ?: "",
            caseTextColor = colors.first,
            caseBackgroundColor = colors.second,
            escortCase = callIfNotNull2(
                raw.isAppointment,
                if (raw.createdCaseByEscort == true) raw.createdCaseByEscort else null
            ) { isAppointment, _ ->
                EscortPatientCaseEntity(
                    isAppointment = isAppointment,
                    note = raw.note
                )
            },
            createdDepName = raw.createdByDepartment?.name
        )
    }

}
