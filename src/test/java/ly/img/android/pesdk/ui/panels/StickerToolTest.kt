/*
 * Robolectric tests that build editor states from one StateHandler, attach StickerOptionToolPanel
 * to the inflated sticker-options layout, and assert what its views show after state changes,
 * fired events and main-looper time. Further tests cover the colour panel, custom sticker
 * categories across a Parcel, and the app fragment's listener. Example runs the same flow from the
 * host's side and prints the panel after each step. The test thread is the main looper's thread,
 * so main-thread events fired from it run at once. Calls posted from other threads, or delayed
 * ones, wait for idle().
 */
package ly.img.android.pesdk.ui.panels

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar

import java.time.Duration

import kotlin.concurrent.thread

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.Example.AppStickers
import ly.img.android.pesdk.ui.panels.item.CustomStickerCategoryItem
import ly.img.android.pesdk.ui.sticker.R
import ly.img.android.pesdk.ui.sticker.custom.CustomStickerSelectedListener
import ly.img.android.pesdk.ui.sticker.custom.CustomStickersFragment

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StickerToolTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with a fresh handler, fresh
     * states and a fresh view.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val stateHandler = StateHandler()
    /**
     * These states are built through the handler, so their events reach it from the start.
     */
    private val layers = stateHandler[LayerListSettings::class]
    private val history = stateHandler[HistoryState::class]
    private val menu = stateHandler[UiStateMenu::class]
    private val view = LayoutInflater.from(context).inflate(R.layout.imgly_panel_tool_sticker_options, null)
    private val panel = StickerOptionToolPanel(stateHandler)
    /**
     * The sticker is not in the layer list yet, so its events reach no one until selectSticker
     * adds it.
     */
    private val sticker = ImageStickerLayerSettings(ImageSource(1))

    /**
     * Advances the main looper's clock, which runs posted and delayed calls that fall due within
     * that many milliseconds.
     */
    private fun idle(ms: Long = 30) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun <T : View> find(id: Int) = view.requireViewById<T>(id)

    /**
     * A view counts as on only if it is both enabled and VISIBLE.
     */
    private fun on(id: Int) = find<View>(id).run { isEnabled && visibility == View.VISIBLE }

    /**
     * Returns null when the swatch has no background; setBackgroundColor leaves a ColorDrawable
     * there.
     */
    private fun color() = (find<View>(R.id.solidColor).background as ColorDrawable?)?.color

    /**
     * Adding first gives the sticker the handler, so the selection and every later change are
     * heard.
     */
    private fun selectSticker() {
        layers.addLayer(sticker)
        layers.selected = sticker
    }

    @Test
    fun stickerOptionsFollowTheEditor() {
        // The tool opens before the panel attaches, so the later quick-option-bar check depends on
        // the panel catching up on events fired earlier.
        menu.openTool(StickerOptionToolPanel.TOOL_ID)
        panel.onAttached(null, view)
        selectSticker()
        sticker.isBackgroundRemovalSupported = true
        sticker.isBackgroundRemoved = true
        // Lets posted main-thread calls run before the checks.
        idle()
        assertTrue(on(R.id.removeBackground) && find<CheckBox>(R.id.removeBackground).isChecked)
        // toFront is off because the sticker is the only layer and therefore the top one; undo is
        // off because no step has been saved.
        assertTrue(on(R.id.quickOptionBar) && !on(R.id.toFront) && !on(R.id.undoButton))
        // A second layer on top means the selected sticker can now move to the front.
        layers.addLayer(ImageStickerLayerSettings(ImageSource(2)))
        // A layer touch ends while the sticker tool is on top, and the next check expects undo to
        // become enabled.
        stateHandler.triggerEvent("EditorShowState.LAYER_TOUCH_END")
        idle()
        assertTrue(on(R.id.toFront) && on(R.id.undoButton))
        // Setting opacity fires nothing by itself; the progress check after undo expects the bar
        // to show 0.5 as 50.
        sticker.opacity = 0.5f
        // The position drops from 1 to 0, so redo becomes possible.
        history.undo()
        assertTrue(on(R.id.redoButton))
        assertEquals(50, find<SeekBar>(R.id.seekBar).progress)
        sticker.opacity = 0.2f
        // Replacing the image fires CONFIG, after which the bar must show 0.2 as 20.
        sticker.stickerImage = ImageSource(3)
        assertEquals(20, find<SeekBar>(R.id.seekBar).progress)
        // Popping the only tool leaves no current tool, so the bar must hide once the looper runs.
        menu.closeTool()
        idle()
        assertFalse(on(R.id.quickOptionBar))
    }

    @Test
    fun aLatePanelCatchesUpWaitsForTheMainThreadRestartsTimersAndHearsNothingOnceDetached() {
        // These changes happen before the panel attaches and are recorded in the handler's fired
        // events.
        selectSticker()
        sticker.solidColor = Color.GREEN
        menu.openTool(StickerOptionToolPanel.TOOL_ID)
        panel.onAttached(null, view)
        // The swatch must already be green right after attaching, with no idle.
        assertEquals(Color.GREEN, color())
        // An event name with no handler must be ignored without throwing.
        stateHandler.triggerEvent("ImageStickerLayerSettings.UNKNOWN")
        // The colour is set from another thread, so its main-thread call is posted and waits on
        // the looper; the swatch stays green for now.
        thread { sticker.solidColor = Color.RED }.join()
        assertEquals(Color.GREEN, color())
        stateHandler.triggerEvent("EditorShowState.LAYER_TOUCH_END")
        idle(20)
        // Assigning the same sticker again fires RESELECTED_LAYER, 20 ms after the touch end.
        layers.selected = sticker
        idle(20)
        // The red posted from the other thread has run by now.
        assertEquals(Color.RED, color())
        // Forty milliseconds after the touch end, with a reselection in between, no history step
        // may exist yet.
        assertFalse(history.hasUndo)
        idle(10)
        // undo() moves back only when hasUndo is true, so whether or not a step was saved in the
        // last 10 ms, none may remain afterwards.
        history.undo()
        assertFalse(history.hasUndo)
        panel.onDetached()
        // The colour is set on the main thread, so any call would run at once; the swatch staying
        // red shows that the detached panel no longer listens.
        sticker.solidColor = Color.BLACK
        assertEquals(Color.RED, color())
    }

    @Test
    fun colorOptionsHoldTheSelectedStickerWhileAttached() {
        // An anonymous subclass that exposes currentStickerLayerSettings for the checks.
        val colorPanel = object : ColorOptionStickerToolPanel(stateHandler) {
            val sticker get() = currentStickerLayerSettings
        }
        colorPanel.onAttached(null, view)
        assertNull(colorPanel.sticker)
        selectSticker()
        // Attaching again once a sticker is selected must pick that sticker up.
        colorPanel.onAttached(null, view)
        assertSame(sticker, colorPanel.sticker)
        colorPanel.onDetached()
        assertNull(colorPanel.sticker)
        // get caches one UiConfigSticker per handler, so the panel's colorList must be that very
        // list.
        assertSame(stateHandler[UiConfigSticker::class].stickerColorList, colorPanel.colorList)
    }

    @Test
    fun aCustomCategorySurvivesAParcelRoundTrip() {
        // One item is named by text and has a preview; the other is named by a string resource and
        // has none.
        for (item in listOf(CustomStickerCategoryItem(AppStickers::class.java, "Mine", ImageSource(1)),
                CustomStickerCategoryItem(AppStickers::class.java, android.R.string.ok, null))) {
            val parcel = Parcel.obtain()
            item.writeToParcel(parcel, 0)
            // Rewinds the parcel so reading starts where writing began.
            parcel.setDataPosition(0)
            val copy = CustomStickerCategoryItem.CREATOR.createFromParcel(parcel)
            // The id must be the same fixed value whatever the name is.
            assertEquals("imgly_custom_sticker", copy.id)
            assertTrue(copy.isSelectable())
            assertEquals(item.getName(context), copy.getName(context))
            // Compares using ImageSource's data-class equality; for the second item, null equals
            // null.
            assertEquals(item.previewSource, copy.previewSource)
            assertEquals(AppStickers::class.java, copy.fragmentClass)
            // Inflating the layout shows that getLayout names a real layout resource.
            LayoutInflater.from(context).inflate(copy.getLayout(), null)
        }
    }

    @Test
    fun theAppsFragmentReportsTheChosenSticker() {
        // The fragment is built the way a host would build it, through the no-argument constructor
        // of fragmentClass.
        val fragment = CustomStickerCategoryItem(AppStickers::class.java, "Mine", null).fragmentClass.getDeclaredConstructor().newInstance() as AppStickers
        // Reading the listener before it is set must throw.
        assertThrows(UninitializedPropertyAccessException::class.java) { fragment.stickerSelectedListener }
        val chosen = ArrayList<ImageSource>()
        fragment.stickerSelectedListener = CustomStickerSelectedListener { chosen.add(it) }
        // choose hands the image straight to the listener, which must receive exactly that one
        // image.
        fragment.choose(sticker.stickerImage)
        assertEquals(listOf(sticker.stickerImage), chosen)
    }
}

