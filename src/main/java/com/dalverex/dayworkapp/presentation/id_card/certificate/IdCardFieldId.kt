/*
 * Gives each ID card form field a fixed integer position, used as the view entity key; 3 is
 * skipped, so position is not ordinal.
 */
package com.dalverex.dayworkapp.presentation.id_card.certificate

enum class IdCardFieldId(val position: Int) {
    ID_CARD_FIRST_NAME(0),
    ID_CARD_LAST_NAME(1),
    ID_CARD_CITIZEN_ID(2),
    ID_CARD_FRONT_IMAGE(4),
    ID_CARD_BACK_IMAGE(5),
    ID_CARD_EXPIRE_DATE(6),
    ID_CARD_BIRTH_DATE(7),
    ID_CARD_ZIP_CODE(8),
    ID_CARD_STREET(9),
    ID_CARD_PROVINCE(10),
    ID_CARD_DISTRICT(11),
    ID_CARD_SUB_DISTRICT(12),
    ID_CARD_PREFIX(13)
}
