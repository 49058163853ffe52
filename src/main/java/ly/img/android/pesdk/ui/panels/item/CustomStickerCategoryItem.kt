/*
 * Sticker category list item that opens a custom sticker fragment. The fragment is given by class
 * rather than by instance, so it can be written to a Parcel and rebuilt. All constructors pass the
 * same fixed ID to the base item. Parcel reads and writes keep the base fields first and the
 * fragment class last.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.ui.sticker.R
import ly.img.android.pesdk.ui.sticker.custom.CustomStickersFragment

open class CustomStickerCategoryItem : AbstractIdItem {
    val fragmentClass: Class<out CustomStickersFragment>

    constructor(fragmentClass: Class<out CustomStickersFragment>, @StringRes name: Int, previewSource: ImageSource?) : super(ID, name, previewSource) {
        this.fragmentClass = fragmentClass
    }

    constructor(fragmentClass: Class<out CustomStickersFragment>, name: String, previewSource: ImageSource?) : super(ID, name, previewSource) {
        this.fragmentClass = fragmentClass
    }

    constructor(parcel: Parcel) : super(parcel) {
        // super(parcel) has already read the base fields, so this read matches the last value
        // written in writeToParcel.
        fragmentClass = parcel.readSerializable() as Class<out CustomStickersFragment> //unchecked
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeSerializable(fragmentClass)
    }

    override fun getLayout(): Int {
        return R.layout.imgly_list_item_sticker_category
    }

    override fun isSelectable(): Boolean {
        return true
    }

    companion object {
        /**
         * Every instance shares this ID, whatever its fragment class or name.
         */
        private const val ID = "imgly_custom_sticker"
        @JvmField
        val CREATOR: Parcelable.Creator<CustomStickerCategoryItem> = object : Parcelable.Creator<CustomStickerCategoryItem> {
            override fun createFromParcel(source: Parcel): CustomStickerCategoryItem {
                return CustomStickerCategoryItem(source)
            }

            override fun newArray(size: Int): Array<CustomStickerCategoryItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
