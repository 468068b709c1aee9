package io.renleno.games.truco.offline.lite.domain

/** The phone's play (ELES), computed from its own cards and the cards on the table. */
object Computador {

    private fun forcas(partida: Partida) = partida.cartas.getValue(Jogador.ELES)
        .map { it to partida.regras.forca(Jogada(Jogador.ELES, it, false), partida.vira) }
        .sortedBy { it.second }

    private fun manilhas(forcas: List<Pair<Carta, Int>>) = forcas.count { it.second >= 100 }

    /** At its turn: raises with a manilha in hand, else plays the lowest card that wins the round, else its lowest. */
    fun jogar(partida: Partida): String? {
        val minhas = forcas(partida)
        if (manilhas(minhas) > 0 && partida.podeAumentar(Jogador.ELES)) {
            partida.aumentar(Jogador.ELES)
            return "${partida.proposta}!"
        }
        val naMesa = partida.jogadas.takeIf { it.size % 2 == 1 }?.last()
        val carta = if (naMesa == null) minhas.last()
        else minhas.firstOrNull { it.second > partida.regras.forca(naMesa, partida.vira) } ?: minhas.first()
        partida.jogar(Jogador.ELES, carta.first)
        return null
    }

    /** Answers the player's raise: raises again with two manilhas, accepts with a 2, a 3 or a manilha, else refuses. */
    fun responder(partida: Partida): String {
        val forcas = forcas(partida)
        return when {
            manilhas(forcas) >= 2 && partida.podeAumentar(Jogador.ELES) -> {
                partida.aumentar(Jogador.ELES)
                "${partida.proposta}!"
            }
            forcas.any { it.second >= VALORES.indexOf("2") } -> {
                partida.aceitar(Jogador.ELES)
                "Aceito!"
            }
            else -> {
                partida.recusar(Jogador.ELES)
                "Corro!"
            }
        }
    }
}
