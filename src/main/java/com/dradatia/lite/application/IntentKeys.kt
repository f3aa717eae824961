package com.dradatia.lite.application

/** Extra names of the book/chapter/verse a Bible screen opens at or returns. */
object IntentKeys {
    const val BOOK_ID = "book_id"
    const val CHAPTER_ID = "chapter_id"
    const val SECTION_ID = "section_id"
}
