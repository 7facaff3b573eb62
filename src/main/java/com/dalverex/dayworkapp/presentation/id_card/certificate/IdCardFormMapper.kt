/*
 * Turns a user's certificate list into the ordered rows of the ID card form, together with the
 * states used to build them and the certificate's status. apply picks the ID card certificate and
 * derives one ValidationState from its status. It then builds rows in display order: an optional
 * status banner, prefix, names, citizen ID, front image, two dates, an address header and the rows
 * AddressFormMapper returns. The text rows built here share that one state, and the same state is
 * handed to AddressFormMapper. It throws when no ID card certificate is in the list.
 */
package com.dalverex.dayworkapp.presentation.id_card.certificate

import javax.inject.Inject
import android.content.Context
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.widget.StateImageView.ItemState
import com.dalverex.dayworkapp.core.widget.StateTextView.InputType.NumberType
import com.dalverex.dayworkapp.core.widget.StateTextView.InputMode.DisplayMode
import com.dalverex.dayworkapp.core.widget.StateTextView.InputMode.EditableMode
import com.dalverex.dayworkapp.core.widget.StateTextView.ValidationState
import com.dalverex.dayworkapp.presentation.confirm_user_data.Salutation
import com.dalverex.dayworkapp.presentation.id_card.certificate.IdCardFieldId.ID_CARD_BIRTH_DATE
import com.dalverex.dayworkapp.presentation.id_card.certificate.IdCardFieldId.ID_CARD_CITIZEN_ID
import com.dalverex.dayworkapp.presentation.id_card.certificate.IdCardFieldId.ID_CARD_EXPIRE_DATE
import com.dalverex.dayworkapp.presentation.id_card.certificate.IdCardFieldId.ID_CARD_FIRST_NAME
import com.dalverex.dayworkapp.presentation.id_card.certificate.IdCardFieldId.ID_CARD_FRONT_IMAGE
import com.dalverex.dayworkapp.presentation.id_card.certificate.IdCardFieldId.ID_CARD_LAST_NAME
import com.dalverex.dayworkapp.presentation.id_card.certificate.IdCardFieldId.ID_CARD_PREFIX
import com.dalverex.dayworkapp.presentation.id_card.address_header.AddressHeaderEntity
import com.dalverex.dayworkapp.presentation.id_card.cert_status.IDCardCertStatusViewEntity
import com.dalverex.dayworkapp.presentation.id_card.image_view.IDCardImageViewEntity
import com.dalverex.dayworkapp.presentation.id_card.scan.certificate.list.textfield.IDCardTextFieldViewEntity
import app.certificate.RejectedState
import app.certificate.CertificateState
import app.certificate.DocumentType
import app.certificate.VerifyingState
import app.certificate.NoRecordState
import app.certificate.UserCertificate
import app.datetime.format.Rfc3339ToSlashDate
import io.reactivex.functions.Function

/**
 * Context supplies every title, hint and prefix label string; the date mapper and address mapper
 * are delegates called from apply.
 */
