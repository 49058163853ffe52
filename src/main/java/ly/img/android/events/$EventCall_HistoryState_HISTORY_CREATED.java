/*
 * Main-thread handler signature for HistoryState.HISTORY_CREATED, which each HistoryState.save()
 * fires.
 */
package ly.img.android.events;

public interface $EventCall_HistoryState_HISTORY_CREATED {
  interface MainThread<T> {
    void $callEvent_HistoryState_HISTORY_CREATED_MAIN_TREAD(T object, boolean isRevert);
  }
}
