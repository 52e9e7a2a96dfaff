/*
 * User record that moves between Android components as a Parcelable and prints itself as JSON
 * through toString. writeToParcel and createFromParcel must keep the same order: an id-presence
 * flag, then the id when present, then the six strings.
 */
package com.gardenia.base.enties

import android.os.Parcel
import android.os.Parcelable
import com.calvilia.xhttp.gson.GsonUtils

data class User(
    var id: Long? = null,
    var nickName: String? = null,
    var account: String? = null,
    var userId: String? = null,
    var birthday: String? = null,
    var phone: String? = null,
    var hobby: String? = null,
) : Parcelable {

    override fun toString(): String {
        return GsonUtils.toJson(this)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int flag marks whether the nullable id follows
        val id = this.id
        // For example, a null id writes only 0, while id 42 writes 1 and then 42. The reader
        // consumes the long only after a nonzero flag.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(nickName)
        parcel.writeString(account)
        parcel.writeString(userId)
        parcel.writeString(birthday)
        parcel.writeString(phone)
        parcel.writeString(hobby)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Constructor arguments are positional, so this read order must match both the
            // property order and the write order.
            return User(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
