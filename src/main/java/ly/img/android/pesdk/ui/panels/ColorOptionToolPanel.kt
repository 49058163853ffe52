/*
 * Abstract panel type that keeps AbstractToolPanel's attach and detach registration unchanged.
 */
package ly.img.android.pesdk.ui.panels

import ly.img.android.pesdk.backend.model.state.manager.StateHandler

abstract class ColorOptionToolPanel(stateHandler: StateHandler) : AbstractToolPanel(stateHandler)
