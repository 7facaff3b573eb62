/*
 * Connects the certificate domain to the remote ApiService with RxJava. Each method first loads a
 * Firebase token through getUserFireBaseToken. Inside flatMap it then builds a request, calls the
 * API, maps network errors and subscribes that call on the io scheduler. Finally it turns the
 * response envelope into a Completable, a domain entity or an error. Create, update, remove and
 * the update check share one shape: non-null data completes, and anything else goes through the
 * certificate exception mapper. The two image methods read a content URI into memory, upload it as
 * multipart without the token, and read HTTP error bodies so the FlashAI mapper can report the
 * server's reason.
 */
package com.dalverex.dayworkapp.data.certificate

import javax.inject.Inject
import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.data.ApiService
import com.dalverex.dayworkapp.data.bank.RawToEntityBankMapper
import com.dalverex.dayworkapp.data.bank.RequestSearchBankByName
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import com.dalverex.dayworkapp.domain.bank.BankEntity
import app.account.usecase.LanguageProvider
import app.certificate.CertificateRepository
import app.certificate.ProcessedIDCardInfoEntity as IdCardInfo
import app.certificate.ProcessedBankAccountInfo
import app.certificate.UserCertificate
import app.network.error.ApiException2
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

/**
 * [CertificateRepository] implementation
 */
