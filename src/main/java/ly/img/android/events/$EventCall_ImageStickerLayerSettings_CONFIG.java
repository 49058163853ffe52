/*
 * Main-thread handler for ImageStickerLayerSettings.CONFIG, which fires on each stickerImage
 * assignment.
 */
package ly.img.android.events;

public interface $EventCall_ImageStickerLayerSettings_CONFIG {
  interface MainThread<T> {
    void $callEvent_ImageStickerLayerSettings_CONFIG_MAIN_TREAD(T object, boolean isRevert);
  }
}
