/*
 * Unit tests of Regras, Partida and Computador, run without Android. Cards are written as text, a
 * rank followed by a suit symbol, and parsed by `c`. `mao` builds a Mineiro game and swaps the
 * dealt hands for chosen ones. `jogarTudo` then plays each side's first card until the hand ends.
 */
package io.renleno.games.truco.offline.lite.domain

import io.renleno.games.truco.offline.lite.domain.Jogador.ELES
import io.renleno.games.truco.offline.lite.domain.Jogador.NOS
import io.renleno.games.truco.offline.lite.domain.Naipe.COPAS
import io.renleno.games.truco.offline.lite.domain.Naipe.ESPADAS
import io.renleno.games.truco.offline.lite.domain.Naipe.OUROS
import io.renleno.games.truco.offline.lite.domain.Naipe.PAUS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PartidaTest {

    /**
     * The last character is the suit symbol and the rest is the rank; a symbol that matches no
     * suit throws from `first`.
     */
    private fun c(texto: String) = Carta(texto.dropLast(1), Naipe.values().first { it.simbolo == texto.takeLast(1) })

    /**
     * Scores a face-up card played by NOS. The vira is needed only for Paulista manilhas.
     */
    private fun forca(regras: Regras, carta: String, vira: String? = null) =
        regras.forca(Jogada(NOS, c(carta), false), vira?.let { c(it) })

    /** A Mineiro hand with these cards; the player leads the first round. */
    private fun mao(nos: String, eles: String, tentoMineiro: Boolean = true) =
        Partida(Regras(Modo.MINEIRO, false, tentoMineiro)).apply {
            // The chosen hands replace those dealt in the constructor. A Mineiro game has no vira,
            // so strength depends only on these cards.
            cartas[NOS] = nos.split(" ").map { c(it) }.toMutableList()
            cartas[ELES] = eles.split(" ").map { c(it) }.toMutableList()
        }

    /** Plays each side's cards in order, whoever leads. */
    private fun Partida.jogarTudo() {
        // Playing from `vez` lets each round's winner lead the next round. `jogar` sets
        // `maoTerminada` once a side wins or after the third round.
        while (!maoTerminada) jogar(vez, cartas.getValue(vez).first())
    }

    @Test
    fun deckAndManilhasInBothModes() {
        val paulista = Regras(Modo.PAULISTA, false, true)
        // Ten ranks times four suits gives 40 cards.
        assertEquals(40, paulista.baralho().size)
        // The manilha wraps around the rank list. A vira of 3 sits at index 9, and (9+1)%10 = 0
        // gives "4". A vira of 7 sits at index 3 and gives index 4, "Q".
        assertEquals("4", paulista.manilha(c("3♦")))
        assertEquals("Q", paulista.manilha(c("7♠")))
        // A manilha scores 100 plus its suit's ordinal, so 4♦ scores 100 against 3♣'s 9. Between
        // manilhas, PAUS (103) > COPAS (102) > ESPADAS (101) > OUROS (100).
        assertTrue(forca(paulista, "4♦", "3♠") > forca(paulista, "3♣", "3♠"))
        assertTrue(forca(paulista, "4♣", "3♠") > forca(paulista, "4♥", "3♠"))
        assertTrue(forca(paulista, "4♥", "3♠") > forca(paulista, "4♠", "3♠"))
        assertTrue(forca(paulista, "4♠", "3♠") > forca(paulista, "4♦", "3♠"))

        val paulistaLimpo = Regras(Modo.PAULISTA, true, true)
        // The clean deck drops four ranks, so 6 ranks times 4 suits gives 24 cards. Its list
        // starts at Q, so a vira of 3 gives (5+1)%6 = 0, "Q".
        assertEquals(24, paulistaLimpo.baralho().size)
        assertEquals("Q", paulistaLimpo.manilha(c("3♦")))

        val mineiro = Regras(Modo.MINEIRO, false, true)
        assertEquals(40, mineiro.baralho().size)
        val ordem = listOf("4♣", "7♥", "A♠", "7♦", "3♣", "2♣", "A♦", "4♦")
        // The fixed manilhas score 103 down to 100. The other cards score their rank index: 3 is
        // 9, 2 is 8, A is 7 and 4 is 0.
        assertEquals(ordem, ordem.sortedByDescending { forca(mineiro, it) })
        assertEquals(forca(mineiro, "3♣"), forca(mineiro, "3♥"))

        val mineiroLimpo = Regras(Modo.MINEIRO, true, true).baralho()
        // 24 clean cards plus the three manilhas of rank 4 or 7 gives 27; A♠ is already among the
        // clean cards.
        assertEquals(27, mineiroLimpo.size)
        assertTrue(mineiroLimpo.containsAll(listOf(c("4♣"), c("7♥"), c("7♦"))))
        assertFalse(c("4♦") in mineiroLimpo || c("7♠") in mineiroLimpo)
    }

    @Test
    fun tiesDecideTheHand() {
        // first tied: the next round decides
        mao("3♦ K♦ Q♦", "3♠ J♠ K♠").apply { jogarTudo(); assertEquals(mapOf(NOS to 2, ELES to 0), pontos) }
        // first won, second tied: the first's winner
        mao("3♦ K♦ Q♦", "2♠ K♠ A♠").apply { jogarTudo(); assertEquals(2, rodadas.size); assertEquals(2, pontos[NOS]) }
        // three ties: nobody scores
        mao("3♦ K♦ Q♦", "3♠ K♠ Q♠").apply { jogarTudo(); assertEquals(mapOf(NOS to 0, ELES to 0), pontos) }
        // the winner of a round leads the next; a face-down card beats nothing
        mao("3♦ 5♦ 4♦", "2♠ K♠ Q♠").apply {
            // 3♦ (9) beats 2♠ (8), so NOS wins and leads. The face-down 5♦ scores -1, so Q♠ wins
            // and ELES leads.
            jogar(NOS, c("3♦"))
            jogar(ELES, c("2♠"))
            assertEquals(NOS, vez)
            jogar(NOS, c("5♦"), fechada = true)
            jogar(ELES, c("Q♠"))
            assertEquals(listOf(NOS, ELES), rodadas)
            assertEquals(ELES, vez)
        }
    }

    @Test
    fun raisingAcceptingAndRefusing() {
        // The hand starts at 2. After ELES accepts it is 4, and only ELES may raise next. NOS's
        // re-raise answers ELES's raise, so the value moves to 6 and the refusal scores 6 for NOS.
        mao("3♦ K♦ Q♦", "4♣ 7♥ A♠").apply {
            assertEquals(2, valor)
            aumentar(NOS)
            aceitar(ELES)
            assertEquals(4, valor)
            assertFalse(podeAumentar(NOS))
            jogar(NOS, c("3♦"))
            aumentar(ELES)
            aumentar(NOS)
            assertEquals(6, valor)
            recusar(ELES)
            assertEquals(mapOf(NOS to 6, ELES to 0), pontos)
            assertTrue(maoTerminada)
        }
        mao("3♦ K♦ Q♦", "4♣ 7♥ A♠", tentoMineiro = false).apply {
            assertEquals(1, valor)
            aumentar(NOS)
            recusar(ELES)
            assertEquals(1, pontos[NOS])
        }
        assertEquals(listOf(1, 3, 6, 9, 12), Regras(Modo.PAULISTA, false, false).escala)
        assertEquals(listOf(2, 4, 6, 10, 12), Regras(Modo.PAULISTA, false, true).escala)
    }

    @Test
    fun theGameEndsAtTwelve() {
        // The fixed manilhas beat 3♦ and K♦ in two rounds, which scores 2 and takes NOS from 10 to
        // 12. After that, nothing may be played or raised.
        mao("4♣ 7♥ A♠", "3♦ K♦ Q♦").apply {
            pontos[NOS] = 10
            assertNull(vencedor)
            jogarTudo()
            assertEquals(NOS, vencedor)
            assertFalse(podeJogar(NOS) || podeJogar(ELES) || podeAumentar(ELES))
        }
    }

    @Test
    fun thePhonePlaysFromItsOwnCards() {
        // ELES's cards score 5♠ 1, J♣ 5 and A♦ 7. The lowest card above K♦ (6) is A♦. Nothing
        // beats 3♦ (9), so ELES plays 5♠, its lowest. When NOS then raises, ELES has no manilha
        // and no card of strength 8 or more, so it refuses and NOS scores 2.
        mao("K♦ 5♦ 6♦", "J♣ A♦ 5♠").apply {
            jogar(NOS, c("K♦"))
            Computador.jogar(this)
            assertEquals(c("A♦"), jogadas.last().carta)
        }
        mao("3♦ 5♦ 6♦", "J♣ A♦ 5♠").apply {
            jogar(NOS, c("3♦"))
            Computador.jogar(this)
            assertEquals(c("5♠"), jogadas.last().carta)
            aumentar(NOS)
            assertEquals("Corro!", Computador.responder(this))
            assertEquals(2, pontos[NOS])
        }
    }
}
