package io.renleno.games.truco.offline.lite

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app under Robolectric, its host here, as a launcher does: the manifest's launcher
 * activity, then each activity it starts; prints what each screen shows.
 * Run with `mvn -q test -Dtest=AppHost` (not part of the test run: its name is no test's).
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {

    @Test
    fun launch() {
        val context = RuntimeEnvironment.getApplication()
        var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // Runs work posted during setup, so the printed views and the next started intent
            // include it.
            ShadowLooper.idleMainLooper()
            println("== ${type.simpleName}")
            show(activity.window.decorView)
            // Each activity's intent is read once; the loop ends when an activity starts nothing.
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun show(view: View) {
        // A view that is not visible is skipped with all its children.
        if (view.visibility != View.VISIBLE) return
        // Only non-empty text is printed.
        if (view is TextView && view.text.isNotEmpty()) println("  ${view::class.simpleName}: ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { show(view.getChildAt(it)) }
    }
}
