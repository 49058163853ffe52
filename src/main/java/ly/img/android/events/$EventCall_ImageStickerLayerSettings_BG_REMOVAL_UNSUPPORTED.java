/*
 * Main-thread handler for BG_REMOVAL_UNSUPPORTED, which fires whenever
 * isBackgroundRemovalSupported is set false.
 */
package ly.img.android.events;

public interface $EventCall_ImageStickerLayerSettings_BG_REMOVAL_UNSUPPORTED {
  interface MainThread<T> {
    void $callEvent_ImageStickerLayerSettings_BG_REMOVAL_UNSUPPORTED_MAIN_TREAD(T object, boolean isRevert);
  }
}
