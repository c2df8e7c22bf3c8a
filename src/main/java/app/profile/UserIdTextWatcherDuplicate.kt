/*
 * Watches the user id field and marks the id as edited on every change. Non-blank text shows the
 * handle preview, the availability status and the check control, and resets the status to check
 * availability so an older result is not left beside new text. Blank text hides all three views.
 */
package app.profile

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.base.ViewIds
import app.util.AppUtils
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.EditUserProfileFragment

class UserIdTextWatcherDuplicate(private val fragment: EditUserProfileFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

        fragment.userIdEdited = true
        if (AppUtils.textOf(fragment.requireView().findViewById<EditText>(ViewIds.edtUserId), "edtUserId").trim() !=
            ""
        ) {
            fragment.requireView().findViewById<TextView>(ViewIds.unique_user_id).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(ViewIds.available_text).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(ViewIds.check_user_id).visibility = View.VISIBLE
            // The untrimmed text feeds the preview, so "Mary Ann  Lee" becomes @mary_ann_lee and a
            // leading space turns into a leading underscore. lowercase() ignores the device
            // locale.
            fragment.requireView().findViewById<TextView>(ViewIds.available_text).text =
                "check availability"
            // Preview of the handle: lower case, whitespace runs replaced by "_"
            fragment.requireView().findViewById<TextView>(ViewIds.unique_user_id).text = "@" +
                    AppUtils.textOf(
                        fragment.requireView().findViewById<EditText>(ViewIds.edtUserId),
                        "edtUserId"
                    ).lowercase().replace(
                        Regex("\\s+"), "_"
                    )
        } else {
            // The text counts as blank after trimming, so a field of only spaces hides the views
            // as well.
            fragment.requireView().findViewById<TextView>(ViewIds.unique_user_id).visibility = View.GONE
            fragment.requireView().findViewById<TextView>(ViewIds.available_text).visibility = View.GONE
            fragment.requireView().findViewById<TextView>(ViewIds.check_user_id).visibility = View.GONE
        }
    }

    /**
     * Left empty, so edits are handled only after they are applied.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