/** README's example: the host's part, printing what the sticker options panel shows. */
@RunWith(RobolectricTestRunner::class)
class Example {
    /**
     * The host's fragment: choose passes a picked image to stickerSelectedListener.
     */
    class AppStickers : CustomStickersFragment() {
        fun choose(sticker: ImageSource) = stickerSelectedListener.onStickerSelected(sticker)
    }

    @Test
    fun run() {
        val context = RuntimeEnvironment.getApplication()
        val stateHandler = StateHandler()
        val layers = stateHandler[LayerListSettings::class]
        val view = LayoutInflater.from(context).inflate(R.layout.imgly_panel_tool_sticker_options, null)
        // Idles 30 ms, then prints each view's resource name and state. A view prints hidden if it
        // is not VISIBLE; otherwise its background colour in hex, else a CheckBox's checked state,
        // else whether it is enabled. For example, a swatch painted Color.RED prints ffff0000.
        fun show(step: String) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
            println("$step: " + listOf(R.id.undoButton, R.id.redoButton, R.id.colorizeColor, R.id.solidColor, R.id.removeBackground, R.id.toFront, R.id.quickOptionBar).joinToString {
                val v = view.requireViewById<View>(it)
                context.resources.getResourceEntryName(it) + " " + if (v.visibility != View.VISIBLE) "hidden"
                else (v.background as? ColorDrawable)?.color?.let(Integer::toHexString) ?: (v as? CheckBox)?.isChecked ?: v.isEnabled
            })
        }

