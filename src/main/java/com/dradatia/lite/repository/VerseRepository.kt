package com.dradatia.lite.repository

import android.text.Html
import android.text.Spanned
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.data.bible.BibleSectionData
import com.dradatia.lite.data.verse.VerseData
import com.dradatia.lite.data.verse.VerseData_
import com.dradatia.lite.utils.AppLogger
import com.dradatia.lite.utils.DateUtils
import com.garmevik.maser.lib.BibleLibrary
import com.garmevik.maser.lib.Verse
import db.BoxStoreHolder
import io.objectbox.query.QueryBuilder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

object VerseRepository {

    /** The date form verse records and screens use, e.g. 2024-05-01. */
    const val DAY_FORMAT = "yyyy-MM-dd"

    /** Text size step (0-4, 2 the default) of the verse and devotion pages. */
    var fontSize: Int
        get() = AppPrefs.getInt("verse_font_size", 2)
        set(value) = AppPrefs.setInt("verse_font_size", value)

    // Thread-safe date formatters with GMT timezone
    private val gmtDateFormat = object : ThreadLocal<SimpleDateFormat>() {
        // SimpleDateFormat is not thread-safe, so each thread gets its own. GMT makes every parsed
        // day fall on midnight UTC, so day differences are whole multiples of 86,400,000 ms with
        // no daylight-saving drift.
        override fun initialValue() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
    }
    
