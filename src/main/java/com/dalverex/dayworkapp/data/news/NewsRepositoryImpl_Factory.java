/*
 * Supplies NewsRepositoryImpl instances to Dagger by resolving a NewsRemoteDataSource and a
 * RawToEntityNotificationMapper from its providers and handing both to the repository constructor.
 * The news repository therefore reuses the mapper type from the notification package.
 */
package com.dalverex.dayworkapp.data.news;

import com.dalverex.dayworkapp.data.notification.RawToEntityNotificationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsRepositoryImpl_Factory implements Factory<NewsRepositoryImpl> {

    private final Provider<NewsRemoteDataSource> newsRemoteDataSourceProvider;

    private final Provider<RawToEntityNotificationMapper> rawToEntityNotificationMapperProvider;

    public NewsRepositoryImpl_Factory(Provider<NewsRemoteDataSource> newsRemoteDataSourceProvider,
            Provider<RawToEntityNotificationMapper> rawToEntityNotificationMapperProvider) {
        this.newsRemoteDataSourceProvider = newsRemoteDataSourceProvider;
        this.rawToEntityNotificationMapperProvider = rawToEntityNotificationMapperProvider;
    }

    @Override
    public NewsRepositoryImpl get() {
        // A new repository is built on each get call, and the two providers are resolved in field
        // order, the data source first.
        return newInstance(newsRemoteDataSourceProvider.get(), rawToEntityNotificationMapperProvider.get());
    }

    public static NewsRepositoryImpl_Factory create(
            Provider<NewsRemoteDataSource> newsRemoteDataSourceProvider,
            Provider<RawToEntityNotificationMapper> rawToEntityNotificationMapperProvider) {
        return new NewsRepositoryImpl_Factory(newsRemoteDataSourceProvider, rawToEntityNotificationMapperProvider);
    }

    /**
     * This static path is used when both dependencies are already in hand, and it skips the
     * providers entirely.
     */
    public static NewsRepositoryImpl newInstance(NewsRemoteDataSource newsRemoteDataSource,
            RawToEntityNotificationMapper rawToEntityNotificationMapper) {
        return new NewsRepositoryImpl(newsRemoteDataSource, rawToEntityNotificationMapper);
    }
}
