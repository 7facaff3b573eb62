/*
 * Numeric certificate status codes: verifying, approved and rejected, as integers 1 to 3.
 */
package com.dalverex.dayworkapp.data.certificate

const val CERT_VERIFYING_STATUS = 1
const val CERT_APPROVED_STATUS = 2
const val CERT_REJECTED_STATUS = 3
