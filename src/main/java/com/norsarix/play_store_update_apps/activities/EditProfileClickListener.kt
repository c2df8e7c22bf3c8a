/*
 * Single click handler for the edit-profile screen whose integer kind picks the action; an unknown
 * kind fails only when clicked, with NullPointerException, not at construction.
 */
package com.norsarix.play_store_update_apps.activities

import android.view.View
import android.widget.Button
import android.widget.ImageView

class EditProfileClickListener(
    val kind: Int,
    val target: View,
    val activity: EditProfileAcitivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0: back button, 1: save button
        when (kind) {
            0 -> (target as ImageView).also { activity.onBackPressed() }
            1 -> (target as Button).also { EditProfileAcitivity.saveProfile(activity) }
            else -> throw NullPointerException()
        }
    }

}
