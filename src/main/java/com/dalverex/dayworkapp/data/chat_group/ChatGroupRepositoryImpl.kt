/*
 * Runs a group chat tied to a work item, combining a Socket.IO socket for live traffic with REST
 * calls for history, channels and members, and keeps the results in in-memory stores that the app
 * observes. Each REST method loads a Firebase token, calls ApiService on the io scheduler, maps
 * network errors, converts raw responses to entities and writes them to a store. The retrieve and
 * observe methods only expose those stores as Flowables. On the socket side, startChatSocket must
 * run before sending: it connects, records the group, attaches listeners and joins; incoming
 * "chat" events are routed by message type into the stores, and endChatSocket undoes all of this.
 */
package com.dalverex.dayworkapp.data.chat_group

import javax.inject.Inject
import javax.inject.Singleton
import com.google.gson.Gson
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.safe.runIfNotNull2
import com.dalverex.dayworkapp.data.ApiService
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import com.dalverex.dayworkapp.domain.user.FireBaseUidUseCase
import com.dalverex.dayworkapp.domain.user.UserRepository
import app.account.usecase.LanguageProvider
import app.chat.group.ChatGroupAnnounceMessageEntity
import app.chat.group.ChatGroupChannelEntity
import app.chat.group.ChatGroupCheckedInMessageEntity
import app.chat.group.ChatGroupJoinGroupMessageEntity
import app.chat.group.ChatGroupMemberEntity
import app.chat.group.ChatGroupMessage
import app.chat.group.ChatGroupMessageDocument
import app.chat.group.ChatGroupNormalMessageEntity
import app.chat.group.ChatGroupRepository
import app.chat.group.ChatSenderType
import app.chat.group.RequestChatGroupMessageEntity
import app.network.error.ApiException2
import app.network.error.ApiException2.AuthException.TokenInvalidException
import app.network.error.ApiException2.CancelledException
import app.network.error.ApiException2.UnhandledApiException
import app.storage.paths.UploadPaths
import app.upload.UploadRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import java.util.UUID

/**
 * As a singleton, this holds one socket and one currentChatGroup for all callers, so at any time
 * the repository remembers at most one joined group.
 */
