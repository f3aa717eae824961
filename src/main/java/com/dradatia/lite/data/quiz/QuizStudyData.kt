/*
 * Pairs a Quiz with the answer text given for it and carries both through a Parcel. The quiz is
 * written as a nested Parcelable and read back first, then the answer string.
 */
package com.dradatia.lite.data.quiz

import android.os.Parcel
import android.os.Parcelable
import com.garmevik.maser.lib.Quiz

data class QuizStudyData(
        val quiz: Quiz,
        val yourAnswer: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(quiz, flags)
        parcel.writeString(yourAnswer)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QuizStudyData> {
        override fun createFromParcel(parcel: Parcel): QuizStudyData {
            return QuizStudyData(
                    parcel.readParcelable(QuizStudyData::class.java.classLoader)!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<QuizStudyData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizStudyData> = Creator()
    }
}
