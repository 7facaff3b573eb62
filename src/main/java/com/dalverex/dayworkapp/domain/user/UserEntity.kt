package com.dalverex.dayworkapp.domain.user

import org.threeten.bp.d
import org.threeten.bp.e
import org.threeten.bp.f
import org.threeten.bp.l
import org.threeten.bp.q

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

    fun getAge(): Int {
        var calculatedAge = 0
        this.birthDate?.let {
            try {
                val today = e.J0()
                val diff = l.b(f.L0(d.X(it), q.k).W(), today)
                calculatedAge = diff.d()
            } catch (e: Exception) {
                timber.log.Timber.e("Error on calculating user age: ${e.message}")
            }

        }
        return calculatedAge
    }

    fun getFullName(): String {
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

    fun isProfileComplete(): Boolean {
        return !this.prefix.isNullOrBlank()
                && !this.name.isNullOrBlank()
                && !this.lastName.isNullOrBlank()
                && !this.nickName.isNullOrBlank()
                && this.gender.isNotBlank()
                && !this.birthDate.isNullOrBlank()
                && !this.email.isNullOrBlank()
                && !this.profileImageUri.isNullOrBlank()
    }
}
