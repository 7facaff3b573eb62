/*
 * Converts a domain UserCharacterEntity into the Gson model UserCharacterRaw as an RxJava
 * Function, so it can be passed to map operators.
 */
package com.dalverex.dayworkapp.data.resume.user_character

import javax.inject.Inject
import app.resume.usecase.UserCharacterEntity

import io.reactivex.functions.Function

class EntityToRawUserCharacter @Inject constructor() : Function<UserCharacterEntity, UserCharacterRaw> {
    override fun apply(entity: UserCharacterEntity): UserCharacterRaw {
        // Arguments are positional and follow UserCharacterRaw's order: characterID, isSelected,
        // name.
        return UserCharacterRaw(entity.id, entity.isSelected, entity.name)
    }
}
