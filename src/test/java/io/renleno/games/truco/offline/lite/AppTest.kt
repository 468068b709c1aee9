package io.renleno.games.truco.offline.lite

import android.widget.TextView
import io.renleno.games.truco.offline.lite.ui.main.MainActivity
import io.renleno.games.truco.offline.lite.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("1.0.21", splash.requireViewById<TextView>(R.id.version).text)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("0", main.requireViewById<TextView>(R.id.vitorias).text)
    }
}
