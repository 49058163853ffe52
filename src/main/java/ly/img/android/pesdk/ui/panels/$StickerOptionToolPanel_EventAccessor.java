/*
 * Connects a sticker option panel to named editor events. The three name arrays tell the base
 * event set which events go to the panel on the calling thread (Synchrony), on the main thread, or
 * on a worker thread, and each handler turns an event into one or two panel calls. When a panel is
 * added, add replays those calls for event names found in the inherited initStates. Layer-touch,
 * reselect and tool-stack events do not call the panel directly. They go through two TimeOutObject
 * fields that later call back into the panel with the current UiStateMenu.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_END;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED;
import ly.img.android.events.$EventCall_HistoryState_REDO;
import ly.img.android.events.$EventCall_HistoryState_UNDO;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_BG_REMOVAL_SUPPORTED;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_BG_REMOVAL_UNSUPPORTED;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_COLORIZE_COLOR;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_CONFIG;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_REMOVE_BACKGROUND;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_SOLID_COLOR;
import ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST;
import ly.img.android.events.$EventCall_LayerListSettings_RESELECTED_LAYER;
import ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER;
import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.$EventSet;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.ThreadUtils.MainThreadRunnable;
import ly.img.android.pesdk.utils.TimeOutObject;

/**
 * Each implemented interface pairs one event with a dispatch style. Its name must also appear in
 * the matching name array below for the routing to agree.
 */
