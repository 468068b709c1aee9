/*
 * Shows the About screen. Once the view exists, it gets an AboutViewModel through the
 * application-backed factory, puts its versao text into tv_version, and makes the fab button
 * navigate to the settings screen.
 */
package io.renleno.games.truco.offline.lite.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.renleno.games.truco.offline.lite.R
import io.renleno.games.truco.offline.lite.TrucoApplication
import io.renleno.games.truco.offline.lite.ui.BaseFragment
import io.renleno.games.truco.offline.lite.viewmodel.AboutViewModel
import io.renleno.games.truco.offline.lite.viewmodel.factory.ViewModelWithApplicationFactory

class AboutFragment : BaseFragment() {

    private lateinit var aboutViewModel: AboutViewModel

    override var mScreenName = AboutFragment::class.simpleName.toString()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_about, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val application = requireActivity().applicationContext as TrucoApplication
        val viewModelFactory = ViewModelWithApplicationFactory(application)
        // Scoped to this fragment, so the view model is kept as long as the fragment is.
        aboutViewModel = ViewModelProvider(this, viewModelFactory)[AboutViewModel::class.java]
        // The !! turns a layout that lacks tv_version into a NullPointerException at this point.
        view.findViewById<TextView>(R.id.tv_version)!!.text = aboutViewModel.versao
        view.findViewById<View>(R.id.fab)!!.setOnClickListener {
            findNavController().navigate(R.id.action_AboutFragment_to_SettingFragment)
        }
    }
}
