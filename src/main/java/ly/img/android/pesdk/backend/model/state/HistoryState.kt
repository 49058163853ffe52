package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.Settings

/** Counts the saved history steps and the position in them. */
class HistoryState : Settings<HistoryState>() {
    private var lastStep = 0
    private var position = 0

    val hasUndo get() = position > 0

    val hasRedo get() = position < lastStep

    /** Drops the steps that could be redone. */
    fun save() {
        lastStep = ++position
        dispatchEvent("HISTORY_CREATED")
    }

    fun undo() {
        if (hasUndo) {
            position--
            dispatchEvent("UNDO")
        }
    }

    fun redo() {
        if (hasRedo) {
            position++
            dispatchEvent("REDO")
        }
    }
}
