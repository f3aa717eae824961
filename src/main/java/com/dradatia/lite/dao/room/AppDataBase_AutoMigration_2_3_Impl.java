/*
 * Moves a version-2 database to version 3 by adding the EmotionData table. The superclass records
 * the 2 and 3, and migrate runs one statement on the given connection.
 */
package com.dradatia.lite.dao.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class AppDataBase_AutoMigration_2_3_Impl extends Migration {
  public AppDataBase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // IF NOT EXISTS leaves an existing EmotionData table alone; the column list matches
    // createAllTables, so both paths pass validation.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `EmotionData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `moodId` INTEGER NOT NULL, `moodEmoji` TEXT NOT NULL, `moodEmotion` TEXT NOT NULL, `note` TEXT NOT NULL, `verseIdList` TEXT NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `moodDateInMillis` INTEGER NOT NULL)");
  }
}
