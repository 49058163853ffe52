/*
 * Base for tool panels that listen to editor events only between onAttached and onDetached,
 * registering and then unregistering themselves with the shared StateHandler.
 */
package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.view.View

import ly.img.android.pesdk.backend.model.state.manager.StateHandler

abstract class AbstractToolPanel(protected val stateHandler: StateHandler) {
    open fun onAttached(context: Context?, panelView: View) {
        stateHandler.registerSettingsEventListener(this)
    }

    open fun onDetached() {
        stateHandler.unregisterSettingsEventListener(this)
    }
}
