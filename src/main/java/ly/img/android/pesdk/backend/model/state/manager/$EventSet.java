/*
 * Routes a fired event name to each registered object by reflection. A subclass lists the names it
 * handles as main-thread or synchronous. callEvent builds the matching $callEvent_ method name and
 * invokes it once per object, on the calling thread or on the main thread. StateHandler makes one
 * instance per listener class, sets stateHandler and initStates on it, and passes every triggered
 * event to it.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import ly.img.android.pesdk.utils.ThreadUtils;

/** Base of the event accessors: routes an event by its name to each added object. */
public abstract class $EventSet {
  /**
   * The set keeps insertion order, so objects are called in the order they were added; adding the
   * same object twice keeps a single entry.
   */
  private final Set<Object> objects = new LinkedHashSet<>();
  StateHandler stateHandler;
  protected Set<String> initStates;

  public abstract String[] getSynchronyEventNames();

  public abstract String[] getMainThreadEventNames();

  public abstract String[] getWorkerThreadEventNames();

  public synchronized void add(Object object) {
    objects.add(object);
  }

  public synchronized void remove(Object object) {
    objects.remove(object);
  }

  public Object getStateModel(Class<?> type) {
    return stateHandler.get(type);
  }

  synchronized void callEvent(String name) {
    final boolean mainThread = Arrays.asList(getMainThreadEventNames()).contains(name);
    // A name found in neither the main-thread list nor the synchrony list returns without calling
    // anything.
    if (!mainThread && !Arrays.asList(getSynchronyEventNames()).contains(name)) return;
    final Method method;
    try {
      // For example, main-thread HistoryState.UNDO resolves to
      // $callEvent_HistoryState_UNDO_MAIN_TREAD(Object, boolean).
      method = getClass().getMethod("$callEvent_" + name.replace('.', '_') + (mainThread ? "_MAIN_TREAD" : ""), Object.class, boolean.class);
    } catch (NoSuchMethodException e) {
      return; // a name without its handler stays unrouted
    }
    // Iterating a copy lets a handler add or remove objects on this thread without breaking the
    // loop. A posted call still reaches its captured object even if that object is removed before
    // the call runs.
    for (final Object object : new ArrayList<>(objects)) {
      ThreadUtils.MainThreadRunnable call = new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          try {
            method.invoke($EventSet.this, object, false);
          } catch (ReflectiveOperationException e) {
            // Exceptions thrown inside a handler also arrive here wrapped, and they are rethrown
            // unchecked.
            throw new RuntimeException(e);
          }
        }
      };
      // Synchronous names run inline while this set's lock is held. Main-thread names run inline
      // only when already on the main thread; otherwise they are posted and run later.
      if (mainThread) ThreadUtils.runOnMainThread(call); else call.run();
    }
  }
}
