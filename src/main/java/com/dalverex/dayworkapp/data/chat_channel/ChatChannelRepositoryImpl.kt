/*
 * Loads the user's personal chat channels from the remote API and stores them in the local Room
 * database, along with the other participants' info and their channel memberships. Every remote
 * call first loads a Firebase token, then calls the API on the io scheduler with network errors
 * mapped. A missing data payload becomes an UnhandledApiException carrying the server's error
 * message and code. Each channel item then goes through
 * updateChatChannelsPersonInfoAndPersonInChannels, which emits the channel id, and some paths then
 * pass that id to the message repository to sync messages.
 */
package com.dalverex.dayworkapp.data.chat_channel

import javax.inject.Inject
import app.network.error.ApiException2
import app.account.usecase.ErrorMessageProvider
import app.account.usecase.LanguageProvider
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.data.local.AppDatabase
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.data.ApiService
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import com.dalverex.dayworkapp.data.mapSingleRoomDatabaseErrors
import com.dalverex.dayworkapp.data.chat_person_in_channel.RawToEntityPersonInChannelEntity
import com.dalverex.dayworkapp.data.chat_person_info.RawToEntityChatPersonInfoEntity
import com.dalverex.dayworkapp.domain.chat.ChatMessageRepository
import com.dalverex.dayworkapp.domain.chat_channel.ChatChannelEntity
import com.dalverex.dayworkapp.domain.chat_channel.ChatChannelMarker
import com.dalverex.dayworkapp.domain.chat_channel.ChatChannelRepository
import com.dalverex.dayworkapp.domain.chat_person_in_channel.ChatPersonInChannelEntity
import com.dalverex.dayworkapp.domain.chat_person_in_channel.ChatPersonInChannelRepository
import com.dalverex.dayworkapp.domain.chat_person_info.ChatPersonInfoRepository

import io.reactivex.Flowable
import io.reactivex.Single

import timber.log.Timber

