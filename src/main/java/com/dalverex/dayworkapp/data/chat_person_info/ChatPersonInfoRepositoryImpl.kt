/*
 * Wraps the person-info DAO in RxJava types. Inserts run the DAO call inside Single.create.
 * Lookups and the channel listing reuse Room's reactive types. Everything except deletion
 * subscribes on the io scheduler. Single results pass through mapSingleRoomDatabaseErrors, which
 * the uid lookup relies on so that it can recognise a full database.
 */
package com.dalverex.dayworkapp.data.chat_person_info

import javax.inject.Inject
import app.network.error.ApiException2
import com.dalverex.dayworkapp.core.data.local.AppDatabase
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.data.mapSingleRoomDatabaseErrors
import com.dalverex.dayworkapp.domain.chat_person_info.ChatPersonInfoEntity
import com.dalverex.dayworkapp.domain.chat_person_info.ChatPersonInfoMarker
import com.dalverex.dayworkapp.domain.chat_person_info.ChatPersonInfoRepository
import io.reactivex.Flowable
import io.reactivex.Single

class ChatPersonInfoRepositoryImpl @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val appDatabase: AppDatabase,
    private val chatPersonInfoMessageProvider: ChatPersonInfoMarker
) : ChatPersonInfoRepository{

    //Deleting all chat_person_info stored at local
    override fun deleteAllChatPersons() {
        // No scheduler is applied, so this runs synchronously on the caller's thread.
        appDatabase.chatPersonInfoDao().deleteAllChatPersons()
    }

    //Retrieving single chat_person_info by its uid
    override fun getChatPersonalInfo(uid: String): Single<ChatPersonInfoEntity> {
        // The mapper must run before onErrorResumeNext so the when below sees ApiException2 types.
        // Only DatabaseFullException becomes a value. Any other error, such as one for an unknown
        // uid, is rethrown and reaches the subscriber.
        return appDatabase.chatPersonInfoDao().getChatPersonInfo(uid)
            .compose(mapSingleRoomDatabaseErrors<ChatPersonInfoEntity>())
            .subscribeOn(schedulerProvider.io())
            .onErrorResumeNext{ error : Throwable ->

            when(error){

                is ApiException2.DatabaseException.DatabaseFullException -> {

                    //For this error an empty chat_person is returned instead
                    Single.just(ChatPersonInfoEntity.empty())
                }

                else -> throw error
            }
        }
    }

    //Storing single chat_person_info
    override fun insertChatPersonalInfo(item: ChatPersonInfoEntity): Single<Boolean> {
        return Single.create<Boolean> { emitter->

            appDatabase.chatPersonInfoDao().insertChatPersonInfo(item)

            // true is emitted even when IGNORE skipped the row, because the returned row id is not
            // checked.
            emitter.onSuccess(true)
        }.compose(mapSingleRoomDatabaseErrors<Boolean>())
            .subscribeOn(schedulerProvider.io())
    }

    //Storing chat_person_info
    override fun insertChatPersonalsInfo(items: List<ChatPersonInfoEntity>): Single<Boolean> {

        // One DAO call inserts the whole list, and true is emitted whether or not rows were
        // skipped.
        return Single.create<Boolean> { emitter->

                appDatabase.chatPersonInfoDao().insertChatPersonsInfo(items)

                emitter.onSuccess(true)

        }.compose(mapSingleRoomDatabaseErrors<Boolean>())
            .subscribeOn(schedulerProvider.io())
    }


    //Retrieving chat person_info based on its channel_id
    override fun retrieveChatPersonsInfoByChannelId(channelId: Int): Flowable<List<ChatPersonInfoEntity>> {

        // This Flowable stays open and keeps emitting. Unlike the Singles, it gets no error
        // mapping.
        return appDatabase.chatPersonInfoDao().retrieveChatPersonalsInfoByChannelId(channelId)
            .subscribeOn(schedulerProvider.io())
    }


}
