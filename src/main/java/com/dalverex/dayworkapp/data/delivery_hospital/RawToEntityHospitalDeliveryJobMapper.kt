/*
 * Builds a DeliveryHospitalJobEntity from a HospitalDeliveryJobRaw by combining three injected
 * mappers. The status id goes to the transporter state mapper, the hospital config to the number
 * config mapper, and the last clocking to the attendance mapper. Hospital fields are copied with
 * null-tolerant defaults. Exceptions that the transporter or attendance mappers throw for unknown
 * codes propagate out of apply unchanged.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import javax.inject.Inject
import app.delivery.hospital.CaseFeature
import app.delivery.hospital.DeliveryHospitalAttendanceEntity
import app.delivery.hospital.DeliveryHospitalJobEntity
import app.delivery.hospital.HospitalEntity
import app.delivery.hospital.TransporterEntity
import io.reactivex.functions.Function

class RawToEntityHospitalDeliveryJobMapper @Inject constructor(
    private val rawToEntityTransporterStateMapper: RawToEntityTransporterStateMapper,
    private val rawToEntityHospitalDeliveryAttendanceMapper: RawToEntityHospitalDeliveryAttendanceMapper,
    private val rawToEntityHospitalNumberConfigMapper: RawToEntityHospitalNumberConfigMapper
) : Function<HospitalDeliveryJobRaw, DeliveryHospitalJobEntity> {

    override fun apply(raw: HospitalDeliveryJobRaw): DeliveryHospitalJobEntity {
        return DeliveryHospitalJobEntity(
            transporterHospitalId = raw.userHospitalID,
            transporterEntity = TransporterEntity(
                transporterState = rawToEntityTransporterStateMapper.apply(raw.statusID)
            ),
            hospitalEntity = HospitalEntity(
                hospitalId = raw.hospital.hospitalID,
                hospitalName = raw.hospital.name.orEmpty(),
                hospitalLogoImageUri = raw.hospital.imageUrl,
                hospitalAddress = "",
                features = raw.hospital.features?.mapNotNull { f ->
                    when (f) {
                        // Feature names are matched against the CaseFeature names. mapNotNull
                        // drops unrecognised names, and a null list becomes empty, so
                        // ["CreateCaseFeature", "Other"] yields just CreateCaseFeature.
                        CaseFeature.AdminEvaluationFeature.name -> CaseFeature.AdminEvaluationFeature
                        CaseFeature.CreateCaseFeature.name -> CaseFeature.CreateCaseFeature
                        CaseFeature.NotFixedLengthFeature.name -> CaseFeature.NotFixedLengthFeature
                        else -> null
                    }
                }.orEmpty(),
                configs = rawToEntityHospitalNumberConfigMapper.apply(
                    RawToEntityHospitalNumberConfigMapper.Input(
                        rawConfig = raw.hospitalConfig
                    )
                )
            ),
            attendanceEntity = raw.lastClocking?.run {
                // The attendance mapper runs only when a last clocking is present. A job without
                // one gets the default attendance, never null.
                rawToEntityHospitalDeliveryAttendanceMapper.apply(this)
            } ?: DeliveryHospitalAttendanceEntity.defaultAttendance()
        )
    }
}
