/*
 * Loads highlights on a background executor by querying the ObjectBox store of BibleHighLightData.
 * Hidden records and default-colored records are excluded, and the query can be restricted to one
 * color. Each remaining verse id is resolved to a Section to get its reference and text. The
 * callback receives the list sorted in Bible order. The callback runs on the background thread,
 * and it is still called with a partial or empty list when loading fails.
 */
package com.dradatia.lite.tools.highlights

import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.data.bible.BibleHighLightData
import com.dradatia.lite.data.bible.BibleHighLightData_
import com.dradatia.lite.repository.ReaderSettings
import com.dradatia.lite.utils.AppExecutors
import com.garmevik.maser.lib.Section
import com.garmevik.maser.lib.SectionProvider
import database.BoxStoreHolder

class HighlightsViewModel : BaseViewModel() {

    /**
     * @param colorFilter 0=all, 1=cream, 2=sage, 3=sky, 4=rose
     */
    fun getHighlights(colorFilter: Int, callback: (List<HighlightItem>) -> Unit) {
        AppExecutors.getInstance().runInBackground {
            val items = ArrayList<HighlightItem>()
            try {
                val box = BoxStoreHolder.boxStore().boxFor(BibleHighLightData::class.java)

                // Drops records whose status is -1 and those whose color type equals the default
                // highlight color.
                val builder = box.query()
                    .notEqual(BibleHighLightData_.status, -1L)
                    .notEqual(BibleHighLightData_.colorType, ReaderSettings.HighlightColor.DEFAULT.highLight.toLong())

                // A filter of 0 adds no condition; any other value, for example 3, keeps only
                // records with that color type.
                if (colorFilter != 0) {
                    builder.equal(BibleHighLightData_.colorType, colorFilter.toLong())
                }

                // This time order is discarded by the final sort into Bible order.
                val results = builder.order(BibleHighLightData_.timeInMillis).build().find()

                for (data in results) {
                    // A failed or null Section lookup skips only that highlight; the others still
                    // load.
                    val section: Section? = try {
                        SectionProvider.getInstance().findSection(data.verseId)
                    } catch (e: Exception) {
                        null
                    }
                    if (section != null) {
                        val bookName = section.bookName ?: ""
                        items.add(
                            HighlightItem(
                                id = data.id,
                                bookId = section.bookId.toLong(),
                                chapterId = section.chapterId.toLong(),
                                verseId = data.verseId.toLong(),
                                bookName = bookName,
                                chapterNum = section.chapterId,
                                verseNum = section.sectionId,
                                verseText = section.section ?: "",
                                highlightType = data.colorType
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // A query failure is only logged, and the callback still receives whatever items
                // were collected before it.
                e.printStackTrace()
            }
            // Sort by bible order
            callback(items.sortedWith(compareBy({ it.bookId }, { it.chapterId }, { it.verseNum })))
        }
    }
}