        // The panel is attached first here, so every later event reaches it as it happens.
        StickerOptionToolPanel(stateHandler).onAttached(context, view)
        stateHandler[UiStateMenu::class].openTool(StickerOptionToolPanel.TOOL_ID)
        val sticker = ImageStickerLayerSettings(ImageSource(android.R.drawable.star_on))
        layers.addLayer(sticker)
        // The second sticker goes on top, leaving the selected one below it.
        layers.addLayer(ImageStickerLayerSettings(ImageSource(android.R.drawable.star_off)))
        layers.selected = sticker
        sticker.colorizeColor = Color.RED
        sticker.isBackgroundRemovalSupported = true
        sticker.isBackgroundRemoved = true
        show("tool opened, lower of two stickers selected and changed")
        // Ends a layer touch while the sticker tool is on top.
        stateHandler.triggerEvent("EditorShowState.LAYER_TOUCH_END")
        show("touch ended")
        stateHandler[HistoryState::class].undo()
        show("undone")

        // A custom category named by text that opens AppStickers.
        val item = CustomStickerCategoryItem(AppStickers::class.java, "My stickers", ImageSource(android.R.drawable.star_big_on))
        println("category ${item.id} \"${item.getName(context)}\" opens ${item.fragmentClass.simpleName}")
        val fragment = item.fragmentClass.getDeclaredConstructor().newInstance() as AppStickers
        // Adds the chosen image as a new layer and selects it; addLayer appends, so the new layer
        // is last.
        fragment.stickerSelectedListener = CustomStickerSelectedListener {
            layers.addLayer(ImageStickerLayerSettings(it))
            layers.selected = layers.layers.last()
        }
        fragment.choose(ImageSource(android.R.drawable.star_big_off))
        // The image prints in the data-class form ImageSource(resourceId=...).
        show("${(layers.selected as ImageStickerLayerSettings).stickerImage} chosen in the app's fragment")
    }
}
