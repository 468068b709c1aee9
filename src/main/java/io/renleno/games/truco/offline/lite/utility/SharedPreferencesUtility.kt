/*
 * Holds the preference key names and opens the single private preferences file that
 * SharedConfigUtility reads and writes.
 */
package io.renleno.games.truco.offline.lite.utility

import android.content.Context
import io.renleno.games.truco.offline.lite.TrucoApplication

class SharedPreferencesUtility {
    companion object {

        private const val applicationId = "io.renleno.games.truco.offline.lite"
        const val BARALHO_LIMPO = "baralho_limpo"
        const val TENTO_MINEIRO = "tento_mineiro"
        const val MODO_SILENCIOSO = "modo_silencioso"
        const val MODO_VIBRAR = "modo_vibrar"
        const val MUSICA = "musica"
        const val VITORIAS = "vitorias"
        const val DERROTAS = "derrotas"
        const val NIVEL = "nivel"
        const val JOGOS = "jogos"
        const val FALA = "fala"

        /**
         * The file name is the application id with ".game" appended, opened with MODE_PRIVATE so
         * that only this app can access it.
         */
        fun getSharedPreferences(application: TrucoApplication) =
            application.applicationContext.getSharedPreferences(
                "$applicationId.game",
                Context.MODE_PRIVATE
            )
    }
}
