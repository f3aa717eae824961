package extras

import com.dradatia.lite.application.IntentKeys

/**
 * Extra names of the book selection screen: it is started with EXTRA_* and returns the choice
 * under the same names, which the caller reads as KEY_*.
 */
object BibleExtras {
    const val EXTRA_BOOK_ID = IntentKeys.BOOK_ID
    const val EXTRA_CHAPTER_ID = IntentKeys.CHAPTER_ID
    const val EXTRA_SECTION_ID = IntentKeys.SECTION_ID
    const val KEY_BOOK_ID = EXTRA_BOOK_ID
    const val KEY_CHAPTER_ID = EXTRA_CHAPTER_ID
    const val KEY_SECTION_ID = EXTRA_SECTION_ID
}
