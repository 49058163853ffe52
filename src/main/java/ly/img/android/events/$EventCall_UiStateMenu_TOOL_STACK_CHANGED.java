/*
 * Main-thread handler for UiStateMenu.TOOL_STACK_CHANGED, which fires when a tool is pushed or
 * actually popped.
 */
package ly.img.android.events;

public interface $EventCall_UiStateMenu_TOOL_STACK_CHANGED {
  interface MainThread<T> {
    void $callEvent_UiStateMenu_TOOL_STACK_CHANGED_MAIN_TREAD(T object, boolean isRevert);
  }
}