    // Thread-safe date formatters for local timezone
    private val localDateFormat = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }

    // Format verse text with HTML tags
    fun formatVerseHtml(
        verseStr: String,
        isRedColor: Boolean = false,
        isParagraph: Boolean = false
    ): String {
        // Newlines always become <br>. Colour and paragraph tags are removed, not converted, when
        // their flag is off.
        val result = verseStr
            .replace("[r]", if (isRedColor) "<font color=\"#A62D33\">" else "")
            .replace("[/r]", if (isRedColor) "</font>" else "")
            .replace("[i]", "<i>")
            .replace("[/i]", "</i>")
            .replace("[p]", if (isParagraph) "<br>" else "")
            .replace("[pn]", if (isParagraph) "<br>" else "")
            .replace("\n", "<br>")
        return result
    }

    // Get verse type based on the time of day
    fun getVerseType(): Int {
        // Returns 3 when isTimeAfterNow("18:00") is false, otherwise 4. getVerseForDay maps 3 to
        // the even slot and every other type to the odd slot.
        return if (!DateUtils.isTimeAfterNow("18:00")) 3 else 4
    }

    // Format verse reference (e.g., "John 3:16-18")
    fun formatVerseReference(verse: Verse): String {
        return if (verse.startVerse == verse.endVerse){
            String.format("%s %s:%s", verse.bookName, verse.chapter, verse.startVerse)
        }else{
            String.format("%s %s:%s-%s", verse.bookName, verse.chapter, verse.startVerse, verse.endVerse)
        }
    }

    // Format verse reference with individual parameters
    fun formatReference(bookName: String, chapterId: Int, startIndex: Int, endIndex: Int): String {
        return if (startIndex == endIndex){
            String.format("%s %s:%s", bookName, chapterId, startIndex)
        }else{
            String.format("%s %s:%s-%s", bookName, chapterId, startIndex, endIndex)
        }

    }

    // Format section reference with string ID
    fun formatSectionReference(bookName: String, chapterId: String, sectionId: String): String {
        return String.format("%s %s:%s", bookName, chapterId, sectionId)
    }

    // Get current verse
    fun getCurrentVerse(): Verse{
        return BibleLibrary.getInstance().getCurrentVerse()
    }

    // Fetch or create verse data for a specific date
    suspend fun fetchVerseData(dateStr: String, verseType: Int): VerseData = withContext(Dispatchers.IO) {
        var verseData = BoxStoreHolder.getBoxStore().boxFor(VerseData::class.java)
            .query()
            .equal(VerseData_.verseDate, dateStr,
                QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .and()
            .equal(VerseData_.amenType, verseType.toLong())
            .build()
            .findFirst()

        // The verse is resolved and formatted on every call, even for a stored record. The
        // htmlText uses the defaults of no red and no paragraph breaks.
        val verse = getVerseForDay(dateStr, verseType)
        if (verseData == null) {
            verseData = VerseData(verse.id, dateStr, verseType)
        }
        verse.htmlText = formatVerseHtml(verse.text)
        verseData.verse = verse
        verseData
    }

    // Calculate day index from start date
    fun getDayIndex(dayStr: String): Int {
        // Any parse failure, including a null result, falls through to index 0, which is the same
        // as the start date.
        try {
            val dayTimeMilli = getDateFormat().parse(dayStr)!!.time
            val startDayTimeMill = getDateFormat().parse("2021-12-10")!!.time
            val diffTimeMilli = dayTimeMilli - startDayTimeMill
            // Two days after the start gives 172,800,000 ms, so the index is 2. Earlier dates give
            // negative indexes, truncated toward zero.
            val dayIndex = (diffTimeMilli / 86400_000L).toInt()
            Logger.e("getVerseDayIndex dayStr:$dayStr dayTimeMilli:$dayTimeMilli startDayTimeMill:$startDayTimeMill diffTimeMilli:$diffTimeMilli dayIndex:$dayIndex")
            return dayIndex
        } catch (e: Exception) {
            // Unparseable dates fall back to day index 0
        }
        return 0
    }

    private var lastDayIndex: Int = -1
    
    // Get cached date formatter
    fun getDateFormat(): SimpleDateFormat {
        return gmtDateFormat.get() ?: SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("GMT")
            gmtDateFormat.set(this)
        }
    }
    
    // Create a GMT date formatter with a custom format
    fun createDateFormat(datFormat: String): SimpleDateFormat {
        // Builds a new instance on each call, unlike the per-thread formatter.
        return SimpleDateFormat(datFormat, Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
    }

    // Format Verse text to Spanned with HTML tags
    fun toSpannedText(verse: Verse): Spanned {
        val str = verse.htmlText
        // Falls back to formatting the raw text when htmlText has not been set.
        return Html.fromHtml(if (str.isEmpty()) formatVerseHtml(verse.text) else str)
    }

    fun getCurrentAmenType(): Int = getVerseType()

    fun getVerse(dayStr: String, verseType: Int): Verse = getVerseForDay(dayStr, verseType)

    // All verses of the day, in order
    fun getAllVerses(): List<Verse> = BibleLibrary.getInstance().getVerses()

    fun getReference(verse: Verse): String = formatVerseReference(verse)

    // Get verse for specific day and type
    fun getVerseForDay(dayStr: String, verseType: Int): Verse {
        // For example, day index 5 gives slot 10 for type 3 and slot 11 otherwise.
        val dayIdx = getDayIndex(dayStr) * 2  // Each day has 2 verses
        return if (verseType == 3){
            BibleLibrary.getInstance().getVerse(dayIdx)
        } else {
            BibleLibrary.getInstance().getVerse(dayIdx + 1)
        }
    }

    fun logVerseListSize() {
        try {
            val verseList = BibleLibrary.getInstance().getVerses()
            val verseInfo = "verseList size:" + verseList.size
        } catch (ex: Exception) {
            // Failures are reported, not rethrown.
            AppLogger.reportError(ex)
        }
    }
    
    fun stripHtmlTags(verseStr: String): String = stripTags(verseStr)

    // Strip all verse formatting tags and return clean text
    fun stripTags(verseStr: String): String {
        // Removes the same tags formatVerseHtml handles, but leaves newlines untouched.
        return verseStr
            .replace("[r]", "")
            .replace("[/r]", "")
            .replace("[i]", "")
            .replace("[/i]", "")
            .replace("[p]", "")
            .replace("[pn]", "")
    }

    /** References and verse text as the Bible list, note and share screens show them. */
    object ReferenceFormatter {
        fun formatReference(bookName: String, chapterId: Int, startIndex: Int, endIndex: Int): String =
            VerseRepository.formatReference(bookName, chapterId, startIndex, endIndex)

        fun formatReference(bookName: String, chapterId: String, range: String): String =
            formatSectionReference(bookName, chapterId, range)

        /** "Book c:v" or "Book c:first-last" for verses selected in one chapter. */
        fun formatReference(sections: List<BibleSectionData>): String {
            val ids = sections.map { it.section.sectionId }
            val first = sections.firstOrNull()?.section ?: return ""
            return formatReference(first.bookName, first.chapterId, ids.minOrNull()!!, ids.maxOrNull()!!)
        }

        /** Stored verse html as styled text. */
        fun formatVerseText(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)

        fun formatVerse(html: String): Spanned = formatVerseText(html)

        /** Raw Bible text with its markup as styled text. */
        fun formatText(text: String): Spanned = formatVerseText(formatVerseHtml(text))

        /** Plain text for sharing or copying, from html or raw Bible text. */
        fun formatShareText(text: String): String = formatText(text).toString()

        fun toShareText(text: String): String = formatShareText(text)
    }
}
