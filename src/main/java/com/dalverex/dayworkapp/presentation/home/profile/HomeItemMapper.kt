/*
 * Turns the user data gathered for the home profile screen into the ordered list of rows that the
 * profile list renders. Because it implements RxJava's Function, it can serve as a map step over
 * an Input that bundles every source at once. apply builds display text from string resources
 * through the injected Context and picks a state and message for the identity and bank rows. It
 * also splits resume certificates into own and partner groups and appends one row per section. The
 * identity and bank rows fall back to a NoRecord placeholder when no matching record exists, so
 * every section is always present.
 */
package com.dalverex.dayworkapp.presentation.home.profile

import javax.inject.Inject
import android.content.Context
import app.certificate.RejectedState
import app.certificate.DocumentType
import app.certificate.VerifyingState
import app.certificate.ApprovedState
import app.certificate.NoRecordState
import app.certificate.UserCertificate
import app.coins.UserCoinsEntity as UserCoins
import app.resume.certificate.ResumeCertificateEntity as ResumeCertificate
import app.resume.education.factory.ResumeProgressEntity
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.getDefaultLocale
import com.dalverex.dayworkapp.domain.bank.UserBankEntity
import com.dalverex.dayworkapp.domain.bank.UserBankState.Approved
import com.dalverex.dayworkapp.domain.bank.UserBankState.Pending
import com.dalverex.dayworkapp.domain.bank.UserBankState.Rejected
import com.dalverex.dayworkapp.domain.bank.UserBankState.Unregistered
import com.dalverex.dayworkapp.domain.user.BlacklistEntity
import com.dalverex.dayworkapp.domain.user.UserEntity
import com.dalverex.dayworkapp.domain.work.CompanyEntity
import com.dalverex.dayworkapp.presentation.home.profile.resume.blacklist.BlacklistItem
import com.dalverex.dayworkapp.presentation.home.profile.certificate.ProfileCertificateViewEntity
import com.dalverex.dayworkapp.presentation.home.profile.certificate.ProfileCertificateViewEntity.CertificateType
import com.dalverex.dayworkapp.presentation.home.profile.certificate.ProfileCertificateViewEntity.ProfileCertState
import com.dalverex.dayworkapp.presentation.home.profile.sections.changePassword.RequestChangePwdItem
import com.dalverex.dayworkapp.presentation.home.profile.sections.coins.ProfileCoinsViewEntity
import com.dalverex.dayworkapp.presentation.home.profile.sections.companies.ProfileChildCompanyViewEntity
import com.dalverex.dayworkapp.presentation.home.profile.company.experience.ProfileParentCompanyViewEntity
import com.dalverex.dayworkapp.presentation.home.profile.resume.certificate.ProfileResumeCertificateViewEntity
import com.dalverex.dayworkapp.presentation.home.resumeprogress.ResumeProgressViewEntity
import com.dalverex.dayworkapp.presentation.home.resumeprogress.ResumeProgressViewEntity.ProgressMode
import com.dalverex.dayworkapp.presentation.home.profile.summary.ProfileViewEntity
import io.reactivex.functions.Function
import java.text.NumberFormat
import kotlin.math.max
import kotlin.math.min

internal class HomeItemMapper @Inject constructor(private val context: Context): Function<HomeItemMapper.Input, List<LayoutProvider>> {
    /**
     * Each field feeds exactly one section of the list built by apply.
     */
    data class Input(
        val userEntity: UserEntity,
        val userCoinsEntity: UserCoins,
        val userCertsEntity: List<UserCertificate>,
        val resumeProgressEntity: ResumeProgressEntity,
        val userBanks: List<UserBankEntity>,
        val company: List<CompanyEntity>,
        val resumeCerts: List<ResumeCertificate>,
        val userBlacklist: BlacklistEntity
    )

