/*
 * Handles clicks on a multi-step profile setup screen, where type picks the button and target
 * holds the SetupProfileFragment. The fragment's step field drives the flow. Type 1 advances or
 * finishes, holding at step 2 until the unique id is available, and type 2 skips forward only from
 * steps 3 to 5. Type 0 starts the unique id check. All progress goes through the fragment's static
 * goToNextStep and finishSetup helpers.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import app.base.ViewIds;

import com.google.android.material.snackbar.Snackbar;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.SetupProfileFragment;

public final class SetupProfileClickListener implements View.OnClickListener {
    // Selects which of the fragment's buttons this listener handles
    public final int type;
    /**
     * Cast to SetupProfileFragment in every case, so a target of another type fails only at click
     * time.
     */
    public final Object target;

    @Override
    public final void onClick(final View view) {
        // Any type other than 0 to 2 reaches default and throws a NullPointerException.
        switch (this.type) {
            case 0:
                TextView textView = (TextView) ((SetupProfileFragment) this.target).findViewById(ViewIds.unique_user_id);
                // An id of fewer than two characters, empty included, is too short to check. The
                // check_user_id view is hidden instead and no lookup starts.
                if (textView.getText().toString().length() <= 1) {
                    TextView view2 = (TextView) ((SetupProfileFragment) this.target).findViewById(ViewIds.check_user_id);
                    view2.setVisibility(View.GONE);
                    return;
                }
                TextView view3 = (TextView) ((SetupProfileFragment) this.target).findViewById(ViewIds.available_text);
                view3.setText("checking...");
                SetupProfileFragment.checkUniqueId((SetupProfileFragment) this.target);
                return;
            case 1:
                SetupProfileFragment method = (SetupProfileFragment) this.target;
                // At step 2 the flow does not advance while isUniqueIdAvailable is false; the click
                // runs the id check instead.
                if (method.step == 2) {
                    if (!method.isUniqueIdAvailable) {
                        TextView tv = (TextView) method.findViewById(ViewIds.unique_user_id);
                        // With an id too short to check, a long Snackbar anchored to the clicked
                        // view tells the user to set one.
                        if (tv.getText().toString().length() <= 1) {
                            Snackbar.make(view, ((SetupProfileFragment) this.target).getResources().getString(R.string.SET_UNIQUE_USER_ID), Snackbar.LENGTH_LONG).show();
                            TextView view4 = (TextView) ((SetupProfileFragment) this.target).findViewById(ViewIds.check_user_id);
                            view4.setVisibility(View.GONE);
                            return;
                        }
                        TextView view5 = (TextView) ((SetupProfileFragment) this.target).findViewById(ViewIds.available_text);
                        view5.setText("checking...");
                        SetupProfileFragment.checkUniqueId((SetupProfileFragment) this.target);
                        return;
                    }
                }
                // Step 6 or above finishes setup and lower steps advance. For example, step 2 with
                // an available id calls goToNextStep, and step 6 calls finishSetup.
                SetupProfileFragment method2 = (SetupProfileFragment) this.target;
                int i = method2.step;
                if (i >= 6) {
                    SetupProfileFragment.finishSetup(method2);
                    return;
                } else {
                    SetupProfileFragment.goToNextStep(method2);
                    return;
                }
            case 2:
                int i2 = ((SetupProfileFragment) this.target).step;
                // Steps 3 to 5 move to the next step. Step 6 passes this range test but fails i3 <
                // 6, so it falls through to finishSetup below. Steps below 3 do nothing: step 2
                // returns with no change, while step 7 finishes.
                if ((i2 < 3 || i2 > 6 ? 0 : 1) != 0) {
                    SetupProfileFragment method3 = (SetupProfileFragment) this.target;
                    int i3 = method3.step;
                    if (i3 < 6) {
                        SetupProfileFragment.goToNextStep(method3);
                        return;
                    }
                }
                SetupProfileFragment method4 = (SetupProfileFragment) this.target;
                if (method4.step >= 6) {
                    SetupProfileFragment.finishSetup(method4);
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    public SetupProfileClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
