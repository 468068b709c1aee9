package io.renleno.games.truco.offline.lite.domain

/** In the order of their strength as manilhas in a Paulista game. */
enum class Naipe(val simbolo: String) { OUROS("♦"), ESPADAS("♠"), COPAS("♥"), PAUS("♣") }

/** Ranks from the lowest to the highest. */
val VALORES = listOf("4", "5", "6", "7", "Q", "J", "K", "A", "2", "3")

data class Carta(val valor: String, val naipe: Naipe) {
    override fun toString() = valor + naipe.simbolo
}

enum class Modo { MINEIRO, PAULISTA }

enum class Jogador {
    NOS, ELES;

    val outro get() = if (this == NOS) ELES else NOS
}

class Jogada(val jogador: Jogador, val carta: Carta, val fechada: Boolean)

class Regras(val modo: Modo, val baralhoLimpo: Boolean, val tentoMineiro: Boolean) {

    /** Mineiro's fixed manilhas, from the lowest to the highest. */
    private val manilhasMineiro =
        listOf(Carta("7", Naipe.OUROS), Carta("A", Naipe.ESPADAS), Carta("7", Naipe.COPAS), Carta("4", Naipe.PAUS))

    /** The ranks in use: a clean deck leaves out 4, 5, 6 and 7. */
    private val valores = if (baralhoLimpo) VALORES.drop(4) else VALORES

    /** The values of a hand: first its value before truco, then each raise. */
    val escala = if (tentoMineiro) listOf(2, 4, 6, 10, 12) else listOf(1, 3, 6, 9, 12)

    fun baralho(): List<Carta> = VALORES.flatMap { v -> Naipe.values().map { Carta(v, it) } }
        .filter { it.valor in valores || (modo == Modo.MINEIRO && it in manilhasMineiro) }

    /** The rank above the vira's, after 3 the lowest rank in use. */
    fun manilha(vira: Carta): String = valores[(valores.indexOf(vira.valor) + 1) % valores.size]

    /** Manilhas above every other card; a face-down card beats nothing. */
    fun forca(jogada: Jogada, vira: Carta?): Int {
        val carta = jogada.carta
        return when {
            jogada.fechada -> -1
            modo == Modo.MINEIRO && carta in manilhasMineiro -> 100 + manilhasMineiro.indexOf(carta)
            modo == Modo.PAULISTA && vira != null && carta.valor == manilha(vira) -> 100 + carta.naipe.ordinal
            else -> VALORES.indexOf(carta.valor)
        }
    }
}

/** A game of truco between the player (NOS) and the phone (ELES), to 12 points. */
class Partida(val regras: Regras) {
    val pontos = mutableMapOf(Jogador.NOS to 0, Jogador.ELES to 0)
    private var dealer = Jogador.NOS

    val cartas = mutableMapOf<Jogador, MutableList<Carta>>()
    var vira: Carta? = null
        private set
    val jogadas = mutableListOf<Jogada>()
    /** Each round's winner; null for a tie. */
    val rodadas = mutableListOf<Jogador?>()
    var vez = Jogador.NOS
        private set
    var valor = 0
        private set
    /** Who raised and waits for the other's answer. */
    var aumentoPendente: Jogador? = null
        private set
    /** After an accepted raise only the side that accepted may raise; null while either may. */
    private var podeAumentar: Jogador? = null
    var maoTerminada = false
        private set

    val vencedor: Jogador? get() = pontos.entries.firstOrNull { it.value >= 12 }?.key
    /** What the hand is worth once the pending raise, or the next, is accepted. */
    val proposta: Int? get() = regras.escala.getOrNull(regras.escala.indexOf(valor) + 1)
    /** What the next raise asks for: above the pending raise, if there is one. */
    val proximoAumento: Int?
        get() = regras.escala.getOrNull(regras.escala.indexOf(valor) + if (aumentoPendente == null) 1 else 2)

    init {
        novaMao()
    }

    fun novaMao() {
        val baralho = regras.baralho().shuffled()
        dealer = dealer.outro
        vez = dealer.outro
        cartas[Jogador.NOS] = baralho.subList(0, 3).toMutableList()
        cartas[Jogador.ELES] = baralho.subList(3, 6).toMutableList()
        vira = if (regras.modo == Modo.PAULISTA) baralho[6] else null
        jogadas.clear()
        rodadas.clear()
        valor = regras.escala[0]
        aumentoPendente = null
        podeAumentar = null
        maoTerminada = false
    }

    fun podeJogar(jogador: Jogador) = vencedor == null && !maoTerminada && aumentoPendente == null && vez == jogador

    /** At their turn before playing, or in answer to the other's raise. */
    fun podeAumentar(jogador: Jogador) = vencedor == null && !maoTerminada && proximoAumento != null &&
        (aumentoPendente == jogador.outro ||
            (aumentoPendente == null && vez == jogador && podeAumentar != jogador.outro))

    fun jogar(jogador: Jogador, carta: Carta, fechada: Boolean = false) {
        check(podeJogar(jogador) && (!fechada || rodadas.isNotEmpty()))
        check(cartas.getValue(jogador).remove(carta))
        jogadas.add(Jogada(jogador, carta, fechada))
        if (jogadas.size % 2 == 1) {
            vez = jogador.outro
            return
        }
        val (primeira, segunda) = jogadas.takeLast(2)
        val diferenca = regras.forca(primeira, vira) - regras.forca(segunda, vira)
        val ganhador = if (diferenca == 0) null else if (diferenca > 0) primeira.jogador else segunda.jogador
        rodadas.add(ganhador)
        vez = ganhador ?: primeira.jogador
        val resultado = ganhadorDaMao()
        if (resultado != null || rodadas.size == 3) terminarMao(resultado, valor)
    }

    /** Two rounds win; a tie after the first goes to the first's winner; after a tied first, the next untied round decides. */
    private fun ganhadorDaMao(): Jogador? {
        Jogador.values().firstOrNull { j -> rodadas.count { it == j } == 2 }?.let { return it }
        val primeira = rodadas[0]
        return if (primeira != null) primeira.takeIf { null in rodadas.drop(1) }
        else rodadas.drop(1).firstOrNull { it != null }
    }

    fun aumentar(jogador: Jogador) {
        check(podeAumentar(jogador))
        if (aumentoPendente != null) valor = proposta!!
        aumentoPendente = jogador
    }

    fun aceitar(jogador: Jogador) {
        check(aumentoPendente == jogador.outro)
        valor = proposta!!
        aumentoPendente = null
        podeAumentar = jogador
    }

    /** The raiser scores what the hand was worth before the raise. */
    fun recusar(jogador: Jogador) {
        check(aumentoPendente == jogador.outro)
        aumentoPendente = null
        terminarMao(jogador.outro, valor)
    }

    private fun terminarMao(ganhador: Jogador?, pontosDaMao: Int) {
        maoTerminada = true
        if (ganhador != null) pontos[ganhador] = pontos.getValue(ganhador) + pontosDaMao
    }
}
