package com.dradatia.lite.view.main.bible

import com.garmevik.maser.lib.Chapter

/** What a chapter page of the reader tells the Bible tab. */
interface BibleAction {
    /** The reader asked for the next chapter (from the end-of-chapter dialog). */
    fun onNextChapter()

    /** Scrolling down enters full-screen reading (true); scrolling up leaves it (false). */
    fun onFullModeChange(fullStatus: Boolean)

    /** The page showing this chapter became the current one. */
    fun onChapterChange(chapter: Chapter)
}
