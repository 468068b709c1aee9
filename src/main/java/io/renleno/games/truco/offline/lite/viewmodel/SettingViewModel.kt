/*
 * Pairs a getter with a setter for each of six settings the settings screen edits. Each call
 * forwards to a SharedConfigUtility created for that call alone. Five settings are Booleans and
 * the level is an Int. Nothing is cached here, so a value written through a setter is what the
 * matching getter reads back next.
 */
package io.renleno.games.truco.offline.lite.viewmodel

import androidx.lifecycle.ViewModel
import io.renleno.games.truco.offline.lite.TrucoApplication
import io.renleno.games.truco.offline.lite.utility.SharedConfigUtility

class SettingViewModel(private val application: TrucoApplication) : ViewModel() {

    fun getBaralhoLimpo(): Boolean {
        return SharedConfigUtility(application).baralhoLimpo
    }

    fun putBaralhoLimpo(isChecked: Boolean) {
        SharedConfigUtility(application).putBaralhoLimpo(isChecked)
    }

    fun getTentoMineiro(): Boolean {
        return SharedConfigUtility(application).tentoMineiro
    }

    fun putTentoMineiro(isChecked: Boolean) {
        SharedConfigUtility(application).putTentoMineiro(isChecked)
    }

    fun getModoSilencioso(): Boolean {
        return SharedConfigUtility(application).modoSilencioso
    }

    fun putModoSilencioso(isChecked: Boolean) {
        SharedConfigUtility(application).putModoSilencioso(isChecked)
    }

    /**
     * Vibration is edited here but is not among the settings GameViewModel exposes.
     */
    fun getModoVibrar(): Boolean {
        return SharedConfigUtility(application).modoVibrar
    }

    fun putModoVibrar(isChecked: Boolean) {
        SharedConfigUtility(application).putModoVibrar(isChecked)
    }

    fun getNivel(): Int {
        return SharedConfigUtility(application).nivel
    }

    /**
     * The level is stored as given; no range is checked before it is passed on.
     */
    fun putNivel(nivel: Int) {
        SharedConfigUtility(application).putNivel(nivel)
    }

    /**
     * Speech sound is another setting that GameViewModel does not read.
     */
    fun getSomFala(): Boolean {
        return SharedConfigUtility(application).somFala
    }

    fun putSomFala(podeFalar: Boolean) {
        SharedConfigUtility(application).putSomFala(podeFalar)
    }
}
