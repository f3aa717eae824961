/*
 * Carries a token and a refresh token, parcelled as two strings in that order. It is Serializable
 * so that a BibleUserData holding one can be serialized too.
 */
package com.dradatia.lite.data.profile

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Token(
    val token: String,
    val refreshToken: String
) : Parcelable, Serializable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
        dest.writeString(refreshToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Token> = object : Parcelable.Creator<Token> {
            override fun createFromParcel(parcel: Parcel): Token {

                val token: String? = parcel.readString()
                val refreshToken: String? =  parcel.readString()

                // Both fields are non-null, so a null string at either position makes this throw a
                // NullPointerException.
                return Token(token!!, refreshToken!!)
            }

            override fun newArray(size: Int): Array<Token?> {
                return arrayOfNulls(size)
            }
        }

    }
}
