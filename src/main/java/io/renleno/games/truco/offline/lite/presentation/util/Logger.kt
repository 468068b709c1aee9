/*
 * Wraps a tag and a default priority behind a factory, with log returning the same instance for
 * chaining.
 */
package io.renleno.games.truco.offline.lite.presentation.util

import android.util.Log

class Logger private constructor(private val TAG: String, private val priority: Int = Log.DEBUG) {

    companion object {

        /**
         * Instances built here always get the Log.DEBUG default priority.
         */
        fun withTag(tag: String): Logger = Logger(tag)
    }

    fun log(message: String, priority: Int = this.priority): Logger = this

    fun withCause(cause: Exception) {
    }
}
