/*
 * Drives the unique-id preview on the setup screen from the user id field. Only afterTextChanged
 * does any work. It shows or hides the preview, the availability label and the check control,
 * depending on whether the trimmed text is empty.
 */
package app.profile

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.norsarix.play_store_update_apps.R
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.SetupProfileFragment

class UserIdTextWatcher2(val setupFragment: SetupProfileFragment) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) { }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) { }

    override fun afterTextChanged(editable: Editable) {
        // Text made only of spaces counts as empty and hides all three views. Otherwise the label
        // resets to check availability, and the preview lowercases the text and turns each run of
        // whitespace into one underscore, so John  Doe shows as @john_doe.
        if (setupFragment.requireView().findViewById<EditText>(R.id.edtUserId).text.toString().trim().length > 0) {
            (setupFragment.requireView().findViewById<View>(R.id.unique_user_id) as TextView).visibility = View.VISIBLE
            (setupFragment.requireView().findViewById<View>(R.id.available_text) as TextView).visibility = View.VISIBLE
            (setupFragment.requireView().findViewById<View>(R.id.check_user_id) as TextView).visibility = View.VISIBLE
            (setupFragment.requireView().findViewById<View>(R.id.available_text) as TextView).text = "check availability"
            (setupFragment.requireView().findViewById<View>(R.id.unique_user_id) as TextView).text = "@" + setupFragment.requireView().findViewById<EditText>(R.id.edtUserId).text.toString().lowercase().replace("\\s+".toRegex(), "_")
        } else {
            (setupFragment.requireView().findViewById<View>(R.id.unique_user_id) as TextView).visibility = View.GONE
            (setupFragment.requireView().findViewById<View>(R.id.available_text) as TextView).visibility = View.GONE
            (setupFragment.requireView().findViewById<View>(R.id.check_user_id) as TextView).visibility = View.GONE
        }
    }
}
