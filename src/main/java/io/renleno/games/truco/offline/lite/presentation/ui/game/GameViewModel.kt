/*
 * Declares a ViewModel subclass with no state or behavior of its own.
 */
package io.renleno.games.truco.offline.lite.presentation.ui.game

import androidx.lifecycle.ViewModel

class GameViewModel : ViewModel()
