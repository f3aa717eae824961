/*
 * Carries an emotion id and its text as a Parcelable, writing the id and then the string.
 * EmotionCreator reads them back in that same order and is exposed through the companion named
 * CREATOR.
 */
package com.garmevik.maser.lib

import android.os.Parcel
import android.os.Parcelable

data class Emotion(
    val id: Int,
    val emotion: String,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(id)
        parcel.writeString(emotion)
    }
    override fun describeContents(): Int {
        return 0
    }
    class EmotionCreator : Parcelable.Creator<Emotion> {
        override fun createFromParcel(parcel: Parcel): Emotion {
            return Emotion(
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(p0: Int): Array<Emotion?> {
            return arrayOfNulls(p0)
        }
    }
    companion object CREATOR : Parcelable.Creator<Emotion> by EmotionCreator()
}
