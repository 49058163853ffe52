/*
 * Main-thread handler for SELECTED_LAYER, which fires when selected is set to anything other than
 * its current value.
 */
package ly.img.android.events;

public interface $EventCall_LayerListSettings_SELECTED_LAYER {
  interface MainThread<T> {
    void $callEvent_LayerListSettings_SELECTED_LAYER_MAIN_TREAD(T object, boolean isRevert);
  }
}
