/*
 * Declares the Room database for the Chat, SubscriptionStatus and EmotionData tables at schema
 * version 3, with Room generating the migration from version 2 to 3. One instance is built eagerly
 * in the companion object and shared through getInstance.
 */
package com.dradatia.lite.dao.room

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dradatia.lite.application.BibleApp
import com.dradatia.lite.data.SubscriptionStatus
import com.dradatia.lite.data.emotion.EmotionData
import com.dradatia.lite.data.pastor.Chat

@Database(
    entities = [Chat::class, SubscriptionStatus::class, EmotionData::class],
    version = 3,
    autoMigrations = [
        AutoMigration(from = 2, to = 3)
    ]
)
/**
 * Lets entity fields of type List<Int> be stored as JSON text.
 */
@TypeConverters(StringListConverter::class)
abstract class AppDataBase : RoomDatabase() {
    abstract fun dataDao(): EmotionDao

    companion object {
        /**
         * Built the first time the companion is accessed, so BibleApp.appContext() must already be
         * usable by then.
         */
        val db: AppDataBase = Room.databaseBuilder(BibleApp.appContext(), AppDataBase::class.java, "bible_app").build()

        fun getInstance(): AppDataBase = db
    }
}