@Singleton
class ChatGroupRepositoryImpl @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val apiService: ApiService,
    private val getUserFireBaseToken: FirebaseTokenLoader,
    private val languageProvider: LanguageProvider,
    private val chatGroupChannelStore: ChatGroupChannelStore,
    private val rawToEntityChatGroupChannelsMapper: RawToEntityChatGroupChannelsMapper,
    private val rawToEntityChatGroupChannelMembersMapper: RawToEntityChatGroupChannelMembersMapper,
    private val chatSocket: Socket,
    private val userRepository: UserRepository,
    private val fireBaseUID: FireBaseUidUseCase,
    private val rawToEntityChatGroupFeedMessagesMapper: RawToEntityChatGroupFeedMessagesMapper,
    private val rawToEntityChatGroupMessageMapper: RawToEntityChatGroupMessageMapper,
    private val rawToEntityChatGroupAnnounceMessagesMapper: RawToEntityChatGroupAnnounceMessagesMapper,
    private val chatGroupMessageStore: ChatGroupMessageStore,
    private val chatGroupAnnounceStore: ChatGroupAnnounceStore,
    private val chatGroupMemberStore: ChatGroupMemberStore,
    private val chatGroupNewMemberJoinedStore: ChatGroupNewMemberJoinedStore,
    private val fileUploader: UploadRepository,
) : ChatGroupRepository {

    /**
     * Set by startChatSocket, cleared by endChatSocket, and read by onConnectedListener to rejoin
     * after a reconnect; while null, a connect event emits nothing.
     */
    private var currentChatGroup: RequestChatGroupJoinRoomRaw? = null

    /**
     * Handles "chat" events: the listener arguments are wrapped in a JSONArray and only the first
     * element is used, and payloads that are not a JSONObject are ignored.
     */
    private val onNewMessageListener = Emitter.Listener { args ->
        val data = JSONArray(args).get(0)
        Timber.d("ChatSocket onNewMessage data: $data")
        if (data == null || data !is JSONObject) return@Listener
        try {
            // A new Gson instance parses each event into the snake_case raw type, which the mapper
            // then turns into one of the message entity types.
            val message = Gson().fromJson(
                data.toString(),
                ChatGroupMessageSnakeCaseRaw::class.java
            )
            Timber.d("ChatSocket onNewMessage message: $message")
            val entityMessage = rawToEntityChatGroupMessageMapper.apply(message)
            // Normal and checked-in messages go to the message store, but only normal messages
            // update the channel snippet; join messages just signal a time, announcements go to
            // the announce store, and any other type is dropped.
            if (entityMessage is ChatGroupNormalMessageEntity || entityMessage is ChatGroupCheckedInMessageEntity) {
                chatGroupMessageStore.insertMessage(entityMessage)
                if (entityMessage is ChatGroupNormalMessageEntity) {
                    chatGroupChannelStore.updateSnippet(
                        entityMessage.chatGroupChannelID,
                        entityMessage
                    )
                }
            } else if (entityMessage is ChatGroupJoinGroupMessageEntity) {
                // Only the sending time is passed on; observeAnotherJoinedRoom exposes it as a
                // Long, so observers learn that someone joined but not who.
                chatGroupNewMemberJoinedStore.triggerNewMemberJoined(entityMessage.sendingTime)
            } else if (entityMessage is ChatGroupAnnounceMessageEntity) {
                chatGroupAnnounceStore.insertMessage(entityMessage)
            }
        } catch (error: Exception) {
            // Parse and mapping failures are logged and swallowed, so one malformed payload does
            // not stop later events from being handled.
            Timber.e("ChatSocket onNewMessage error: ${error.message}")
        }
    }

    // Joins the current group again once the socket is connected.
    private val onConnectedListener = Emitter.Listener { args ->
        val data = JSONArray(args)
        Timber.d("ChatSocket onConnected data: $data")
        // takeIf turns the socket into null when it is not connected, and currentChatGroup is null
        // before startChatSocket or after endChatSocket, so join-group is only re-emitted with a
        // remembered group on a connected socket.
        runIfNotNull2(currentChatGroup, chatSocket.takeIf { it.connected() }) { currentChatGroup, chatSocket ->
            val data = Gson().toJson(currentChatGroup)
            chatSocket.emit(
                "join-group",
                JSONObject(data)
            )
        }
    }
    /**
     * Connect errors and disconnects are only logged; they change no state, and rejoining after a
     * reconnect is left to onConnectedListener.
     */
    private val onConnectErrorListener = Emitter.Listener { args ->
        val data = JSONArray(args)
        Timber.d("ChatSocket onConnectError data: $data")
    }
    private val onDisconnectedListener = Emitter.Listener { args ->
        val data = JSONArray(args)
        Timber.d("ChatSocket onDisconnected data: $data")
    }

    /**
     * Success means the message was emitted, not that the server received it. When the socket is
     * not connected, this fails with NoConnectionException and nothing is sent.
     */
    private fun sendGroupMessageStream(request: SendChatGroupMessageRaw): Single<Placeholder> {
        return Single.create { emitter ->
            chatSocket.takeIf { it.connected() }?.let { chatSocket ->
                val data = Gson().toJson(request)
                // The request is serialized with Gson and converted to a JSONObject, so the
                // payload keys are the serialized field names of SendChatGroupMessageRaw.
                chatSocket.emit("sendMessage", JSONObject(data))
                emitter.onSuccess(Placeholder())
            } ?: emitter.onError(ApiException2.NoConnectionException)
        }
    }

    /**
     * connect() is called only when the socket is not already connected, and Socket.IO connects
     * asynchronously, so the emitted true does not mean the socket is connected yet. Every call
     * also empties the message and announce stores, even when the socket was already connected.
     */
    override fun checkChatSocketConnection(): Single<Boolean> {
        return Single.create { emitter ->
            if (!chatSocket.connected())
                chatSocket.connect()
            chatGroupMessageStore.clearMessages()
            chatGroupAnnounceStore.clearMessages()
            emitter.onSuccess(true)
        }
    }

    /**
     * The leave request is sent only when the socket is connected; listeners, group and stores
     * are cleared either way.
     */
    override fun endChatSocket(workID: Int): Completable {
        return Completable.create { emitter ->
            val data = RequestChatGroupLeaveRoomRaw(workID = workID.toString())
            val json = Gson().toJson(data)
            // leave-group is emitted before off() and disconnect(), while the socket can still
            // send it.
            if (chatSocket.connected()) chatSocket.emit(
                "leave-group", JSONObject(json)
            )
            // off() with no arguments removes every listener on the socket, including those added
            // by startChatSocket, so no further events reach the stores and a reconnect does not
            // rejoin.
            chatSocket.off()
            currentChatGroup = null
            chatGroupNewMemberJoinedStore.clear()
            // Members, messages, announcements and the join signal are cleared so that the next
            // group starts empty; the channel store is left as is.
            chatGroupMemberStore.clearMembers()
            chatGroupMessageStore.clearMessages()
            chatGroupAnnounceStore.clearMessages()
            chatSocket.disconnect()
            emitter.onComplete()
        }
    }

    /**
     * Loads the token, asks the server to hide the announcement, and records the hidden
     * announcement locally only after the response carries data.
     */
    override fun hideAnnounceMessage(channelID: Int, announceID: Int): Single<Placeholder> {
        return getUserFireBaseToken.execute(Placeholder())
            .map { it.requireData() }
            .flatMap { token ->
                val hideChatGroupAnnounceMessageRaw = RequestHideChatGroupAnnounceMessageRaw(
                    chatGroupChannelID = channelID,
                    chatGroupAnnounceID = announceID,
                )
                apiService.requestHideChatGroupAnnounceMessage(
                    hideChatGroupAnnounceMessageRaw,
                    token
                )
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map {
                // A response counts as success only when data is present; otherwise its error
                // message and code, which may both be null, are put into UnhandledApiException.
                if (it.data != null) {
                    Placeholder()
                } else {
                    throw UnhandledApiException(it.error?.message, it.error?.code)
                }
            }
            .doOnSuccess {
                // Because this runs in doOnSuccess, the channel store changes only after the
                // server has accepted the request; a failed request leaves it untouched.
                chatGroupChannelStore.updateLatestHiddenAnnounceMessage(channelID, announceID)
            }
    }

    /**
     * Emits the sending times that onNewMessageListener pushes for join-group messages.
     */
    override fun observeAnotherJoinedRoom(): Flowable<Long> {
        return chatGroupNewMemberJoinedStore.retrieve()
    }

    /**
     * Looks only in channels already in the store; no request is made. If nothing matches, the
     * Single fails with CancelledException.
     */
    override fun requestChatGroupChannelByWork(workID: Int): Single<ChatGroupChannelEntity> {
        // When several cached channels share the workID, find returns the first one in the map's
        // iteration order.
        return chatGroupChannelStore.value?.values?.find { it.workID == workID }
            .let { channel ->
                channel?.let { Single.just(it) } ?: Single.error(CancelledException)
            }
    }

    /**
     * Fetches the members of one channel and replaces the member store with them; a response
     * without data fails with UnhandledApiException and leaves the store unchanged.
     */
    override fun requestChatGroupMembersByChannel(chatGroupChannelID: Int): Completable {
        return getUserFireBaseToken.execute(Placeholder())
            .map { it.requireData() }
            .flatMap { token ->
                apiService.requestChatGroupChannelMembers(chatGroupChannelID, token)
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map {
                // The mapper runs only when data is present, so a null result here means the
                // server returned an error body.
                val channelMembers = it.data?.let {
                    rawToEntityChatGroupChannelMembersMapper.apply(it)
                }
                channelMembers
                    ?: throw UnhandledApiException(it.error?.message, it.error?.code)
            }
            .doOnSuccess {
                chatGroupMemberStore.setValue(it)
            }
            .ignoreElement()
    }

    /**
     * Loads every channel for the current app language and adds them to the channel store;
     * requestChatGroupChannelByWork can only find channels loaded here.
     */
    override fun requestCompleteChatChannels(): Completable {
        return getUserFireBaseToken.execute(Placeholder())
            .map { it.requireData() }
            .flatMap { token ->
                apiService.requestChatGroupChannels(languageProvider.getAppLanguage(), token)
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map {
                // A missing data object or a missing items list both lead to UnhandledApiException
                // built from the error body.
                it.data?.items?.let {
                    rawToEntityChatGroupChannelsMapper.apply(it)
                }
                    ?: throw UnhandledApiException(it.error?.message, it.error?.code)
            }
            .doOnSuccess {
                chatGroupChannelStore.putItems(it)
            }
            .ignoreElement()
    }

    /**
     * Loads one page of messages into the stores; the page number decides whether announcements
     * are fetched too.
     */
    override fun requestCompleteChatMessages(input: RequestChatGroupMessageEntity): Completable {
        return getUserFireBaseToken.execute(Placeholder())
            .map { it.requireData() }
            .flatMap { token ->
                val request = RequestChatGroupMessagesRaw(
                    chatGroupChannelID = input.chatGroupChannelID,
                    page = input.page,
                    perPage = input.perPage,
                    searchText = input.searchText,
                )
                // The first page also loads the announcements.
                val messages = if (input.page == 1) {
                    // Both requests must return data; if either has no data, the whole Single
                    // fails and nothing from this page is stored.
                    Single.zip(
                        apiService.requestChatGroupMessages(request, token),
                        apiService.requestChatGroupAnnounces(request, token)
                    ) { messages, announces ->
                        val messageItems = messages.data?.messages
                            ?: throw UnhandledApiException(
                                message = messages.error?.message,
                                messages.error?.code
                            )
                        val announceItems = announces.data?.item
                            ?: throw UnhandledApiException(
                                message = announces.error?.message,
                                announces.error?.code
                            )

                        val feedMessages =
                            rawToEntityChatGroupFeedMessagesMapper.apply(messageItems)
                        val announceMessages =
                            rawToEntityChatGroupAnnounceMessagesMapper.apply(announceItems.announces)

                        // Feed and announce entities share one list here and are separated again
                        // in doOnSuccess; for example, 20 messages and 2 announcements give a list
                        // of 22 that is split into 20 and 2.
                        feedMessages + announceMessages
                    }
                } else
                    apiService.requestChatGroupMessages(request, token)
                        .map {
                            // Later pages fetch only messages; the announcements stay as the first
                            // page left them.
                            val messageItems = it.data?.messages?.let {
                                rawToEntityChatGroupFeedMessagesMapper.apply(it)
                            }
                                ?: throw UnhandledApiException(
                                    message = it.error?.message,
                                    it.error?.code
                                )
                            messageItems
                        }
                // The error mapping and the io scheduler apply to whichever branch was chosen,
                // including both zipped requests on the first page.
                messages
                    .compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
            }
            .doOnSuccess { messages ->
                var chatMessages = listOf<ChatGroupMessage>()
                var announceMessages = listOf<ChatGroupAnnounceMessageEntity>()
                // Entities that are neither chat nor announcement messages, such as join-group
                // messages, match no branch and are not stored.
                for (message in messages) {
                    when (message) {
                        is ChatGroupNormalMessageEntity, is ChatGroupCheckedInMessageEntity -> {
                            chatMessages += message
                        }
                        is ChatGroupAnnounceMessageEntity -> {
                            announceMessages += message
                        }
                    }
                }
                // Both stores are written even when a list is empty, so one page fills messages
                // and announcements together.
                chatGroupMessageStore.insertMessages(chatMessages)
                chatGroupAnnounceStore.insertMessages(announceMessages)
            }
            .ignoreElement()
    }

    /**
     * Marks a channel as read on the server; the response body is not checked, so any successful
     * response updates the read state in the channel store.
     */
    override fun requestCompleteReadLatestMessage(chatChannelID: Int): Completable {
        return getUserFireBaseToken.execute(Placeholder())
            .map { it.requireData() }
            .flatMap { token ->
                apiService.requestReadChatGroupChannelMessage(chatChannelID, token)
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .doOnSuccess {
                chatGroupChannelStore.updateReadMessage(chatChannelID)
            }
            .ignoreElement()
    }

    /**
     * The store holds channels in a map; they are emitted as a list in the map's iteration order.
     */
    override fun retrieveChatChannels(): Flowable<List<ChatGroupChannelEntity>> {
        return chatGroupChannelStore.retrieve()
            .map { it.values.toList() }
    }

    override fun retrieveChatGroupAnnounceMessages(): Flowable<List<ChatGroupAnnounceMessageEntity>> {
        return chatGroupAnnounceStore.retrieve()
    }

    override fun retrieveChatGroupMembersByChannel(): Flowable<List<ChatGroupMemberEntity>> {
        return chatGroupMemberStore.retrieve()
    }

    override fun retrieveChatMessages(): Flowable<ChatGroupMessageDocument> {
        return chatGroupMessageStore.retrieve()
    }

    /**
     * Uploads the image to a path built from the channel and the local user's id, forwarding
     * upload progress to progressCallback, then sends the link over the socket as an "image"
     * message.
     */
    override fun sendImageMessage(
        imageUrl: String,
        channelId: Int,
        workID: Int,
        progressCallback: (Float) -> Unit,
    ): Single<Placeholder> {
        return userRepository.getUserFromLocal()
            .flatMap { user ->
                fileUploader
                    .upload(
                        imageUrl,
                        UploadPaths.chatGroupImagePath(
                            id = channelId,
                            userID = user.userId,
                        ),
                        progressCallback,
                    )
                    .map { result ->
                        val uploadedImageResult = result.getOrThrow()
                        (uploadedImageResult.downloadableLink
                            ?: throw UnhandledApiException(
                                "Result uploaded image url not returned."
                            )) to user
                    }
            }
            .compose(mapSingleNetworkErrors())
            .map { (imageUrl, user) ->
                SendChatGroupMessageRaw(
                    xRequestID = UUID.randomUUID().toString(),
                    message = imageUrl,
                    workID = workID.toString(),
                    messageType = "image",
                    userID = user.userId,
                    senderName = user.fullName,
                    senderRole = "user",
                    chatGroupChannelID = channelId.toString(),
                )
            }
            .flatMap { request -> sendGroupMessageStream(request).subscribeOn(schedulerProvider.io()) }
    }

    /**
     * Works like sendImageMessage, but the upload path and the message both include fileName, and
     * the message type is "file".
     */
    override fun sendPDFMessage(
        filePath: String,
        fileName: String,
        channelId: Int,
        workID: Int,
        progressCallback: (Float) -> Unit,
    ): Single<Placeholder> {
        return userRepository.getUserFromLocal()
            .flatMap { user ->
                fileUploader
                    .upload(
                        filePath,
                        UploadPaths.chatGroupFilePath(
                            id = channelId,
                            userID = user.userId,
                            fileName = fileName,
                        ),
                        progressCallback,
                    )
                    .map { result ->
                        val uploadedFileResult = result.getOrThrow()
                        (uploadedFileResult.downloadableLink
                            ?: throw UnhandledApiException(
                                "Result uploaded file url not returned."
                            )) to user
                    }
            }
            .compose(mapSingleNetworkErrors())
            .map { (inputFileUrl, user) ->
                SendChatGroupMessageRaw(
                    xRequestID = UUID.randomUUID().toString(),
                    message = inputFileUrl,
                    workID = workID.toString(),
                    messageType = "file",
                    userID = user.userId,
                    senderName = user.fullName,
                    senderRole = "user",
                    chatGroupChannelID = channelId.toString(),
                    fileName = fileName,
                )
            }
            .flatMap { request -> sendGroupMessageStream(request).subscribeOn(schedulerProvider.io()) }
    }

    /**
     * Loads the local user and the Firebase UID together and sends the text at once without any
     * upload; the user supplies only the sender name.
     */
    override fun sendTextMessage(
        message: String,
        channelId: Int,
        workID: Int,
    ): Single<Placeholder> {
        return Single.zip(
            userRepository.getUserFromLocal(),
            fireBaseUID.execute(Placeholder()),
        ) { user, firebaseId ->
            SendChatGroupMessageRaw(
                xRequestID = UUID.randomUUID().toString(),
                message = message,
                workID = workID.toString(),
                messageType = "text",
                userID = firebaseId,
                senderName = user.fullName,
                senderRole = "user",
                chatGroupChannelID = channelId.toString(),
            )
        }
            .flatMap { request -> sendGroupMessageStream(request).subscribeOn(schedulerProvider.io()) }
    }

    override fun startChatSocket(workID: Int): Completable {
        // The user must have a name; when it is null, the Completable fails with
        // TokenInvalidException before the socket is touched or a group is recorded.
        return userRepository.getUserFromLocal()
            .map {
                it.name ?: throw TokenInvalidException
            }
            .doOnSuccess { name ->
                chatSocket.connect()
                // The group is recorded before the listeners are attached, so a connect event that
                // arrives later finds it and rejoins.
                currentChatGroup = RequestChatGroupJoinRoomRaw(
                    userName = name,
                    workID = workID.toString(),
                    role = ChatSenderType.User.label,
                )
                val data = Gson().toJson(currentChatGroup)
                val chatGroup = JSONObject(data)

                // on() adds listeners without removing older ones; endChatSocket removes them all
                // with off().
                chatSocket.on("chat", onNewMessageListener)
                chatSocket.on("connect", onConnectedListener)
                chatSocket.on("connect_error", onConnectErrorListener)
                chatSocket.on("disconnect", onDisconnectedListener)

                // This direct emit joins the group now, while onConnectedListener rejoins on each
                // later connect event.
                chatSocket.emit("join-group", chatGroup)
            }
            .ignoreElement()
    }
}
