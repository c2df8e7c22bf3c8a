/*
 * Hosts the main screen, where a bottom navigation bar swaps three fragments in one container.
 * onCreate adds the home fragment on first creation only and loads the signed-in user into
 * SingltonUserDataModel. It also asks the Realtime Database once for the value at
 * VrUpdates/CurrVrsn and hands the answer to CurrentVersionListener. openUpdateScreen replaces the
 * whole task with NewUpdateAppActivity.
 */
package com.norsarix.play_store_update_apps.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.base.UserSession
import app.base.ViewIds
import androidx.navigation.fragment.NavHostFragment
import app.feedback.HomeFragment
import app.feedback.SettingsFragment
import app.listener.CurrentVersionListener
import com.google.ads.mediation.facebook.FacebookAdapter
import com.google.ads.mediation.facebook.FacebookExtras
import com.google.android.gms.ads.AdRequest
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.database.FirebaseDatabase
import com.norsarix.play_store_update_apps.R
import com.norsarix.play_store_update_apps.Techfi.Data.Models.SingltonUserDataModel
import com.norsarix.play_store_update_apps.activity.NPMSignInActivity
import app.util.AnimUtils

class MainActivity : AppCompatActivity() {

    var userSession: UserSession? = null
    /**
     * Each fragment is created once per activity instance and reused on every tab switch instead
     * of being rebuilt.
     */
    var homeFragment = NavHostFragment.create(R.xml.nav_home)
    var settingsFragment = SettingsFragment()
    var exploreFragment = HomeFragment()

    companion object {
        fun openUpdateScreen(activity: MainActivity) {
            val intent = Intent(activity, NewUpdateAppActivity::class.java)
            // NEW_TASK with CLEAR_TASK clears the existing task so the update screen becomes its
            // root and Back cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.item_anim_fall_down, R.anim.nothing)
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        AnimUtils.applyColor(this, AnimUtils.getColor(this, R.color.da_white))
        // After recreation the fragment manager restores the previous fragment itself, so adding
        // again would stack a second copy in the container.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().add(R.id.frameContainer, homeFragment).commit()
        val warningsResponseData: Bundle =
            FacebookExtras().setNativeBanner(true).build()
        if (warningsResponseData.containsKey("social_context")) {
            warningsResponseData.get("social_context")
        }
        AdRequest.Builder()
            .addNetworkExtrasBundle(FacebookAdapter::class.java, warningsResponseData)
            .build()
        userSession = UserSession(this)
        SingltonUserDataModel.loadSignedInUser(userSession?.getUserId())
        // The catch only covers exceptions thrown while setting up the query; errors from the read
        // itself reach the listener instead.
        try {

            val database = FirebaseDatabase.getInstance()
            val myRef = database.reference
            myRef.child("VrUpdates").child("CurrVrsn")
                .addListenerForSingleValueEvent(CurrentVersionListener(this))
        } catch (e: Exception) {
            Log.e("kdjshkfs", "this is error " + e)
        }

        findViewById<BottomNavigationView>(ViewIds.bottomNavigation).setOnNavigationItemSelectedListener(object :
            BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.menuHome -> AnimUtils.replaceFragment(
                        this@MainActivity,
                        homeFragment,
                        R.id.frameContainer
                    )
                    R.id.menuExplore -> AnimUtils.replaceFragment(
                        this@MainActivity,
                        exploreFragment,
                        R.id.frameContainer
                    )
                    // Settings needs a signed-in user; otherwise the sign-in screen opens on top
                    // and the current fragment stays in place.
                    R.id.menuSettings -> {
                        if (userSession?.isLoggedIn() ?: throw NullPointerException())
                            // commitAllowingStateLoss lets the swap go through even after state
                            // has been saved, at the cost of it being lost if the activity is then
                            // recreated.
                            supportFragmentManager.beginTransaction()
                                .replace(R.id.frameContainer, settingsFragment).commitAllowingStateLoss()
                        else
                            this@MainActivity.also {
                                it.startActivity(Intent(it, NPMSignInActivity::class.java))
                                it.overridePendingTransition(
                                    R.anim.item_anim_fall_down,
                                    R.anim.nothing
                                )
                            }

                    }
                }
                // Returning true for every item, including ids no branch matches, marks the tapped
                // item as selected.
                return true
            }

        })
        // Clearing the tint list shows the menu icons in their own colours rather than the
        // navigation bar's tint.
        findViewById<BottomNavigationView>(ViewIds.bottomNavigation).itemIconTintList = null
    }

}
