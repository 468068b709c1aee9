/*
 * Abstract fragment that logs a Firebase screen-view event on every resume, using the subclass's
 * mScreenName and runtime class name.
 */
package io.renleno.games.truco.offline.lite.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

abstract class BaseFragment : Fragment() {

    abstract var mScreenName: String
    /**
     * Built lazily because requireActivity throws until the fragment is attached; onResume runs
     * only after attachment.
     */
    protected val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(requireActivity()) }

    override fun onResume() {
        super.onResume()
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, mScreenName)
            // Reports the concrete subclass name, not BaseFragment.
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, this@BaseFragment::class.java.simpleName)
        }
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
