/*
 * Validates the ID card form rows in two passes. The first pass maps every row, marking text rows
 * that errorOf rejects and image rows with no photo, and leaves other rows as they are. Only when
 * nothing failed does the second pass look rows up by key, require picked province, district and
 * sub-district entities, and assemble a UserCertificate with its dates converted.
 */
package com.dalverex.dayworkapp.presentation.id_card.certificate

import javax.inject.Inject
import android.content.Context
import app.address.AddressEntity
import app.address.DistrictEntity
import app.address.ProvinceEntity
import app.address.SubDistrictEntity
import app.certificate.DocumentType
import app.certificate.NoRecordState
import app.certificate.UserCertificate
import app.datetime.format.DisplayBirthDateToRfc3339
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.widget.StateImageView
import com.dalverex.dayworkapp.core.widget.StateTextView
import com.dalverex.dayworkapp.presentation.id_card.certificate.IdCardFieldId.ID_CARD_BIRTH_DATE
import com.dalverex.dayworkapp.presentation.id_card.certificate.IdCardFieldId.ID_CARD_CITIZEN_ID
import com.dalverex.dayworkapp.presentation.id_card.certificate.IdCardFieldId.ID_CARD_DISTRICT
import com.dalverex.dayworkapp.presentation.id_card.certificate.IdCardFieldId.ID_CARD_EXPIRE_DATE
import com.dalverex.dayworkapp.presentation.id_card.certificate.IdCardFieldId.ID_CARD_FIRST_NAME
import com.dalverex.dayworkapp.presentation.id_card.certificate.IdCardFieldId.ID_CARD_LAST_NAME
import com.dalverex.dayworkapp.presentation.id_card.certificate.IdCardFieldId.ID_CARD_PREFIX
import com.dalverex.dayworkapp.presentation.id_card.certificate.IdCardFieldId.ID_CARD_PROVINCE
import com.dalverex.dayworkapp.presentation.id_card.certificate.IdCardFieldId.ID_CARD_STREET
import com.dalverex.dayworkapp.presentation.id_card.certificate.IdCardFieldId.ID_CARD_SUB_DISTRICT
import com.dalverex.dayworkapp.presentation.id_card.certificate.IdCardFieldId.ID_CARD_ZIP_CODE
import com.dalverex.dayworkapp.presentation.id_card.image_view.IDCardImageViewEntity
import com.dalverex.dayworkapp.presentation.id_card.scan.certificate.list.textfield.IDCardTextFieldViewEntity

/**
 * Checks the rows of the ID card form (every field filled, a 13-digit citizen ID, an address of 6
 * to 256 characters, a photo of the card) and builds the certificate they describe.
 *
 * Returns whether the form is valid, the rows with the failed ones marked, and the certificate,
 * which is null unless the form is valid.
 */
