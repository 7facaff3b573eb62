/*
 * Converts a use-case character entity into the view entity shown in the list, copying id, name
 * and selection flag unchanged, as an Rx mapping function.
 */
package com.dalverex.dayworkapp.presentation.resume.usercharacter

import javax.inject.Inject
import app.resume.usecase.UserCharacterEntity
import com.dalverex.dayworkapp.presentation.resume.usercharacter2.UserCharacterViewEntity
import io.reactivex.functions.Function

class UserCharacterEntityMapper @Inject constructor() : Function<UserCharacterEntity, UserCharacterViewEntity> {
  override fun apply(entity: UserCharacterEntity): UserCharacterViewEntity = UserCharacterViewEntity(entity.id, entity.name, entity.isSelected)
}