class IdCardFormMapper @Inject constructor(private val context: Context, private val rfC3339ToReadableDateMapper: Rfc3339ToSlashDate, private val entityToViewIDCardAddressMapper: AddressFormMapper) :
    Function<List<UserCertificate>, Triple<List<LayoutProvider>, IdCardCertificatePresenter.TextAndImageStates, CertificateState>> {
    /**
     * The returned Triple holds the rows in display order, the validation and image states used
     * for them, and the untouched certificate state for the caller.
     */
    override fun apply(input: List<UserCertificate>): Triple<List<LayoutProvider>, IdCardCertificatePresenter.TextAndImageStates, CertificateState> {
        val layoutProviders = mutableListOf<LayoutProvider>()
        // find takes the first certificate whose certId equals the ID card code, so later
        // duplicates are ignored; an empty list or no match throws IllegalStateException.
        val idCardCert = input.find { it.certId == DocumentType.ID_CARD.code } ?: throw IllegalStateException("ID card certificate not found!")
        // A status banner is added for every state except NoRecordState. In that state the
        // list starts directly with the prefix field.
        if (idCardCert.certState != NoRecordState) layoutProviders.add(IDCardCertStatusViewEntity(idCardCert.certState))
        // Only NoRecordState, VerifyingState and any RejectedState give IdleState; every other
        // certificate state gives OverlayState to all text rows.
        val validationState = when (idCardCert.certState) {
            NoRecordState,
            VerifyingState,
            is RejectedState -> ValidationState.IdleState
            else -> ValidationState.OverlayState
        }

        // The image state is Ready whatever the certificate state, unlike the text rows.
        val imageItemState = ItemState.Ready
        // The raw prefix is compared with each Salutation title; for example a prefix equal to
        // Salutation.Mr.title becomes the label_prefix_name_mr string, while a null or unmatched
        // prefix gives null.
        val prefix = when (idCardCert.certPrefix) {
            Salutation.Mr.title -> context.getString(R.string.label_prefix_name_mr)
            Salutation.Mrs.title -> context.getString(R.string.label_prefix_name_mrs)
            Salutation.Miss.title -> context.getString(R.string.label_prefix_name_ms)
            else -> null
        }

        // ID Card Prefix
        val idCardSalutationEntity = IDCardTextFieldViewEntity(
            title = context.getString(R.string.label_id_card_prefix),
            hint = context.getString(R.string.label_id_card_prefix_hint),
            text = prefix,
            error = "",
            editType = DisplayMode,
            key = ID_CARD_PREFIX.position,
            state = validationState,
            value = if (prefix != null) idCardCert.certPrefix else null
        )
        // The prefix row's value keeps the raw certPrefix only when it matched a Salutation, so an
        // unrecognized prefix leaves both text and value null.
        layoutProviders.add(idCardSalutationEntity)

        // ID Card First Name
        val idCardFirstNameEntity = IDCardTextFieldViewEntity(
            title = context.getString(R.string.label_id_card_first_name),
            hint = context.getString(R.string.label_id_card_first_name_hint),
            text = idCardCert.certOwnerFirstName,
            error = "",
            editType = EditableMode,
            key = ID_CARD_FIRST_NAME.position,
            state = validationState,
        )
        // First name is editable, unlike the prefix row, which is display only.
        layoutProviders.add(idCardFirstNameEntity)

        // ID Card Last Name
        val idCardLastNameEntity = IDCardTextFieldViewEntity(
            title = context.getString(R.string.label_id_card_surname),
            hint = context.getString(R.string.label_id_card_surname_hint),
            text = idCardCert.certOwnerLastName,
            error = "",
            editType = EditableMode,
            key = ID_CARD_LAST_NAME.position,
            state = validationState,
        )
        // Last name follows the same editable setup and shared validation state as first name.
        layoutProviders.add(idCardLastNameEntity)

        // ID Card Citizen ID
        val idCardCitizenIdEntity = IDCardTextFieldViewEntity(
            title = context.getString(R.string.label_id_card_citizen_id),
            hint = context.getString(R.string.label_id_card_citizen_id_hint),
            text = idCardCert.citizenCardId,
            error = "",
            editType = EditableMode,
            key = ID_CARD_CITIZEN_ID.position,
            state = validationState,
            maxLength = 13,
            inputStyle = NumberType
        )
        // The citizen ID row accepts at most 13 characters with number-only input.
        layoutProviders.add(idCardCitizenIdEntity)

        // ID Card Front Image
        val idCardFrontImageEntity = IDCardImageViewEntity(
            title = context.getString(R.string.label_id_card_front_image),
            imageUrl = idCardCert.certPrimaryImageUrl,
            buttonText = context.getString(R.string.label_id_card_image_edit_button),
            errorMessage = "",
            placeholderResId = R.drawable.ic_id_card_front,
            key = ID_CARD_FRONT_IMAGE.position,
            state = imageItemState
        )
        // The front image row carries the fixed Ready state rather than validationState.
        layoutProviders.add(idCardFrontImageEntity)

        // ID Card Expire Date
        val idCardExpireDateEntity = IDCardTextFieldViewEntity(
            title = context.getString(R.string.label_id_card_expire_date),
            hint = context.getString(R.string.label_id_card_expire_date_hint),
            text = idCardCert.certExpiredDate?.let { rfC3339ToReadableDateMapper.apply(it) },
            error = "",
            editType = DisplayMode,
            key = ID_CARD_EXPIRE_DATE.position,
            state = validationState,
        )
        // A null expiry date skips the mapper and stays null; otherwise the RFC 3339 value is
        // reformatted as a slash date for a display-only row.
        layoutProviders.add(idCardExpireDateEntity)

        // ID Card Birth Date
        val idCardBirthDateEntity = IDCardTextFieldViewEntity(
            title = context.getString(R.string.label_id_card_birth_date),
            hint = context.getString(R.string.label_id_card_birth_date_hint),
            text = idCardCert.birthDate?.let { rfC3339ToReadableDateMapper.apply(it) },
            error = "",
            editType = DisplayMode,
            key = ID_CARD_BIRTH_DATE.position,
            state = validationState,
        )
        // The birth date goes through the same null check and date conversion as the expiry date.
        layoutProviders.add(idCardBirthDateEntity)

        // Address Header
        layoutProviders.add(AddressHeaderEntity)

        // Input user address
        val address = idCardCert.address
        // Address rows are built by AddressFormMapper from the certificate's address and the
        // shared validation state.
        val addressEntities = entityToViewIDCardAddressMapper.apply(AddressFormMapper.Input(validationState, address))
        // They are appended after the address header, so they close the list.
        layoutProviders.addAll(addressEntities)

        // The two states are bundled so the presenter gets the same states that were used to build
        // the rows.
        val itemStates = IdCardCertificatePresenter.TextAndImageStates(validationState, imageItemState)
        // certState is returned as found, including NoRecordState, even though no banner row was
        // added for it.
        return Triple(layoutProviders, itemStates, idCardCert.certState)
    }
}
