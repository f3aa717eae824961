/*
 * Pairs whether a quiz answer was right with the answer text given.
 */
package com.dradatia.lite.data.quiz

data class QuizAnswer(
    val isRight: Boolean,
    val yourAnswer: String
)
