/*
 * Each constant pairs a game or ad event, such as a win, loss or ad error, with its lowercase
 * string name.
 */
package io.renleno.games.truco.offline.lite.utility

enum class FireEvent(val event: String) {
    JOGO_MINEIRO("jogo_mineiro"),
    JOGO_PAULISTA("jogo_paulista"),
    NOVO_JOGO("novo_jogo"),
    VITORIA("vitoria"),
    DERROTA("derrota"),
    ABANDONAR_JOGO("abandonar_jogo"),
    PROPAGANDA_INIT("propaganda_init"),
    PROPAGANDA_SHOW("propaganda_show"),
    PROPAGANDA_ERROR("propaganda_error")
}
