package ly.img.android.pesdk.ui.model.state

import ly.img.android.pesdk.ui.panels.item.ColorItem

class UiConfigSticker {
    /** The colours offered for stickers; the app fills it. */
    val stickerColorList = ArrayList<ColorItem>()
}
