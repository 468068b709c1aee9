/*
 * Keeps the pro-account flag in a Preferences DataStore file named settingPrefs: getUserPro
 * streams the stored value, defaulting to false when unset, setUserPro writes it and clear removes
 * every key in the file.
 */
package io.renleno.games.truco.offline.lite.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingPrefs(private val context: Context) {
    val getUserPro: Flow<Boolean>
        get() = context.dataStore.data.map { prefs ->
            prefs[accountProKey] ?: false
        }

    suspend fun setUserPro(value: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[accountProKey] = value
        }
    }

    suspend fun clear() {
        context.dataStore.edit { prefs ->
            prefs.clear()
        }
    }

    companion object {
        /**
         * Declared once in the companion object, so every SettingPrefs reads and writes through
         * the same DataStore for this file name.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settingPrefs")
        val accountProKey = booleanPreferencesKey("is_pro")
    }
}