@Deprecated
public class $StickerOptionToolPanel_EventAccessor extends $EventSet
    implements $EventCall_ImageStickerLayerSettings_BG_REMOVAL_UNSUPPORTED.MainThread<StickerOptionToolPanel>,
    $EventCall_LayerListSettings_RESELECTED_LAYER.Synchrony<StickerOptionToolPanel>,
    $EventCall_EditorShowState_LAYER_TOUCH_END.Synchrony<StickerOptionToolPanel>,
    $EventCall_ImageStickerLayerSettings_CONFIG.MainThread<StickerOptionToolPanel>,
    $EventCall_ImageStickerLayerSettings_BG_REMOVAL_SUPPORTED.MainThread<StickerOptionToolPanel>,
    $EventCall_ImageStickerLayerSettings_REMOVE_BACKGROUND.MainThread<StickerOptionToolPanel>,
    $EventCall_UiStateMenu_TOOL_STACK_CHANGED.MainThread<StickerOptionToolPanel>,
    $EventCall_LayerListSettings_LAYER_LIST.MainThread<StickerOptionToolPanel>,
    $EventCall_ImageStickerLayerSettings_COLORIZE_COLOR.MainThread<StickerOptionToolPanel>,
    $EventCall_HistoryState_UNDO.MainThread<StickerOptionToolPanel>,
    $EventCall_HistoryState_REDO.MainThread<StickerOptionToolPanel>,
    $EventCall_HistoryState_HISTORY_CREATED.MainThread<StickerOptionToolPanel>,
    $EventCall_LayerListSettings_SELECTED_LAYER.MainThread<StickerOptionToolPanel>,
    $EventCall_ImageStickerLayerSettings_SOLID_COLOR.MainThread<StickerOptionToolPanel> {

  /**
   * Returns the shared static array, so every call gives the same instance.
   */
  @Override
  public String[] getSynchronyEventNames() {
    return synchronyEventNames;
  }

  /**
   * These two names are handled on the caller's thread, and both schedule the same
   * saveHistoryOnTouchEnd timeout.
   */
  private static final String[] synchronyEventNames = new String[] {
      "LayerListSettings.RESELECTED_LAYER",
      "EditorShowState.LAYER_TOUCH_END",
  };

  @Override
  public String[] getMainThreadEventNames() {
    return mainThreadEventNames;
  }

  /**
   * Twelve names, each with a _MAIN_TREAD handler below; the order has no effect on dispatch here.
   */
  private static final String[] mainThreadEventNames = new String[] {
      "ImageStickerLayerSettings.BG_REMOVAL_UNSUPPORTED",
      "ImageStickerLayerSettings.CONFIG",
      "ImageStickerLayerSettings.BG_REMOVAL_SUPPORTED",
      "ImageStickerLayerSettings.REMOVE_BACKGROUND",
      "UiStateMenu.TOOL_STACK_CHANGED",
      "LayerListSettings.LAYER_LIST",
      "ImageStickerLayerSettings.COLORIZE_COLOR",
      "HistoryState.UNDO",
      "HistoryState.REDO",
      "HistoryState.HISTORY_CREATED",
      "LayerListSettings.SELECTED_LAYER",
      "ImageStickerLayerSettings.SOLID_COLOR",
  };

  @Override
  public String[] getWorkerThreadEventNames() {
    return workerThreadEventNames;
  }

  /**
   * Empty, so no event on this panel runs on a worker thread.
   */
  private static final String[] workerThreadEventNames = new String[] {
  };

  /**
   * Synchronized on this accessor, so two panels added at once cannot interleave their replay
   * checks. Each matched group posts its own runnable, so one name such as HistoryState.UNDO can
   * trigger two separate posts.
   */
  @SuppressWarnings("ConstantConditions")
  @Override
  public synchronized void add(final Object rawObject) {
      // The cast runs before super.add, so an object of another type throws ClassCastException and
      // is never registered.
      final StickerOptionToolPanel object = (StickerOptionToolPanel) rawObject;
      super.add(rawObject);
      // Either status name leads to the same refresh, matching the two BG_REMOVAL handlers.
      if (
          (initStates.contains("ImageStickerLayerSettings.BG_REMOVAL_SUPPORTED")) ||
(initStates.contains("ImageStickerLayerSettings.BG_REMOVAL_UNSUPPORTED"))) {
              ThreadUtils.runOnMainThread(new MainThreadRunnable() {
        @Override
        public void run() {
          object.onBackgroundRemovalStatusChanged();
        }
      });
    }
    if ((initStates.contains("ImageStickerLayerSettings.REMOVE_BACKGROUND"))) {
              ThreadUtils.runOnMainThread(new MainThreadRunnable() {
        @Override
        public void run() {
          object.onBackgroundRemovalToggle();
        }
      });
    }
    // HISTORY_CREATED, UNDO and REDO all refresh history here. The seek bar block further down
    // only covers UNDO and REDO, which matches the handlers, where HISTORY_CREATED does not update
    // the seek bar.
    if (
          (initStates.contains("HistoryState.UNDO")) ||
(initStates.contains("HistoryState.REDO"))||
(initStates.contains("HistoryState.HISTORY_CREATED"))) {
              ThreadUtils.runOnMainThread(new MainThreadRunnable() {
        @Override
        public void run() {
          // The state model is looked up when the runnable runs, not when add is called.
          object.onHistoryChanged((HistoryState) $StickerOptionToolPanel_EventAccessor.this.getStateModel(HistoryState.class));
        }
      });
    }
    // LAYER_LIST and SELECTED_LAYER both lead to onLayerOrderChange, as their two handlers do.
    if ((initStates.contains("LayerListSettings.LAYER_LIST"))||(initStates.contains("LayerListSettings.SELECTED_LAYER"))) {
              ThreadUtils.runOnMainThread(new MainThreadRunnable() {
        @Override
        public void run() {
          object.onLayerOrderChange();
        }
      });
    }
    if ((initStates.contains("UiStateMenu.TOOL_STACK_CHANGED"))) {
              ThreadUtils.runOnMainThread(new MainThreadRunnable() {
        @Override
        public void run() {
          // Unlike the touch-end replay at the end of add, this timeout is started from inside a
          // main-thread runnable, because TOOL_STACK_CHANGED is a main-thread event.
          $StickerOptionToolPanel_EventAccessor.this.changeQuickOptionVisibility.setTimeOut(30, object);
        }
      });
    }
    if (
          (initStates.contains("HistoryState.REDO")) ||
(initStates.contains("HistoryState.UNDO"))) {
              ThreadUtils.runOnMainThread(new MainThreadRunnable() {
        @Override
        public void run() {
          object.updateSeekBarView();
        }
      });
    }
    if ((initStates.contains("ImageStickerLayerSettings.CONFIG"))) {
              ThreadUtils.runOnMainThread(new MainThreadRunnable() {
        @Override
        public void run() {
          object.onConfigChange();
        }
      });
    }
    // Colorize and solid color share updateColor, so a replay with both names present still posts
    // only one call.
    if (
          (initStates.contains("ImageStickerLayerSettings.COLORIZE_COLOR")) ||
(initStates.contains("ImageStickerLayerSettings.SOLID_COLOR"))) {
              ThreadUtils.runOnMainThread(new MainThreadRunnable() {
        @Override
        public void run() {
          object.updateColor();
        }
      });
    }
    // These are Synchrony events, so the timeout is set directly on the calling thread with no
    // main-thread post.
    if ((initStates.contains("EditorShowState.LAYER_TOUCH_END"))||(initStates.contains("LayerListSettings.RESELECTED_LAYER"))) {
              saveHistoryOnTouchEnd.setTimeOut(30, object);
    }
  }

  /**
   * Shared by every TOOL_STACK_CHANGED trigger. When it fires, it passes the panel given to
   * setTimeOut and reads UiStateMenu at that moment.
   */
  private TimeOutObject<StickerOptionToolPanel> changeQuickOptionVisibility = new TimeOutObject()
      .setCallback(new TimeOutObject.Callback<StickerOptionToolPanel>() {
        @Override
        public void onTimeOut(StickerOptionToolPanel object) {
          object.changeQuickOptionVisibility((UiStateMenu) $StickerOptionToolPanel_EventAccessor.this.getStateModel(UiStateMenu.class));
        }
      });

  /**
   * Shared by both RESELECTED_LAYER and LAYER_TOUCH_END, so both paths end in the same
   * saveHistoryOnTouchEnd callback.
   */
  private TimeOutObject<StickerOptionToolPanel> saveHistoryOnTouchEnd = new TimeOutObject()
      .setCallback(new TimeOutObject.Callback<StickerOptionToolPanel>() {
        @Override
        public void onTimeOut(StickerOptionToolPanel object) {
          // UiStateMenu is read when the timeout fires, not when the touch or reselect event
          // arrived.
          object.saveHistoryOnTouchEnd((UiStateMenu) $StickerOptionToolPanel_EventAccessor.this.getStateModel(UiStateMenu.class));
        }
      });

  @Override
  public void $callEvent_ImageStickerLayerSettings_BG_REMOVAL_UNSUPPORTED_MAIN_TREAD(StickerOptionToolPanel object, boolean isRevert) {
    object.onBackgroundRemovalStatusChanged();
  }

  @Override
  public void $callEvent_LayerListSettings_RESELECTED_LAYER(StickerOptionToolPanel object, boolean isRevert) {
    // The panel is not called right away; the save runs through the timeout callback with a delay
    // argument of 30.
    saveHistoryOnTouchEnd.setTimeOut(30, object);
  }

  @Override
  public void $callEvent_EditorShowState_LAYER_TOUCH_END(StickerOptionToolPanel object, boolean isRevert) {
    saveHistoryOnTouchEnd.setTimeOut(30, object);
  }

  @Override
  public void $callEvent_ImageStickerLayerSettings_CONFIG_MAIN_TREAD(StickerOptionToolPanel object, boolean isRevert) {
    object.onConfigChange();
  }

  @Override
  public void $callEvent_ImageStickerLayerSettings_BG_REMOVAL_SUPPORTED_MAIN_TREAD(StickerOptionToolPanel object, boolean isRevert) {
    object.onBackgroundRemovalStatusChanged();
  }

  @Override
  public void $callEvent_ImageStickerLayerSettings_REMOVE_BACKGROUND_MAIN_TREAD(StickerOptionToolPanel object, boolean isRevert) {
    object.onBackgroundRemovalToggle();
  }

  @Override
  public void $callEvent_UiStateMenu_TOOL_STACK_CHANGED_MAIN_TREAD(StickerOptionToolPanel object, boolean isRevert) {
    // The panel's visibility update runs from the timeout callback, not inline in this handler.
    changeQuickOptionVisibility.setTimeOut(30, object);
  }

  @Override
  public void $callEvent_LayerListSettings_LAYER_LIST_MAIN_TREAD(StickerOptionToolPanel object, boolean isRevert) {
    object.onLayerOrderChange();
  }

  @Override
  public void $callEvent_ImageStickerLayerSettings_COLORIZE_COLOR_MAIN_TREAD(StickerOptionToolPanel object, boolean isRevert) {
    object.updateColor();
  }

  @Override
  public void $callEvent_HistoryState_UNDO_MAIN_TREAD(StickerOptionToolPanel object, boolean isRevert) {
    // HistoryState is fetched fresh on each event, then the seek bar is refreshed after the
    // history update.
    object.onHistoryChanged((HistoryState) getStateModel(HistoryState.class));
    object.updateSeekBarView();
  }

  @Override
  public void $callEvent_HistoryState_REDO_MAIN_TREAD(StickerOptionToolPanel object, boolean isRevert) {
    object.onHistoryChanged((HistoryState) getStateModel(HistoryState.class));
    object.updateSeekBarView();
  }

  /**
   * Unlike UNDO and REDO, a newly created history does not refresh the seek bar.
   */
  @Override
  public void $callEvent_HistoryState_HISTORY_CREATED_MAIN_TREAD(StickerOptionToolPanel object, boolean isRevert) {
    object.onHistoryChanged((HistoryState) getStateModel(HistoryState.class));
  }

  /**
   * Selection changes reuse the layer-order refresh rather than a dedicated selection handler.
   */
  @Override
  public void $callEvent_LayerListSettings_SELECTED_LAYER_MAIN_TREAD(StickerOptionToolPanel object, boolean isRevert) {
    object.onLayerOrderChange();
  }

  /**
   * Same panel call as COLORIZE_COLOR, so both color modes refresh through updateColor.
   */
  @Override
  public void $callEvent_ImageStickerLayerSettings_SOLID_COLOR_MAIN_TREAD(StickerOptionToolPanel object, boolean isRevert) {
    object.updateColor();
  }

  }
