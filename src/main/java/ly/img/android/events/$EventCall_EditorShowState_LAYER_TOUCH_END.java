/*
 * Handler signature that $EventSet.callEvent looks up for synchronous
 * EditorShowState.LAYER_TOUCH_END events.
 */
package ly.img.android.events;

public interface $EventCall_EditorShowState_LAYER_TOUCH_END {
  interface Synchrony<T> {
    void $callEvent_EditorShowState_LAYER_TOUCH_END(T object, boolean isRevert);
  }
}
