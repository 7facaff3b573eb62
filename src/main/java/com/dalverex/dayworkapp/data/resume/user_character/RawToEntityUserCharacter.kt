/*
 * Converts a Gson UserCharacterRaw into a domain UserCharacterEntity as an RxJava Function,
 * reading the three nullable raw fields.
 */
package com.dalverex.dayworkapp.data.resume.user_character

import javax.inject.Inject
import com.dalverex.dayworkapp.core.safe.callIfNotNull3

import app.resume.usecase.UserCharacterEntity

import io.reactivex.functions.Function

class RawToEntityUserCharacter @Inject constructor() : Function<UserCharacterRaw, UserCharacterEntity> {
    override fun apply(raw: UserCharacterRaw): UserCharacterEntity? {
        // The block receives characterID, name and isSelected in that order and builds the entity
        // from them. The declared return type is nullable, so callers must handle a null result.
        return callIfNotNull3(raw.characterID, raw.name, raw.isSelected) { id, name, isSelected ->
            UserCharacterEntity(
                id = id,
                name = name,
                isSelected = isSelected
            )
        }
    }
}
