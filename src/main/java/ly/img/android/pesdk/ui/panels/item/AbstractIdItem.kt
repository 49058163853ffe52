/*
 * Base for parcelable list items that carry an id, a display name given either as text or as a
 * string resource, and an optional preview. Each public constructor fills exactly one form of the
 * name. The parcel constructor reads the fields back in the order writeToParcel writes them.
 * Subclasses supply the layout and whether the item can be selected.
 */
package ly.img.android.pesdk.ui.panels.item

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

import ly.img.android.pesdk.backend.decoder.ImageSource

/** A list item with an id, a name (text or string resource) and a preview. */
abstract class AbstractIdItem private constructor(
    val id: String?,
    private val name: String?,
    @StringRes private val nameRes: Int,
    val previewSource: ImageSource?,
) : Parcelable {
    constructor(id: String, @StringRes nameRes: Int, previewSource: ImageSource?) : this(id, null, nameRes, previewSource)

    constructor(id: String, name: String, previewSource: ImageSource?) : this(id, name, 0, previewSource)

    /**
     * The read order must match writeToParcel exactly, or the fields restore into the wrong
     * places.
     */
    protected constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readParcelable(ImageSource::class.java.classLoader))

    /**
     * A text name wins; only items built with a resource look it up through the Context.
     */
    fun getName(context: Context): String = name ?: context.getString(nameRes)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(nameRes)
        dest.writeParcelable(previewSource, flags)
    }

    override fun describeContents() = 0

    abstract fun getLayout(): Int

    abstract fun isSelectable(): Boolean
}
