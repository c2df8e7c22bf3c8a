/*
 * Click handler whose onClick does nothing and whose constructor ignores its screen argument.
 */
package app.feedback;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {

    public EmptyClickListener(FrontFragment screen) {
    }

    @Override
    public void onClick(View v) {
        // intentionally does nothing
    }
}
