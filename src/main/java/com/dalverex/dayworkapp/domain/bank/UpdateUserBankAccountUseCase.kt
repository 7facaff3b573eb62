/*
 * Updates a user bank account only after the repository confirms it can be updated. A false answer
 * is dropped by filter, so the Completable completes without updating or refreshing anything.
 * Otherwise the input is paired with the user id, and the transformer keeps an image that is
 * already a web URL or uploads the local image and puts its download link in its place. The
 * repository update runs next, and the stored user bank list is refreshed after it.
 */
package com.dalverex.dayworkapp.domain.bank

import javax.inject.Inject
import android.util.Patterns
import app.storage.paths.UploadPaths
import app.network.error.ApiException2
import app.upload.UploadRepository
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import com.dalverex.dayworkapp.domain.user.UserRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

/**
 * Use Case for updating bank information.
 *
 * Depending on Responsibilities:
 * - [BankAccountRepository.updateUserBankAccount]
 */
class UpdateUserBankAccountUseCase @Inject constructor(
    private val bankAccountRepository: BankAccountRepository,
    private val userRepository: UserRepository,
    private val fetchUserBanksUseCase: FetchUserBanksUseCase,
    private val fileUploader: UploadRepository
) : CompletableUseCase<InputUpdateBank>() {

    override fun buildUseCase(param: InputUpdateBank): Completable {
        return bankAccountRepository.checkIfUserBankUpdatable(
            userBankId = param.userBankId, bankId = param.bankId
        )
            .filter { canUpdate -> canUpdate }
            .flatMapObservable {
                // The pair carries the user id into the transformer, which needs it to build the
                // upload path.
                userRepository.getUserID()
                    .map { userId -> userId to param }
                    .toObservable()
            }
            .compose(buildUpdateSourceTransformer())
            .flatMapCompletable { updatedParam ->
                bankAccountRepository.updateUserBankAccount(updatedParam).andThen(fetchUserBanksUseCase())
            }
    }

    private fun buildUpdateSourceTransformer(): ObservableTransformer<Pair<String, InputUpdateBank>, InputUpdateBank> {
        return ObservableTransformer { stream ->
            stream.flatMap { (userId, input) ->
                val imageUri = input.bankImageUri
                // if image link remains intact on update, we just transform to previous data
                if (Patterns.WEB_URL.matcher(imageUri).matches()) {
                    return@flatMap Observable.just(input)
                }

                // Builds the upload path from the user id and account number in the same way as
                // account creation.
                fileUploader.upload(input.bankImageUri, UploadPaths.bankAccountImagePath(userId, input.bankAccountNumber))
                    .compose(mapSingleNetworkErrors())
                    .map {
                        // A result that succeeded but has no link becomes an
                        // UnhandledApiException; getOrThrow already rethrows a failed result.
                        val fileLink = it.getOrThrow().downloadableLink
                            ?: throw ApiException2.UnhandledApiException(it.exceptionOrNull()?.message)

                        input.copy(bankImageUri = fileLink)
                    }
                    .toObservable()
            }
        }
    }

}
