/*
 * Builds storage paths for uploaded files as plain strings. Each function only formats its
 * arguments and does no I/O. Per-user files share a users/<id>/files prefix, while check-in,
 * overtime, chat and delivery paths are keyed by an Int id plus the user id. Several functions
 * embed the current time in milliseconds, so two calls for the same upload give two different
 * paths. Callers that need the path again must keep the first result.
 */
package app.storage.paths

import app.attendance.checkinout.CheckInCheckOutState
import com.dalverex.dayworkapp.domain.work.CheckInOutState

object UploadPaths {
    /**
     * For example, userId "u1" gives users/u1/files, and profilePath("u1") gives
     * users/u1/files/profile.jpeg.
     */
    private fun userFilesPrefix(userId: String) = "users/$userId/files"

    fun profilePath(userId: String) =
        "${userFilesPrefix(userId)}/profile.jpeg"

    fun idCardPrimaryPath(userId: String) =
        "${userFilesPrefix(userId)}/id_card_primary.jpeg"

    fun resumeCertificatePath(userId: String): String {
        // The epoch-millisecond timestamp becomes the file name. For example, a value of
        // 1700000000000 gives users/u1/files/resume/certificate/1700000000000.jpeg.
        val now = org.threeten.bp.Instant.now().toEpochMilli()
        return "${userFilesPrefix(userId)}/resume/certificate/$now.jpeg"
    }

    fun resumeFilePath(userId: String, fileName: String) =
        "${userFilesPrefix(userId)}/resume/$fileName"

    /**
     * imageIndex is appended with no separator. For example, "2" gives profile2.jpeg, next to the
     * profile.jpeg from profilePath.
     */
    fun profileImagePath(userId: String, imageIndex: String) =
        "${userFilesPrefix(userId)}/profile$imageIndex.jpeg"

    fun bankAccountImagePath(userId: String, bankAccountNumber: String) =
        "${userFilesPrefix(userId)}/bank_${bankAccountNumber}.jpeg"

    /**
     * The exhaustive when maps each CheckInCheckOutState to a folder name. For example, id 5, user
     * "u1" and CheckIn give check_in_out/5/check_in/u1.jpeg.
     */
    fun checkInOutImagePath(id: Int, userId: String, checkInOutState: CheckInCheckOutState) =
        "check_in_out/$id/${when (checkInOutState) { CheckInCheckOutState.CheckIn -> "check_in"; CheckInCheckOutState.CheckOut -> "check_out" }}/$userId.jpeg"

    /**
     * This path uses System.currentTimeMillis, and the timestamp is a folder placed before the
     * check_in or check_out folder.
     */
    fun fullTimeCheckInOutPath(id: Int, userId: String, checkInOutState: CheckInOutState) =
        "full_time_check_in_out/$id/${System.currentTimeMillis()}/${when (checkInOutState) { is CheckInOutState.CheckInState -> "check_in"; is CheckInOutState.CheckOutState -> "check_out" }}/$userId.jpeg"

    fun otPhotoPath(id: Int, index: Int, userId: String) =
        "ot/$id/$index/$userId.jpeg"

    /**
     * Both chat group paths begin with a slash and put the user id and timestamp, joined by an
     * underscore, in the name.
     */
    fun chatGroupImagePath(id: Int, userID: String) =
        "/chatGroup/$id/images/${userID}_${org.threeten.bp.Instant.now().toEpochMilli()}.jpeg"

    fun chatGroupFilePath(id: Int, userID: String, fileName: String) =
        "/chatGroup/$id/file/${userID}_${org.threeten.bp.Instant.now().toEpochMilli()}/$fileName"

    fun chatMessageImagePath(messageId: String, id: Int, userId: String) =
        "uc/$userId/chats/$id/images/$messageId/${userId}_${org.threeten.bp.Instant.now().toEpochMilli()}.jpeg"

    fun chatMessageFilePath(messageId: String, id: Int, userId: String, fileName: String) =
        "uc/$userId/chats/$id/files/$messageId/$fileName"

    fun deliveryOrderPhotoPath(id: Int, userId: String, index: Int) =
        "delivery/order/$id/$userId/$index.jpeg"

    /**
     * The date string is appended as given. For example, isCheckIn true and "x" give
     * delivery/check_in_out/<id>/<user>/check_in_x.jpeg.
     */
    fun deliveryCheckInOutPath(id: Int, userId: String, isCheckIn: Boolean, dateRepresent: String) =
        "delivery/check_in_out/$id/$userId/${if (isCheckIn) "check_in_$dateRepresent" else "check_out_$dateRepresent"}.jpeg"

    fun hospitalCreatedCaseAttachedPhotoPath(id: Int, userId: String) =
        "hospital_delivery/created_case_attached_photo/$id/$userId/${org.threeten.bp.Instant.now().toEpochMilli()}.jpeg"

    fun hospitalDeliveryCheckInOutPath(id: Int, userId: String, isCheckIn: Boolean, localDateLabel: String) =
        "hospital_delivery/check_in_out/$id/$userId/${if (isCheckIn) "check_in_$localDateLabel" else "check_out_$localDateLabel"}.jpeg"
}
