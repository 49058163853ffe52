/*
 * Refreshes the sticker options panel's views from the selected sticker layer, the history
 * position and the tool menu. The states come from the panel's StateHandler at construction. Every
 * view lookup goes through panelView, so nothing may refresh before onAttached sets it.
 * onConfigChange runs all sticker and history refreshes in one call. changeQuickOptionVisibility
 * and saveHistoryOnTouchEnd both act only while this panel's tool is on top of the menu stack.
 */
package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar

import kotlin.math.roundToInt

import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.sticker.R

class StickerOptionToolPanel(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {
    /**
     * Both states are fetched once at construction; get creates them if this handler has none yet.
     */
    private val layerListSettings = stateHandler[LayerListSettings::class]
    private val historyState = stateHandler[HistoryState::class]
    private lateinit var panelView: View

    /**
     * This is null when nothing is selected or when the selected layer is not a sticker.
     */
    private val currentSticker: ImageStickerLayerSettings?
        get() = layerListSettings.selected as? ImageStickerLayerSettings

    /**
     * requireViewById throws if the layout lacks the id.
     */
    private fun <T : View> view(id: Int) = panelView.requireViewById<T>(id)

    override fun onAttached(context: Context?, panelView: View) {
        // Set first: registering replays the events already fired.
        this.panelView = panelView
        super.onAttached(context, panelView)
    }

    fun onHistoryChanged(historyState: HistoryState) {
        // Undo needs a position above 0, and redo needs a position below the last saved step.
        view<View>(R.id.undoButton).isEnabled = historyState.hasUndo
        view<View>(R.id.redoButton).isEnabled = historyState.hasRedo
    }

    fun updateSeekBarView() {
        val seekBar = view<SeekBar>(R.id.seekBar)
        // Maps opacity from 0 to 1 onto the bar: with a max of 100, 0.5 gives progress 50 and 0.2
        // gives 20. With no sticker selected, the bar keeps its old progress.
        currentSticker?.let { seekBar.progress = (it.opacity * seekBar.max).roundToInt() }
    }

    fun updateColor() {
        // With no sticker selected, both swatches keep their previous colours.
        currentSticker?.let {
            view<View>(R.id.colorizeColor).setBackgroundColor(it.colorizeColor)
            view<View>(R.id.solidColor).setBackgroundColor(it.solidColor)
        }
    }

    fun onBackgroundRemovalStatusChanged() {
        // The button is shown only for a selected sticker that supports removal; otherwise it is
        // GONE and takes no space.
        view<View>(R.id.removeBackground).visibility = if (currentSticker?.isBackgroundRemovalSupported == true) View.VISIBLE else View.GONE
    }

    fun onBackgroundRemovalToggle() {
        // With no sticker selected, the button shows unchecked.
        view<CompoundButton>(R.id.removeBackground).isChecked = currentSticker?.isBackgroundRemoved == true
    }

    fun onLayerOrderChange() {
        val sticker = currentSticker
        // layers is ordered bottom first, so last() is the top layer. The button is enabled only
        // when a selected sticker has some layer above it. For example, with two layers and the
        // lower one selected, it is enabled.
        view<View>(R.id.toFront).isEnabled = sticker != null && layerListSettings.layers.last() !== sticker
    }

    /**
     * Refreshes everything except the quick option bar.
     */
    fun onConfigChange() {
        onHistoryChanged(historyState)
        updateSeekBarView()
        updateColor()
        onBackgroundRemovalStatusChanged()
        onBackgroundRemovalToggle()
        onLayerOrderChange()
    }

    fun changeQuickOptionVisibility(uiStateMenu: UiStateMenu) {
        view<View>(R.id.quickOptionBar).visibility = if (uiStateMenu.currentTool == TOOL_ID) View.VISIBLE else View.GONE
    }

    fun saveHistoryOnTouchEnd(uiStateMenu: UiStateMenu) {
        // Records one history step only when this tool is on top; touch ends in other tools save
        // nothing.
        if (uiStateMenu.currentTool == TOOL_ID) historyState.save()
    }

    companion object {
        const val TOOL_ID = "imgly_tool_sticker_options"
    }
}
