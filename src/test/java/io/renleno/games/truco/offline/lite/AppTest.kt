/*
 * Robolectric tests that drive the app's activities through clicks and taps. They check texts on
 * screen, the navigation destination, values saved through SharedConfigUtility, and lines logged
 * under the FirebaseAnalytics tag. The helpers run pending main-looper work after each action, so
 * assertions see the screen's settled state. The last test plays a whole game from the home screen
 * and checks that exactly one result is counted.
 */
package io.renleno.games.truco.offline.lite

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import io.renleno.games.truco.offline.lite.ui.game.GameActivity
import io.renleno.games.truco.offline.lite.ui.game.MesaView
import io.renleno.games.truco.offline.lite.ui.main.MainActivity
import io.renleno.games.truco.offline.lite.ui.splash.SplashActivity
import io.renleno.games.truco.offline.lite.utility.SharedConfigUtility
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * Koin keeps its context globally, past each test's application, so it is stopped after every
     * test and the next test starts from none.
     */
    @After
    fun stop() = stopKoin()

    /**
     * The config is built anew on each access from the current application instance, so it reads
     * what this test's app stored; `!!` throws if no application is up.
     */
    private val config get() = SharedConfigUtility(TrucoApplication.instance!!)

    /**
     * The controller is returned rather than the activity, so a test can later pause and resume
     * it.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /**
     * Idling runs the work the click posted, such as navigation, before the caller asserts.
     */
    private fun Activity.click(id: Int) {
        requireViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * `!!` fails the test if the navigation host has no current destination.
     */
    private fun Activity.destino() = findNavController(R.id.nav_host_fragment).currentDestination!!.id

    /**
     * Clicks row `item` in the most recently shown AlertDialog, so a dialog must have been opened
     * just before.
     */
    private fun escolher(item: Int) {
        val lista = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        lista.performItemClick(lista.getChildAt(item), item, item.toLong())
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun startShowsVersionThenHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash shows the version and finishes itself; the intent it started is then used to
        // build MainActivity, as if it had been launched from the splash.
        assertEquals("1.0.21", splash.text(R.id.version))
        assertTrue(splash.isFinishing)
        val next = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(R.id.HomeFragment, main.destino())
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("MainActivity") })
    }

    @Test
    fun homeShowsCountsFreshAndLeadsToSettings() {
        // The win count is saved before the activity exists, so home must read it on creation. The
        // loss count is saved while settings is shown and must appear on return, so home re-reads
        // the counts each time it is shown.
        config.putVitorias("3")
        val main = main().get()
        assertEquals("3", main.text(R.id.vitorias))
        assertEquals("0", main.text(R.id.derrotas))
        main.click(R.id.configuracoes)
        assertEquals(R.id.SettingFragment, main.destino())
        config.putDerrotas("2")
        main.click(R.id.fab)
        assertEquals(R.id.HomeFragment, main.destino())
        assertEquals("2", main.text(R.id.derrotas))
    }

    @Test
    fun settingsAreSavedAndShownAgain() {
        val main = main().get()
        main.click(R.id.configuracoes)
        // Each switch saves on click, so the config is read right after with no save step.
        main.click(R.id.switchBaralhoLimpo)
        main.click(R.id.switchtTentoMineiro)
        assertTrue(config.baralhoLimpo)
        assertFalse(config.tentoMineiro)
        // silent mode is on by default: turning it off turns speech on, and back
        main.click(R.id.switchtModoSilencioso)
        assertFalse(config.modoSilencioso)
        assertTrue(config.somFala)
        assertTrue(main.requireViewById<CompoundButton>(R.id.switchtFala).isChecked)
        main.click(R.id.switchtModoSilencioso)
        assertFalse(config.somFala)
        // Before a level is chosen the label shows "Muito Difícil". Choosing row 1 stores level 1,
        // which a later screen shows as "Fácil".
        assertEquals("Muito Difícil", main.text(R.id.gameLevel))
        main.click(R.id.gameLevel)
        escolher(1)
        assertEquals(1, config.nivel)

        // A second MainActivity in the same test must read back what the first saved.
        val again = main().get()
        again.click(R.id.configuracoes)
        assertTrue(again.requireViewById<CompoundButton>(R.id.switchBaralhoLimpo).isChecked)
        assertFalse(again.requireViewById<CompoundButton>(R.id.switchtTentoMineiro).isChecked)
        assertEquals("Fácil", again.text(R.id.gameLevel))
        again.click(R.id.linearAbout)
        assertEquals(R.id.AboutFragment, again.destino())
    }

    @Test
    fun aboutShowsNameAndVersionAndLeadsBack() {
        val main = main().get()
        main.click(R.id.configuracoes)
        main.click(R.id.linearAbout)
        assertEquals("1.0.21", main.text(R.id.tv_version))
        // The app name is searched for among the siblings of tv_version, so it must share that
        // view's parent.
        val about = main.requireViewById<View>(R.id.tv_version).parent as ViewGroup
        assertTrue((0 until about.childCount).any { (about.getChildAt(it) as? TextView)?.text == main.getString(R.string.app_name) })
        main.click(R.id.fab)
        assertEquals(R.id.SettingFragment, main.destino())
    }

    @Test
    fun aGameFromHomeIsPlayedToTheEndAndCounted() {
        val home = main()
        home.get().click(R.id.iniciar_jogo_paulista)
        val game = Robolectric.buildActivity(GameActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup().get()
        val mesa = game.requireViewById<MesaView>(R.id.MesaView01)
        val fim = game.requireViewById<View>(R.id.layoutFimDeJogo)
        var passos = 0
        // The 2000-step cap keeps a game that never ends from hanging the test; the assertion
        // after the loop then fails.
        while (fim.visibility != View.VISIBLE && passos++ < 2000) {
            // When the answer-to-raise button shows, the test accepts and picks the dialog's first
            // row. Otherwise it taps the centre of card 0 with a single ACTION_UP event.
            if (game.requireViewById<View>(R.id.btnAceitarAumento).visibility == View.VISIBLE) {
                game.click(R.id.btnAceitarAumento)
                escolher(0)
            } else {
                val carta = mesa.retanguloDaCarta(0)
                mesa.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, carta.centerX(), carta.centerY(), 0))
            }
            // Moving the clock two seconds runs work posted with delays up to that long before the
            // next step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        assertEquals(View.VISIBLE, fim.visibility)
        val resultado = config.recuperarVitorias().toInt() + config.recuperarDerrotas().toInt()
        assertEquals(1, resultado)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("vitoria ") || it.msg.startsWith("derrota ") })
        // Pausing and resuming home makes it show the counts again, and they must match what was
        // saved.
        home.pause().resume()
        assertEquals(config.recuperarVitorias(), home.get().text(R.id.vitorias))
        assertEquals(config.recuperarDerrotas(), home.get().text(R.id.derrotas))
    }
}
