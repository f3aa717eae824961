/*
 * Links a thought id to an emotion id under its own id and passes the link between Android
 * components as a Parcelable. The three ints are written as id, thoughtId, emotionId, and
 * EmotionThoughtCreator reads them back in that same order through the CREATOR companion.
 */
package com.garmevik.maser.lib

import android.os.Parcel
import android.os.Parcelable

data class EmotionThought(val id: Int, val thoughtId: Int, val emotionId: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(id)
        parcel.writeInt(thoughtId)
        parcel.writeInt(emotionId)
    }
    override fun describeContents(): Int {
        return 0
    }
    class EmotionThoughtCreator : Parcelable.Creator<EmotionThought> {
        override fun createFromParcel(parcel: Parcel): EmotionThought {
            // Kotlin evaluates arguments left to right, so the three reads fill id, thoughtId and
            // emotionId in the order they were written.
            return EmotionThought(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(p0: Int): Array<EmotionThought?> {
            return arrayOfNulls(p0)
        }
    }
    companion object CREATOR : Parcelable.Creator<EmotionThought> by EmotionThoughtCreator() {
        private val emojis = hashMapOf(
            1 to "\uD83D\uDC93",
            2 to "\uD83D\uDE04",
            3 to "\uD83D\uDD4A\uFE0F",
            4 to "\u2764\uFE0F",
            5 to "\uD83C\uDF08",
            6 to "\uD83E\uDD17",
            7 to "\uD83D\uDE2E",
            8 to "\uD83D\uDE0C",
            9 to "\uD83D\uDE22",
            10 to "\uD83D\uDE28",
            11 to "\uD83D\uDE20",
            12 to "\uD83E\uDD14",
            13 to "\uD83D\uDE33",
            14 to "\uD83D\uDC94",
            15 to "\uD83D\uDE1E",
        )
    }
}
