/*
 * Inflates activity_main on creation and reports its simple class name through the mScreenName
 * property it overrides from BaseActivity.
 */
package io.renleno.games.truco.offline.lite.ui.main

import android.os.Bundle
import io.renleno.games.truco.offline.lite.R
import io.renleno.games.truco.offline.lite.ui.BaseActivity

/** Hosts the navigation graph: Home, Settings and About. */
class MainActivity : BaseActivity() {

    override var mScreenName = MainActivity::class.simpleName.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
