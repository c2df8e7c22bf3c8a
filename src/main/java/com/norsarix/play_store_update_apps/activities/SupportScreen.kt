/*
 * Support screen whose only behaviour is a back arrow that BackClickListener routes to this
 * activity's onBackPressed.
 */
package com.norsarix.play_store_update_apps.activities

import android.os.Bundle
import android.widget.ImageView
import app.base.BaseActivity
import app.base.ViewIds
import com.norsarix.play_store_update_apps.R

class SupportScreen : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.suppor_layout_activity)
        findViewById<ImageView>(ViewIds.ivBack).setOnClickListener(
            BackClickListener(
                findViewById<ImageView>(ViewIds.ivBack),
                this
            )
        )
    }
}
