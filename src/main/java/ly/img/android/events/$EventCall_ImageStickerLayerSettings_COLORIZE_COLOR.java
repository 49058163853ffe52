/*
 * Main-thread handler signature for COLORIZE_COLOR, which fires on every colorizeColor assignment.
 */
package ly.img.android.events;

public interface $EventCall_ImageStickerLayerSettings_COLORIZE_COLOR {
  interface MainThread<T> {
    void $callEvent_ImageStickerLayerSettings_COLORIZE_COLOR_MAIN_TREAD(T object, boolean isRevert);
  }
}
