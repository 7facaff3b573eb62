/*
 * Turns a validation state and an optional address into the rows of the ID card address form, as
 * an RxJava Function that can sit in a map step. The zip code row always comes first. A null
 * address stops there; otherwise street, province, district and sub-district rows follow in that
 * order, each keyed by its IdCardFieldId position. The result therefore has either one row or
 * five.
 */
package com.dalverex.dayworkapp.presentation.id_card.certificate

import javax.inject.Inject
import android.content.Context
import app.address.AddressEntity
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.widget.StateTextView
import com.dalverex.dayworkapp.presentation.id_card.scan.certificate.list.textfield.IDCardTextFieldViewEntity
import io.reactivex.functions.Function

class AddressFormMapper @Inject constructor(private val context: Context) :
  Function<AddressFormMapper.Input, List<LayoutProvider>> {

  /**
   * textState styles only the zip code and street rows; a null addressEntity means no address is
   * known yet.
   */
  data class Input(
    val textState: StateTextView.ValidationState,
    val addressEntity: AddressEntity?
  )

  override fun apply(input: Input): List<LayoutProvider> {
    /**
     * Destructuring follows Input's declared property order: textState first, then addressEntity.
     */
    val (textState, addressEntity) = input

    val layoutProviders = mutableListOf<LayoutProvider>()
    /**
     * Display only, with a search icon at the end; the text falls back to empty when no address
     * exists.
     */
    layoutProviders += IDCardTextFieldViewEntity(
      title = context.getString(R.string.label_id_card_zip_code),
      hint = context.getString(R.string.label_id_card_zip_code_hint),
      text = addressEntity?.postcode ?: "",
      error = "",
      editType = StateTextView.InputMode.DisplayMode,
      key = IdCardFieldId.ID_CARD_ZIP_CODE.position,
      state = textState,
      drawableEndResId = R.drawable.ic_search_black_24dp,
    )
    // Only the zip code field is shown until the address is known.
    addressEntity ?: return layoutProviders
    /**
     * The only editable row, capped at 256 characters.
     */
    layoutProviders += IDCardTextFieldViewEntity(
      title = context.getString(R.string.label_id_card_street),
      hint = context.getString(R.string.label_id_card_street_hint),
      text = addressEntity.street,
      error = "",
      editType = StateTextView.InputMode.EditableMode,
      key = IdCardFieldId.ID_CARD_STREET.position,
      state = textState,
      drawableStartResId = null,
      drawableEndResId = null,
      maxLength = 256
    )
    /**
     * The location rows ignore the input state and always use OverlayState, while backedData keeps
     * each entity beside its shown name.
     */
    layoutProviders += IDCardTextFieldViewEntity(
      title = context.getString(R.string.label_id_card_province),
      hint = context.getString(R.string.label_id_card_province_hint),
      text = addressEntity.province.name,
      error = "",
      editType = StateTextView.InputMode.DisplayMode,
      key = IdCardFieldId.ID_CARD_PROVINCE.position,
      state = StateTextView.ValidationState.OverlayState,
      drawableStartResId = null,
      drawableEndResId = null,
      backedData = addressEntity.province
    )
    layoutProviders += IDCardTextFieldViewEntity(
      title = context.getString(R.string.label_id_card_district),
      hint = context.getString(R.string.label_id_card_district_hint),
      text = addressEntity.district.name,
      error = "",
      editType = StateTextView.InputMode.DisplayMode,
      key = IdCardFieldId.ID_CARD_DISTRICT.position,
      state = StateTextView.ValidationState.OverlayState,
      drawableStartResId = null,
      drawableEndResId = null,
      backedData = addressEntity.district
    )
    layoutProviders += IDCardTextFieldViewEntity(
      title = context.getString(R.string.label_id_card_sub_district),
      hint = context.getString(R.string.label_id_card_sub_district_hint),
      text = addressEntity.subDistrict.name,
      error = "",
      editType = StateTextView.InputMode.DisplayMode,
      key = IdCardFieldId.ID_CARD_SUB_DISTRICT.position,
      state = StateTextView.ValidationState.OverlayState,
      drawableStartResId = null,
      drawableEndResId = null,
      backedData = addressEntity.subDistrict
    )

    /**
     * The mutable list is returned under the read-only List type.
     */
    return layoutProviders
  }
}
