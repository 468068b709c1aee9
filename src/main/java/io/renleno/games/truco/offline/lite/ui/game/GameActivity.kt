/*
 * Runs one truco game on screen. It builds a Partida from the intent's mode and the view model's
 * deck and scoring settings, and shares it with the MesaView. Every player action changes that
 * Partida and then calls proximo. proximo redraws through atualizar and, depending on the state,
 * schedules with countdown the next deal, Computador's answer to a raise, or Computador's move.
 * Each of those callbacks ends by calling proximo again, so the loop goes on until one side
 * reaches 12 points. At that point fimDeJogo shows the result and adds one to the stored win or
 * loss count.
 */
package io.renleno.games.truco.offline.lite.ui.game

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import io.renleno.games.truco.offline.lite.R
import io.renleno.games.truco.offline.lite.TrucoApplication
import io.renleno.games.truco.offline.lite.databinding.TrucoBinding
import io.renleno.games.truco.offline.lite.domain.Carta
import io.renleno.games.truco.offline.lite.domain.Computador
import io.renleno.games.truco.offline.lite.domain.Jogador
import io.renleno.games.truco.offline.lite.domain.Modo
import io.renleno.games.truco.offline.lite.domain.Partida
import io.renleno.games.truco.offline.lite.domain.Regras
import io.renleno.games.truco.offline.lite.ui.BaseActivity
import io.renleno.games.truco.offline.lite.utility.FireEvent
import io.renleno.games.truco.offline.lite.utility.countdown
import io.renleno.games.truco.offline.lite.utility.logEvent
import io.renleno.games.truco.offline.lite.viewmodel.GameViewModel
import io.renleno.games.truco.offline.lite.viewmodel.factory.ViewModelWithApplicationFactory

/** The game screen: joins the rules to the table and the buttons; the phone's moves are paced by [countdown]. */
class GameActivity : BaseActivity() {

    private lateinit var binding: TrucoBinding
    private lateinit var gameViewModel: GameViewModel
    private lateinit var partida: Partida
    /**
     * The one scheduled step. proximo cancels it before scheduling another, and onDestroy cancels
     * it too, so only one phone move or deal is queued at a time.
     */
    private var timer: CountDownTimer? = null
    /**
     * Whether the player's next card goes face down. It resets after each card played and takes
     * effect only from the second round.
     */
    private var fechada = false

