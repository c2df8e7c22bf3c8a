/*
 * Click listener that opens a date picker preset to the given calendar's date. A chosen date is
 * written back into that same Calendar object, so its owner sees the change. The date is also
 * shown in the birthday field as dd/MM/yyyy.
 */
package app.profile

import android.app.DatePickerDialog
import android.view.View
import android.widget.EditText
import app.base.ViewIds
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.EditUserProfileFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BirthdayPickerListener(
    private val profileFragment: EditUserProfileFragment,
    private val calendar: Calendar
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Does nothing while the fragment is detached.
        val context = profileFragment.activity ?: return

        val dialog = DatePickerDialog(
            context,
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                // DatePicker and Calendar both count months from 0, so the value goes in
                // unchanged. Picking 5 March 2001 gives month 2 and the text 05/03/2001.
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                val text = profileFragment.requireView().findViewById<EditText>(ViewIds.edtBirthday)
                val dateFormat = SimpleDateFormat("dd/MM/yyyy",  Locale.getDefault())
                text.setText(dateFormat.format(calendar.time))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        dialog.show()
    }
}
