/*
 * Wires the profile, ID card, bank account, coins and financial screens in three groups.
 * Repositories, message providers and the ID-card presenter get their implementations through
 * plain @Binds. Two fragment injector factories go into the class-keyed AndroidInjector map, and
 * the screens' view models go into the ViewModel map. Listing the two subcomponents in the @Module
 * annotation is what makes their Builder types available to the injector bindings; a fragment's
 * injector is then found by the fragment's runtime class.
 */
package com.dalverex.dayworkapp.core.di

import androidx.lifecycle.ViewModel
import app.address.AddressRepository
import app.certificate.CertificateMessages
import app.certificate.CertificateRepository
import app.coins.CoinsRepository
import com.dalverex.dayworkapp.data.address.AddressRepositoryImpl
import com.dalverex.dayworkapp.data.bank.BankAccountRepositoryImpl
import com.dalverex.dayworkapp.data.bank.BankMessageImpl
import com.dalverex.dayworkapp.data.certificate.CertificateMessageProviderImpl
import com.dalverex.dayworkapp.data.certificate.CertificateRepositoryImpl
import com.dalverex.dayworkapp.data.point.CoinsRepositoryImpl
import com.dalverex.dayworkapp.data.user_company.UserCompanyRepositoryImpl
import com.dalverex.dayworkapp.domain.bank.BankAccountRepository
import com.dalverex.dayworkapp.domain.bank.BankMessages
import com.dalverex.dayworkapp.domain.user_company.UserCompanyRepository
import com.dalverex.dayworkapp.presentation.coins_transaction.CoinsTransactionViewModel
import com.dalverex.dayworkapp.presentation.coins_withdrawal.WithdrawViewModel
import com.dalverex.dayworkapp.presentation.financial.FinancialViewModel
import com.dalverex.dayworkapp.presentation.home.profile.UserProfileViewModel
import com.dalverex.dayworkapp.presentation.id_card.IDCardPresenter
import com.dalverex.dayworkapp.presentation.id_card.IDCardPresenterImpl
import com.dalverex.dayworkapp.presentation.id_card.IDCardViewModel
import com.dalverex.dayworkapp.presentation.id_card.certificate.IdCardCertificatePresenter
import com.dalverex.dayworkapp.presentation.id_card.screen.scanner.ProcessIdCardViewModel
import com.dalverex.dayworkapp.presentation.id_card.search_address.SearchAddressViewModel
import com.dalverex.dayworkapp.presentation.user_bank.UserBankViewModel
import com.dalverex.dayworkapp.presentation.user_bank.bankbook_scanner.BankbookProcessingViewModel
import com.dalverex.dayworkapp.presentation.user_bank.bankbook_scanner.BankbookScannerFragment
import com.dalverex.dayworkapp.presentation.user_bank.bankbook_state.BookBankFragment
import com.dalverex.dayworkapp.presentation.user_bank.bankbook_state.BookBankViewModel
import com.dalverex.dayworkapp.presentation.user_bank.di.UserBankActivitySubcomponent as BookBankFragmentSubcomponent
import com.dalverex.dayworkapp.presentation.user_bank.di.UserBankFragmentSubcomponent as BankbookScannerFragmentSubcomponent
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Bindings of the part for profile, ID card, bank account and coins: its repositories behind their interfaces and its view models.
 */
@Module(subcomponents = [BookBankFragmentSubcomponent::class, BankbookScannerFragmentSubcomponent::class])
abstract class ProfileModule {

    // Repositories and message providers behind their interfaces

    @Binds
    abstract fun bindBankAccountRepository(repository: BankAccountRepositoryImpl): BankAccountRepository

    @Binds
    internal abstract fun bindCertificateRepository(repository: CertificateRepositoryImpl): CertificateRepository

    @Binds
    abstract fun bindCoinsRepository(repository: CoinsRepositoryImpl): CoinsRepository

    @Binds
    abstract fun bindAddressRepository(repository: AddressRepositoryImpl): AddressRepository

    @Binds
    abstract fun bindUserCompanyRepository(repository: UserCompanyRepositoryImpl): UserCompanyRepository

    /**
     * BankMessages and CertificateMessages are answered by data-package classes, so consumers
     * depend only on the interfaces.
     */
    @Binds
    abstract fun bindBankMessages(messages: BankMessageImpl): BankMessages

    @Binds
    abstract fun bindCertificateMessages(messages: CertificateMessageProviderImpl): CertificateMessages

    /**
     * IDCardPresenterImpl is bound as a plain dependency, not a map entry, so anything that
     * injects IDCardPresenter gets the implementation directly; any scope it has comes from the
     * class itself.
     */
    @Binds
    abstract fun bindIDCardPresenter(presenter: IDCardPresenterImpl): IDCardPresenter

    // The bank-account screen's fragments (UserBankActivity hosts them)

    @Binds
    @IntoMap
    @ClassKey(BookBankFragment::class)
    abstract fun bindBookBankFragmentInjector(factory: BookBankFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    /**
     * The ClassKey must be the fragment's exact class, because a DispatchingAndroidInjector looks
     * up the factory by the runtime class of the fragment being injected, and a missing entry
     * makes injection fail with IllegalArgumentException. Each Builder bound here must also be an
     * AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ClassKey(BankbookScannerFragment::class)
    abstract fun bindBankbookScannerFragmentInjector(factory: BankbookScannerFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // View models

    @Binds
    @IntoMap
    @ViewModelKey(UserProfileViewModel::class)
    internal abstract fun bindUserProfileViewModel(viewModel: UserProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IDCardViewModel::class)
    abstract fun bindIDCardViewModel(viewModel: IDCardViewModel): ViewModel

    /**
     * IdCardCertificatePresenter is keyed like a view model, so it must extend ViewModel. It comes
     * from the same map as the screens' view models, not from a plain binding like IDCardPresenter
     * above.
     */
    @Binds
    @IntoMap
    @ViewModelKey(IdCardCertificatePresenter::class)
    abstract fun bindIdCardCertificatePresenter(viewModel: IdCardCertificatePresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProcessIdCardViewModel::class)
    abstract fun bindProcessIdCardViewModel(viewModel: ProcessIdCardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchAddressViewModel::class)
    abstract fun bindSearchAddressViewModel(viewModel: SearchAddressViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UserBankViewModel::class)
    abstract fun bindUserBankViewModel(viewModel: UserBankViewModel): ViewModel

    /**
     * BookBankViewModel and BankbookProcessingViewModel are in the same map as the rest. The
     * fragment subcomponents declared above are children of the graph that installs this module,
     * so they can reach these entries.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BookBankViewModel::class)
    abstract fun bindBookBankViewModel(viewModel: BookBankViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BankbookProcessingViewModel::class)
    abstract fun bindBankbookProcessingViewModel(viewModel: BankbookProcessingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CoinsTransactionViewModel::class)
    abstract fun bindCoinsTransactionViewModel(viewModel: CoinsTransactionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WithdrawViewModel::class)
    abstract fun bindWithdrawViewModel(viewModel: WithdrawViewModel): ViewModel

    /**
     * A duplicate key for any of these classes in another module fails the build; it does not
     * overwrite the entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FinancialViewModel::class)
    abstract fun bindFinancialViewModel(viewModel: FinancialViewModel): ViewModel
}
