/*
 * Implements the DAO on top of a RoomDatabase. The constructor prepares insert and update
 * adapters, each pairing a fixed SQL string with a bind method that copies entity fields into
 * numbered parameters. The public methods run through DBUtil.performBlocking, which obtains a
 * connection, applies the read-only and transaction flags, and returns the block's result to the
 * caller. Booleans are stored as 1 or 0, and nullable strings become SQL NULL. List fields go
 * through the two converter fields on the way in and, for EmotionData, back out in queryByDate.
 */
package com.dradatia.lite.dao.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.dradatia.lite.data.SubscriptionStatus;
import com.dradatia.lite.data.emotion.EmotionData;
import com.dradatia.lite.data.pastor.Chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDao_Impl implements EmotionDao {
  // Database whose connections every method borrows; AppDataBase_Impl passes itself in here.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Chat> __insertAdapterOfChat;

  private final EntityInsertAdapter<SubscriptionStatus> __insertAdapterOfSubscriptionStatus;

  private final EntityInsertAdapter<EmotionData> __insertAdapterOfEmotionData;

  private final EntityDeleteOrUpdateAdapter<Chat> __updateAdapterOfChat;

  private final EntityDeleteOrUpdateAdapter<EmotionData> __updateAdapterOfEmotionData;

  // Turns a Chat's botGuide list into the text stored in the nullable botGuide column; both Chat
  // adapters use it.
  private final Chat.Companion.ListConverter chatListConverter = new Chat.Companion.ListConverter();

  // Converts verseIdList to JSON text when EmotionData is written, and back to a list in
  // queryByDate.
  private final StringListConverter stringListConverter = new StringListConverter();

  // The adapters are built once here and reused on every call, so their SQL stays fixed for the
  // DAO's lifetime.
  public RoomDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfChat = new EntityInsertAdapter<Chat>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id: id
        // 0 gets a fresh id, while id 7 is stored as 7. OR ABORT makes a clash with an existing id
        // fail instead of overwriting the row.
        return "INSERT OR ABORT INTO `Chat` (`id`,`name`,`image`,`content`,`time`,`isSelf`,`status`,`isBotTitle`,`botGuide`,`botId`,`messageType`,`itemType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Chat entity) {
        statement.bindLong(1, entity.getId());
        // Binding NULL to name or content violates their NOT NULL constraints, so a null value
        // makes the insert fail rather than store an empty string.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getImage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getImage());
        }
        if (entity.getContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getContent());
        }
        statement.bindLong(5, entity.getTime());
        // Booleans are stored as INTEGER 1 or 0.
        final int _tmp = entity.isSelf() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, entity.getStatus());
        final int _tmp_1 = entity.isBotTitle() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        // A null converter result is bound as NULL, which the botGuide column allows.
        final String _tmp_2 = chatListConverter.listToString(entity.getBotGuide());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        statement.bindLong(10, entity.getBotId());
        statement.bindLong(11, entity.getMessageType());
        statement.bindLong(12, entity.getItemType());
      }
    };
    this.__insertAdapterOfSubscriptionStatus = new EntityInsertAdapter<SubscriptionStatus>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE replaces any row with the same (primaryKey, product) pair, so writing a
        // status again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `SubscriptionStatus` (`primaryKey`,`subAlreadyOwned`,`isLocalPurchase`,`product`,`purchaseToken`,`isAcknowledged`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SubscriptionStatus entity) {
        statement.bindLong(1, entity.getPrimaryKey());
        final int _tmp = entity.getSubAlreadyOwned() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = entity.isLocalPurchase() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        // product is NOT NULL and part of the key, so a null product makes the statement fail.
        if (entity.getProduct() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getProduct());
        }
        // purchaseToken is the one nullable column here, so NULL is stored as-is.
        if (entity.getPurchaseToken() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPurchaseToken());
        }
        final int _tmp_2 = entity.isAcknowledged() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
      }
    };
    this.__insertAdapterOfEmotionData = new EntityInsertAdapter<EmotionData>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same nullif id rule as Chat, but OR REPLACE means a nonzero id that already exists has
        // its whole row replaced; inserting id 3 again overwrites entry 3.
        return "INSERT OR REPLACE INTO `EmotionData` (`id`,`moodId`,`moodEmoji`,`moodEmotion`,`note`,`verseIdList`,`year`,`month`,`day`,`moodDateInMillis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EmotionData entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMoodId());
        // These three TEXT columns are NOT NULL, so a null field fails the insert.
        if (entity.getMoodEmoji() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getMoodEmoji());
        }
        if (entity.getMoodEmotion() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMoodEmotion());
        }
        if (entity.getNote() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getNote());
        }
        // verseIdList is stored as JSON text, and toStringList in queryByDate must read back
        // the same format.
        final String _tmp = stringListConverter.listToJson(entity.getVerseIdList());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        // year, month and day are stored separately so queryByDate can match them by equality;
        // moodDateInMillis is written alongside as given.
        statement.bindLong(7, entity.getYear());
        statement.bindLong(8, entity.getMonth());
        statement.bindLong(9, entity.getDay());
        statement.bindLong(10, entity.getMoodDateInMillis());
      }
    };
    this.__updateAdapterOfChat = new EntityDeleteOrUpdateAdapter<Chat>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Every column is rewritten, including id, and the row is selected by the entity's own id,
        // bound again as parameter 13. If no row has that id, nothing changes and no error is
        // raised.
        return "UPDATE OR ABORT `Chat` SET `id` = ?,`name` = ?,`image` = ?,`content` = ?,`time` = ?,`isSelf` = ?,`status` = ?,`isBotTitle` = ?,`botGuide` = ?,`botId` = ?,`messageType` = ?,`itemType` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Chat entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getImage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getImage());
        }
        if (entity.getContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getContent());
        }
        statement.bindLong(5, entity.getTime());
        final int _tmp = entity.isSelf() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, entity.getStatus());
        final int _tmp_1 = entity.isBotTitle() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final String _tmp_2 = chatListConverter.listToString(entity.getBotGuide());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        statement.bindLong(10, entity.getBotId());
        statement.bindLong(11, entity.getMessageType());
        statement.bindLong(12, entity.getItemType());
        statement.bindLong(13, entity.getId());
      }
    };
    this.__updateAdapterOfEmotionData = new EntityDeleteOrUpdateAdapter<EmotionData>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same shape as the Chat update: parameter 11 repeats the id to pick the row, so an entity
        // whose id is not in the table updates nothing.
        return "UPDATE OR ABORT `EmotionData` SET `id` = ?,`moodId` = ?,`moodEmoji` = ?,`moodEmotion` = ?,`note` = ?,`verseIdList` = ?,`year` = ?,`month` = ?,`day` = ?,`moodDateInMillis` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EmotionData entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMoodId());
        if (entity.getMoodEmoji() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getMoodEmoji());
        }
        if (entity.getMoodEmotion() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMoodEmotion());
        }
        if (entity.getNote() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getNote());
        }
        // Must use the same converter as the insert adapter, so that updated rows stay readable by
        // queryByDate.
        final String _tmp = stringListConverter.listToJson(entity.getVerseIdList());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        statement.bindLong(7, entity.getYear());
        statement.bindLong(8, entity.getMonth());
        statement.bindLong(9, entity.getDay());
        statement.bindLong(10, entity.getMoodDateInMillis());
        statement.bindLong(11, entity.getId());
      }
    };
  }

  // Empty because this DAO instantiates its converters directly instead of receiving them from the
  // database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final EmotionData emotionData) {
    // Runs as a write (read-only false) inside a transaction and returns the row id; for an entity
    // with id 0, this is the id SQLite generated.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfEmotionData.insertAndReturnId(_connection, emotionData);
    });
  }

  @Override
  public void insertSubscriptions(final SubscriptionStatus... subscriptionStatusList) {
    // All statuses in the varargs array are written in one transaction, so a failure partway rolls
    // back the earlier rows; an empty array writes nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSubscriptionStatus.insert(_connection, subscriptionStatusList);
      return null;
    });
  }

  @Override
  public void clearAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Deletes every row of SubscriptionStatus only, leaving Chat and EmotionData untouched. The
      // lowercase name still matches because SQLite table names are case-insensitive.
      final String _sql = "Delete From subscriptionstatus";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE yields no rows, so one step runs it to completion; close in finally releases
        // the statement even if step throws.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<EmotionData> queryByDate(final int year, final int month, final int day) {
    // Rows come back with the highest id first, so matching ids 4 and 9 give the list [9, 4].
    final String _sql = "SELECT * FROM emotiondata where year=? and month=? and day=? order by id desc";
    // Read-only and outside a transaction, since the block only selects.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, year);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, month);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, day);
        // Column positions are looked up by name once before the loop, so the column order of
        // SELECT * does not matter; a missing column throws rather than reading the wrong field.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfMoodId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moodId");
        final int _columnIndexOfMoodEmoji = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moodEmoji");
        final int _columnIndexOfMoodEmotion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moodEmotion");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
        final int _columnIndexOfVerseIdList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verseIdList");
        final int _columnIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "year");
        final int _columnIndexOfMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "month");
        final int _columnIndexOfDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "day");
        final int _columnIndexOfMoodDateInMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moodDateInMillis");
        // Stays empty, not null, when no row matches the date.
        final List<EmotionData> _result = new ArrayList<EmotionData>();
        while (_stmt.step()) {
          final EmotionData _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final int _tmpMoodId;
          // INTEGER values are read as long and narrowed to int for moodId, year, month and day; a
          // value outside int range wraps in the cast.
          _tmpMoodId = (int) (_stmt.getLong(_columnIndexOfMoodId));
          final String _tmpMoodEmoji;
          // The schema declares these text columns NOT NULL, so the null branches only matter if a
          // stored value is NULL anyway.
          if (_stmt.isNull(_columnIndexOfMoodEmoji)) {
            _tmpMoodEmoji = null;
          } else {
            _tmpMoodEmoji = _stmt.getText(_columnIndexOfMoodEmoji);
          }
          final String _tmpMoodEmotion;
          if (_stmt.isNull(_columnIndexOfMoodEmotion)) {
            _tmpMoodEmotion = null;
          } else {
            _tmpMoodEmotion = _stmt.getText(_columnIndexOfMoodEmotion);
          }
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          final List<Integer> _tmpVerseIdList;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfVerseIdList)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfVerseIdList);
          }
          // toStringList receives null when the column is NULL, and it must parse the JSON that
          // listToJson wrote.
          _tmpVerseIdList = stringListConverter.toStringList(_tmp);
          final int _tmpYear;
          _tmpYear = (int) (_stmt.getLong(_columnIndexOfYear));
          final int _tmpMonth;
          _tmpMonth = (int) (_stmt.getLong(_columnIndexOfMonth));
          final int _tmpDay;
          _tmpDay = (int) (_stmt.getLong(_columnIndexOfDay));
          final long _tmpMoodDateInMillis;
          _tmpMoodDateInMillis = _stmt.getLong(_columnIndexOfMoodDateInMillis);
          // The argument order must follow EmotionData's constructor; swapping two ints such as
          // month and day would still compile but would mix the values up.
          _item = new EmotionData(_tmpId,_tmpMoodId,_tmpMoodEmoji,_tmpMoodEmotion,_tmpNote,_tmpVerseIdList,_tmpYear,_tmpMonth,_tmpDay,_tmpMoodDateInMillis);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }
}
