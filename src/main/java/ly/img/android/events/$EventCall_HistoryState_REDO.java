/*
 * Main-thread handler signature for HistoryState.REDO, which fires only when redo() moves forward.
 */
package ly.img.android.events;

public interface $EventCall_HistoryState_REDO {
  interface MainThread<T> {
    void $callEvent_HistoryState_REDO_MAIN_TREAD(T object, boolean isRevert);
  }
}
