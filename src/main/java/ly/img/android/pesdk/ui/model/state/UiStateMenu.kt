package ly.img.android.pesdk.ui.model.state

import ly.img.android.pesdk.backend.model.state.manager.Settings

/** The stack of open tools, by id; the last one is on top. */
class UiStateMenu : Settings<UiStateMenu>() {
    private val toolStack = ArrayList<String>()

    val currentTool: String?
        get() = toolStack.lastOrNull()

    fun openTool(id: String) {
        toolStack.add(id)
        dispatchEvent("TOOL_STACK_CHANGED")
    }

    fun closeTool() {
        if (toolStack.removeLastOrNull() != null) dispatchEvent("TOOL_STACK_CHANGED")
    }
}
