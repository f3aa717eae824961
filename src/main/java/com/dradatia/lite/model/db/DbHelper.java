/*
 * Declares the operations the app runs against its local database. These cover daily home, verse
 * and devotion position history, prayer check-ins and streaks, collections, reading history, and
 * bookmarks, notes and highlights by bible type, book and chapter. It also declares the sync
 * round: the getUnSync methods collect rows not yet sent, and after a server reply the sync
 * methods record the outcome. Entity data and state results are recorded by separate calls.
 * Several overloads differ only in parameter type; for example, queryDevotionDataPositions returns
 * one int when given a date string but a list when given an int.
 */
package com.dradatia.lite.model.db;

import com.dradatia.lite.data.SyncEntity;
import com.dradatia.lite.data.SyncResultData;
import com.dradatia.lite.model.bean.book.AmenClockEntity;
import com.dradatia.lite.model.bean.book.AmenEntity;
import com.dradatia.lite.model.bean.book.BibleHistoryEntity;
import com.dradatia.lite.model.bean.book.DevotionEntity;
import com.dradatia.lite.model.bean.book.MarksEntity;
import com.dradatia.lite.model.bean.book.SectionsLabelEntity;

import java.util.HashMap;
import java.util.List;

/**
 * The implementation, DbHelperImpl, forwards each call to MyDbDao. What a returned long or int
 * means, such as a row id or a count of affected rows, is therefore decided by that DAO, not here.
 */
public interface DbHelper {
    /**
     * 插入首页日期数据
     */
    long insertHomeData(String date, String listPositions);
    /**
     * 陈旧的首页日期生成的历史记录
     */
    List<Integer> queryHomeDataPositions(String date);
    /**
     * 查询本月每日一文生成的历史记录数据，判断依据是 当天是哪一天
     */
    int queryDevotionDataPositions(String date);
    /**
     * 查询陈旧的每日一文的历史记录数据，打卡使用
     */
    List<DevotionEntity> queryDevotionDataPositions(int id);
    /**
     * 插入每日一文生成的历史记录的数据
     */
    long insertDevotionData(String pos, String listPositions, String date);
    /**
     * 查询本月经文生成的历史记录数据
     */
    List<Integer> queryVerseDataPositions(String date);
    /**
     * 查询陈旧的经文的历史记录数据，打卡使用
     */
    List<AmenEntity> queryVerseDataPositions(int id);

    /**
     * 查询收藏的经文数据
     */
    List<AmenEntity> queryVerseDataCollections(int id);
    /**
     * 插入本月经文生成的历史记录数据
     */
    long insertVerseData(String pos, String listPositions, String date);
    /**
     * 查询是否有祷告打卡
     */
    boolean getPrayStatusForDate(String date, String morning);
    /**
     * 查询是否有祷告打卡记录
     */
    AmenClockEntity getPrayStatusForDate(String date);
    /**
     * 插入连续打卡数据
     */
    long prayPunchClock(String date, int count);
    /**
     * 更新天数
     */
    long updateContinuousClockDay(String date);
    /**
     * 查询打卡天数
     */
    int getContinuousClockDay(String date);
    /**
     * 查询打卡次数
     */
    int getPrayCount(String date, String morning);
    /**
     * 查询打卡天
     */
    List<AmenClockEntity> getPrayDay(String date, String morning);
    /**
     * 查询打卡天数
     */
    int getPrayDayCount(String date, String morning);
    /**
     * 查询总打卡次数
     */
    int getPrayCount();
    /**
     * 查询总天数
     */
    int getPrayDayCount();
    /**
     * 查询是否收藏
     */
    boolean isCollect(String pos, String date);
    /**
     * 插入收藏
     */
    long insertCollectionData(String pos, int isMorning, int dateStr);
    /**
     * 删除收藏
     */
    long deleteCollectionData(String pos, String date);

    /**
     * 插入阅读历史数据
     */
    long insertBibleHistoryData(String bookName,String bookId,String capterId,String sectionId);
    /**
     * 查询阅读历史数据
     */
    List<BibleHistoryEntity> queryBibleHistory(int bookId);
    /**
     * 删除所有阅读历史数据
     */
    long deleteBibleHistory();

    /**
     * 查询当前章节所有的标记数据
     */
    HashMap<Integer, SectionsLabelEntity> getBibleContentLabelData(int bible_type, int bookId, String capterId);
    /**
     * 查询书签所有的标记数据
     */
    List<MarksEntity> getBookmarksData(int bible_type);
    /**
     * 查询书签当前章节标记数据
     */
    List<MarksEntity> getBookmarksData(int bible_type, int bookId, String capterId);
    /**
     * 删除书签标记数据
     */
    int deleteBookmarksForId(String bookmarksId);
    /**
     * 增加书签标记数据
     */
    int updateBookmarksData(MarksEntity marksEntity);
    /**
     * 查询笔记所有的标记数据
     */
    List<MarksEntity> getNotesData(int bible_type);
    /**
     * 查询笔记当前章节标记数据
     */
    List<MarksEntity> getNotesData(int bible_type, int bookId, String capterId);
    /**
     * 删除笔记标记数据
     */
    int deleteNotesForId(String bookmarksId);
    /**
     * 修改笔记数据
     */
    int updateNotesForId(int sectionNoteId, String sectionNoteNotes);
    /**
     * 增加笔记标记数据
     */
    int updateNotesData(MarksEntity marksEntity);
    /**
     * 查询高亮所有的标记数据
     */
    List<MarksEntity> getHighLightsData(int bible_type);
    /**
     * 查询高亮当前章节标记数据
     */
    List<MarksEntity> getHighLightsData(int bible_type, int bookId, String capterId);
    /**
     * 删除高亮标记数据
     */
    int deleteHighLightsForId(String bookmarksId);
    /**
     * 修改高亮数据
     */
    int updateHighLightsForId(int sectionNoteId, int fontColor);
    /**
     * 增加高亮标记数据
     */
    int insertHighLights(MarksEntity marksEntity);
    /**
     * 获取总的未同步的笔记
     */
    List<SyncEntity> getUnSyncNoteList();

    /**
     * 获取总的未同步的高亮
     */
    List<SyncEntity> getUnSyncHighLight();
    /**
     * 获取总的未同步的书签
     */
    List<SyncEntity> getUnSyncMarkList();
    /**
     * 该接口在打卡数据的服务器响应成功后调用
     */
    void syncCount();
    /**
     * 该接口在笔记数据的服务器响应成功后调用
     */
    void syncNote(List<SyncEntity> list);
    /**
     * 该接口在笔记状态数据的服务器响应成功后调用
     */
    void syncNoteState(List<SyncResultData> list);
    /**
     * 该接口在高亮数据的服务器响应成功后调用
     */
    void syncHighLight(List<SyncEntity> list);
    /**
     * 该接口在高亮状态数据的服务器响应成功后调用
     */
    void syncHighLightState(List<SyncResultData> list);
    /**
     * 该接口在书签数据的服务器响应成功后调用
     */
    void syncMark(List<SyncEntity> list);
    /**
     * 该接口在书签状态数据的服务器响应成功后调用
     */
    void syncMarkState(List<SyncResultData> list);
    /**
     * 获取未同步的打卡的天数
     */
    int getUnSyncPrayDayCount();
    /**
     * 获取总的未同步的打卡的次数
     */
    int getUnSyncPrayCount();
}
