package ly.img.android.pesdk.utils

import android.os.Handler
import android.os.Looper

object ThreadUtils {
    /** Runs at once on the main thread, else posts it there. */
    @JvmStatic
    fun runOnMainThread(runnable: MainThreadRunnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else Handler(Looper.getMainLooper()).post(runnable)
    }

    interface MainThreadRunnable : Runnable
}
