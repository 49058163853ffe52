package ly.img.android.pesdk.ui.sticker.custom

import ly.img.android.pesdk.backend.decoder.ImageSource

/** Told by an app's CustomStickersFragment which sticker was chosen. */
fun interface CustomStickerSelectedListener {
    fun onStickerSelected(sticker: ImageSource)
}
