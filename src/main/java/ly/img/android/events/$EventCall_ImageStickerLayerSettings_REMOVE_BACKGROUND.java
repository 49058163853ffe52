/*
 * Main-thread handler for REMOVE_BACKGROUND, which fires on every isBackgroundRemoved assignment,
 * changed or not.
 */
package ly.img.android.events;

public interface $EventCall_ImageStickerLayerSettings_REMOVE_BACKGROUND {
  interface MainThread<T> {
    void $callEvent_ImageStickerLayerSettings_REMOVE_BACKGROUND_MAIN_TREAD(T object, boolean isRevert);
  }
}
