/*
 * Creates any ViewModel by reflection through its public constructor that takes one
 * TrucoApplication, passing every model the same application.
 */
package io.renleno.games.truco.offline.lite.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.renleno.games.truco.offline.lite.TrucoApplication

class ViewModelWithApplicationFactory(private val application: TrucoApplication) : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // getConstructor throws NoSuchMethodException for a class without that exact constructor.
        return modelClass.getConstructor(TrucoApplication::class.java).newInstance(application)
    }
}
