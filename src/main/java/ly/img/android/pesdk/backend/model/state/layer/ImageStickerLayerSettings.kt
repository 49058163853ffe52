/*
 * Holds one sticker layer's image and drawing options. Every property except opacity fires an
 * event through dispatchEvent on each assignment. Because Delegates.observable calls back on every
 * set, the event fires even when the value is unchanged.
 */
package ly.img.android.pesdk.backend.model.state.layer

import kotlin.properties.Delegates

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.state.manager.Settings

/** A sticker layer: its image and how it is drawn. */
class ImageStickerLayerSettings(stickerImage: ImageSource) : Settings<ImageStickerLayerSettings>() {
    var stickerImage by event(stickerImage, "CONFIG")
    var colorizeColor by event(0, "COLORIZE_COLOR")
    var solidColor by event(0, "SOLID_COLOR")
    var isBackgroundRemoved by event(false, "REMOVE_BACKGROUND")
    /**
     * The event is chosen by the new value, so setting true twice fires BG_REMOVAL_SUPPORTED
     * twice.
     */
    var isBackgroundRemovalSupported by Delegates.observable(false) { _, _, supported ->
        dispatchEvent(if (supported) "BG_REMOVAL_SUPPORTED" else "BG_REMOVAL_UNSUPPORTED")
    }
    /**
     * This is a plain field, so changing it fires nothing; views show a new value only after some
     * other event.
     */
    var opacity = 1f

    private fun <V> event(initial: V, event: String) = Delegates.observable(initial) { _, _, _ -> dispatchEvent(event) }
}
