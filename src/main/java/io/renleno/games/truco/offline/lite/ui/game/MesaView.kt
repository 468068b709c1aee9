/*
 * Draws a Partida on a green canvas, using cards one fifth of the view's width, and turns a tap on
 * one of the player's cards into a call to onCartaTocada. The activity sets partida and
 * invalidates after each change. onDraw then reads the hands, the vira and the current round's
 * plays straight from it, and onTouchEvent hit-tests against the same rectangles.
 */
package io.renleno.games.truco.offline.lite.ui.game

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import io.renleno.games.truco.offline.lite.domain.Carta
import io.renleno.games.truco.offline.lite.domain.Jogador
import io.renleno.games.truco.offline.lite.domain.Naipe
import io.renleno.games.truco.offline.lite.domain.Partida

/** The table: the phone's cards face down, the vira, the round's cards and the player's cards, which a tap plays. */
class MesaView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var partida: Partida? = null
        set(value) {
            field = value
            invalidate()
        }
    /**
     * The default does nothing, so taps have no effect until a handler is set.
     */
    var onCartaTocada: (Carta) -> Unit = {}

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * On a 1000 px wide view, a card is 200 px wide and 280 px tall.
     */
    private val largura get() = width / 5f
    private val altura get() = largura * 1.4f

    /** Where the player's card at [indice] lies. */
    fun retanguloDaCarta(indice: Int) = retangulo(indice, height - altura - 8)

    private fun retangulo(indice: Int, topo: Float): RectF {
        // The three slots are centred. On a 1000 px view the first starts at (1000 - 600) / 2 =
        // 200 and the next at 400, and a 4 px inset on each side leaves a gap between cards.
        val esquerda = (width - 3 * largura) / 2 + indice * largura
        return RectF(esquerda + 4, topo, esquerda + largura - 4, topo + altura)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.rgb(0, 100, 40))
        // Without a game, only the background is drawn.
        val partida = partida ?: return
        partida.cartas[Jogador.ELES]?.indices?.forEach { desenhar(canvas, null, retangulo(it, 8f)) }
        partida.cartas[Jogador.NOS]?.forEachIndexed { i, carta -> desenhar(canvas, carta, retanguloDaCarta(i)) }
        partida.vira?.let { desenhar(canvas, it, RectF(8f, (height - altura) / 2, 8 + largura * 0.8f, (height + altura) / 2)) }
        // An even count means the round is complete, so both of its cards show. An odd count shows
        // the lone card still waiting for a reply.
        val rodada = partida.jogadas.takeLast(if (partida.jogadas.size % 2 == 0) 2 else 1)
        rodada.forEach { jogada ->
            val topo = if (jogada.jogador == Jogador.NOS) height / 2f else height / 2f - altura
            // Both round cards use the middle slot, the player's just below the centre line and
            // the phone's just above it. A face-down play is drawn as a card back.
            desenhar(canvas, jogada.carta.takeUnless { jogada.fechada }, retangulo(1, topo))
        }
    }

    /** A card as a rectangle with its rank and suit, or face down when [carta] is null. */
    private fun desenhar(canvas: Canvas, carta: Carta?, retangulo: RectF) {
        paint.style = Paint.Style.FILL
        paint.color = if (carta == null) Color.rgb(30, 60, 160) else Color.WHITE
        canvas.drawRoundRect(retangulo, 8f, 8f, paint)
        paint.style = Paint.Style.STROKE
        paint.color = Color.BLACK
        canvas.drawRoundRect(retangulo, 8f, 8f, paint)
        if (carta == null) return
        paint.style = Paint.Style.FILL
        paint.color = if (carta.naipe == Naipe.OUROS || carta.naipe == Naipe.COPAS) Color.RED else Color.BLACK
        paint.textSize = retangulo.width() / 3
        paint.textAlign = Paint.Align.CENTER
        // Adding a third of the text size lowers the baseline, so the text sits near the vertical
        // centre.
        canvas.drawText(carta.toString(), retangulo.centerX(), retangulo.centerY() + paint.textSize / 3, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val partida = partida ?: return false
        // Only a finger lift on the player's turn plays a card. The hit test uses the same
        // rectangles onDraw used, so the card played is the one drawn under the finger.
        if (event.action == MotionEvent.ACTION_UP && partida.podeJogar(Jogador.NOS)) {
            partida.cartas.getValue(Jogador.NOS).indices.firstOrNull { retanguloDaCarta(it).contains(event.x, event.y) }
                ?.let { onCartaTocada(partida.cartas.getValue(Jogador.NOS)[it]) }
        }
        // Returning true even when no card is hit keeps the gesture coming to this view through to
        // ACTION_UP.
        return true
    }
}
