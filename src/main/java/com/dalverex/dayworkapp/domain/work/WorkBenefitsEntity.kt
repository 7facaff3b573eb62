/*
 * Holds one benefit name; @Keep shields it from code shrinking.
 */
package com.dalverex.dayworkapp.domain.work

import androidx.annotation.Keep

@Keep
data class WorkBenefitsEntity(val benefitsName: String)
