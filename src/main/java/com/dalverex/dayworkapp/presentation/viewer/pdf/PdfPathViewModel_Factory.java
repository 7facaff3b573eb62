/*
 * Produces PdfPathViewModel objects. The constructor or create stores three providers. get()
 * resolves the FileDownloader for newInstance, then resolves a CheckUserLoggedIn and a
 * DayWorkExceptionMapper and passes them to UserContextMembersInjector.injectUser and injectConfig
 * on the new instance. Each get() returns a separate view model, and the factory keeps no other
 * state.
 */
package com.dalverex.dayworkapp.presentation.viewer.pdf;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import app.data.file.FileDownloader;
import app.error.mapper.DayWorkExceptionMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates PdfPathViewModel with the file downloader, then injects the user check and exception
 * mapper as members.
 */
public final class PdfPathViewModel_Factory implements Factory<PdfPathViewModel> {

    /**
     * Resolved only inside get(), so the downloader is not created while the graph wires this
     * factory.
     */
    private final Provider<FileDownloader> fileDownloaderProvider;
    private final Provider<CheckUserLoggedIn> checkUserLoggedInProvider;
    private final Provider<DayWorkExceptionMapper> exceptionMapperProvider;

    /**
     * The parameter order here and in create is downloader, user check, exception mapper; both
     * only store them.
     */
    public PdfPathViewModel_Factory(
            Provider<FileDownloader> fileDownloaderProvider,
            Provider<CheckUserLoggedIn> checkUserLoggedInProvider,
            Provider<DayWorkExceptionMapper> exceptionMapperProvider) {
        this.fileDownloaderProvider = fileDownloaderProvider;
        this.checkUserLoggedInProvider = checkUserLoggedInProvider;
        this.exceptionMapperProvider = exceptionMapperProvider;
    }

    @Override
    public PdfPathViewModel get() {
        // The downloader is the only constructor argument; the rest arrive after the instance
        // exists.
        PdfPathViewModel instance = newInstance(fileDownloaderProvider.get());
        // Constructor code must not touch the user or config members, because they are set only
        // after this point.
        UserContextMembersInjector.injectUser(instance, checkUserLoggedInProvider.get());
        // If any provider throws, get() propagates the exception and no half-injected instance is
        // returned.
        UserContextMembersInjector.injectConfig(instance, exceptionMapperProvider.get());
        return instance;
    }

    /**
     * Returns a new factory on every call; it does not cache one.
     */
    public static PdfPathViewModel_Factory create(
            Provider<FileDownloader> fileDownloaderProvider,
            Provider<CheckUserLoggedIn> checkUserLoggedInProvider,
            Provider<DayWorkExceptionMapper> exceptionMapperProvider) {
        return new PdfPathViewModel_Factory(fileDownloaderProvider, checkUserLoggedInProvider, exceptionMapperProvider);
    }

    /**
     * Returns an instance with no member injection; injectUser and injectConfig still have to be
     * applied.
     */
    public static PdfPathViewModel newInstance(FileDownloader fileDownloader) {
        return new PdfPathViewModel(fileDownloader);
    }
}
