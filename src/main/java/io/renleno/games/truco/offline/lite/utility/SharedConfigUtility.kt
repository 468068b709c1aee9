/*
 * Wraps the game's preferences file in typed getters and setters for settings and match tallies,
 * each reading or writing one key from SharedPreferencesUtility. The preferences are opened lazily
 * on first access. Every write goes through edit().apply(), which updates the in-memory values at
 * once and writes to disk in the background. Turning silent mode on also turns speech off, and
 * turning it off turns speech back on.
 */
package io.renleno.games.truco.offline.lite.utility

import android.content.SharedPreferences
import io.renleno.games.truco.offline.lite.TrucoApplication
import io.renleno.games.truco.offline.lite.utility.SharedPreferencesUtility.Companion.BARALHO_LIMPO
import io.renleno.games.truco.offline.lite.utility.SharedPreferencesUtility.Companion.DERROTAS
import io.renleno.games.truco.offline.lite.utility.SharedPreferencesUtility.Companion.FALA
import io.renleno.games.truco.offline.lite.utility.SharedPreferencesUtility.Companion.JOGOS
import io.renleno.games.truco.offline.lite.utility.SharedPreferencesUtility.Companion.MODO_SILENCIOSO
import io.renleno.games.truco.offline.lite.utility.SharedPreferencesUtility.Companion.MODO_VIBRAR
import io.renleno.games.truco.offline.lite.utility.SharedPreferencesUtility.Companion.MUSICA
import io.renleno.games.truco.offline.lite.utility.SharedPreferencesUtility.Companion.NIVEL
import io.renleno.games.truco.offline.lite.utility.SharedPreferencesUtility.Companion.TENTO_MINEIRO
import io.renleno.games.truco.offline.lite.utility.SharedPreferencesUtility.Companion.VITORIAS

class SharedConfigUtility(private val application: TrucoApplication) {

    /**
     * The !! throws a NullPointerException on first use if the lookup yields null; the lookup runs
     * once and its result is reused for every later access.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        SharedPreferencesUtility.getSharedPreferences(application)!!
    }

    /**
     * Each getter reads the stored value on every access instead of caching it, so a value just
     * written through apply() is seen right away.
     */
    val baralhoLimpo: Boolean get() = sharedPreferences.getBoolean(BARALHO_LIMPO, false)

    val tentoMineiro: Boolean get() = sharedPreferences.getBoolean(TENTO_MINEIRO, true)

    val modoSilencioso: Boolean get() = sharedPreferences.getBoolean(MODO_SILENCIOSO, true)

    val modoVibrar: Boolean get() = sharedPreferences.getBoolean(MODO_VIBRAR, true)

    fun getMusica(): Boolean = sharedPreferences.getBoolean(MUSICA, false)

    /**
     * Tallies are stored as strings, and "0" is returned when the key is absent or holds null;
     * callers must parse and format the number themselves.
     */
    fun recuperarVitorias(): String = sharedPreferences.getString(VITORIAS, "0") ?: "0"

    fun putVitorias(vitoria: String) {
        sharedPreferences.edit().putString(VITORIAS, vitoria).apply()
    }

    fun recuperarDerrotas(): String = sharedPreferences.getString(DERROTAS, "0") ?: "0"

    fun putDerrotas(derrota: String) {
        sharedPreferences.edit().putString(DERROTAS, derrota).apply()
    }

    /**
     * The level defaults to 4 when it has never been set.
     */
    val nivel: Int get() = sharedPreferences.getInt(NIVEL, 4)

    fun recuperarJogos(): String = sharedPreferences.getString(JOGOS, "0") ?: "0"

    fun putBaralhoLimpo(isChecked: Boolean) {
        sharedPreferences
            .edit()
            .putBoolean(BARALHO_LIMPO, isChecked)
            .apply()
    }

    fun putTentoMineiro(isChecked: Boolean) {
        sharedPreferences
            .edit()
            .putBoolean(TENTO_MINEIRO, isChecked)
            .apply()
    }

    fun putModoSilencioso(isChecked: Boolean) {
        sharedPreferences
            .edit()
            .putBoolean(MODO_SILENCIOSO, isChecked)
            .apply()

        // Speech is kept as the inverse of silent mode: true here writes FALA false and false
        // writes FALA true, each in its own separate apply.
        if (isChecked) putSomFala(false) else putSomFala(true)
    }

    /**
     * This defaults to false until putModoSilencioso or putSomFala writes it.
     */
    val somFala: Boolean get() = sharedPreferences.getBoolean(FALA, false)

    fun putSomFala(podeFalar: Boolean) {
        sharedPreferences
            .edit()
            .putBoolean(FALA, podeFalar)
            .apply()
    }

    fun putModoVibrar(isChecked: Boolean) {
        sharedPreferences
            .edit()
            .putBoolean(MODO_VIBRAR, isChecked)
            .apply()
    }

    fun putMusica(isChecked: Boolean) {
        sharedPreferences
            .edit()
            .putBoolean(MUSICA, isChecked)
            .apply()
    }

    fun putNivel(nivel: Int) {
        sharedPreferences
            .edit()
            .putInt(NIVEL, nivel)
            .apply()
    }
}
