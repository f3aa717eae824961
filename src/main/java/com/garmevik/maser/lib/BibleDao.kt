/*
 * Declares the read-only Room queries for books, chapter sections, footnotes, daily verses,
 * devotions and quizzes. BibleDao_Impl carries out each one, binding each :name parameter to a ?
 * in the order it appears. A single-row method returns null when no row matches. The count and MIN
 * methods return 0 instead.
 */
package com.garmevik.maser.lib

import androidx.room.Dao
import androidx.room.Query
import com.dradatia.lite.data.bible.FootNote

/** Reads of the Bible text database (asset sql_common.db); books keep an empty chapter list. */
@Dao
interface BibleDao {
    /**
     * Rows come back in id order. nextBook and previousBook step through this same order.
     */
    @Query("SELECT * FROM Book ORDER BY id")
    fun books(): List<Book>

    @Query("SELECT * FROM Book WHERE id = :bookId")
    fun book(bookId: Int): Book?

    @Query("SELECT * FROM Book WHERE id > :bookId ORDER BY id LIMIT 1")
    fun nextBook(bookId: Int): Book?

    @Query("SELECT * FROM Book WHERE id < :bookId ORDER BY id DESC LIMIT 1")
    fun previousBook(bookId: Int): Book?

    @Query("SELECT MIN(id) FROM Book WHERE bookTestament = :testament")
    fun firstBookId(testament: Int): Int

    /**
     * DISTINCT lists each chapter once, even though many sections share it. For example, sections
     * with chapters 1, 1, 2 give [1, 2].
     */
    @Query("SELECT DISTINCT chapterId FROM Section WHERE bookId = :bookId ORDER BY chapterId")
    fun chapterIds(bookId: Int): List<Int>

    @Query("SELECT * FROM Section WHERE bookId = :bookId AND chapterId = :chapterId ORDER BY sectionId")
    fun sections(bookId: Int, chapterId: Int): List<Section>

    /**
     * The keyword is wrapped in % wildcards, so it matches anywhere in the text. An empty keyword
     * matches every non-null section, and % or _ inside the keyword act as wildcards too.
     */
    @Query("SELECT * FROM Section WHERE section LIKE '%' || :keyword || '%' ORDER BY verseId")
    fun searchSections(keyword: String): List<Section>

    @Query("SELECT * FROM Section WHERE verseId = :verseId")
    fun section(verseId: Int): Section?

    @Query("SELECT verseId FROM Section ORDER BY RANDOM() LIMIT 1")
    fun randomVerseId(): Int

    @Query("SELECT * FROM FootNote WHERE verseId = :verseId ORDER BY id")
    fun footNotes(verseId: Int): List<FootNote>

    @Query("SELECT * FROM Verse ORDER BY id")
    fun verses(): List<Verse>

    @Query("SELECT * FROM Verse WHERE id = :id")
    fun verse(id: Int): Verse?

    @Query("SELECT COUNT(*) FROM Verse")
    fun verseCount(): Int

    /**
     * OFFSET is a zero-based position in id order, so position 0 is the lowest id. A position at
     * or past the row count gives null.
     */
    @Query("SELECT * FROM Verse ORDER BY id LIMIT 1 OFFSET :position")
    fun verseAt(position: Int): Verse?

    @Query("SELECT COUNT(*) FROM Devotion")
    fun devotionCount(): Int

    /**
     * This uses the same zero-based positioning as verseAt, here over Devotion ids.
     */
    @Query("SELECT * FROM Devotion ORDER BY id LIMIT 1 OFFSET :position")
    fun devotionAt(position: Int): Devotion?

    @Query("SELECT COUNT(*) FROM Quiz")
    fun quizCount(): Int

    /**
     * The type argument is compared with the difficulty column, and matches come back in id order.
     */
    @Query("SELECT * FROM Quiz WHERE difficulty = :type ORDER BY id")
    fun quizzes(type: Int): List<Quiz>
}
