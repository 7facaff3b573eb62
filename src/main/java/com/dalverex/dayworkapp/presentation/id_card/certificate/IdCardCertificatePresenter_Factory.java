/*
 * Supplies IdCardCertificatePresenter in two stages. get() resolves ten providers in a fixed order
 * and passes them to the presenter constructor: the certificate store use case, the form mapper, a
 * Context, the form validator, the fetch, message, remove, create and upload pieces, and the
 * entity mapper. It then sets a login check and an exception mapper through the shared
 * user-context injector before returning. All twelve providers are captured up front, and each is
 * asked for a value once per get(), so every presenter gets whatever those bindings hand out at
 * that moment.
 */
package com.dalverex.dayworkapp.presentation.id_card.certificate;

import android.content.Context;

import app.error.mapper.DayWorkExceptionMapper;
import app.certificate.CertificateMessages;
import app.certificate.CreateUserCertificateUseCase;
import app.certificate.FetchUserCertificateUseCase;
import app.certificate.RemoveUserCertificateUseCase;
import app.certificate.UploadCertificate;
import app.certificate.UserCertificateStoreUseCase;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for IdCardCertificatePresenter. It builds the presenter through the constructor
 * and then injects two more members.
 */
public final class IdCardCertificatePresenter_Factory implements Factory<IdCardCertificatePresenter> {
    /**
     * The first ten providers map one-to-one, in order, onto the newInstance parameters; the last
     * two are used only for member injection.
     */
    private final Provider<UserCertificateStoreUseCase> userCertificateStoreUseCaseProvider;

    /**
     * Supplies the form mapper, which its own factory in this package builds from a Context, a
     * date formatter and an address mapper.
     */
    private final Provider<IdCardFormMapper> idCardFormMapperProvider;

    /**
     * The same Context type is also requested by the form mapper and validator factories; whether
     * they share one instance depends on the binding.
     */
    private final Provider<Context> contextProvider;

    /**
     * Supplies the validator that checks the form rows and builds the certificate to send.
     */
    private final Provider<IdCardFormValidator> idCardFormValidatorProvider;

    /**
     * The fetch, remove, create and upload pieces that follow are each handed to the presenter as
     * a separate constructor argument.
     */
    private final Provider<FetchUserCertificateUseCase> fetchUserCertificateUseCaseProvider;

    /**
     * Supplies the certificate messages, which are passed as the sixth constructor argument,
     * between the fetch and remove use cases.
     */
    private final Provider<CertificateMessages> certificateMessagesProvider;

    private final Provider<RemoveUserCertificateUseCase> removeUserCertificateUseCaseProvider;

    private final Provider<CreateUserCertificateUseCase> createUserCertificateUseCaseProvider;

    /**
     * Supplies the upload step, which is ninth in the constructor order.
     */
    private final Provider<UploadCertificate> uploadCertificateProvider;

    /**
     * Supplies the mapper that turns a photo URI and a scan result into an unsent certificate.
     */
    private final Provider<IdCardEntityMapper> idCardEntityMapperProvider;

    /**
     * Injected as a member through injectUser, not passed to the constructor.
     */
    private final Provider<CheckUserLoggedIn> checkUserLoggedInProvider;

    /**
     * Injected as a member through injectConfig, after the login check.
     */
    private final Provider<DayWorkExceptionMapper> dayWorkExceptionMapperProvider;

    /**
     * Stores providers only. Nothing is resolved until get(), so building the factory creates no
     * use case or mapper.
     */
    public IdCardCertificatePresenter_Factory(Provider<UserCertificateStoreUseCase> userCertificateStoreUseCaseProvider,
            Provider<IdCardFormMapper> idCardFormMapperProvider, Provider<Context> contextProvider,
            Provider<IdCardFormValidator> idCardFormValidatorProvider,
            Provider<FetchUserCertificateUseCase> fetchUserCertificateUseCaseProvider,
            Provider<CertificateMessages> certificateMessagesProvider,
            Provider<RemoveUserCertificateUseCase> removeUserCertificateUseCaseProvider,
            Provider<CreateUserCertificateUseCase> createUserCertificateUseCaseProvider,
            Provider<UploadCertificate> uploadCertificateProvider,
            Provider<IdCardEntityMapper> idCardEntityMapperProvider,
            Provider<CheckUserLoggedIn> checkUserLoggedInProvider,
            Provider<DayWorkExceptionMapper> dayWorkExceptionMapperProvider) {
        // Assigned in the same order as the parameters. Each field is final, so the wiring cannot
        // change after construction.
        this.userCertificateStoreUseCaseProvider = userCertificateStoreUseCaseProvider;
        this.idCardFormMapperProvider = idCardFormMapperProvider;
        this.contextProvider = contextProvider;
        this.idCardFormValidatorProvider = idCardFormValidatorProvider;
        this.fetchUserCertificateUseCaseProvider = fetchUserCertificateUseCaseProvider;
        this.certificateMessagesProvider = certificateMessagesProvider;
        this.removeUserCertificateUseCaseProvider = removeUserCertificateUseCaseProvider;
        this.createUserCertificateUseCaseProvider = createUserCertificateUseCaseProvider;
        this.uploadCertificateProvider = uploadCertificateProvider;
        this.idCardEntityMapperProvider = idCardEntityMapperProvider;
        this.checkUserLoggedInProvider = checkUserLoggedInProvider;
        this.dayWorkExceptionMapperProvider = dayWorkExceptionMapperProvider;
    }

