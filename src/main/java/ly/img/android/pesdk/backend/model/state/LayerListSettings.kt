/*
 * Keeps the layer list and the current selection. It fires LAYER_LIST on each add and a selection
 * event on every assignment of selected.
 */
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.Settings

/** The layers, bottom first, and the selected one. */
class LayerListSettings : Settings<LayerListSettings>() {
    val layers = ArrayList<Settings<*>>()

    var selected: Settings<*>? = null
        set(value) {
            // This is an identity test, so assigning the current object again, including null over
            // null, fires RESELECTED_LAYER.
            val reselected = field === value
            field = value
            dispatchEvent(if (reselected) "RESELECTED_LAYER" else "SELECTED_LAYER")
        }

    fun addLayer(layer: Settings<*>) {
        // Handing over this list's handler lets the layer's own events reach listeners; a layer
        // that was never added fires into nothing.
        layer.stateHandler = stateHandler
        layers.add(layer)
        dispatchEvent("LAYER_LIST")
    }
}
