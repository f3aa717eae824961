/*
 * Implements the database class: it creates, drops, migrates and validates three tables (Chat,
 * SubscriptionStatus, EmotionData) and hands out one shared DAO. When a connection opens, the open
 * delegate either builds every table and records the identity hash in room_master_table, or
 * applies the 2-to-3 auto-migration from getAutoMigrations. onValidateSchema then compares each
 * live table with the expected column layout. The invalidation tracker and clearAllTables name the
 * same three tables, so a table added to the schema must be added to each of these lists.
 */
package com.dradatia.lite.dao.room;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // DAO created on first use. It is volatile so that a thread reading a non-null value also sees
  // the fully built RoomDao_Impl that dataDao published under the lock.
  private volatile EmotionDao _roomDao;

  @Override
  public void clearAllTables() {
    // Deletes the rows of the three tables. The false tells the base class that no foreign keys
    // exist, which matches the empty foreign-key sets checked in onValidateSchema.
    super.performClear(false, "Chat", "SubscriptionStatus", "EmotionData");
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty and the tracker watches only the
    // three named tables for writes.
    final Map<String, String> shadowTablesMap = new HashMap<>(0);
    Map<String, Set<String>> _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "Chat","SubscriptionStatus","EmotionData");
  }

  // Returns the one DAO for this database using double-checked locking. The unlocked read is the
  // fast path, and the second null check inside synchronized stops two threads that both saw null
  // from each building its own RoomDao_Impl.
  @Override
  public EmotionDao dataDao() {
    if (_roomDao != null) {
      return _roomDao;
    } else {
      synchronized(this) {
        if(_roomDao == null) {
          _roomDao = new RoomDao_Impl(this);
        }
        return _roomDao;
      }
    }
  }

  // Supplies the single auto-migration from version 2 to 3. The spec map is ignored because that
  // migration takes no AutoMigrationSpec, which is also why getRequiredAutoMigrationSpecs returns
  // an empty set.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new AppDataBase_AutoMigration_2_3_Impl());
    return _autoMigrations;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // RoomDao_Impl reports an empty list because it constructs its list converters itself, so
    // nothing has to be registered on the builder for EmotionDao.
    _typeConvertersMap.put(EmotionDao.class, RoomDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 3 must match the auto-migration's target. The first hash must equal the value
    // inserted into room_master_table below, because the stored value is compared with it when the
    // file is opened.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(3, "3a1a4e13b6cbbc6af7683830f34c094a", "d9ddb6a6cb91a7d950a11a1510982eea") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // botId and messageType default to 1 in SQL, so rows written without those columns still
        // meet NOT NULL; onValidateSchema expects the same "1" defaults.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Chat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `image` TEXT, `content` TEXT NOT NULL, `time` INTEGER NOT NULL, `isSelf` INTEGER NOT NULL, `status` INTEGER NOT NULL, `isBotTitle` INTEGER NOT NULL, `botGuide` TEXT, `botId` INTEGER NOT NULL DEFAULT 1, `messageType` INTEGER NOT NULL DEFAULT 1, `itemType` INTEGER NOT NULL)");
        // The composite primary key (primaryKey, product) lets one primaryKey value hold several
        // product rows. The DAO's OR REPLACE insert overwrites a row only when both parts match.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SubscriptionStatus` (`primaryKey` INTEGER NOT NULL, `subAlreadyOwned` INTEGER NOT NULL, `isLocalPurchase` INTEGER NOT NULL, `product` TEXT NOT NULL, `purchaseToken` TEXT, `isAcknowledged` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`, `product`))");
        // Must stay identical to the statement in AppDataBase_AutoMigration_2_3_Impl. If they
        // differed, a migrated database and a freshly created one would not match, and one of them
        // would fail validation.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `EmotionData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `moodId` INTEGER NOT NULL, `moodEmoji` TEXT NOT NULL, `moodEmotion` TEXT NOT NULL, `note` TEXT NOT NULL, `verseIdList` TEXT NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `moodDateInMillis` INTEGER NOT NULL)");
        // Holds the identity hash that is checked on later opens; INSERT OR REPLACE on a fixed id
        // keeps the table to a single row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a1a4e13b6cbbc6af7683830f34c094a')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the entity tables, not room_master_table; createAllTables then overwrites its
        // hash row through INSERT OR REPLACE.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Chat`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SubscriptionStatus`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `EmotionData`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts change tracking on this connection; without it, observers of the three tables
        // would not be told about writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes FTS content-sync triggers before migrations run; this schema registers no FTS
        // shadow tables.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Builds the expected TableInfo for each table, compares it with TableInfo.read from the
      // live file, and stops at the first mismatch with a message showing both layouts. The order
      // Chat, SubscriptionStatus, EmotionData decides which error is reported when several tables
      // differ.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsChat = new HashMap<String, TableInfo.Column>(12);
        // Column arguments are name, declared type, not-null flag, position in the primary key (0
        // means not part of it) and default value; id is the only key column, so its position is
        // 1.
        _columnsChat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("isSelf", new TableInfo.Column("isSelf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("isBotTitle", new TableInfo.Column("isBotTitle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("botGuide", new TableInfo.Column("botGuide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default "1" must match DEFAULT 1 in the CREATE statement, or the comparison
        // fails even when the other column details agree.
        _columnsChat.put("botId", new TableInfo.Column("botId", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysChat = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesChat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChat = new TableInfo("Chat", _columnsChat, _foreignKeysChat, _indicesChat);
        // Reads the actual columns, foreign keys and indices of Chat from the open connection for
        // comparison.
        final TableInfo _existingChat = TableInfo.read(connection, "Chat");
        if (!_infoChat.equals(_existingChat)) {
          return new RoomOpenDelegate.ValidationResult(false, "Chat(com.dradatia.lite.data.pastor.Chat).\n"
                  + " Expected:\n" + _infoChat + "\n"
                  + " Found:\n" + _existingChat);
        }
        final Map<String, TableInfo.Column> _columnsSubscriptionStatus = new HashMap<String, TableInfo.Column>(6);
        // Key positions 1 here and 2 on product reproduce the order of PRIMARY KEY(`primaryKey`,
        // `product`).
        _columnsSubscriptionStatus.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionStatus.put("subAlreadyOwned", new TableInfo.Column("subAlreadyOwned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionStatus.put("isLocalPurchase", new TableInfo.Column("isLocalPurchase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionStatus.put("product", new TableInfo.Column("product", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionStatus.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionStatus.put("isAcknowledged", new TableInfo.Column("isAcknowledged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSubscriptionStatus = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSubscriptionStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscriptionStatus = new TableInfo("SubscriptionStatus", _columnsSubscriptionStatus, _foreignKeysSubscriptionStatus, _indicesSubscriptionStatus);
        final TableInfo _existingSubscriptionStatus = TableInfo.read(connection, "SubscriptionStatus");
        if (!_infoSubscriptionStatus.equals(_existingSubscriptionStatus)) {
          return new RoomOpenDelegate.ValidationResult(false, "SubscriptionStatus(com.dradatia.lite.data.SubscriptionStatus).\n"
                  + " Expected:\n" + _infoSubscriptionStatus + "\n"
                  + " Found:\n" + _existingSubscriptionStatus);
        }
        final Map<String, TableInfo.Column> _columnsEmotionData = new HashMap<String, TableInfo.Column>(10);
        _columnsEmotionData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotionData.put("moodId", new TableInfo.Column("moodId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotionData.put("moodEmoji", new TableInfo.Column("moodEmoji", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotionData.put("moodEmotion", new TableInfo.Column("moodEmotion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotionData.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotionData.put("verseIdList", new TableInfo.Column("verseIdList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotionData.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotionData.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotionData.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotionData.put("moodDateInMillis", new TableInfo.Column("moodDateInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEmotionData = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesEmotionData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmotionData = new TableInfo("EmotionData", _columnsEmotionData, _foreignKeysEmotionData, _indicesEmotionData);
        final TableInfo _existingEmotionData = TableInfo.read(connection, "EmotionData");
        if (!_infoEmotionData.equals(_existingEmotionData)) {
          return new RoomOpenDelegate.ValidationResult(false, "EmotionData(com.dradatia.lite.data.emotion.EmotionData).\n"
                  + " Expected:\n" + _infoEmotionData + "\n"
                  + " Found:\n" + _existingEmotionData);
        }
        // Reached only when all three tables matched their expected layout.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }
}
