/*
 * Implements BibleDao by passing each query's SQL and a row converter to three helpers. queryList
 * binds int arguments in order, steps through every row and closes the statement. queryFirst keeps
 * only the first row or null, and queryInt reads column 0 as an int, defaulting to 0.
 * searchSections binds a string, so it runs its own copy of the queryList loop. The converters
 * find columns by name, so a renamed or missing column makes the read throw.
 */
package com.garmevik.maser.lib;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.dradatia.lite.data.bible.FootNote;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * BibleDao backed by Room. Every method is a read that blocks the calling thread; the values the
 * SQL needs are bound as parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BibleDao_Impl implements BibleDao {
  private final RoomDatabase __db;

  // The database is kept for the lifetime of this object, and every query runs against it.
  public BibleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // There are no type converters to register, because every column is read as a long or as text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /** Runs a query bound with the given ints and reads every row with the converter. */
  private <T> List<T> queryList(final String _sql, final RowConverter<T> converter, final long... args) {
    // The two flags request a read-only connection that is not wrapped in a transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQLite parameters count from 1, so args[0] fills the first ?. For example, sections(3,
        // 5) binds 3 to bookId and 5 to chapterId. The int arguments widen to long through the
        // varargs.
        for (int i = 0; i < args.length; i++) {
          _stmt.bindLong(i + 1, args[i]);
        }
        final List<T> _result = new ArrayList<T>();
        // step() returns false after the last row, so a query that matches nothing yields an empty
        // list, not null.
        while (_stmt.step()) {
          _result.add(converter.convert(_stmt));
        }
        return _result;
      } finally {
        // The statement is closed even when a converter throws partway through the rows.
        _stmt.close();
      }
    });
  }

  private <T> T queryFirst(final String _sql, final RowConverter<T> converter, final long... args) {
    // Every matching row is read and converted, and all but the first are then dropped. Queries
    // meant to return one row put LIMIT 1 in their SQL to avoid that extra work.
    final List<T> _rows = queryList(_sql, converter, args);
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  /** A single int column; SQL NULL (MIN over no rows) reads as 0. */
  private int queryInt(final String _sql, final long... args) {
    final Integer _value = queryFirst(_sql, (_stmt) -> (int) _stmt.getLong(0), args);
    // A query with no result row gives null here, which becomes 0. For example, randomVerseId on
    // an empty Section table returns 0.
    return _value == null ? 0 : _value;
  }

  // The converter is called once per step() and reads whichever row the statement currently points
  // at.
  private interface RowConverter<T> {
    T convert(SQLiteStatement statement);
  }

  // Column indexes are looked up again for every row. Each (int) cast keeps only the low 32 bits
  // of the stored value.
  private static Book __entityStatementConverter_Book(@NonNull final SQLiteStatement statement) {
    // The arguments must follow Book's constructor order. Swapping two int columns would still
    // compile but would silently misread the row.
    return new Book(
        (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id")),
        (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookId")),
        statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookName")),
        statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookFullName")),
        (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookTestament")));
  }

  private static Section __entityStatementConverter_Section(@NonNull final SQLiteStatement statement) {
    // The book name is read from the Section row itself, not joined from the Book table.
    return new Section(
        statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "section")),
        (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookId")),
        (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chapterId")),
        (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sectionId")),
        (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "verseId")),
        statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookName")));
  }

  private static Verse __entityStatementConverter_Verse(@NonNull final SQLiteStatement statement) {
    // Verse takes nine values, which include a verseStart and verseEnd pair and two text columns.
    return new Verse(
        (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id")),
        statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "verseStr")),
        (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookId")),
        statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookName")),
        (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chapter")),
        (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "verseStart")),
        (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "verseEnd")),
        statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prayer")),
        statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thoughts")));
  }

  private static Devotion __entityStatementConverter_Devotion(@NonNull final SQLiteStatement statement) {
    // Devotion mixes text with its verse, book, chapter and pre/post section ids, and the argument
    // order must match its constructor.
    return new Devotion(
        (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id")),
        statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title")),
        statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content")),
        statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prayer")),
        (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "verseId")),
        (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookId")),
        statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookName")),
        (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chapterId")),
        (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "preSectionId")),
        (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "postSectionId")),
        statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "verseStr")));
  }

  private static Quiz __entityStatementConverter_Quiz(@NonNull final SQLiteStatement statement) {
    // The difficulty column is the one that quizzes(type) filters on.
    return new Quiz(
        (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id")),
        statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title")),
        (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "difficulty")),
        statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "answer")),
        statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rightAnswer")),
        statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "annotation")));
  }

  private static FootNote __entityStatementConverter_FootNote(@NonNull final SQLiteStatement statement) {
    // Footnotes are tied to a verse through verseId, and footNotes() looks them up by that column.
    return new FootNote(
        (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id")),
        (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "verseId")),
        statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note")));
  }

  @Override
  public List<Book> books() {
    // There are no arguments, so the varargs array is empty and nothing gets bound.
    return queryList("SELECT * FROM Book ORDER BY id", BibleDao_Impl::__entityStatementConverter_Book);
  }

  @Override
  public Book book(final int bookId) {
    return queryFirst("SELECT * FROM Book WHERE id = ?", BibleDao_Impl::__entityStatementConverter_Book, bookId);
  }

  @Override
  public Book nextBook(final int bookId) {
    // Only ids strictly greater than the given one qualify, so the last book has no next book and
    // this returns null.
    return queryFirst("SELECT * FROM Book WHERE id > ? ORDER BY id LIMIT 1", BibleDao_Impl::__entityStatementConverter_Book, bookId);
  }

  @Override
  public Book previousBook(final int bookId) {
    // Sorting DESC with LIMIT 1 picks the nearest lower id, and it returns null before the first
    // book.
    return queryFirst("SELECT * FROM Book WHERE id < ? ORDER BY id DESC LIMIT 1", BibleDao_Impl::__entityStatementConverter_Book, bookId);
  }

  @Override
  public int firstBookId(final int testament) {
    // When no book has that testament, MIN returns NULL, which reads as 0.
    return queryInt("SELECT MIN(id) FROM Book WHERE bookTestament = ?", testament);
  }

  @Override
  public List<Integer> chapterIds(final int bookId) {
    // Each row holds the single chapterId column, which is boxed into the Integer list.
    return queryList("SELECT DISTINCT chapterId FROM Section WHERE bookId = ? ORDER BY chapterId", (_stmt) -> (int) _stmt.getLong(0), bookId);
  }

  @Override
  public List<Section> sections(final int bookId, final int chapterId) {
    return queryList("SELECT * FROM Section WHERE bookId = ? AND chapterId = ? ORDER BY sectionId", BibleDao_Impl::__entityStatementConverter_Section, bookId, chapterId);
  }

  @Override
  public List<Section> searchSections(final String keyword) {
    // This cannot use queryList, which only binds longs; here the keyword must be bound as text.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // Concatenating inside the SQL keeps the keyword a bound value, so quotes in it cannot alter
      // the statement.
      final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM Section WHERE section LIKE '%' || ? || '%' ORDER BY verseId");
      try {
        _stmt.bindText(1, keyword);
        final List<Section> _result = new ArrayList<Section>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_Section(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Section section(final int verseId) {
    // If several sections share a verseId, queryFirst returns the first one SQLite yields.
    return queryFirst("SELECT * FROM Section WHERE verseId = ?", BibleDao_Impl::__entityStatementConverter_Section, verseId);
  }

  @Override
  public int randomVerseId() {
    return queryInt("SELECT verseId FROM Section ORDER BY RANDOM() LIMIT 1");
  }

  @Override
  public List<FootNote> footNotes(final int verseId) {
    return queryList("SELECT * FROM FootNote WHERE verseId = ? ORDER BY id", BibleDao_Impl::__entityStatementConverter_FootNote, verseId);
  }

  @Override
  public List<Verse> verses() {
    return queryList("SELECT * FROM Verse ORDER BY id", BibleDao_Impl::__entityStatementConverter_Verse);
  }

  @Override
  public Verse verse(final int id) {
    return queryFirst("SELECT * FROM Verse WHERE id = ?", BibleDao_Impl::__entityStatementConverter_Verse, id);
  }

  @Override
  public int verseCount() {
    // COUNT(*) always returns one row, so the result is 0 for an empty table, never null.
    return queryInt("SELECT COUNT(*) FROM Verse");
  }

  @Override
  public Verse verseAt(final int position) {
    // The bound position is the OFFSET. BibleLibrary wraps the index into the range 0 to count
    // minus 1 before calling.
    return queryFirst("SELECT * FROM Verse ORDER BY id LIMIT 1 OFFSET ?", BibleDao_Impl::__entityStatementConverter_Verse, position);
  }

  @Override
  public int devotionCount() {
    return queryInt("SELECT COUNT(*) FROM Devotion");
  }

  @Override
  public Devotion devotionAt(final int position) {
    // This works like verseAt, taking the devotion at a zero-based position in id order.
    return queryFirst("SELECT * FROM Devotion ORDER BY id LIMIT 1 OFFSET ?", BibleDao_Impl::__entityStatementConverter_Devotion, position);
  }

  @Override
  public int quizCount() {
    return queryInt("SELECT COUNT(*) FROM Quiz");
  }

  @Override
  public List<Quiz> quizzes(final int type) {
    // The type argument is bound to the difficulty filter, and an unknown level gives an empty
    // list.
    return queryList("SELECT * FROM Quiz WHERE difficulty = ? ORDER BY id", BibleDao_Impl::__entityStatementConverter_Quiz, type);
  }
}
