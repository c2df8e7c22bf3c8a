/*
 * Shows a splash screen with an icon and app-name animation, then after one second chooses the
 * next screen from the stored session. A logged-in session with a non-empty uid opens
 * NorsarixMainActivity, a logged-in session without a uid opens SetupInitialProfile, and any other
 * session opens NPMSignInActivity. Each branch finishes the splash, so pressing back does not
 * return to it.
 */
package com.norsarix.play_store_update_apps.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.TextView
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.base.BaseActivity
import app.base.UserSession
import app.base.ViewIds
import com.norsarix.play_store_update_apps.R
import com.norsarix.play_store_update_apps.Techfi.Activities.NorsarixMainActivity
import com.norsarix.play_store_update_apps.activities.SetupInitialProfile
import app.util.AnimUtils

class NPMSplashActivity: BaseActivity() {

    private var preferences: UserSession? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)
        preferences = UserSession(this)


        val anim: Animation = AnimationUtils.loadAnimation(this, R.anim.translate_text)

        val appNameAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_anim)

        findViewById<ImageView>(ViewIds.appIcon).startAnimation(appNameAnimation)

        val view = findViewById<TextView>(ViewIds.tvAppName)

        AnimUtils.setAppName(view, this)

        findViewById<TextView>(ViewIds.tvAppName).startAnimation(anim)

        // The 1000 ms delay lets the animations play; the callback reads preferences, which
        // onCreate has already set.
        Handler().postDelayed(object: Runnable{
            override fun run() {
                if(preferences!!.isLoggedIn()){
                    // An empty uid counts the same as a missing one.
                    if(preferences!!.getUid() != null && preferences!!.getUid()!!.length > 0){
                        startActivityForResult(
                            Intent(this@NPMSplashActivity, NorsarixMainActivity::class.java),
                            -1
                        )

                        finish()
                    } else {
                        startActivityForResult(Intent(this@NPMSplashActivity, SetupInitialProfile::class.java), -1)
                        finish()
                    }
                } else {
                    startActivityForResult(
                        Intent(this@NPMSplashActivity, NPMSignInActivity::class.java),
                        -1
                    )

                    finish()
                }
            }

        }, 1000)
    }
}
