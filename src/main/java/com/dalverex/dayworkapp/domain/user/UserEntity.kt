/*
 * Domain user whose age and full name are derived on each read, plus a profile completeness check.
 */
package com.dalverex.dayworkapp.domain.user

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Period
import org.threeten.bp.ZoneOffset

/**
 * The age, fullName, displayName, version and remark arguments are plain parameters, not
 * properties, and nothing shown uses them.
 */
class UserEntity(
    val prefix: String?,
    val userId: String,
    val name: String?,
    val lastName: String?,
    val nickName: String?,
    val gender: String,
    val birthDate: String?,
    age: Int?,
    val lineId: String?,
    val email: String?,
    fullName: String?,
    displayName: String?,
    val isVerified: Boolean,
    val rating: Double,
    version: Int,
    val profileImageUri: String?,
    val referralCode: String?,
    remark: String?,
    val extraInfo: String?

) {

    /**
     * Parses birthDate as an ISO instant, takes its UTC date and counts whole years to today, so
     * one day short of a birthday gives the lower year; null or unparsable input is logged and
     * yields 0.
     */
    val age: Int get() {
        var calculatedAge = 0
        this.birthDate?.let {
            try {
                val today = LocalDate.now()
                val diff = Period.between(LocalDateTime.ofInstant(Instant.parse(it), ZoneOffset.UTC).toLocalDate(), today)
                calculatedAge = diff.years
            } catch (e: Exception) {
                timber.log.Timber.e("Error on calculating user age: ${e.message}")
            }

        }
        return calculatedAge
    }

    /**
     * Joins the non-null parts with a space and trims: name "X" with null lastName gives "X", a
     * blank name with "Y" gives "Y", both null give "".
     */
    val fullName: String get() {
        return when {
            this.name == null && this.lastName == null -> {
                ""
            }

            this.name != null && this.lastName == null -> {
                "${this.name}".trim()
            }

            this.name == null && this.lastName != null -> {
                "${this.lastName}".trim()
            }

            else -> {
                "${this.name} ${this.lastName}".trim()
            }
        }


    }

    /**
     * Stricter than SyncUserStateUseCase's basic check: prefix and extraInfo must also be
     * non-blank.
     */
    fun isProfileComplete(): Boolean {
        return !this.prefix.isNullOrBlank()
                && !this.name.isNullOrBlank()
                && !this.lastName.isNullOrBlank()
                && !this.nickName.isNullOrBlank()
                && this.gender.isNotBlank()
                && !this.birthDate.isNullOrBlank()
                && !this.extraInfo.isNullOrBlank()
                && !this.profileImageUri.isNullOrBlank()
    }
}
