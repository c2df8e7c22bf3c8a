/*
 * Shows a short coming-soon toast on each tap, using the explore fragment's activity as context;
 * requireActivity needs the fragment attached.
 */
package app.ui.explore;

import android.view.View;
import android.widget.Toast;

public class ComingSoonClickListener implements View.OnClickListener {
    public final ExploreFragment fragment;

    public ComingSoonClickListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(fragment.requireActivity(), "This feature is coming soon, be patient.", Toast.LENGTH_SHORT).show();
    }
}
