/*
 * Implements DbHelper by delegating every method to one MyDbDao built over BibleApp.instance. Most
 * methods pass their arguments straight through and return the DAO's result. The note, highlight
 * and bookmark sync methods instead loop and update one SyncEntity at a time. The state-sync
 * methods hand their whole result list to the DAO in a single call. Parameter names here often
 * differ from the interface's, so it is the argument order, not the names, that decides which
 * value reaches each DAO parameter.
 */
package com.dradatia.lite.model.db;

import com.dradatia.lite.application.BibleApp;
import com.dradatia.lite.data.SyncEntity;
import com.dradatia.lite.data.SyncResultData;
import com.dradatia.lite.model.bean.book.AmenClockEntity;
import com.dradatia.lite.model.bean.book.AmenEntity;
import com.dradatia.lite.model.bean.book.BibleHistoryEntity;
import com.dradatia.lite.model.bean.book.DevotionEntity;
import com.dradatia.lite.model.bean.book.MarksEntity;
import com.dradatia.lite.model.bean.book.SectionsLabelEntity;
import com.dradatia.lite.model.dao.MyDbDao;

import java.util.HashMap;
import java.util.List;

public class DbHelperImpl implements DbHelper {

    /**
     * Built once per DbHelperImpl and used for every call; being final, the delegate cannot be
     * swapped after construction.
     */
    private final MyDbDao dao;

    /**
     * BibleApp.instance must already be set when this runs, because it is the context given to
     * MyDbDao.
     */
    public DbHelperImpl() {
        this.dao = new MyDbDao(BibleApp.instance);
    }

    @Override
    public long insertHomeData(String str, String pos) {
        // The interface calls these date and listPositions; they are forwarded in the same order
        // under different names.
        return dao.insertHomeData(str,pos);
    }

    @Override
    public long insertVerseData(String pos, String listPositions, String date) {
        return dao.insertVerseData(pos,listPositions,date);
    }

    @Override
    public boolean getPrayStatusForDate(String date, String morning) {
        return dao.getPrayStatusForDate(date,morning);
    }

    @Override
    public long prayPunchClock(String pos, int type) {
        // Receives the interface's date and count under the names pos and type, and forwards them
        // in that order.
        return dao.prayPunchClock( pos, type);
    }

    @Override
    public int getPrayCount(String pos, String type) {
        return dao.getPrayCount( pos, type);
    }

    @Override
    public int getPrayCount() {
        return dao.getPrayCount();
    }

    @Override
    public int getPrayDayCount() {
        return dao.getPrayDayCount();
    }

    @Override
    public int getPrayDayCount(String pos, String type) {
        return dao.getPrayDayCount( pos, type);
    }

    @Override
    public List<AmenClockEntity> getPrayDay(String pos, String type) {
        return dao.getPrayDay(pos,type);
    }

    @Override
    public List<DevotionEntity> queryDevotionDataPositions(int type) {
        return dao.queryDevotionDataPositions(type);
    }

    @Override
    public int queryDevotionDataPositions(String date) {
        return dao.queryDevotionDataPositions(date);
    }

    @Override
    public List<AmenEntity> queryVerseDataPositions(int date) {
        return dao.queryVerseDataPositions(date);
    }

    @Override
    public List<AmenEntity> queryVerseDataCollections(int date) {
        return dao.queryVerseDataCollections(date);
    }

    @Override
    public boolean isCollect(String pos, String isMorning) {
        // Receives the interface's pos and date, the second under the name isMorning. It calls the
        // DAO's single-item collection query and returns its boolean unchanged.
        return dao.queryVerseDataCollection(pos,isMorning);
    }

    @Override
    public long insertDevotionData(String str, String pos, String date) {
        return dao.insertDevotionData(str, pos, date);
    }

    @Override
    public AmenClockEntity getPrayStatusForDate(String date) {
        return dao.getPrayStatusForDate(date);
    }

    @Override
    public long updateContinuousClockDay(String date) {
        return dao.updateContinuousClockDay(date);
    }

    @Override
    public int getContinuousClockDay(String date) {
        return dao.getContinuousClockDay(date);
    }

    @Override
    public long insertCollectionData(String pos, int isMorning, int date) {
        // Reorders the arguments: the DAO receives the date second and isMorning third, the
        // reverse of this method's parameter order.
        return dao.insertCollectData(pos, date, isMorning);
    }

    @Override
    public long deleteCollectionData(String date,String pos) {
        // The first parameter is named date here but is the interface's pos. Both values reach the
        // DAO in the order they were received.
        return dao.deleteCollectionForId(date,pos);
    }



    @Override
    public List<Integer> queryHomeDataPositions(String date) {
        return dao.queryHomeDataPositions(date);
    }

    @Override
    public List<Integer> queryVerseDataPositions(String date) {
        return dao.queryVerseDataPositions(date);
    }

    @Override
    public long insertBibleHistoryData(String bookName, String bookId, String capterId, String sectionId) {
        return dao.insertBibleHistoryData(bookName,bookId,capterId,sectionId);
    }

