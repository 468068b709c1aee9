/*
 * Shows the version label on the splash layout, then starts MainActivity straight away from
 * onCreate, with no delay or condition.
 */
package io.renleno.games.truco.offline.lite.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import io.renleno.games.truco.offline.lite.databinding.ActivitySplashBinding
import io.renleno.games.truco.offline.lite.ui.BaseActivity
import io.renleno.games.truco.offline.lite.ui.main.MainActivity

class SplashActivity : BaseActivity() {

    private lateinit var binding: ActivitySplashBinding

    override var mScreenName = SplashActivity::class.simpleName.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setVersionGame()
        resumeGame()
    }

    private fun resumeGame() {
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        startActivity(intent)
        // Finishing removes the splash from the back stack, so pressing back in MainActivity does
        // not return here.
        finish()
    }

    @SuppressLint("SetTextI18n")
    private fun setVersionGame() {
        binding.version.text = "1.0.21"
    }
}
