/*
 * Gives the home screen read-only access to the stored win, loss and game tallies, each returned
 * as a String from a newly created SharedConfigUtility.
 */
package io.renleno.games.truco.offline.lite.viewmodel

import androidx.lifecycle.ViewModel
import io.renleno.games.truco.offline.lite.TrucoApplication
import io.renleno.games.truco.offline.lite.utility.SharedConfigUtility

class HomeViewModel(private val application: TrucoApplication) : ViewModel() {

    fun recuperarVitorias(): String {
        return SharedConfigUtility(application).recuperarVitorias()
    }

    fun recuperarDerrotas(): String {
        return SharedConfigUtility(application).recuperarDerrotas()
    }

    /**
     * Only this view model reads the games count, and nothing here writes.
     */
    fun recuperarJogos(): String {
        return SharedConfigUtility(application).recuperarJogos()
    }
}
