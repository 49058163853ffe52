/*
 * Central registry of editor states and event routing. get lazily builds one instance per class
 * and attaches any Settings to this handler. registerSettingsEventListener files each listener
 * under an accessor found by naming convention. triggerEvent records each name and then hands it
 * to every accessor.
 */
package ly.img.android.pesdk.backend.model.state.manager

import java.util.Collections

import kotlin.reflect.KClass

class StateHandler {
    private val models = HashMap<Class<*>, Any>()
    private val accessors = HashMap<Class<*>, `$EventSet`>()
    /**
     * This set is shared with every accessor as initStates; it keeps first-fired order and stores
     * each name once.
     */
    private val firedEvents = Collections.synchronizedSet(LinkedHashSet<String>())

    operator fun <T : Any> get(type: KClass<T>): T = get(type.java)

    @Synchronized
    operator fun <T : Any> get(type: Class<T>): T = type.cast(models.getOrPut(type) {
        // The class needs a no-argument constructor. Classes that are not Settings are cached as
        // well, just without a handler.
        type.getDeclaredConstructor().newInstance().also { (it as? Settings<*>)?.stateHandler = this }
    })

    /** Adds the listener to its class's accessor, if it has one. */
    @Synchronized
    fun registerSettingsEventListener(listener: Any) {
        val type = listener.javaClass
        accessors.getOrPut(type) {
            val accessor = try {
                // For example, a listener of class
                // ly.img.android.pesdk.ui.panels.StickerOptionToolPanel looks up
                // ly.img.android.pesdk.ui.panels.$StickerOptionToolPanel_EventAccessor.
                Class.forName("${type.`package`.name}.\$${type.simpleName}_EventAccessor")
            } catch (e: ClassNotFoundException) {
                // This returns from the whole method, so nothing is cached and the listener
                // receives no events.
                return
            }
            (accessor.getDeclaredConstructor().newInstance() as `$EventSet`).also {
                it.stateHandler = this
                it.initStates = firedEvents
            }
        }.add(listener)
    }

    @Synchronized
    fun unregisterSettingsEventListener(listener: Any) {
        // The lookup uses the listener's exact class, matching how it was registered.
        accessors[listener.javaClass]?.remove(listener)
    }

    fun triggerEvent(event: String) {
        firedEvents.add(event)
        // Accessors are copied under the lock but called outside it, so this handler's lock is not
        // held while events run.
        synchronized(this) { accessors.values.toList() }.forEach { it.callEvent(event) }
    }
}
