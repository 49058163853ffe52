package ly.img.android.pesdk.utils

import android.os.Handler
import android.os.Looper

/** Calls its callback on the main thread once a time-out passes with no newer setTimeOut. */
class TimeOutObject<T> {
    private var callback: Callback<T>? = null
    @Volatile
    private var generation = 0

    fun setCallback(callback: Callback<T>): TimeOutObject<T> {
        this.callback = callback
        return this
    }

    @Synchronized
    fun setTimeOut(ms: Int, obj: T) {
        val current = ++generation
        Handler(Looper.getMainLooper()).postDelayed({ if (current == generation) callback?.onTimeOut(obj) }, ms.toLong())
    }

    fun interface Callback<T> {
        fun onTimeOut(obj: T)
    }
}
