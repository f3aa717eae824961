/*
 * Holds a user profile that can be passed between Android components as a Parcel or stored through
 * Java serialization. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly
 * the same order. Nullable id and tokens are each preceded by an int flag, while the strings are
 * written directly because Parcel strings can already carry null.
 */
package com.dradatia.lite.data.profile

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class BibleUserData(
    var id: Long? = null,
    var userName: String? = null,
    val mobile: String? = null,
    val email: String? = null,
    var avatar: String? = null,
    val tokens: Token? = null,
    var photoPath: String? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
       // The flag comes before the value: id 5 writes 1 then 5L, and a null id writes only 0, so
       // the reader must check the flag before calling readLong.
       if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id!!)
        }

        dest.writeString(userName)
        dest.writeString(mobile)
        dest.writeString(email)
        dest.writeString(avatar)

        if (tokens == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Token writes its two strings inline in this same parcel, so createFromParcel passes
            // the parcel to Token.CREATOR at this exact position.
            tokens.writeToParcel(dest, flags)
        }

        dest.writeString(photoPath)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BibleUserData> = object : Parcelable.Creator<BibleUserData> {
            override fun createFromParcel(parcel: Parcel): BibleUserData {
                var id: Long? = null
                val idInt = parcel.readInt()
                // Any nonzero flag counts as present, not only 1.
                if (idInt != 0) {
                    id = parcel.readLong()
                }

                val userName = parcel.readString()
                val mobile = parcel.readString()
                val email = parcel.readString()

                val avatar = parcel.readString()

                val token: Token?
                val tokenInt = parcel.readInt()
                token = if (tokenInt != 0) {
                    Token.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

                val photoPath = parcel.readString()

                return BibleUserData(
                    id,
                    userName,
                    mobile,
                    email,
                    avatar,
                    token,
                    photoPath
                )
            }

            override fun newArray(size: Int): Array<BibleUserData?> {
                return arrayOfNulls(size)
            }
        }

    }
}
