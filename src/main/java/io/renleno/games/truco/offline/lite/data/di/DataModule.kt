/*
 * Declares the data-layer Koin bindings: one shared Gson configured with custom Boolean and Date
 * adapters, and one SettingPrefs built on the Android context, with dataModules wrapping them for
 * startup.
 */
package io.renleno.games.truco.offline.lite.data.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.renleno.games.truco.offline.lite.data.local.SettingPrefs
import io.renleno.games.truco.offline.lite.data.util.BooleanTypeAdapter
import io.renleno.games.truco.offline.lite.data.util.UtcDateTypeAdapter
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import java.util.Date

val repositoryModule = module {
    // single makes Koin hand out one Gson for the container's lifetime.
    single { initGson() }
    single { SettingPrefs(androidContext()) }
}

val dataModules = listOf(
    repositoryModule
)

fun initGson(): Gson {
    val builder = GsonBuilder()
    builder.registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
    builder.registerTypeAdapter(Date::class.java, UtcDateTypeAdapter())
    return builder.create()
}
