/*
 * Reports the installed app's version name, queried from the package manager on every read, with a
 * null name returned as empty.
 */
package io.renleno.games.truco.offline.lite.viewmodel

import androidx.lifecycle.ViewModel
import io.renleno.games.truco.offline.lite.TrucoApplication

class AboutViewModel(private val application: TrucoApplication) : ViewModel() {
    val versao: String
        get() = application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty()
}