internal class CertificateRepositoryImpl @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val apiService: ApiService,
    private val context: Context,
    private val getUserFireBaseToken: FirebaseTokenLoader,
    private val languageProvider: LanguageProvider,
    private val rawToEntityUserCertificateMapper: RawToEntityUserCertificateMapper,
    private val entityToCreateUpdateUserCertificateRequestMapper: EntityToCreateUpdateUserCertificateRequestMapper,
    private val rawToEntityCertificateExceptionMapper: RawToEntityCertificateExceptionMapper,
    private val rawToEntityProcessedIDCardInfoMapper: RawToEntityProcessedIDCardInfo,
    private val rawToEntityFlashAIExceptionMapper: RawToEntityFlashAIExceptionMapper,
    private val rawToEntityBankMapper: RawToEntityBankMapper
) : CertificateRepository {

    /**
     * Builds the request with entityToCreateUpdateUserCertificateRequestMapper, the same mapper
     * updateUserCertificate uses, so create and update send one request shape and differ only in
     * the endpoint.
     */
    override fun createUserCertificate(
        userCertificate: UserCertificate
    ): Completable {
        // Only the inner API Single is subscribed on the io scheduler; where the token load itself
        // runs is left to FirebaseTokenLoader, and a failed load skips the request and errors the
        // Completable.
        return getUserFireBaseToken()
            .flatMap {
                val request =
                    entityToCreateUpdateUserCertificateRequestMapper.apply(userCertificate)
                apiService.createUserCertificate(request, it.requireData())
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable {
                // Success depends only on data being non-null, and its value is discarded; an
                // envelope with both data and error null still fails, with Pair(null, null) passed
                // to the certificate exception mapper.
                if (it.data != null) {
                    Completable.complete()
                } else {
                    Completable.error(
                        rawToEntityCertificateExceptionMapper.apply(
                            Pair(
                                it.error?.message,
                                it.error?.code
                            )
                        )
                    )
                }
            }
    }

    /**
     * Uses a different envelope from the other certificate calls (success flag, message, model)
     * and sends the app language from languageProvider along with the token.
     */
    override fun getUserCertificate(): Single<List<UserCertificate>> {
        return getUserFireBaseToken()
            .flatMap {
                apiService.getUserCertificate(it.requireData(), languageProvider.getAppLanguage())
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map { jobBrowseBusinessText ->
                val result = ArrayList<UserCertificate>()
                // Both a false success flag and a true flag with a null model throw
                // UnhandledApiException carrying the server message, so a list is emitted only
                // when a non-null model reaches the mapper.
                if (!jobBrowseBusinessText.success) {
                    throw ApiException2.UnhandledApiException(jobBrowseBusinessText.message)
                } else {
                    if (jobBrowseBusinessText.model != null) {
                        result.addAll(rawToEntityUserCertificateMapper.apply(jobBrowseBusinessText.model))
                    } else {
                        throw ApiException2.UnhandledApiException(jobBrowseBusinessText.message)
                    }
                    // The labelled return exits just the map lambda and emits the filled list; it
                    // is reached only after the model was mapped.
                    return@map result
                }
            }
    }

    /**
     * Wraps the id in RequestRemoveUserCertificate and completes only when the response carries
     * data.
     */
    override fun removeUserCertificate(
        certId: Int
    ): Completable {
        return getUserFireBaseToken()
            .flatMap {
                val request = RequestRemoveUserCertificate(certId)
                apiService.removeUserCertificate(request, it.requireData())
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable {
                if (it.data != null) {
                    Completable.complete()
                } else {
                    Completable.error(
                        rawToEntityCertificateExceptionMapper.apply(
                            Pair(
                                it.error?.message,
                                it.error?.code
                            )
                        )
                    )
                }
            }
    }

    /**
     * Sends the full entity through the shared create/update mapper; errors are reported through
     * the same certificate exception mapper as create.
     */
    override fun updateUserCertificate(
        userCertificate: UserCertificate
    ): Completable {
        return getUserFireBaseToken()
            .flatMap {
                val request =
                    entityToCreateUpdateUserCertificateRequestMapper.apply(userCertificate)
                apiService.updateUserCertificate(request, it.requireData())
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable {
                if (it.data != null) {
                    Completable.complete()
                } else {
                    Completable.error(
                        rawToEntityCertificateExceptionMapper.apply(
                            Pair(
                                it.error?.message,
                                it.error?.code
                            )
                        )
                    )
                }
            }
    }

    /**
     * A certificate that can't be updated is reported only as an error from the certificate
     * exception mapper; completion means the server returned data for certId.
     */
    override fun checkUpdateable(
        certId: Int
    ): Completable {
        return getUserFireBaseToken()
            .flatMap {
                val request = RequestCheckCertificateUpdatable(certId)
                apiService.checkIfCertificateUpdatable(request, it.requireData())
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable {
                if (it.data != null) {
                    Completable.complete()
                } else {
                    Completable.error(
                        rawToEntityCertificateExceptionMapper.apply(
                            Pair(
                                it.error?.message,
                                it.error?.code
                            )
                        )
                    )
                }
            }
    }

    override fun processIDCard(
        idCardUrl: String
    ): Single<IdCardInfo> {
        // The loaded token is not passed to processIDCard; the load still has to succeed before
        // the image is read and uploaded.
        return getUserFireBaseToken()
            .flatMap {
                // A null stream becomes UnexpectedException naming the URI, and RxJava turns an
                // exception thrown in this lambda into the chain's error.
                val stream = context.contentResolver.openInputStream(Uri.parse(idCardUrl))
                    ?: throw ApiException2.UnexpectedException("Could not open:$idCardUrl")

                // The whole image is read into a byte array on the thread that delivers the token,
                // because the io scheduler is applied only to the API Single below.
                val imageBytes = stream.readBytes()
                val imagePart = MultipartBody.Part.createFormData(
                    "image",
                    "request_image",
                    imageBytes.toRequestBody(contentType = "image/*".toMediaTypeOrNull())
                )

                apiService.processIDCard(imagePart)
                    .onErrorResumeNext {
                        // Only an HTTP 500 is inspected; other status codes and non-HTTP errors
                        // pass through unchanged, and all of these errors still go through
                        // mapSingleNetworkErrors applied after this step.
                        if(it is HttpException && it.code() == 500) {
                            // A missing response or error body leaves rawErrorBody null.
                            val rawErrorBody = it.response()?.errorBody()?.string()
                            val responseProcessDataRequest = try {
                                // A null body makes Gson return null, and a body that isn't valid
                                // JSON for ResponseProcessIDCard throws, which the catch also
                                // turns into null.
                                Gson().fromJson(rawErrorBody, ResponseProcessIDCard::class.java)
                            } catch (ex: Exception) {
                                null
                            }

                            // For example, a 500 whose body parses into ResponseProcessIDCard
                            // yields the FlashAI exception built from its error message and code,
                            // while a 500 with an unparsable body yields ResponseParseException.
                            if(responseProcessDataRequest != null) {
                                Single.error(
                                    rawToEntityFlashAIExceptionMapper.apply(
                                        Pair(
                                            responseProcessDataRequest.error?.message,
                                            responseProcessDataRequest.error?.code
                                        )
                                    )
                                )
                            } else {
                                Single.error(ApiException2.ResponseException.ResponseParseException)
                            }
                        }  else {
                            Single.error(it)
                        }
                    }
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map {
                // On a successful HTTP response, data.item is mapped to the ID card entity; a body
                // without data is turned into a FlashAI exception from its error fields instead.
                if (it.data != null) {
                    rawToEntityProcessedIDCardInfoMapper.apply(it.data.item)
                } else {
                    throw rawToEntityFlashAIExceptionMapper.apply(
                        Pair(
                            it.error?.message,
                            it.error?.code
                        )
                    )
                }
            }
    }

    override fun processBankbook(
        bankBookUrl: String
    ): Single<ProcessedBankAccountInfo> {
        // As in processIDCard, the token only gates the upload and is not sent with it.
        return getUserFireBaseToken()
            .flatMap {
                val stream = context.contentResolver.openInputStream(Uri.parse(bankBookUrl))
                    ?: throw ApiException2.UnexpectedException("Could not open:$bankBookUrl")

                val imageBytes = stream.readBytes()
                val imagePart = MultipartBody.Part.createFormData(
                    "image",
                    "request_image",
                    imageBytes.toRequestBody(contentType = "image/*".toMediaTypeOrNull())
                )

                apiService.processBankbook(imagePart)
                    .onErrorResumeNext {
                        // Unlike processIDCard, this branch handles every HttpException whatever
                        // its status code, so any HTTP failure body is tried as a
                        // ResponseProcessBankbook.
                        if(it is HttpException) {
                            val rawErrorBody = it.response()?.errorBody()?.string()
                            val responseProcessDataRequest = try {
                                Gson().fromJson(rawErrorBody, ResponseProcessBankbook::class.java)
                            } catch (ex: Exception) {
                                null
                            }

                            if(responseProcessDataRequest != null) {
                                Single.error(
                                    rawToEntityFlashAIExceptionMapper.apply(
                                        Pair(
                                            responseProcessDataRequest.error?.message,
                                            responseProcessDataRequest.error?.code
                                        )
                                    )
                                )
                            } else {
                                Single.error(ApiException2.ResponseException.ResponseParseException)
                            }
                        }  else {
                            Single.error(it)
                        }
                    }
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map {
                if (it.data != null) {
                    // Null bank name, account name or number become empty strings, so
                    // ProcessedBankAccountInfo is always built with non-null text even when
                    // recognition missed a field.
                    ProcessedBankAccountInfo(
                        bankName = it.data.item.bankName ?: "",
                        accountName = it.data.item.accountName ?: "",
                        accountNumber = it.data.item.accountNumber ?: ""
                    )
                } else {
                    throw rawToEntityFlashAIExceptionMapper.apply(
                        Pair(
                            it.error?.message,
                            it.error?.code
                        )
                    )
                }
            }
    }

    /**
     * Looks a bank up by name with the token and maps the first data item through
     * rawToEntityBankMapper.
     */
    override fun searchBankName(bankName: String): Single<BankEntity> {
        return getUserFireBaseToken()
            .flatMap {
                apiService.searchBank(RequestSearchBankByName(bankName), it.requireData())
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }.map {
                if(it.data != null) {
                    rawToEntityBankMapper.apply(it.data.item)
                } else {
                    // Every response without data is reported as QuotaExceededException, whatever
                    // error message or code the server sent.
                    throw ApiException2.QuotaException.QuotaExceededException
                }
            }
    }
}
