/*
 * Wraps one drawable resource id so that it can travel in a Parcel. Because it is a data class,
 * two sources with the same id compare equal, and tests rely on this.
 */
package ly.img.android.pesdk.backend.decoder

import android.os.Parcel
import android.os.Parcelable

/** An image from a drawable resource. */
data class ImageSource(val resourceId: Int) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(resourceId)

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageSource> {
            override fun createFromParcel(source: Parcel) = ImageSource(source.readInt())

            override fun newArray(size: Int) = arrayOfNulls<ImageSource>(size)
        }
    }
}
