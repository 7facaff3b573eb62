/*
 * Declares the certificate data operations: recognising an ID card or bankbook from an image path,
 * listing, creating, updating and removing the user's certificates, finding a bank from text, and
 * checking whether a document type can be updated.
 */
package app.certificate

import app.certificate.ProcessedIDCardInfoEntity as IdCardInfo
import com.dalverex.dayworkapp.domain.bank.BankEntity
import io.reactivex.Completable
import io.reactivex.Single

interface CertificateRepository {
    fun processIDCard(imagePath: String): Single<IdCardInfo>
    fun processBankbook(imagePath: String): Single<ProcessedBankAccountInfo>
    fun getUserCertificate(): Single<List<UserCertificate>>
    fun createUserCertificate(userCertificate: UserCertificate): Completable
    fun removeUserCertificate(certId: Int): Completable
    fun updateUserCertificate(userCertificate: UserCertificate): Completable
    fun searchBankName(text: String): Single<BankEntity>
    fun checkUpdateable(docType: Int): Completable
}
