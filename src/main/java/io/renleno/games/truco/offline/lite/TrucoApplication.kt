/*
 * Sets up the process at launch: onCreate publishes the application through instance, then starts
 * Koin with the domain, data and presentation modules.
 */
package io.renleno.games.truco.offline.lite

import androidx.multidex.MultiDexApplication
import io.renleno.games.truco.offline.lite.data.di.dataModules
import io.renleno.games.truco.offline.lite.domain.di.domainModule
import io.renleno.games.truco.offline.lite.presentation.di.presentationModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class TrucoApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        startKoin {
            androidContext(this@TrucoApplication)
            modules(domainModule + dataModules + listOf(presentationModule))
        }
    }

    companion object {
        /**
         * The getter is synchronized, and instance stays null until onCreate runs.
         */
        @get:Synchronized
        var instance: TrucoApplication? = null
            private set
    }
}
