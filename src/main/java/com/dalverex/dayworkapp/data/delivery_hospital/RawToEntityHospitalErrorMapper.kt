/*
 * Turns a pair of a nullable text and a nullable numeric code into an ApiException2. The listed
 * codes select a fixed StorageException object, and every other code is wrapped in
 * UnhandledApiException.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import javax.inject.Inject
import app.network.error.ApiException2
import app.network.error.ApiException2.StorageException
import app.network.error.ApiException2.UnhandledApiException
import io.reactivex.functions.Function

class RawToEntityHospitalErrorMapper @Inject constructor() : Function<Pair<String?, Int?>, ApiException2> {
    /**
     * Only the second value chooses the branch. A null code, or any code not listed here, falls to
     * the else branch, which carries both pair values through unchanged.
     */
    override fun apply(raw: Pair<String?, Int?>): ApiException2 = when (raw.second) {
        1001 -> StorageException.StorageFullException
        1002 -> StorageException.StorageReadException
        1003 -> StorageException.StorageWriteException
        1004 -> StorageException.StorageLockedException
        1006 -> StorageException.StorageCorruptedException
        1007 -> StorageException.StorageNotFoundException
        1008 -> StorageException.StorageUnavailableException
        1111 -> StorageException.StorageQuotaException
        1112 -> StorageException.StoragePermissionException
        1113 -> StorageException.StorageEmptyException
        1114 -> StorageException.StorageMissingException
        else -> UnhandledApiException(raw.first, raw.second)
    }
}
