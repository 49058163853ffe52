/*
 * Main-thread handler for SOLID_COLOR, which fires on every solidColor assignment.
 */
package ly.img.android.events;

public interface $EventCall_ImageStickerLayerSettings_SOLID_COLOR {
  interface MainThread<T> {
    void $callEvent_ImageStickerLayerSettings_SOLID_COLOR_MAIN_TREAD(T object, boolean isRevert);
  }
}
