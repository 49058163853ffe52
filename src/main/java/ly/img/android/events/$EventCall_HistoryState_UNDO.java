/*
 * Main-thread handler signature for HistoryState.UNDO, which fires only when undo() steps back.
 */
package ly.img.android.events;

public interface $EventCall_HistoryState_UNDO {
  interface MainThread<T> {
    void $callEvent_HistoryState_UNDO_MAIN_TREAD(T object, boolean isRevert);
  }
}
