/*
 * Holds a skin package's path, name and a status-bar mode flag, and, as a Parcelable, can be
 * written into a Parcel and read back from it.
 */
package com.gardenia.base.theme

import android.os.Parcel
import android.os.Parcelable

data class SkinModel(
    var path: String?,//皮肤包路径
    var name: String?,//皮肤包名字
    var isStatusBarLightMode: Boolean = true//当前皮肤的状态栏是否是黑色
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkinModel> = object : Parcelable.Creator<SkinModel> {
            // Reads the fields in the same order writeToParcel writes them (path, name, then the
            // flag as an int), where any non-zero int means true.
            override fun createFromParcel(parcel: Parcel) =
                SkinModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<SkinModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(path)
        writeString(name)
        writeInt(if (isStatusBarLightMode) 1 else 0)
    }
}
