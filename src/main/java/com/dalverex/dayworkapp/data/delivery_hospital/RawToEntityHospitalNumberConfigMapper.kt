/*
 * Produces the hospital-number validation configs for the HN, AN and VN prefix types from an
 * optional HospitalConfig. For each prefix, the regex and length from the config are used
 * together. When callIfNotNull2 yields null, a built-in default config for that prefix is added
 * instead. A null rawConfig therefore gives only default configs.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import javax.inject.Inject
import app.delivery.hospital.HospitalNumberConfigEntity as HospitalNumberConfig
import app.delivery.hospital.PatientHospitalPrefixType.AnPrefixType
import app.delivery.hospital.PatientHospitalPrefixType.HnPrefixType
import app.delivery.hospital.PatientHospitalPrefixType.VnPrefixType
import com.dalverex.dayworkapp.core.safe.callIfNotNull2
import io.reactivex.functions.Function

class RawToEntityHospitalNumberConfigMapper @Inject constructor() : Function<RawToEntityHospitalNumberConfigMapper.Input, Set<HospitalNumberConfig>> {

    /**
     * Holds the single nullable raw config; when it is null, every prefix falls back to its
     * default.
     */
    data class Input(
        val rawConfig: HospitalConfig?
    )

    override fun apply(input: Input): Set<HospitalNumberConfig> = mutableSetOf<HospitalNumberConfig>().apply {
        /**
         * The HN default pattern "\\d{3}(\\d{9})" describes 12 digits: three leading digits, then
         * a 9-digit group, which agrees with digitLength 9. For example, in 123456789012 the group
         * is 456789012.
         */
        add(
            callIfNotNull2(input.rawConfig?.hnRegEx, input.rawConfig?.hnLength) { regex, length ->
                HospitalNumberConfig(
                    patientHospitalPrefixType = HnPrefixType,
                    regex = regex,
                    digitLength = length
                )
            } ?: HospitalNumberConfig(
                patientHospitalPrefixType = HnPrefixType,
                regex = "\\d{3}(\\d{9})",
                digitLength = 9
            )
        )
        /**
         * AN shares the HN fallback. Whenever the paired call yields null, the default regex and
         * default length are used together, so values from the config are never mixed with
         * defaults in one entry.
         */
        add(
            callIfNotNull2(input.rawConfig?.anRegEx, input.rawConfig?.anLength) { regex, length ->
                HospitalNumberConfig(
                    patientHospitalPrefixType = AnPrefixType,
                    regex = regex,
                    digitLength = length
                )
            } ?: HospitalNumberConfig(
                patientHospitalPrefixType = AnPrefixType,
                regex = "\\d{3}(\\d{9})",
                digitLength = 9
            )
        )
        /**
         * VN defaults differ from HN and AN: regex "\\d{3}(\\d{12})" and fixed length 12, against
         * "\\d{3}(\\d{9})" and 9 for the others; the group holds the number after the 3-digit prefix.
         */
        add(
            callIfNotNull2(input.rawConfig?.vnRegEx, input.rawConfig?.vnLength) { regex, length ->
                HospitalNumberConfig(
                    patientHospitalPrefixType = VnPrefixType,
                    regex = regex,
                    digitLength = length
                )
            } ?: HospitalNumberConfig(
                patientHospitalPrefixType = VnPrefixType,
                regex = "\\d{3}(\\d{12})",
                digitLength = 12
            )
        )
    }

}
