/*
 * Opens the rating dialog for the fragment's current activity; when the fragment is detached, that
 * activity is null and nothing is shown.
 */
package app.feedback;

import android.view.View;

public class RateClickListener implements View.OnClickListener {
    public final FrontFragment fragment;

    public RateClickListener(FrontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showRateDialog(fragment.getActivity());
    }
}
