/*
 * Click handler that sends any click to the given SupportScreen's onBackPressed, ignoring which
 * view was clicked.
 */
package com.norsarix.play_store_update_apps.activities

import android.view.View
import android.widget.ImageView

class BackClickListener(val target: View, val screen: SupportScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        target as ImageView
        screen.onBackPressed()

    }
}
