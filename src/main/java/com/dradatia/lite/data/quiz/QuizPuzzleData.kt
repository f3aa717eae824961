/*
 * Bundles a quiz puzzle with a section and a step value.
 */
package com.dradatia.lite.data.quiz

import com.garmevik.maser.lib.Section

data class QuizPuzzleData(
    val puzzle: QuizPuzzle,
    val section: Section,
    val step: Int
) {
    /**
     * Throws NoSuchElementException when the puzzle has no pieces.
     */
    fun getLastPiece(): QuizPuzzlePiece = this.puzzle.pieces.last()
}
