/*
 * Holds the table and column names used by MyOpenHelper's SQL, as constants on an interface. Many
 * column names, such as the id, state, server id, date, positions, book and time columns, are
 * shared by several tables. Renaming one therefore changes every table that uses it, and existing
 * databases would need a matching upgrade step.
 */
package com.dradatia.lite.model.dao;

public interface TableField {
    //ID
    String ID = "n_id";
    /**
     * Per-row state column that MyOpenHelper creates with default 0 in every table.
     */
    String STATE = "n_state";
    //服务器ID
    String SERVER_ID = "server_id";

    /*温馨语日期表*/
    String DATE_LOG_TABLE_NAME = "db_date_log";// 记录表名
    String DATE = "n_date";
    String MORNING = "n_morning";//清晨问候的pos，连接
    String NIGHT = "n_night";//黄昏问候的pos
    String DEVOTION ="n_devotion";//每日一文的pos
    String BIBLE ="n_bible";

    /*首页日期表*/
    String LIST_POSITIONS = "n_list_positions";
    String DATE_STR = "n_date_str";
    /*连续打卡表*/
    String CONTINUOUS_CLOCK_TABLE_NAME = "db_continuous_clock ";
    String CLOCK_DATE = "n_clock_date";
    String CONT_DAY = "n_cont_day";
    /*经文表*/
    String VERSE_TABLE_NAME = "db_verse";
    String POS = "n_pos";
    /*每日一文表*/
    String DEVOTION_TABLE_NAME = "db_devotion";
    /*书签表*/
    String BOOKMARKS_TABLE_NAME = "db_bookmarks";
    String BIBLE_TYPE = "n_bible_type";
    String BOOK_ID = "n_book_id";
    String BOOK_NAME = "n_book_name";
    String CHAPTER_ID = "n_chapter_id";
    String SECTION_ID = "n_section_id";
    String START_SECTION_ID = "n_start_section_id";
    /*笔记表*/
    String NOTES_TABLE_NAME = "db_notes";
    String NOTES = "n_notes";
    /*高亮表*/
    String HIGHLIGHTS_TABLE_NAME = "db_highlights";
    /**
     * Like server_id, this name lacks the n_ prefix used by the other columns.
     */
    String COLOR_TYPE = "color_type";
    //创建时间
    String CREATE_TIME = "n_create_time";
    //更新时间
    String UPDATE_TIME = "n_update_time";
    /*收藏表*/
    String COLLECTION_TABLE_NAME = "db_collection";
    String IS_MORNING="n_is_morning";
    /*阅读历史表*/
    String BIBLE_HISTORY_TABLE_NAME = "db_bible_history";
    /*计划*/
    String PLANS_TABLE_NAME = "db_plans";


}