class IdCardFormValidator @Inject constructor(
    private val displayBirthDateToRfc3339: DisplayBirthDateToRfc3339,
    private val context: Context
) {

    /**
     * Rows are never changed in place; each failed row is replaced by a copy that carries an error
     * and a failed state. For example, rows [valid prefix, citizen ID "12345"] give (false,
     * [prefix unchanged, citizen ID copy with the invalid-ID message], null).
     */
    fun validate(items: List<LayoutProvider>): Triple<Boolean, List<LayoutProvider>, UserCertificate?> {
        // Cleared by any failing row inside the map lambda. Every row is still visited, so all
        // errors show at once, not just the first.
        var valid = true
        val checkedItems = items.map { item ->
            when (item) {
                is IDCardTextFieldViewEntity -> {
                    val error = errorOf(item)
                    if (error != null) {
                        valid = false
                        item.copy(error = error, state = StateTextView.ValidationState.FailedState)
                    } else item
                }
                is IDCardImageViewEntity -> {
                    if (item.imageUrl.isNullOrBlank()) {
                        valid = false
                        item.copy(
                            errorMessage = context.getString(R.string.label_id_card_photo_required),
                            state = StateImageView.ItemState.Error
                        )
                    } else item
                }
                else -> item
            }
        }
        // Returns before reading any backed data, so an invalid form never yields a certificate.
        if (!valid) {
            return Triple(false, checkedItems, null)
        }

        // Read from the original items. The checked copies differ only in error and state, not in
        // text, value or backed data.
        val fields = items.filterIsInstance<IDCardTextFieldViewEntity>()
        // Matches a row by comparing its key with the field's position. If two rows share a key,
        // the first one wins; a missing row gives null.
        fun field(id: IdCardFieldId) = fields.firstOrNull { it.key == id.position }
        // Returns the trimmed text, or an empty string when the row or its text is missing, so
        // values read through this helper are never null.
        fun text(id: IdCardFieldId) = field(id)?.text?.trim().orEmpty()

        // A safe cast: if the backed data is absent or of another type, the result is null, which
        // sends the form down the missing-address branch below.
        val province = field(ID_CARD_PROVINCE)?.backedData as? ProvinceEntity
        val district = field(ID_CARD_DISTRICT)?.backedData as? DistrictEntity
        val subDistrict = field(ID_CARD_SUB_DISTRICT)?.backedData as? SubDistrictEntity
        if (province == null || district == null || subDistrict == null) {
            // The address rows come only with a picked address: without them the zip code row
            // tells the user to pick one.
            val itemsWithAddressError = checkedItems.map { item ->
                if (item is IDCardTextFieldViewEntity && item.key == ID_CARD_ZIP_CODE.position) {
                    item.copy(
                        error = context.getString(R.string.label_id_card_field_required),
                        state = StateTextView.ValidationState.FailedState
                    )
                } else item
            }
            return Triple(false, itemsWithAddressError, null)
        }

        // The photo URL comes from the first image row. The first pass proved it non-blank, or it
        // is null when the form has no image row at all.
        val certificate = UserCertificate(
            certId = DocumentType.ID_CARD.code,
            certPrimaryImageUrl = items.filterIsInstance<IDCardImageViewEntity>().firstOrNull()?.imageUrl,
            certPrefix = field(ID_CARD_PREFIX)?.value,
            certNameTH = "",
            certNameEN = "",
            certState = NoRecordState,
            citizenCardId = text(ID_CARD_CITIZEN_ID),
            certExpiredDate = displayBirthDateToRfc3339.apply(text(ID_CARD_EXPIRE_DATE)),
            certOwnerFirstName = text(ID_CARD_FIRST_NAME),
            certOwnerLastName = text(ID_CARD_LAST_NAME),
            birthDate = displayBirthDateToRfc3339.apply(text(ID_CARD_BIRTH_DATE)),
            address = AddressEntity(
                street = text(ID_CARD_STREET),
                postcode = text(ID_CARD_ZIP_CODE),
                province = province,
                district = district,
                subDistrict = subDistrict
            )
        )
        return Triple(true, checkedItems, certificate)
    }

    /**
     * The error to show under the field, or null when its content is acceptable. Rows taken from
     * the picked address (province, district, sub-district) are not typed in and are not checked.
     */
    private fun errorOf(item: IDCardTextFieldViewEntity): String? {
        // Trimmed first, so a row of spaces counts as empty and padding does not count toward
        // length limits.
        val text = item.text?.trim().orEmpty()
        return when (item.key) {
            ID_CARD_PREFIX.position ->
                if (item.value.isNullOrBlank()) context.getString(R.string.label_id_card_field_required) else null
            // Requires exactly 13 characters, all digits, after trimming. "1234567890123" passes;
            // 12 digits or any dash fails. Char.isDigit also accepts non-ASCII digits.
            ID_CARD_CITIZEN_ID.position ->
                if (text.length != 13 || !text.all(Char::isDigit)) context.getString(R.string.label_id_card_citizen_id_invalid) else null
            // The inclusive range 6..256 means a 5-character street fails, 6 passes, and 257
            // fails.
            ID_CARD_STREET.position ->
                if (text.length !in 6..256) context.getString(R.string.label_id_card_street_length) else null
            // These rows only need some non-blank text; the format of names, dates and zip code is
            // not checked here.
            ID_CARD_FIRST_NAME.position, ID_CARD_LAST_NAME.position, ID_CARD_EXPIRE_DATE.position,
            ID_CARD_BIRTH_DATE.position, ID_CARD_ZIP_CODE.position ->
                if (text.isEmpty()) context.getString(R.string.label_id_card_field_required) else null
            else -> null
        }
    }
}
