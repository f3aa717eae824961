/*
 * Creates and upgrades the app's local SQLite database, dradatia.db, at schema version 4, through
 * Android's SQLiteOpenHelper, taking every table and column name from TableField. getInstance
 * hands out one shared helper. Android calls onCreate when no database file exists and onUpgrade
 * when the file on disk has a lower version. A fresh install gets ten tables, each with an
 * autoincrement id, a server id and a state column defaulting to 0, and create and update times.
 * onUpgrade brings databases at versions 1, 2 or 3 to the same columns by adding the missing
 * tables and columns.
 */
package com.dradatia.lite.model.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyOpenHelper extends SQLiteOpenHelper {

    /**
     * Marked volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed helper, not a partly built one.
     */
    private static volatile MyOpenHelper uniqueInstance = null;
    private static final String DB_NAME = "dradatia.db";
    /**
     * Raising this number makes Android call onUpgrade on existing installs with their stored
     * version. A matching step must then be added there, while onCreate must always describe the
     * newest schema, because fresh installs never pass through onUpgrade.
     */
    private static final int DB_VERSION = 4;

    /**
     * Uses double-checked locking. The outer null test skips the lock once the helper exists; the
     * inner test stops two threads that both saw null from each building a helper. The helper is
     * built only once, so only the context from the first call is used and later callers' contexts
     * are ignored.
     */
    public static MyOpenHelper getInstance(Context context){
        if (uniqueInstance == null){
            synchronized (MyOpenHelper.class){
                if (uniqueInstance == null){
                    uniqueInstance = new MyOpenHelper(context);
                }
            }
        }
        return uniqueInstance;
    }

    /**
     * Private, so getInstance is the only way to get a helper. The null factory argument lets
     * SQLiteOpenHelper use its default cursors.
     */
    private MyOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Runs once, when the database file does not yet exist, and must create every table with its
     * newest columns. Existing installs never run this and rely on onUpgrade instead, so a column
     * added here also needs an alter step there.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //温馨日志表
        db.execSQL("create table " + TableField.DATE_LOG_TABLE_NAME + "("
                + TableField.ID + " integer primary key autoincrement, "
                + TableField.DATE + " varchar,"
                + TableField.MORNING + " varchar,"
                + TableField.NIGHT + " varchar,"
                + TableField.DEVOTION + " varchar,"
                + TableField.BIBLE + " varchar,"
                + TableField.SERVER_ID + " integer default 0,"
                + TableField.STATE + " integer default 0,"
                + TableField.CREATE_TIME + " datetime,"
                + TableField.UPDATE_TIME + " datetime "
                + ")");
        //首页日期表
        db.execSQL("create table " + "db_homedata" + "("
                + TableField.ID + " integer primary key autoincrement, "
                + TableField.DATE + " varchar,"
                + TableField.LIST_POSITIONS + " varchar, "
                + TableField.SERVER_ID + " integer default 0,"
                + TableField.STATE + " integer default 0,"
                + TableField.CREATE_TIME + " datetime,"
                + TableField.UPDATE_TIME + " datetime "
                + ")");
        //连续打卡表
        db.execSQL("create table " + TableField.CONTINUOUS_CLOCK_TABLE_NAME + "("
                + TableField.ID + " integer primary key autoincrement, "
                + TableField.CLOCK_DATE + " varchar,"
                + TableField.CONT_DAY + " varchar,"
                + TableField.SERVER_ID + " integer default 0,"
                + TableField.STATE + " integer default 0,"
                + TableField.CREATE_TIME + " datetime,"
                + TableField.UPDATE_TIME + " datetime "
                + ")");
        //经文日期表
        db.execSQL("create table " + TableField.VERSE_TABLE_NAME + "("
                + TableField.ID + " integer primary key autoincrement, "
                + TableField.POS + " varchar,"
                + TableField.LIST_POSITIONS + " varchar,"
                + TableField.DATE + " varchar,"
                + TableField.SERVER_ID + " integer default 0,"
                + TableField.STATE + " integer default 0,"
                + TableField.CREATE_TIME + " datetime,"
                + TableField.UPDATE_TIME + " datetime "
                + ")");
        //每日一文日期表
        db.execSQL("create table " + TableField.DEVOTION_TABLE_NAME + "("
                + TableField.ID + " integer primary key autoincrement, "
                + TableField.POS + " varchar,"
                + TableField.LIST_POSITIONS + " varchar,"
                + TableField.DATE + " varchar,"
                + TableField.SERVER_ID + " integer default 0,"
                + TableField.STATE + " integer default 0,"
                + TableField.CREATE_TIME + " datetime,"
                + TableField.UPDATE_TIME + " datetime "
                + ")");
        //书签表
        db.execSQL("create table " + TableField.BOOKMARKS_TABLE_NAME + "("
                + TableField.ID + " integer primary key autoincrement, "
                + TableField.BIBLE_TYPE + " varchar,"
                + TableField.BOOK_ID + " varchar,"
                + TableField.BOOK_NAME + " varchar,"
                + TableField.CHAPTER_ID + " varchar,"
                + TableField.SECTION_ID + " varchar,"
                + TableField.START_SECTION_ID + " varchar,"
                + TableField.SERVER_ID + " integer default 0,"
                + TableField.STATE + " integer default 0,"
                + TableField.CREATE_TIME + " datetime,"
                + TableField.UPDATE_TIME + " datetime "
                + ")");
        //笔记表
        db.execSQL("create table " + TableField.NOTES_TABLE_NAME + "("
                + TableField.ID + " integer primary key autoincrement, "
                + TableField.BIBLE_TYPE + " varchar,"
                + TableField.BOOK_ID + " varchar,"
                + TableField.BOOK_NAME + " varchar,"
                + TableField.CHAPTER_ID + " varchar,"
                + TableField.SECTION_ID + " varchar,"
                + TableField.START_SECTION_ID + " varchar,"
                + TableField.NOTES + " varchar,"
                + TableField.SERVER_ID + " integer default 0,"
                + TableField.STATE + " integer default 0,"
                + TableField.CREATE_TIME + " datetime,"
                + TableField.UPDATE_TIME + " datetime "
                + ")");
        //高亮表
        db.execSQL("create table " + TableField.HIGHLIGHTS_TABLE_NAME + "("
                + TableField.ID + " integer primary key autoincrement, "
                + TableField.BIBLE_TYPE + " varchar,"
                + TableField.BOOK_ID + " varchar,"
                + TableField.BOOK_NAME + " varchar,"
                + TableField.CHAPTER_ID + " varchar,"
                + TableField.SECTION_ID + " varchar,"
                + TableField.START_SECTION_ID + " varchar,"
                + TableField.COLOR_TYPE + " varchar,"
                + TableField.SERVER_ID + " integer default 0,"
                + TableField.STATE + " integer default 0,"
                + TableField.CREATE_TIME + " datetime,"
                + TableField.UPDATE_TIME + " datetime "
                + ")");
        //收藏表
        db.execSQL("create table " + TableField.COLLECTION_TABLE_NAME + "("
                + TableField.ID + " integer primary key autoincrement, "
                + TableField.POS + " varchar,"
                + TableField.IS_MORNING + " varchar,"
                + TableField.DATE_STR + " varchar,"
                + TableField.SERVER_ID + " integer default 0,"
                + TableField.STATE + " integer default 0,"
                + TableField.CREATE_TIME + " datetime,"
                + TableField.UPDATE_TIME + " datetime "
                + ")");
        //阅读历史表
        db.execSQL("create table " + TableField.BIBLE_HISTORY_TABLE_NAME + "("
                + TableField.ID + " integer primary key autoincrement, "
                + TableField.BOOK_NAME + " varchar,"
                + TableField.BOOK_ID + " varchar,"
                + TableField.CHAPTER_ID + " varchar,"
                + TableField.SECTION_ID + " varchar,"
                + TableField.SERVER_ID + " integer default 0,"
                + TableField.STATE + " integer default 0,"
                + TableField.CREATE_TIME + " datetime,"
                + TableField.UPDATE_TIME + " datetime "
                + ")");

    }

    /**
     * Each block tests oldVersion on its own instead of chaining, so one call applies every step
     * from the stored version up to 4. For example, oldVersion 1 creates the collection and
     * reading-history tables, adds the bible column to the date-log table, and then adds server id
     * and state to all ten tables. oldVersion 3 runs only the last block. newVersion is not read.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A failing statement ends the try block early. The catch swallows the exception, so the
        // statements after it are not run and onUpgrade returns normally.
        try {
            // Version 1 lacked the collection and reading-history tables. They are created here
            // without server id and state, which the third block below adds afterwards, so these
            // blocks must keep this order.
            if (oldVersion == 1) {
                //收藏表
                db.execSQL("create table " + TableField.COLLECTION_TABLE_NAME + "("
                        + TableField.ID + " integer primary key autoincrement, "
                        + TableField.POS + " varchar,"
                        + TableField.IS_MORNING + " varchar,"
                        + TableField.DATE_STR + " varchar,"
                        + TableField.CREATE_TIME + " datetime,"
                        + TableField.UPDATE_TIME + " datetime "
                        + ")");
                //阅读历史表
                db.execSQL("create table " + TableField.BIBLE_HISTORY_TABLE_NAME + "("
                        + TableField.ID + " integer primary key autoincrement, "
                        + TableField.BOOK_NAME + " varchar,"
                        + TableField.BOOK_ID + " varchar,"
                        + TableField.CHAPTER_ID + " varchar,"
                        + TableField.SECTION_ID + " varchar,"
                        + TableField.CREATE_TIME + " datetime,"
                        + TableField.UPDATE_TIME + " datetime "
                        + ")");
            }
            // Both version 1 and version 2 need the bible column on the date-log table; onCreate
            // already includes it for fresh installs.
            if (oldVersion == 1 || oldVersion == 2) {
                db.execSQL("alter table " + TableField.DATE_LOG_TABLE_NAME + " add column "
                        + TableField.BIBLE + " varchar");
            }
            // Adds server id and state, both integers defaulting to 0, to all ten tables. SQLite
            // fills the default into existing rows, so after the upgrade every old row reads 0 in
            // both columns.
            if (oldVersion == 1 || oldVersion == 2 || oldVersion == 3) {
                db.execSQL("alter table " + TableField.DATE_LOG_TABLE_NAME + " add column "
                        + TableField.SERVER_ID + " integer default 0");
                db.execSQL("alter table " + TableField.DATE_LOG_TABLE_NAME + " add column "
                        + TableField.STATE + " integer default 0");

                // The home table's name is written out literally here and in onCreate rather than
                // taken from TableField, so a rename must change both places.
                db.execSQL("alter table " + "db_homedata" + " add column "
                        + TableField.SERVER_ID + " integer default 0");
                db.execSQL("alter table " + "db_homedata" + " add column "
                        + TableField.STATE + " integer default 0");

                db.execSQL("alter table " + TableField.CONTINUOUS_CLOCK_TABLE_NAME + " add column "
                        + TableField.SERVER_ID + " integer default 0");
                db.execSQL("alter table " + TableField.CONTINUOUS_CLOCK_TABLE_NAME + " add column "
                        + TableField.STATE + " integer default 0");

                db.execSQL("alter table " + TableField.VERSE_TABLE_NAME + " add column "
                        + TableField.SERVER_ID + " integer default 0");
                db.execSQL("alter table " + TableField.VERSE_TABLE_NAME + " add column "
                        + TableField.STATE + " integer default 0");

                db.execSQL("alter table " + TableField.DEVOTION_TABLE_NAME + " add column "
                        + TableField.SERVER_ID + " integer default 0");
                db.execSQL("alter table " + TableField.DEVOTION_TABLE_NAME + " add column "
                        + TableField.STATE + " integer default 0");

                db.execSQL("alter table " + TableField.BOOKMARKS_TABLE_NAME + " add column "
                        + TableField.SERVER_ID + " integer default 0");
                db.execSQL("alter table " + TableField.BOOKMARKS_TABLE_NAME + " add column "
                        + TableField.STATE + " integer default 0");

                db.execSQL("alter table " + TableField.NOTES_TABLE_NAME + " add column "
                        + TableField.SERVER_ID + " integer default 0");
                db.execSQL("alter table " + TableField.NOTES_TABLE_NAME + " add column "
                        + TableField.STATE + " integer default 0");

                db.execSQL("alter table " + TableField.HIGHLIGHTS_TABLE_NAME + " add column "
                        + TableField.SERVER_ID + " integer default 0");
                db.execSQL("alter table " + TableField.HIGHLIGHTS_TABLE_NAME + " add column "
                        + TableField.STATE + " integer default 0");

                // The collection and reading-history tables, created by the first block without
                // these columns, get them here, so after any upgrade path their columns match what
                // onCreate builds.
                db.execSQL("alter table " + TableField.COLLECTION_TABLE_NAME + " add column "
                        + TableField.SERVER_ID + " integer default 0");
                db.execSQL("alter table " + TableField.COLLECTION_TABLE_NAME + " add column "
                        + TableField.STATE + " integer default 0");

                db.execSQL("alter table " + TableField.BIBLE_HISTORY_TABLE_NAME + " add column "
                        + TableField.SERVER_ID + " integer default 0");
                db.execSQL("alter table " + TableField.BIBLE_HISTORY_TABLE_NAME + " add column "
                        + TableField.STATE + " integer default 0");
            }
        } catch (Exception e) {
            new StringBuilder().append("MyOpenHelper:").append(e.getMessage());
        }
    }
}
