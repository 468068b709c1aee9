/*
 * Gives the game screen three stored settings and the win and loss tallies. Every member builds a
 * fresh SharedConfigUtility over the application rather than holding one.
 */
package io.renleno.games.truco.offline.lite.viewmodel

import androidx.lifecycle.ViewModel
import io.renleno.games.truco.offline.lite.TrucoApplication
import io.renleno.games.truco.offline.lite.utility.SharedConfigUtility

class GameViewModel(private val application: TrucoApplication) : ViewModel() {
    /**
     * These are getters rather than stored vals, so each read goes back to storage instead of
     * keeping the value seen at construction.
     */
    val baralhoLimpo: Boolean
        get() = SharedConfigUtility(application).baralhoLimpo
    val tentoMineiro: Boolean
        get() = SharedConfigUtility(application).tentoMineiro
    val modoSilencioso: Boolean
        get() = SharedConfigUtility(application).modoSilencioso

    fun recuperarVitorias(): String {
        return SharedConfigUtility(application).recuperarVitorias()
    }

    /**
     * Tallies travel as Strings both ways, in the same form recuperarVitorias returns.
     */
    fun putVitorias(vitoria: String) {
        SharedConfigUtility(application).putVitorias(vitoria)
    }

    fun recuperarDerrotas(): String {
        return SharedConfigUtility(application).recuperarDerrotas()
    }

    fun putDerrotas(derrota: String) {
        SharedConfigUtility(application).putDerrotas(derrota)
    }

}
