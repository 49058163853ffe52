/*
 * Synchronous handler for RESELECTED_LAYER, which fires when selected is set to its current
 * object.
 */
package ly.img.android.events;

public interface $EventCall_LayerListSettings_RESELECTED_LAYER {
  interface Synchrony<T> {
    void $callEvent_LayerListSettings_RESELECTED_LAYER(T object, boolean isRevert);
  }
}
