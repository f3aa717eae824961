/*
 * Resolves a book chapter to its audio URL using a bundled JSON raw resource. The first lookup
 * reads and parses the resource with Gson and keeps it in memory, so later lookups do no I/O. Book
 * names match ignoring case.
 */
package com.dradatia.lite.model

import app.resources.ResourceIdBankC
import com.dradatia.lite.application.BibleApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object BookAudioProvider1 {
    private var cachedData: BookAudioData? = null

    private fun loadData(): BookAudioData {
        if (cachedData == null) {
            val json =
                BibleApp.Companion.instance.resources.openRawResource(ResourceIdBankC.BOOK_AUDIO)
                    .bufferedReader().use { it.readText() }
            cachedData = Gson().fromJson(json, object : TypeToken<BookAudioData>() {}.type)
        }
        return cachedData!!
    }

    fun getAudioUrl(bookName: String, chapter: Int): String? {
        val book = loadData().data.find { it.name.equals(bookName, ignoreCase = true) }
        // Chapters are 1-based, so chapter 1 reads index 0, while 0, negatives or past-the-end
        // chapters return null.
        val chapterIndex = chapter - 1
        if (book != null && chapterIndex in book.chapters.indices) {
            return book.chapters[chapterIndex].url
        }
        return null
    }
}
