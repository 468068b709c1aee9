/*
 * Home screen. Its buttons lead to the settings screen and to GameActivity in Mineiro or Paulista
 * mode, and it shows the stored victory, defeat and game counts. The counts are read in onResume,
 * not once at creation, so coming back from a finished game shows the values
 * GameActivity.fimDeJogo updated.
 */
package io.renleno.games.truco.offline.lite.ui.main

import android.content.Intent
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
import io.renleno.games.truco.offline.lite.ui.game.GameActivity
import io.renleno.games.truco.offline.lite.utility.FireEvent
import io.renleno.games.truco.offline.lite.utility.logEvent
import io.renleno.games.truco.offline.lite.viewmodel.HomeViewModel
import io.renleno.games.truco.offline.lite.viewmodel.factory.ViewModelWithApplicationFactory

class HomeFragment : BaseFragment() {

    private lateinit var homeViewModel: HomeViewModel

    override var mScreenName = HomeFragment::class.simpleName.toString()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val application = requireActivity().applicationContext as TrucoApplication
        // Created in onViewCreated, before onResume reads from it; onResume depends on this order.
        homeViewModel = ViewModelProvider(this, ViewModelWithApplicationFactory(application))[HomeViewModel::class.java]
        view.findViewById<View>(R.id.configuracoes)!!.setOnClickListener {
            findNavController().navigate(R.id.action_HomeFragment_to_SettingFragment)
        }
        view.findViewById<View>(R.id.iniciar_jogo_mineiro)!!.setOnClickListener {
            iniciarJogo(FireEvent.JOGO_MINEIRO, GameActivity.MINEIRO)
        }
        view.findViewById<View>(R.id.iniciar_jogo_paulista)!!.setOnClickListener {
            iniciarJogo(FireEvent.JOGO_PAULISTA, GameActivity.PAULISTA)
        }
    }

    override fun onResume() {
        super.onResume()
        with(requireView()) {
            // The !! calls require these three ids in fragment_home; a missing one throws
            // NullPointerException.
            findViewById<TextView>(R.id.vitorias)!!.text = homeViewModel.recuperarVitorias()
            findViewById<TextView>(R.id.derrotas)!!.text = homeViewModel.recuperarDerrotas()
            findViewById<TextView>(R.id.jogos)!!.text = homeViewModel.recuperarJogos()
        }
    }

    private fun iniciarJogo(event: FireEvent, modo: String) {
        // Logs the chosen mode's event before starting the game.
        logEvent(event, "iniciarJogo")
        // The mode string goes under GameActivity.MODO, where novaPartida treats anything but
        // PAULISTA as Mineiro.
        startActivity(Intent(requireContext(), GameActivity::class.java).putExtra(GameActivity.MODO, modo))
    }
}
