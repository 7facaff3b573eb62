/*
 * Declares the Room database at schema version 11 with seven entity tables: the user, recent
 * searches, chat messages, chat people, chat channels, the links between people and channels, and
 * job read statuses. Room generates the implementation, and each abstract method returns the DAO
 * for one of these areas. Converters is registered as the type converter class for the database.
 * The MigrationNToM objects in this package each move the schema up by one version.
 */
package com.dalverex.dayworkapp.core.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dalverex.dayworkapp.data.chat.ChatDao
import com.dalverex.dayworkapp.data.chat_channel.ChatChannelDao
import com.dalverex.dayworkapp.data.chat_list.ChatListDao
import com.dalverex.dayworkapp.data.chat_person_in_channel.ChatPersonInChannelDao
import com.dalverex.dayworkapp.data.chat_person_info.ChatPersonInfoDao
import com.dalverex.dayworkapp.data.search_job.RecentSearchDao
import com.dalverex.dayworkapp.data.user.UserDao
import com.dalverex.dayworkapp.data.work.JobReadStatusDao
import com.dalverex.dayworkapp.data.work.JobReadStatus as JobReadStatusEntity
import com.dalverex.dayworkapp.data.search_job.RecentSearchRaw
import com.dalverex.dayworkapp.data.user.UserRaw
import com.dalverex.dayworkapp.domain.chat.MessageEntity
import com.dalverex.dayworkapp.domain.chat_channel.ChatChannelEntity
import com.dalverex.dayworkapp.domain.chat_person_in_channel.ChatPersonInChannelEntity
import com.dalverex.dayworkapp.domain.chat_person_info.ChatPersonInfoEntity

/**
 * Each increase of version is paired with a Migration from the previous number, as Migration10To11
 * is for 11. If the entities change while the version stays the same, Room rejects an existing
 * database file whose stored schema no longer matches.
 */
@Database(entities = [UserRaw::class, RecentSearchRaw::class, MessageEntity::class,
    ChatPersonInfoEntity::class, ChatChannelEntity::class, ChatPersonInChannelEntity::class,
    JobReadStatusEntity::class],
    version = 11
)
@TypeConverters(Converters::class)
abstract class AppDatabase: RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun recentSearchDao(): RecentSearchDao
    abstract fun chatDao(): ChatDao
    abstract fun chatListDao(): ChatListDao
    abstract fun chatPersonInfoDao(): ChatPersonInfoDao
    abstract fun chatChannelDao(): ChatChannelDao
    abstract fun chatPersonInChannelDao(): ChatPersonInChannelDao
    abstract fun jobReadStatusDao(): JobReadStatusDao
}
