/*
 * Wraps the membership DAO in RxJava types. Each insert runs the blocking DAO call inside
 * Single.create, passes Room errors through mapSingleRoomDatabaseErrors and subscribes on the io
 * scheduler. The reads hand back the DAO's Flowables, moved to the io scheduler. Deletion calls
 * the DAO directly.
 */
package com.dalverex.dayworkapp.data.chat_person_in_channel

import javax.inject.Inject
import com.dalverex.dayworkapp.core.data.local.AppDatabase
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.data.mapSingleRoomDatabaseErrors
import com.dalverex.dayworkapp.domain.chat_person_in_channel.ChatPersonInChannelRepository
import com.dalverex.dayworkapp.domain.chat_person_in_channel.ChatPersonInChannelEntity
import io.reactivex.Flowable
import io.reactivex.Single

class ChatPersonInChannelRepositoryImpl @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val appDatabase: AppDatabase
) : ChatPersonInChannelRepository{

    /**
     * No scheduler is applied here, so the delete runs synchronously on whichever thread calls it.
     */
    override fun deleteAllPersonInChannels() {
        appDatabase.chatPersonInChannelDao().deleteAllPersonInChannels()
    }

    //Storing single chat_person_in_channel
    override fun insertChatPersonInChannel(chatPersonInChannelEntity: ChatPersonInChannelEntity): Single<Boolean> {
        return Single.create<Boolean> { emitter->
            appDatabase.chatPersonInChannelDao().insertChatPersonInChannel(chatPersonInChannelEntity)

            // The returned row id is ignored, so a row skipped under IGNORE still yields true; an
            // exception thrown by the insert becomes an error that the mapper then converts.
            emitter.onSuccess(true)
        }.compose(mapSingleRoomDatabaseErrors<Boolean>())
            .subscribeOn(schedulerProvider.io())
    }


    //Storing a list of chat_person_in_channel
    override fun insertChatPersonInChannels(chatPersonInChannelEntities: List<ChatPersonInChannelEntity>): Single<Boolean> {
        return Single.create<Boolean> { emitter->
            appDatabase.chatPersonInChannelDao().insertChatPersonInChannels(chatPersonInChannelEntities)

            // The whole list goes to one DAO call, and true is emitted once it returns, whether or
            // not any rows were skipped.
            emitter.onSuccess(true)
        }.compose(mapSingleRoomDatabaseErrors<Boolean>())
            .subscribeOn(schedulerProvider.io())
    }

    /**
     * subscribeOn only sets where the query subscription starts; downstream threading is left to
     * the caller.
     */
    override fun retrieveAll(): Flowable<List<ChatPersonInChannelEntity>> {
       return appDatabase.chatPersonInChannelDao().retrieveAll()
           .subscribeOn(schedulerProvider.io())
    }

    override fun retrievePersonInChannelsByChannelId(channelId: Int): Flowable<List<ChatPersonInChannelEntity>> {
        return appDatabase.chatPersonInChannelDao().retrieveChatPersonInChannels(channelId)
            .subscribeOn(schedulerProvider.io())
    }
}
