/*
 * Opens a date picker for the birthday field and writes the chosen date back into it as text. The
 * shared Calendar both seeds the dialog's starting date and stores the picked one, so reopening
 * the picker starts at the last selection.
 */
package com.norsarix.play_store_update_apps.activities

import android.app.DatePickerDialog
import android.view.View
import android.widget.EditText
import app.base.ViewIds
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerClickListener(
    val view: View,
    val activity: EditProfileAcitivity,
    val calendar: Calendar
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val edit = view as EditText
        val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            // Update the EditText with the selected date
            activity.findViewById<EditText>(ViewIds.edtBirthday).setText(
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
                    calendar.time
                )
            )
        }
        DatePickerDialog(
            activity,
            dateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)

        ).show()
    }

}
