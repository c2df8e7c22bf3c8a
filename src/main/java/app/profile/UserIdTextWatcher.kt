/*
 * Text watcher for the user id field. Every edit marks the id as edited, and the check views next
 * to the field are shown only while the field holds non-blank text. While they are shown, the
 * status text is reset to check availability, so a result for an earlier id never stays beside new
 * text, and the handle preview is rebuilt.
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

class UserIdTextWatcher(private val fragment: EditUserProfileFragment)  : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        fragment.userIdEdited = true
        if (AppUtils.textOf(fragment.requireView().findViewById<EditText>(ViewIds.edtUserId), "edtUserId").trim() !=
                ""
        ) {
            fragment.requireView().findViewById<TextView>(ViewIds.unique_user_id).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(ViewIds.available_text).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(ViewIds.check_user_id).visibility = View.VISIBLE
            // The preview uses the untrimmed text: "John  Smith" becomes @john_smith and " Ann"
            // becomes @_ann. Kotlin's lowercase() does not depend on the device locale.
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
            // Empty or whitespace-only text hides all three views.
            fragment.requireView().findViewById<TextView>(ViewIds.unique_user_id).visibility = View.GONE
            fragment.requireView().findViewById<TextView>(ViewIds.available_text).visibility = View.GONE
            fragment.requireView().findViewById<TextView>(ViewIds.check_user_id).visibility = View.GONE
        }
    }

    /**
     * The other two callbacks are empty; all work happens once the change is applied.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
