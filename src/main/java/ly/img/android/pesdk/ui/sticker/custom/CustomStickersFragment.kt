/*
 * Base fragment for custom stickers; accessing stickerSelectedListener before it is assigned
 * throws.
 */
package ly.img.android.pesdk.ui.sticker.custom

import androidx.fragment.app.Fragment

abstract class CustomStickersFragment : Fragment() {
    lateinit var stickerSelectedListener: CustomStickerSelectedListener
}
