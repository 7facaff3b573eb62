/*
 * Pairs the string from the incoming ResultWrapper's requireData with a character update request
 * listing the ids of the characters captured at construction, in list order; an empty list sends
 * no ids.
 */
package com.dalverex.dayworkapp.data.resume

import com.dalverex.dayworkapp.core.model.ResultWrapper
import com.dalverex.dayworkapp.data.resume.user_character.RequestUpdateUserCharacter
import app.resume.usecase.UserCharacterEntity
import io.reactivex.functions.Function

private class ResumeRepositoryImplUpdateUserCharacters1(private val characters: List<UserCharacterEntity>) :
    Function<ResultWrapper, Pair<String, RequestUpdateUserCharacter>> {
    override fun apply(it: ResultWrapper): Pair<String, RequestUpdateUserCharacter> {
        return Pair(
            it.requireData(), RequestUpdateUserCharacter(characters.map { it.id })
        )
    }
}