class ChatChannelRepositoryImpl @Inject constructor(
        internal val schedulerProvider: SchedulerProvider,
        internal val appDatabase: AppDatabase,
        private val chatChannelMessageProvider: ChatChannelMarker,
        private val apiService: ApiService,
        private val rawToEntityChatChannelMapper: RawToEntityChatChannelMapper,
        private val getUserFireBaseToken: FirebaseTokenLoader,
        private val mGeneralMessage: ErrorMessageProvider,
        private val chatPersonInfoRepository: ChatPersonInfoRepository,
        private val rawToEntityChatPersonInfoEntity: RawToEntityChatPersonInfoEntity,
        private val chatPersonInChannelRepository: ChatPersonInChannelRepository,
        private val rawToEntityPersonInChannelEntity: RawToEntityPersonInChannelEntity,
        private val languageProvider: LanguageProvider,
        private val chatMessageRepository: ChatMessageRepository
) : ChatChannelRepository {

    /**
     * Only fetches the channel list and writes nothing locally; callers hand the list to one of
     * the syncChannels methods. The app language is sent with the request, and a null data or
     * items field turns into an error.
     */
    override fun getAllChatChannelsFromRemote(): Single<MutableList<GetChatChannelItem>> =
            getUserFireBaseToken
                    .execute(Placeholder())
                    .flatMap { firebaseToken ->
                        apiService
                                .getPersonalChatChannels(firebaseToken.requireData(), languageProvider.getAppLanguage())
                                .compose(mapSingleNetworkErrors())
                                .subscribeOn(schedulerProvider.io())
                    }
                    .flatMap { responseGetChatChannels ->
                        Single.just(responseGetChatChannels.data?.items
                                ?: throw ApiException2.UnhandledApiException(responseGetChatChannels.error?.message, responseGetChatChannels.error?.code))
                    }

    /**
     * Delegates directly to the DAO, so the return type and threading are whatever the DAO
     * declares.
     */
    override fun deleteAllChannels() = appDatabase.chatChannelDao().deleteAllChannels()

    /**
     * This function gets channel from local if available and if not sync with remote.
     */
    override fun getChatChannelByWorkId(workId: Int): Single<ChatChannelEntity> {
        // Room errors are mapped into ApiException2.DatabaseException subtypes first, so the when
        // below can branch on them.
        return appDatabase.chatChannelDao().getChatChannelByWorkId(workId)
                .compose(mapSingleRoomDatabaseErrors())
                .subscribeOn(schedulerProvider.io())
                .onErrorResumeNext { throwable ->
                    Timber.e("Failed on get channel by work id from local: ${throwable.message}")
                    // Only a mapped DatabaseFullException leads to a remote sync; any other error
                    // is rethrown inside the resume lambda and reaches the subscriber unchanged.
                    when (throwable) {
                        is ApiException2.DatabaseException.DatabaseFullException -> {
                            // Sync the channel from remote, then read it again from the database
                            syncChannelWithRemote(workId)
                                    .flatMap {
                                        // The Boolean from syncChannelWithRemote is ignored; the
                                        // result is a fresh DAO read, which can fail again with a
                                        // mapped database error.
                                        appDatabase.chatChannelDao().getChatChannelByWorkId(workId)
                                                .compose(mapSingleRoomDatabaseErrors())
                                                .subscribeOn(schedulerProvider.io())
                                    }
                        }
                        else -> throw throwable
                    }
                }
    }

    /**
     * Emits the server's isOwn flag for the channel; if data, item or isOwn is null, the Single
     * fails instead.
     */
    override fun checkChatChannelByChannelID(channelID: Int): Single<Boolean> {
        val request = RequestCheckPersonalChatChannel(channelID)
        return getUserFireBaseToken
                .execute(Placeholder())
                .flatMap { firebaseToken ->
                    apiService
                            .checkPersonalChatChannel(request, firebaseToken.requireData())
                            .compose(mapSingleNetworkErrors())
                            .subscribeOn(schedulerProvider.io())
                }
                .flatMap { resultCheckChatChannelByChannelID ->
                    Single.just(resultCheckChatChannelByChannelID.data?.item?.isOwn
                            ?: throw ApiException2.UnhandledApiException(resultCheckChatChannelByChannelID.error?.message, resultCheckChatChannelByChannelID.error?.code))
                }
    }

    /**
     * Stores the channel and its participants but leaves messages untouched, and emits the
     * chatChannelID taken from the remote item.
     */
    override fun syncChannelWithRemoteWithoutSyncingMessage(workId: Int): Single<Int> {
        val request = RequestGetPersonalChatChannelByWorkId(workId)
        return getUserFireBaseToken.execute(Placeholder())
                .flatMap { firebaseToken ->
                    apiService
                            .getPersonalChatChannelByWorkId(request, firebaseToken.requireData(), languageProvider.getAppLanguage())
                            .compose(mapSingleNetworkErrors())
                            .subscribeOn(schedulerProvider.io())
                }
                .flatMap { chatChannelResponse ->
                    updateChatChannelsPersonInfoAndPersonInChannels(chatChannelResponse.data?.item
                            ?: throw ApiException2.UnhandledApiException(chatChannelResponse.error?.message, chatChannelResponse.error?.code))
                }
    }

    /**
     * The channels are processed through merging flatMaps, so ids are emitted once each channel's
     * messages have synced, not necessarily in list order. An empty list completes without
     * emitting, and one failing channel ends the whole stream with that error.
     */
    override fun syncChannelsWithRemote(channels: MutableList<GetChatChannelItem>): Flowable<Int> {
        return Flowable.fromIterable(channels)
                .flatMap { updateChatChannelsPersonInfoAndPersonInChannels(it).toFlowable() }
                .flatMap { chatChannelId ->
                    chatMessageRepository.syncMessageWithRemote(chatChannelId)
                            .toFlowable()
                            .map { chatChannelId }
                }
    }

    /**
     * Emits how many channels were stored, for example 3 items give 3 and an empty list gives 0.
     * Because toList waits for every item, any failure fails the whole Single.
     */
    override fun syncChannelsWithRemoteWithoutSyncingMessages(channels: MutableList<GetChatChannelItem>): Single<Int> {
        return Flowable.fromIterable(channels)
                .subscribeOn(schedulerProvider.io())
                .flatMap { updateChatChannelsPersonInfoAndPersonInChannels(it).toFlowable() }
                .toList()
                .map { it.size }
    }

    /**
     * The same flow as syncChannelWithRemoteWithoutSyncingMessage, plus a message sync for the
     * stored channel. It emits the message repository's Boolean rather than the channel id, which
     * is why getChatChannelByWorkId re-reads from the database afterwards.
     */
    fun syncChannelWithRemote(workId: Int): Single<Boolean> {
        val request = RequestGetPersonalChatChannelByWorkId(workId)
        return getUserFireBaseToken.execute(Placeholder())
                .flatMap { firebaseToken ->
                    apiService
                            .getPersonalChatChannelByWorkId(request, firebaseToken.requireData(), languageProvider.getAppLanguage())
                            .compose(mapSingleNetworkErrors())
                            .subscribeOn(schedulerProvider.io())
                }
                .flatMap { chatChannelResponse ->
                    updateChatChannelsPersonInfoAndPersonInChannels(chatChannelResponse.data?.item
                            ?: throw ApiException2.UnhandledApiException(chatChannelResponse.error?.message, chatChannelResponse.error?.code))
                }
                .flatMap { chatChannelId ->
                    chatMessageRepository.syncMessageWithRemote(chatChannelId)
                }
    }

    /**
     * Runs the DAO insert synchronously inside create on the io scheduler. A throw from the insert
     * is delivered as onError and then mapped to a database exception.
     */
    fun insertChatChannel(chatChannelEntity: ChatChannelEntity): Single<Boolean> =
            Single.create<Boolean> { observer ->
                appDatabase.chatChannelDao()
                        .insertChatChannel(chatChannelEntity)
                // Reached only when the insert returned normally; the emitted value is always
                // true.
                observer.onSuccess(true)
            }
                    .compose(mapSingleRoomDatabaseErrors())
                    .subscribeOn(schedulerProvider.io())

    /**
     * Unlike getChatChannelByWorkId, this stream has no Room error mapping, so raw database
     * exceptions reach the subscriber.
     */
    fun retrieveChatChannelByWorkId(
            workId: Int
    ): Flowable<ChatChannelEntity> =
            appDatabase.chatChannelDao()
                    .retrieveChatChannelByWorkId(workId)
                    .subscribeOn(schedulerProvider.io())

    /**
     * Writes happen in a fixed order: the channel row, then the participants' info, then the
     * person-in-channel links, each step waiting for the previous Single. The link rows use the
     * channel id, so the channel is inserted first.
     */
    private fun updateChatChannelsPersonInfoAndPersonInChannels(getChatChannelItem: GetChatChannelItem): Single<Int> =
            insertChatChannel(rawToEntityChatChannelMapper.apply(getChatChannelItem))
                    .flatMap {
                        // ifEmpty { null } treats an empty otherUsers list like null, so both skip
                        // the insert and continue with Single.just(true). Each user's info records
                        // the work's isVerifiedByDW flag, or false when work or the flag is null.
                        getChatChannelItem.otherUsers?.ifEmpty { null }?.let { chatUsers ->
                            val chatPersonInfoEntities = chatUsers.map { chatUser ->
                                rawToEntityChatPersonInfoEntity.apply(chatUser, getChatChannelItem.work?.isVerifiedByDW ?: false)
                            }
                            chatPersonInfoRepository.insertChatPersonalsInfo(chatPersonInfoEntities)
                        } ?: Single.just(true)
                    }
                    .flatMap {
                        // The channel id comes from the remote item, not from the insert result,
                        // so the emitted Int is the server's chatChannelID even when the insert
                        // skipped an existing row.
                        var chatChannelId = getChatChannelItem.chatChannelID
                        // The same empty-or-null check as above, so a channel with no other users
                        // emits its id without writing any link rows.
                        getChatChannelItem.otherUsers?.ifEmpty { null }?.let { chatUsers ->
                            val chatPersonInChannelEntities = mutableListOf<ChatPersonInChannelEntity>()
                            // Builds one link entity per other user, each pairing that user with
                            // this channel's id.
                            chatUsers.forEach { chatUser ->
                                chatPersonInChannelEntities.add(rawToEntityPersonInChannelEntity.apply(RawToEntityPersonInChannelEntity.InputRawToEntityPersonInChannelEntity(chatUser, chatChannelId)))
                            }
                            // The repository's insert result is replaced with the channel id, so
                            // every path out of this method emits the same Int.
                            chatPersonInChannelRepository.insertChatPersonInChannels(chatPersonInChannelEntities).map { chatChannelId }
                        }
                                ?: Single.just(chatChannelId)
                    }
}