    /**
     * Rows are appended in a fixed order: profile, resume progress, identity, bank, coins, resume
     * certificates, companies, blacklist and change password.
     */
    override fun apply(input: Input): List<LayoutProvider> {
        val itemSet = mutableListOf<LayoutProvider>()
        val user = input.userEntity
        val resumeProgress = input.resumeProgressEntity
        val userCerts = input.userCertsEntity
        val userBanks = input.userBanks

        val userCoinsEntity = input.userCoinsEntity

        val userCompanyEntity = input.company

        val resumeCertsEntity = input.resumeCerts
        val userBlackList = input.userBlacklist

        /**
         * Only the exact values "male" and "female" get their own labels; any other value shows
         * the no-info label.
         */
        val gender =
            when (user.gender) {
                "male" -> context.getString(R.string.label_gender_male)
                "female" -> context.getString(R.string.label_gender_female)
                else -> context.getString(R.string.label_gender_no_info)
            }
        /**
         * An age of 0 is treated as unknown, which leaves age empty and drops the whole age phrase
         * below.
         */
        val age = if(user.age == 0) ""  else "${user.age}"
        val ageTitle = context.getString(R.string.label_age)
        val labelYear = context.getString(R.string.label_year)
        val fullAge = if(age.isNotBlank()) "$ageTitle $age $labelYear" else ""
        /**
         * For nickname Sam, a male user aged 25, this gives "Sam, <male label>, <age label> 25
         * <year label>". Without an age the text ends after the gender, and a null nickname
         * becomes an empty string.
         */
        val basicInfo = if(fullAge.isNotBlank())"${user.nickName ?: ""}, $gender, $fullAge" else "${user.nickName ?: ""}, $gender"
        /**
         * The rating is clamped to 0..5, so 6.2 becomes 5.0 and -1 becomes 0.0.
         */
        val profile = ProfileViewEntity(user.profileImageUri, user.fullName, basicInfo.trim(), min(5.0f, max(user.rating.toFloat(), 0.0f)))
        itemSet.add(profile)

        profile.let {
            // The resume progress row copies the percentage and description unchanged and renders
            // them in ProfileMode.
            val p = resumeProgress.percentage
            val d = resumeProgress.description
            val resumeProgress =
                ResumeProgressViewEntity(
                    p, d, ProgressMode.ProfileMode
                )
            itemSet.add(resumeProgress)
        }

        /**
         * Only the first certificate whose certId equals the ID card document code is used; later
         * matches are ignored.
         */
        val identity = userCerts.firstOrNull { it.certId == DocumentType.ID_CARD.code }
        if( identity != null && userCerts.isNotEmpty()) {
            fun certStatus(): ProfileCertState {
                // The when has no else and is used as a value, so it must cover every certificate
                // state; a new state will not compile here until it is mapped.
                return when(identity.certState){
                    ApprovedState -> ProfileCertState.Approved
                    VerifyingState -> ProfileCertState.Verifying
                    NoRecordState -> ProfileCertState.NoRecord
                    is RejectedState -> ProfileCertState.Rejected
                }
            }

            // Only the RejectedState state carries a message; a null query becomes an empty
            // string.
            fun message(): String =
                when(identity.certState){
                    is RejectedState -> identity.certState.query ?: ""
                    ApprovedState -> ""
                    VerifyingState -> ""
                    NoRecordState -> ""
                }

            // Unlike the bank row, no id argument is passed here.
            val certification =
                ProfileCertificateViewEntity(
                    certStatus(),
                    context.getString(R.string.label_identity_card),
                    context.getString(R.string.label_identity_card_description),
                    R.drawable.ic_id_card_certificate_icon,
                    message(),
                    CertificateType.ID_CARD
                )

            itemSet.add(certification)
        } else {
            // With no ID card record the row still appears, in the NoRecord state with an empty
            // message.
            itemSet.add(ProfileCertificateViewEntity(ProfileCertState.NoRecord,context.getString(R.string.label_identity_card),context.getString(R.string.label_identity_card_description), R.drawable.ic_id_card_certificate_icon,"", CertificateType.ID_CARD))
        }

        /**
         * Picks the first bank account in any state other than Unregistered. If the list is empty
         * or every account is Unregistered, the placeholder branch runs instead.
         */
        val bank = userBanks.firstOrNull{ it.userBankState != Unregistered }
        if( bank != null && userBanks.isNotEmpty()) {
            // Pending is shown as Verifying; only Rejected carries a message, and a null message
            // becomes an empty string.
            fun certStatus(): ProfileCertState =
                when(bank.userBankState){
                    Unregistered -> ProfileCertState.NoRecord
                    Approved -> ProfileCertState.Approved
                    Pending -> ProfileCertState.Verifying
                    is Rejected -> ProfileCertState.Rejected
                }

            fun message(): String =
                when(bank.userBankState){
                    Unregistered -> ""
                    Pending -> ""
                    Approved -> ""
                    is Rejected -> bank.userBankState.message ?: ""
                }

            // The row carries the chosen account's userBankId, so it refers to that specific
            // account.
            val certification =
                ProfileCertificateViewEntity(
                    certStatus(),
                    context.getString(R.string.label_bank_account),
                    context.getString(R.string.label_bank_account_description),
                    R.drawable.ic_book_bank_certificate_icon,
                    message(),
                    CertificateType.BOOK_BANK,
                    bank.userBankId
                )

            itemSet.add(certification)
        } else {
            // The placeholder passes -1 in the account id position.
            itemSet.add(ProfileCertificateViewEntity(ProfileCertState.NoRecord, context.getString(R.string.label_bank_account), context.getString(R.string.label_bank_account_description), R.drawable.ic_book_bank_certificate_icon,"", CertificateType.BOOK_BANK, -1))
        }

        /**
         * Coins use the app's default locale with exactly two decimals, so 1234.5 renders as
         * 1,234.50 in an English locale.
         */
        val coins = NumberFormat.getNumberInstance(context.getDefaultLocale()).run{
            this.minimumFractionDigits = 2
            this.maximumFractionDigits = 2
            format(userCoinsEntity.coins)
        }
        itemSet.add(ProfileCoinsViewEntity(coins))

        // Own certificates are limited to the first two; partner certificates carry a company id
        val selfCerts = resumeCertsEntity.filter { it.certificateCompanyID == null }.run { if(this.size > 2) this.subList(0, 2) else this }
        /**
         * Every partner certificate is kept, in input order.
         */
        val partnerCerts = resumeCertsEntity.filter { it.certificateCompanyID != null }
        val resumeCerts =
            ProfileResumeCertificateViewEntity(
                partnerCerts,
                selfCerts
            )
        itemSet.add(resumeCerts)


        /**
         * Each company becomes a child entry made of its location name and picture, and a null
         * name shows as empty. An empty company list still adds the parent row, with no children.
         */
        val childCompany: List<ProfileChildCompanyViewEntity> = userCompanyEntity.map { comp ->
            ProfileChildCompanyViewEntity(comp.location.name ?: "", comp.companyPicture)
        }

        val companyItem =
            ProfileParentCompanyViewEntity(
                childCompany
            )
        itemSet.add(companyItem)


        /**
         * The blacklist row wraps the entity as given.
         */
        val blackListItem = BlacklistItem(userBlackList)

        itemSet.add(blackListItem)

        /**
         * The change-password row takes no data and is always the last row.
         */
        val changePwdItem = RequestChangePwdItem()
        itemSet.add(changePwdItem)

        return itemSet
    }
}
