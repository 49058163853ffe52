/*
 * Main-thread handler for LayerListSettings.LAYER_LIST, which fires on each addLayer call.
 */
package ly.img.android.events;

public interface $EventCall_LayerListSettings_LAYER_LIST {
  interface MainThread<T> {
    void $callEvent_LayerListSettings_LAYER_LIST_MAIN_TREAD(T object, boolean isRevert);
  }
}