    @Override
    public IdCardCertificatePresenter get() {
        // Ten constructor arguments, pulled in the same order as the newInstance parameters.
        // Adding a dependency means changing the constructor, newInstance, create and this call
        // together.
        IdCardCertificatePresenter instance = newInstance(userCertificateStoreUseCaseProvider.get(), idCardFormMapperProvider.get(), contextProvider.get(), idCardFormValidatorProvider.get(), fetchUserCertificateUseCaseProvider.get(), certificateMessagesProvider.get(), removeUserCertificateUseCaseProvider.get(), createUserCertificateUseCaseProvider.get(), uploadCertificateProvider.get(), idCardEntityMapperProvider.get());
        // These two fields are set after construction, so the presenter constructor must not read
        // them. They are only filled once get has run both inject calls.
        UserContextMembersInjector.injectUser(instance, checkUserLoggedInProvider.get());
        // Supplies the exception mapper the shared user-context base uses to turn failures into
        // app errors.
        UserContextMembersInjector.injectConfig(instance, dayWorkExceptionMapperProvider.get());
        return instance;
    }

    /**
     * Takes twelve providers: the ten constructor dependencies followed by the two member-injected
     * ones.
     */
    public static IdCardCertificatePresenter_Factory create(
            Provider<UserCertificateStoreUseCase> userCertificateStoreUseCaseProvider,
            Provider<IdCardFormMapper> idCardFormMapperProvider, Provider<Context> contextProvider,
            Provider<IdCardFormValidator> idCardFormValidatorProvider,
            Provider<FetchUserCertificateUseCase> fetchUserCertificateUseCaseProvider,
            Provider<CertificateMessages> certificateMessagesProvider,
            Provider<RemoveUserCertificateUseCase> removeUserCertificateUseCaseProvider,
            Provider<CreateUserCertificateUseCase> createUserCertificateUseCaseProvider,
            Provider<UploadCertificate> uploadCertificateProvider,
            Provider<IdCardEntityMapper> idCardEntityMapperProvider,
            Provider<CheckUserLoggedIn> checkUserLoggedInProvider,
            Provider<DayWorkExceptionMapper> dayWorkExceptionMapperProvider) {
        // All twelve providers pass through in declaration order. Because their types all differ,
        // a misplaced argument fails to compile instead of wiring the wrong dependency.
        return new IdCardCertificatePresenter_Factory(userCertificateStoreUseCaseProvider, idCardFormMapperProvider, contextProvider, idCardFormValidatorProvider, fetchUserCertificateUseCaseProvider, certificateMessagesProvider, removeUserCertificateUseCaseProvider, createUserCertificateUseCaseProvider, uploadCertificateProvider, idCardEntityMapperProvider, checkUserLoggedInProvider, dayWorkExceptionMapperProvider);
    }

    /**
     * Builds only the constructed part. Callers of this method must inject the user check and
     * exception mapper themselves, or those members stay unset.
     */
    public static IdCardCertificatePresenter newInstance(
            UserCertificateStoreUseCase userCertificateStoreUseCase,
            IdCardFormMapper idCardFormMapper, Context context,
            IdCardFormValidator idCardFormValidator,
            FetchUserCertificateUseCase fetchUserCertificateUseCase,
            CertificateMessages certificateMessages,
            RemoveUserCertificateUseCase removeUserCertificateUseCase,
            CreateUserCertificateUseCase createUserCertificateUseCase,
            UploadCertificate uploadCertificate, IdCardEntityMapper idCardEntityMapper) {
        // Resolves no providers itself; the caller supplies ten ready instances, which go to the
        // presenter constructor in the order received.
        return new IdCardCertificatePresenter(userCertificateStoreUseCase, idCardFormMapper, context, idCardFormValidator, fetchUserCertificateUseCase, certificateMessages, removeUserCertificateUseCase, createUserCertificateUseCase, uploadCertificate, idCardEntityMapper);
    }
}
