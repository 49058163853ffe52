package ly.img.android.pesdk.backend.model.state.manager

/** A state of the editor; fires its events, `<SimpleName>.<EVENT>`, through its StateHandler. */
abstract class Settings<T : Settings<T>> {
    var stateHandler: StateHandler? = null

    protected fun dispatchEvent(event: String) {
        stateHandler?.triggerEvent("${javaClass.simpleName}.$event")
    }
}
