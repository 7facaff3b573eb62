/*
 * Pulls a patient hospital number out of raw text by trying every config's regex and keeping the
 * result from the matching config with the largest digitLength. Each regex is compiled on every
 * call, and a regex that fails to compile is logged and skipped. Only a pattern's first match is
 * used, and the value is that match's captured groups joined together. When two matching configs
 * share a digitLength, the value from the one later in the set's iteration order is kept, with a
 * null type.
 */
package app.delivery.hospital

import javax.inject.Inject

class PatientNumberMatcher @Inject constructor() {

    fun findBestMatch(
        raw: String,
        configs: Set<HospitalNumberConfigEntity>
    ): PatientNumberMatchResult {
        // The config is kept next to its result so later candidates can compare their digitLength
        // with it.
        var currentBestMatch: Pair<HospitalNumberConfigEntity, PatientNumberMatchResult>? = null
        configs.forEach { config ->
            val possiblePattern = try {
                config.regex.toPattern()
            } catch (e: Exception) {
                timber.log.Timber.e("Failed on compiling regex: ${e.message}")
                // Leaves only this config's lambda, the same as continue, so the remaining configs
                // are still tried.
                return@forEach
            }
            val matcher = possiblePattern.matcher(raw)
            val currentPatternMatches = mutableListOf<String>()
            while (matcher.find()) {
                val groupCount = matcher.groupCount()
                // join all captured groups of this match into one value
                val strBuilder = StringBuffer()
                // Groups are numbered from 1 because group 0 is the whole match; a regex with no
                // groups gives an empty value that still counts as a match.
                for (i in 1..groupCount) {
                    strBuilder.append(matcher.group(i))
                }
                currentPatternMatches.add(strBuilder.toString())
            }
            if (currentPatternMatches.isNotEmpty()) {
                val patientNumberStr = currentPatternMatches.first()
                // Example: configs with digitLength 7 and 9 both match, and the 9 one wins in
                // either order. Two matches at length 7 give Found(value, null). A shorter
                // digitLength matches no branch and is ignored.
                when {
                    currentBestMatch == null -> {
                        currentBestMatch =
                            config to PatientNumberMatchResult.Found(patientNumberStr, config.patientHospitalPrefixType)
                    }
                    config.digitLength > currentBestMatch!!.first.digitLength -> {
                        currentBestMatch =
                            config to PatientNumberMatchResult.Found(patientNumberStr, config.patientHospitalPrefixType)
                    }
                    // declare that it's the match but not sure about it's prefix code
                    config.digitLength == currentBestMatch!!.first.digitLength -> {
                        currentBestMatch =
                            config to PatientNumberMatchResult.Found(patientNumberStr, null)

                    }
                }
            }
        }
        // NotFound keeps the original raw input.
        return currentBestMatch?.second ?: PatientNumberMatchResult.NotFound(raw)
    }

    sealed class PatientNumberMatchResult {

        /**
         * Equality is written by hand, so results with the same value and type compare equal.
         */
        class Found(
            val value: String, // actual hospital number value
            val type: PatientHospitalPrefixType?
        ) : PatientNumberMatchResult() {

            override fun toString(): String {
                return "Found(value=$value, type=$type)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Found) return false

                if (value != other.value) return false
                if (type != other.type) return false

                return true
            }

            override fun hashCode(): Int {
                var result = value.hashCode()
                // A null type adds 0 to the hash.
                result = 31 * result + (type?.hashCode() ?: 0)
                return result
            }

        }

        /**
         * Equality and hash depend only on raw.
         */
        class NotFound(val raw: String) : PatientNumberMatchResult() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is NotFound) return false
                if (raw != other.raw) return false
                return true
            }

            override fun hashCode(): Int {
                return raw.hashCode()
            }

            override fun toString(): String {
                return "NotFound(raw=$raw)"
            }

        }

    }

}
