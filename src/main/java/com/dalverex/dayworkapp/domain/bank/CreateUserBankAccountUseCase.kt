/*
 * Creates a user bank account in three steps: it uploads the account photo under a path built from
 * the user id and account number, swaps the local image URI for the returned download link, then
 * creates the account and refreshes the stored user bank list. A failure at any step ends the
 * Completable with an error, and later steps do not run.
 */
package com.dalverex.dayworkapp.domain.bank

import javax.inject.Inject
import app.storage.paths.UploadPaths
import app.network.error.ApiException2
import app.upload.UploadRepository
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import com.dalverex.dayworkapp.domain.user.UserRepository
import io.reactivex.Completable

/**
 * Use Case for creating user bank account information.
 *
 * Depending on Responsibilities:
 * - [BankAccountRepository.createUserBankAccount]
 * - [FetchUserBanksUseCase]
 */
class CreateUserBankAccountUseCase @Inject constructor(
    private val bankAccountRepository: BankAccountRepository,
    private val userRepository: UserRepository,
    private val fetchUserBanksUseCase: FetchUserBanksUseCase,
    private val fileUploader: UploadRepository
) : CompletableUseCase<InputCreateUserBank>() {

    override fun buildUseCase(param: InputCreateUserBank): Completable {
        // The user id has to come first because the upload path is built from it.
        return userRepository.getUserID()
            .flatMap { userId ->
                fileUploader.upload(
                    param.bookBankAccountImageUri,
                    UploadPaths.bankAccountImagePath(userId, param.bankAccountNumber)
                )
            }
            .compose(mapSingleNetworkErrors())
            .flatMapCompletable { output ->
                val fileLink = output.getOrThrow().downloadableLink
                    ?: throw ApiException2.UnhandledApiException(output.exceptionOrNull()?.message)
                // andThen starts the refresh only after the create call completes, so the store is
                // reloaded only once the server accepts the account.
                bankAccountRepository.createUserBankAccount(
                    param.copy(bookBankAccountImageUri = fileLink)
                ).andThen(fetchUserBanksUseCase())
            }
    }

}