    @Override
    public List<BibleHistoryEntity> queryBibleHistory(int dataId) {
        return dao.queryBibleHistory(dataId);
    }

    @Override
    public HashMap<Integer, SectionsLabelEntity> getBibleContentLabelData(int bible_type, int bookId, String capterId) {
        return dao.getBibleContentLabelData(bible_type,bookId,capterId);
    }

    @Override
    public List<MarksEntity> getBookmarksData(int bible_type, int bookId, String capterId) {
        return dao.getBookmarksData(bible_type,bookId,capterId);
    }

    @Override
    public int deleteBookmarksForId(String bookmarksId) {
        return dao.deleteBookmarksForId(bookmarksId);
    }

    @Override
    public int updateBookmarksData(MarksEntity marksEntity) {
        return dao.updateBookmarksData(marksEntity);
    }

    @Override
    public List<MarksEntity> getNotesData(int bible_type, int bookId, String capterId) {
        return dao.getNotesData(bible_type,bookId,capterId);
    }

    @Override
    public int deleteNotesForId(String bookmarksId) {
        return dao.deleteNotesForId(bookmarksId);
    }

    @Override
    public int updateNotesForId(int sectionNoteId, String sectionNoteNotes) {
        return dao.updateNotesForId( sectionNoteId, sectionNoteNotes);
    }

    @Override
    public int updateNotesData(MarksEntity marksEntity) {
        return dao.updateNotesData(marksEntity);
    }

    @Override
    public List<MarksEntity> getHighLightsData(int bible_type, int bookId, String capterId) {
        return dao.getHighLightsData( bible_type,  bookId,  capterId);
    }

    @Override
    public int deleteHighLightsForId(String bookmarksId) {
        return dao.deleteHighLightsForId(bookmarksId);
    }

    @Override
    public int updateHighLightsForId(int sectionNoteId, int fontColor) {
        return dao.updateHighLightsForId(sectionNoteId,fontColor);
    }

    @Override
    public int insertHighLights(MarksEntity marksEntity) {
        return dao.insertHighLights(marksEntity);
    }

    @Override
    public long deleteBibleHistory() {
        return dao.deleteBibleHistory();
    }

    @Override
    public void syncNote(List<SyncEntity> list) {
        // Updates notes one SyncEntity at a time, in list order. An empty list does nothing and a
        // null list throws NullPointerException. This method opens no transaction, so an exception
        // partway through leaves the earlier entries already updated.
        for (SyncEntity syncEntity : list){
            dao.updateSyncNotesData(syncEntity);
        }
    }

    @Override
    public void syncNoteState(List<SyncResultData> list) {
        // Unlike syncNote, the whole result list goes to the DAO in one call.
        dao.syncBookNoteState(list);
    }

    @Override
    public List<SyncEntity> getUnSyncNoteList() {
        return dao.getUnSyncNotesData();
    }

    @Override
    public List<SyncEntity> getUnSyncHighLight() {
        return dao.getUnSyncHighLightsData();
    }
    @Override
    public List<SyncEntity> getUnSyncMarkList() {
        return dao.getUnSyncBookmarksData();
    }
    @Override
    public void syncHighLight(List<SyncEntity> list) {
        // Same per-entry loop as syncNote, applied to highlights; an empty list does nothing.
        for (SyncEntity syncEntity : list){
            dao.updateSyncHighLightData(syncEntity);
        }
    }

    @Override
    public void syncHighLightState(List<SyncResultData> list) {
        dao.syncHighLightState(list);
    }

    @Override
    public void syncMark(List<SyncEntity> list) {
        // Same per-entry loop as syncNote, applied to bookmarks.
        for (SyncEntity syncEntity : list){
            dao.updateSyncBookmarksData(syncEntity);
        }
    }

    @Override
    public void syncMarkState(List<SyncResultData> list) {
        dao.syncBookMarkState(list);
    }

    @Override
    public void syncCount() {
        // Takes no arguments; MyDbDao.syncDateLogCount alone decides which check-in rows count as
        // synced.
        dao.syncDateLogCount();
    }

    @Override
    public int getUnSyncPrayDayCount() {
        // The interface name says "pray day" but the DAO method is getUnSyncDayCount; the result
        // is returned unchanged.
        return dao.getUnSyncDayCount();
    }

    @Override
    public int getUnSyncPrayCount() {
        return dao.getUnSyncPrayCount();
    }

    @Override
    public List<MarksEntity> getNotesData(int bible_type) {
        // The single-argument overloads fetch the notes, highlights and bookmarks of one bible
        // type across all books and chapters. The three-argument forms narrow this to one book and
        // chapter.
        return dao.getNotesData(bible_type);
    }

    @Override
    public List<MarksEntity> getHighLightsData(int bible_type) {
        return dao.getHighLightsData(bible_type);
    }

    @Override
    public List<MarksEntity> getBookmarksData(int bible_type) {
        return dao.getBookmarksData(bible_type);
    }
}
