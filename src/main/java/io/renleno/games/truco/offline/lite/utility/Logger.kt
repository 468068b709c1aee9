/*
 * Builds tagged loggers only through withTag, which fixes the default priority at Log.DEBUG; log
 * returns the same instance so calls can chain.
 */
package io.renleno.games.truco.offline.lite.utility

import android.util.Log

class Logger private constructor(private val tag: String, private val priority: Int = Log.DEBUG) {
    companion object {
        fun withTag(tag: String) = Logger(tag)
    }

    @Suppress("SameParameterValue")
    fun log(message: String, priority: Int = this.priority): Logger {
        return this
    }

    fun withCause(cause: Exception) {}
}
