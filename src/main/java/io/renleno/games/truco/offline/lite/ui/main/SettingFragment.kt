/*
 * Binds the settings screen to SettingViewModel: listeners write each toggle and the difficulty
 * level through the view model, and loadSettings reads stored values back into the switches.
 * onViewCreated fixes the order of view model, then listeners, then loading. The level field shows
 * a name from difficultyLevels, whose position is the stored number, and a single-choice dialog
 * changes it. Two views leave the screen through navigation actions.
 */
package io.renleno.games.truco.offline.lite.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.renleno.games.truco.offline.lite.R
import io.renleno.games.truco.offline.lite.TrucoApplication
import io.renleno.games.truco.offline.lite.databinding.FragmentSettingBinding
import io.renleno.games.truco.offline.lite.ui.BaseFragment
import io.renleno.games.truco.offline.lite.viewmodel.SettingViewModel
import io.renleno.games.truco.offline.lite.viewmodel.factory.ViewModelWithApplicationFactory

class SettingFragment : BaseFragment() {

    private var _binding: FragmentSettingBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var settingViewModel: SettingViewModel

    override var mScreenName = SettingFragment::class.simpleName.toString()

    /**
     * Position in this array is the stored level, so 0 is the easiest and 4 the hardest;
     * reordering it changes what saved levels mean.
     */
    private val difficultyLevels = arrayOf(
        "Muito Fácil", "Fácil", "Regular", "Difícil", "Muito Difícil"
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before the other two calls, as both read the lateinit field.
        setupViewModel()
        setupListeners()
        // Because loading runs after the listeners are set, any switch whose state changes here
        // fires its listener, which writes the same stored value back.
        loadSettings()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViewModel() {
        val application = requireActivity().applicationContext as TrucoApplication
        val viewModelFactory = ViewModelWithApplicationFactory(application)
        settingViewModel = ViewModelProvider(this, viewModelFactory)[SettingViewModel::class.java]
    }

    private fun setupListeners() {
        with(binding) {
            fab.setOnClickListener {
                findNavController().navigate(R.id.action_SettingFragment_to_HomeFragment)
            }

            linearAbout.setOnClickListener {
                findNavController().navigate(R.id.action_SettingFragment_to_AboutFragment)
            }

            switchBaralhoLimpo.setOnCheckedChangeListener { _, isChecked ->
                settingViewModel.putBaralhoLimpo(isChecked)
            }

            switchtTentoMineiro.setOnCheckedChangeListener { _, isChecked ->
                settingViewModel.putTentoMineiro(isChecked)
            }

            switchtFala.setOnCheckedChangeListener { _, isChecked ->
                settingViewModel.putSomFala(isChecked)
            }

            // Silent mode also toggles speech sound the opposite way
            switchtModoSilencioso.setOnCheckedChangeListener { _, isChecked ->
                settingViewModel.putModoSilencioso(isChecked)
                settingViewModel.putSomFala(!isChecked)
                // Re-reads stored values so the speech switch shows the value just written; its
                // own listener then fires and stores that value again.
                loadSettings()
            }

            switchtModoVibrar.setOnCheckedChangeListener { _, isChecked ->
                settingViewModel.putModoVibrar(isChecked)
            }

            // getNivel must return 0 to 4; any other value throws when indexing the array.
            gameLevel.setText(difficultyLevels[settingViewModel.getNivel()])
            gameLevel.setOnClickListener { view -> showLevelDialog(view) }
        }
    }

    private fun showLevelDialog(view: View) {
        // -1 opens the list with nothing selected; the tapped index, for example 2 for Regular, is
        // both shown and stored.
        AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(difficultyLevels, -1) { dialog, which ->
                (view as EditText).setText(difficultyLevels[which])
                settingViewModel.putNivel(which)
                dialog.dismiss()
            }
            .show()
    }

    private fun loadSettings() {
        with(binding) {
            switchBaralhoLimpo.isChecked = settingViewModel.getBaralhoLimpo()
            switchtTentoMineiro.isChecked = settingViewModel.getTentoMineiro()
            switchtModoSilencioso.isChecked = settingViewModel.getModoSilencioso()
            switchtModoVibrar.isChecked = settingViewModel.getModoVibrar()
            switchtFala.isChecked = settingViewModel.getSomFala()
        }
    }
}
