/*
 * Click handler that only dismisses the given AlertDialog. The FrontFragment constructor argument
 * is not stored and plays no part.
 */
package app.feedback;

import android.view.View;

public class DialogCancelClickListener implements View.OnClickListener {

    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogCancelClickListener(FrontFragment frontFragment, androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
