/*
 * Main-thread handler for BG_REMOVAL_SUPPORTED, which fires whenever isBackgroundRemovalSupported
 * is set true.
 */
package ly.img.android.events;

public interface $EventCall_ImageStickerLayerSettings_BG_REMOVAL_SUPPORTED {
  interface MainThread<T> {
    void $callEvent_ImageStickerLayerSettings_BG_REMOVAL_SUPPORTED_MAIN_TREAD(T object, boolean isRevert);
  }
}
