package io.renleno.games.truco.offline.lite.viewmodel

import androidx.lifecycle.ViewModel
import io.renleno.games.truco.offline.lite.TrucoApplication

class AboutViewModel(private val application: TrucoApplication) : ViewModel()
