/*
 * Shows a launch screen, then opens MainActivity with a scene transition and closes itself. From
 * API level S_V2 the AndroidX splash screen is installed. On older versions a layout with an
 * animated vector logo is shown, its drawable animation is started, and the image is scaled up 40
 * times after a one-second delay. A lifecycle coroutine waits 1400 ms, starts MainActivity, waits
 * 500 ms more and then finishes.
 */
package com.zoho.desk.asap.activity

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.zoho.desk.asap.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            // installSplashScreen is called before super.onCreate, which the AndroidX splash API
            // requires.
            installSplashScreen()
        }
        else {
            setContentView(R.layout.splash_screen)
            val logoView: ImageView? = findViewById(R.id.SplashScreenImage)
            val icon = AnimatedVectorDrawableCompat.create(this@SplashScreenActivity, R.drawable.ic_splash_logo_old)
            logoView?.setImageDrawable(icon)
            icon?.start()
            // The scale-up starts about 1000 ms in and lasts 600 ms, so it ends near 1600 ms.
            // Navigation is scheduled at 1400 ms, so the logo is still growing when MainActivity
            // starts.
            logoView?.run {
                this.animate()
                    .setStartDelay(1000)
                    .scaleX(40f)
                    .scaleY(40f)
                    .setDuration(600)
                    .start()
            }

        }

        // Back presses are ignored while the splash is shown
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
        // Here super.onCreate runs only after the content view and back callback are set up.
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // The block is cancelled only when the lifecycle drops below CREATED, which means
            // destruction, so it runs once for each activity instance.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                delay(1400)
                val intent = Intent(
                    this@SplashScreenActivity,
                    com.zoho.desk.asap.activity.MainActivity::class.java
                )
                // With no shared elements given, this bundle requests the activity-level scene
                // transition for the launch.
                val options = ActivityOptions.makeSceneTransitionAnimation(this@SplashScreenActivity).toBundle()
                startActivity(intent, options)
                // The 500 ms pause gives the transition time to run before this activity is
                // finished.
                delay(500)
                finish()
            }

        }
    }
}
