/*
 * Tool panel base that ties a color option tool to whichever layer is selected, but only if that
 * layer is an image sticker. On attach it stores that layer, and it clears it on detach.
 * Subclasses read the stored layer, the history settings and level, and a color list taken from
 * the sticker UI config. Subclasses may override these.
 */
package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.view.View

import java.util.ArrayList

import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.panels.item.ColorItem

abstract class ColorOptionStickerToolPanel(stateHandler: StateHandler) : ColorOptionToolPanel(stateHandler) {
    private val layerListSettings: LayerListSettings = stateHandler[LayerListSettings::class]
    private val stickerConfig: UiConfigSticker = stateHandler[UiConfigSticker::class]
    protected var currentStickerLayerSettings: ImageStickerLayerSettings? = null
        private set

    override fun onAttached(context: Context?, panelView: View) {
        super.onAttached(context, panelView)
        // The safe cast yields null when nothing is selected or the selected layer is not an image
        // sticker, so subclasses must handle a null layer.
        currentStickerLayerSettings = layerListSettings.selected as? ImageStickerLayerSettings
    }

    override fun onDetached() {
        super.onDetached()
        // Clearing here means the layer reference is not kept after detach, and a later attach
        // picks up the selection afresh.
        currentStickerLayerSettings = null
    }

    protected open val historySettings: Array<Class<out Settings<*>>>
        get() = arrayOf(LayerListSettings::class.java)

    protected open val historyLevel: Int
        get() = -2

    open val colorList: ArrayList<ColorItem>
        get() = stickerConfig.stickerColorList
}
