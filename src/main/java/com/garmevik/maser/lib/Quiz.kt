/*
 * Stores a quiz question as a Room entity whose answer choices live in one pipe-separated string.
 * answers splits that string into a fresh list on every read, and rejoinAnswers writes a shuffled
 * order back into the mutable answer field. The Parcelable methods carry all six fields in a fixed
 * order.
 */
package com.garmevik.maser.lib

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Quiz(
    @PrimaryKey val id: Int,
    val title: String,
    val difficulty: Int,
    var answer: String,
    val rightAnswer: String,
    val annotation: String
): Parcelable {
    val answers: MutableList<String>
        get() = mutableListOf<String>().apply {
            addAll(answer.split("|"))
        }

    /**
     * Shuffles the answers and joins them with "|", e.g. ["a", "b"] may become "b|a". An answer
     * containing "|" splits into extra entries on the next read.
     */
    fun rejoinAnswers() {
        // split never returns an empty list, so reduce cannot throw here; a single answer stays as
        // it is.
        answer = answers.shuffled().reduce { acc, answer -> acc + "|" + answer }
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(difficulty)
        parcel.writeString(answer)
        parcel.writeString(rightAnswer)
        parcel.writeString(annotation)
    }
    class QuizCreator : Parcelable.Creator<Quiz> {
        override fun createFromParcel(parcel: Parcel): Quiz {
            return Quiz(
                id = parcel.readInt(),
                title = parcel.readString()!!,
                difficulty = parcel.readInt(),
                answer = parcel.readString()!!,
                rightAnswer = parcel.readString()!!,
                annotation = parcel.readString()!!
            )
        }

        override fun newArray(p0: Int): Array<Quiz?> {
            return arrayOfNulls(p0)
        }
    }
    companion object CREATOR: Parcelable.Creator<Quiz> by QuizCreator()
}