    override var mScreenName = GameActivity::class.simpleName.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TrucoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Casts the application context, so the app's Application class must be TrucoApplication.
        val application = applicationContext as TrucoApplication
        gameViewModel = ViewModelProvider(this, ViewModelWithApplicationFactory(application))[GameViewModel::class.java]
        with(binding) {
            MesaView01.onCartaTocada = { carta -> jogar(carta) }
            // The button is enabled only when no raise is pending, so this starts a raise.
            // Partida.aumentar throws if podeAumentar no longer allows it.
            btnAumento.setOnClickListener { partida.aumentar(Jogador.NOS); proximo() }
            btnAceitarAumento.setOnClickListener { responderAumento() }
            btnAbertaFechada.setOnClickListener { fechada = !fechada; atualizar() }
            btnNovaPartida.setOnClickListener {
                logEvent(FireEvent.NOVO_JOGO, "btnNovaPartida")
                novaPartida()
            }
        }
        novaPartida()
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        // Only a finishing activity with no winner counts as abandoned, so a configuration change
        // that recreates the activity logs nothing.
        if (isFinishing && partida.vencedor == null) logEvent(FireEvent.ABANDONAR_JOGO, "onDestroy")
    }

    private fun novaPartida() {
        // Any mode extra other than PAULISTA, including a missing one, gives Mineiro.
        val modo = if (intent.getStringExtra(MODO) == PAULISTA) Modo.PAULISTA else Modo.MINEIRO
        // A new Partida starts with both scores at 0 and its first hand already dealt by its init.
        partida = Partida(Regras(modo, gameViewModel.baralhoLimpo, gameViewModel.tentoMineiro))
        binding.MesaView01.partida = partida
        proximo()
    }

    private fun jogar(carta: Carta) {
        // Face down is asked for only after a round has been played, which matches Partida.jogar's
        // check rejecting a face-down card in the first round.
        partida.jogar(Jogador.NOS, carta, fechada && partida.rodadas.isNotEmpty())
        fechada = false
        proximo()
    }

    /** The player's answer to the phone's raise: accept, refuse or raise again where the value allows. */
    private fun responderAumento() {
        // The options are sim, nao and, when the scale has a step above the pending proposal,
        // truco with that value; which indexes this list. Example with scale 1,3,6,9,12: at value
        // 1 the phone's raise proposes 3, and proximoAumento is 6, giving three options. At value
        // 9 the proposal is 12 and proximoAumento is null, so only accept and refuse appear.
        val opcoes = listOfNotNull(getString(R.string.sim), getString(R.string.nao),
            partida.proximoAumento?.let { getString(R.string.truco) + " " + it })
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.vale, partida.proposta))
            .setItems(opcoes.toTypedArray()) { dialog, which ->
                when (which) {
                    0 -> partida.aceitar(Jogador.NOS)
                    1 -> partida.recusar(Jogador.NOS)
                    else -> partida.aumentar(Jogador.NOS)
                }
                dialog.dismiss()
                // After a raise back, proximo reaches the branch in which the phone answers.
                proximo()
            }
            .show()
    }

    /** Shows the state and, where it is the phone's move or the hand or game has ended, schedules what follows. */
    private fun proximo() {
        atualizar()
        // Cancelling first stops an old timer from acting on a state that has already moved on.
        timer?.cancel()
        timer = when {
            partida.vencedor != null -> {
                fimDeJogo()
                null
            }
            // The hand is over but the game is not. The last round's cards stay drawn until
            // novaMao clears them after PAUSA_MAO.
            partida.maoTerminada -> countdown(PAUSA_MAO, PAUSA_MAO) { partida.novaMao(); proximo() }
            // The player raised. The phone may accept, refuse (which ends the hand), or raise
            // back; raising back makes the answer button visible on the next update.
            partida.aumentoPendente == Jogador.NOS -> countdown(PAUSA, PAUSA) { avisar(Computador.responder(partida)) }
            // Computador.jogar may raise instead of playing a card. That leaves aumentoPendente
            // set to ELES, so the next proximo waits for the player's answer.
            partida.podeJogar(Jogador.ELES) -> countdown(PAUSA, PAUSA) { avisar(Computador.jogar(partida)) }
            else -> null
        }
    }

    private fun avisar(fala: String?) {
        // A null result means the phone played a card without speaking; any other text is shown as
        // a toast.
        fala?.let { Toast.makeText(this, getString(R.string.eles) + ": " + it, Toast.LENGTH_SHORT).show() }
        proximo()
    }

    private fun atualizar() = with(binding) {
        textviewNos.text = getString(R.string.nos) + ": " + partida.pontos[Jogador.NOS]
        textviewEles.text = getString(R.string.eles) + ": " + partida.pontos[Jogador.ELES]
        // Shows the value the next raise would ask for, falling back to the current value at the
        // top of the scale.
        btnAumento.text = getString(R.string.truco) + " " + (partida.proximoAumento ?: partida.valor)
        // Disabled while a raise is pending even if a counter-raise is allowed, because the answer
        // dialog offers that option.
        btnAumento.isEnabled = partida.podeAumentar(Jogador.NOS) && partida.aumentoPendente == null
        btnAceitarAumento.visibility = if (partida.aumentoPendente == Jogador.ELES) View.VISIBLE else View.GONE
        btnAbertaFechada.text = getString(if (fechada) R.string.fechada else R.string.aberta)
        // Face down is offered only from the second round, and only on the player's turn.
        btnAbertaFechada.isEnabled = partida.rodadas.isNotEmpty() && partida.podeJogar(Jogador.NOS)
        layoutFimDeJogo.visibility = if (partida.vencedor != null) View.VISIBLE else View.GONE
        layoutBtnNovaPartida.visibility = layoutFimDeJogo.visibility
        // MesaView reads the Partida directly, so it must be redrawn after each state change.
        MesaView01.invalidate()
    }

    /** Shows who won and saves the result, once per game. */
    private fun fimDeJogo() {
        val vitoria = partida.vencedor == Jogador.NOS
        (binding.layoutFimDeJogo.getChildAt(0) as TextView).setText(if (vitoria) R.string.vitoria else R.string.derrota)
        if (vitoria) {
            // The stored count is read, parsed with toInt, increased by one and written back as
            // text.
            gameViewModel.putVitorias((gameViewModel.recuperarVitorias().toInt() + 1).toString())
            logEvent(FireEvent.VITORIA, "fimDeJogo")
        } else {
            gameViewModel.putDerrotas((gameViewModel.recuperarDerrotas().toInt() + 1).toString())
            logEvent(FireEvent.DERROTA, "fimDeJogo")
        }
    }

    companion object {
        /**
         * Key of the intent extra read by novaPartida; HomeFragment puts MINEIRO or PAULISTA under
         * it.
         */
        const val MODO = "modo"
        const val MINEIRO = "mineiro"
        const val PAULISTA = "paulista"
        /**
         * Delay given to countdown before each phone move or answer.
         */
        private const val PAUSA = 800L
        /**
         * Longer delay before a new hand is dealt.
         */
        private const val PAUSA_MAO = 1500L
    }
}
