/*
 * Opens a date picker that starts on the date held in the shared calendar when the view is
 * clicked. The chosen day is written back into that same calendar and shown in the birthday
 * EditText as dd/MM/yyyy. Because the calendar is passed in and changed in place, the next click
 * opens on the last chosen date.
 */
package app.profile

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import com.norsarix.play_store_update_apps.R
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.SetupProfileFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BirthdayPickerClickListener(val setupFragment: SetupProfileFragment, val calendar: Calendar) : View.OnClickListener {

    override fun onClick(view: View?) {
        val activity = setupFragment.activity
        // No dialog is shown if the fragment is no longer attached to an activity.
        if (activity != null) {
            val datePickerDialog = DatePickerDialog(activity, object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                    calendar.set(Calendar.YEAR, year)
                    calendar.set(Calendar.MONTH, month)
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    (setupFragment.requireView().findViewById<View>(R.id.edtBirthday) as EditText).setText(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.time))
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            datePickerDialog.show()
        }
    }
}
