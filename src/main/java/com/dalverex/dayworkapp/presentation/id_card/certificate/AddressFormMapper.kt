package com.dalverex.dayworkapp.presentation.id_card.certificate

import android.content.Context
import app.address.AddressEntity
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.widget.StateTextView
import com.dalverex.dayworkapp.presentation.id_card.scan.certificate.list.textfield.IdCardTextFieldViewEntity
import io.reactivex.functions.Function

/**
 * This maps the validation state and an optional address to the ordered rows of the address form.
 */
class AddressFormMapper(private val context: Context) :
  Function<AddressFormMapper.Input, List<LayoutProvider>> {

  data class Input(
    val textState: StateTextView.ValidationState,
    val addressEntity: AddressEntity?
  )

  override fun apply(input: Input): List<LayoutProvider> {
    /**
     * A null address yields one row, the zip code. A present address yields five rows: zip code,
     * street, province, district and sub-district.
     */
    val (textState, addressEntity) = input

    val layoutProviders = mutableListOf<LayoutProvider>()
    /**
     * The zip code is display-only and shows a search icon. A missing address leaves its text
     * empty. This row uses the caller's validation state.
     */
    layoutProviders += IdCardTextFieldViewEntity(
      label = context.getString(R.string.label_id_card_zip_code),
      hint = context.getString(R.string.label_id_card_zip_code_hint),
      text = addressEntity?.postcode ?: "",
      errorText = "",
      displayMode = StateTextView.InputMode.DisplayMode,
      position = IdCardFieldId.ID_CARD_ZIP_CODE.position,
      validationState = textState,
      clearButtonDrawable = R.drawable.ic_search_black_24dp,
      clearButtonListener = null
    )
    // Only the zip code field is shown until the address is known.
    addressEntity ?: return layoutProviders
    /**
     * The street is the only editable row. Its length must be between 6 and 256 characters.
     */
    layoutProviders += IdCardTextFieldViewEntity(
      label = context.getString(R.string.label_id_card_street),
      hint = context.getString(R.string.label_id_card_street_hint),
      text = addressEntity.street,
      errorText = "",
      displayMode = StateTextView.InputMode.EditableMode,
      position = IdCardFieldId.ID_CARD_STREET.position,
      validationState = textState,
      startIconDrawable = null,
      clearButtonDrawable = null,
      clearButtonListener = null,
      minLength = 6,
      maxLength = 256
    )
    /**
     * Province, district and sub-district are always display-only with OverlayState, whatever the
     * input state. Each row carries its area entity for later selection.
     */
    layoutProviders += IdCardTextFieldViewEntity(
      label = context.getString(R.string.label_id_card_province),
      hint = context.getString(R.string.label_id_card_province_hint),
      text = addressEntity.province.name,
      errorText = "",
      displayMode = StateTextView.InputMode.DisplayMode,
      position = IdCardFieldId.ID_CARD_PROVINCE.position,
      validationState = StateTextView.ValidationState.OverlayState,
      startIconDrawable = null,
      clearButtonDrawable = null,
      clearButtonListener = null,
      areaEntity = addressEntity.province
    )
    layoutProviders += IdCardTextFieldViewEntity(
      label = context.getString(R.string.label_id_card_district),
      hint = context.getString(R.string.label_id_card_district_hint),
      text = addressEntity.district.name,
      errorText = "",
      displayMode = StateTextView.InputMode.DisplayMode,
      position = IdCardFieldId.ID_CARD_DISTRICT.position,
      validationState = StateTextView.ValidationState.OverlayState,
      startIconDrawable = null,
      clearButtonDrawable = null,
      clearButtonListener = null,
      areaEntity = addressEntity.district
    )
    layoutProviders += IdCardTextFieldViewEntity(
      label = context.getString(R.string.label_id_card_sub_district),
      hint = context.getString(R.string.label_id_card_sub_district_hint),
      text = addressEntity.subDistrict.name,
      errorText = "",
      displayMode = StateTextView.InputMode.DisplayMode,
      position = IdCardFieldId.ID_CARD_SUB_DISTRICT.position,
      validationState = StateTextView.ValidationState.OverlayState,
      startIconDrawable = null,
      clearButtonDrawable = null,
      clearButtonListener = null,
      areaEntity = addressEntity.subDistrict
    )

    return layoutProviders
  }
}
