/*
 * Upgrades version 1 to 2 by creating the UserRaw table and the four chat tables, with their
 * indexes and foreign keys. Every CREATE TABLE uses IF NOT EXISTS, so a table that is already
 * present is left as it is. Cascading deletes tie the tables together. Removing a channel removes
 * its messages and its people links, and removing a person removes that person's links.
 */
package com.dalverex.dayworkapp.core.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration1To2 : Migration(1, 2) {
    /**
     * MessageEntity is created before the ChatChannelEntity table it references. SQLite accepts a
     * foreign key to a table that does not exist yet and checks it only when rows are written.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create UserRaw table
        database.execSQL("CREATE TABLE IF NOT EXISTS `UserRaw` (`user_id` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `email` TEXT, `gender` TEXT NOT NULL, `phone_number` TEXT, `image_url` TEXT, `birth_date` TEXT, `address` TEXT, `education` TEXT, `is_first` INTEGER NOT NULL, `otp_verified` INTEGER NOT NULL, `fcm_token` TEXT, `ios` INTEGER NOT NULL, `android` INTEGER NOT NULL, `ios_version` TEXT, `android_version` TEXT, `points` INTEGER, PRIMARY KEY(`user_id`))")

        // Create MessageEntity table
        database.execSQL("CREATE TABLE IF NOT EXISTS `MessageEntity` (`messageId` TEXT NOT NULL, `data` TEXT NOT NULL, `messageType` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `senderUid` TEXT, `sendingTime` INTEGER, `isRead` INTEGER NOT NULL, PRIMARY KEY(`messageId`), FOREIGN KEY(`channelId`) REFERENCES `ChatChannelEntity`(`channelId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The index name follows Room's index_<table>_<column> pattern, and Room's schema check
        // compares it with the index declared on the entity.
        database.execSQL("CREATE  INDEX `index_MessageEntity_channelId` ON `MessageEntity` (`channelId`)")


        // Create ChatPersonInfoEntity table
        database.execSQL("CREATE TABLE IF NOT EXISTS `ChatPersonInfoEntity` (`uid` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `profileImageUrl` TEXT, PRIMARY KEY(`uid`))")

        // Create ChatChannelEntity table
        database.execSQL("CREATE TABLE IF NOT EXISTS `ChatChannelEntity` (`channelId` INTEGER NOT NULL, `channelName` TEXT NOT NULL, `channelType` INTEGER NOT NULL, `workId` INTEGER, `workName` TEXT, `companyImageUrl` TEXT, PRIMARY KEY(`channelId`))")
        database.execSQL("CREATE  INDEX `index_ChatChannelEntity_workId` ON `ChatChannelEntity` (`workId`)")


        // Create ChatPersonInChannelEntity table
        database.execSQL("CREATE TABLE IF NOT EXISTS `ChatPersonInChannelEntity` (`uid` TEXT NOT NULL, `channelId` INTEGER NOT NULL, `role` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT, FOREIGN KEY(`uid`) REFERENCES `ChatPersonInfoEntity`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`channelId`) REFERENCES `ChatChannelEntity`(`channelId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Each foreign key column gets its own index, so that cascading deletes from
        // ChatPersonInfoEntity or ChatChannelEntity can find the matching rows without scanning
        // the whole table.
        database.execSQL("CREATE  INDEX `index_ChatPersonInChannelEntity_uid` ON `ChatPersonInChannelEntity` (`uid`)")
        database.execSQL("CREATE  INDEX `index_ChatPersonInChannelEntity_channelId` ON `ChatPersonInChannelEntity` (`channelId`)")
    }
}
