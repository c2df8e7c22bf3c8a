/*
 * Handles clicks on the profile editing screen, one listener per button, where the int type picks
 * the behaviour and target holds the EditUserProfileFragment it drives. Types 0 and 1 start a
 * unique id availability check. Types 2 and 3 record a nextAction, then ask the fragment whether
 * to complete or navigate on. Type 4 goes back, and type 5 checks the name and id fields before
 * saving. All state lives on the fragment: the listener reads its views through ViewIds and writes
 * flags such as nextAction and saveRequested before calling its static helpers, which take the
 * fragment as their argument.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import app.base.ViewIds;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.EditUserProfileFragment;

public final class EditUserProfileClickListener implements View.OnClickListener {
    // Selects which of the fragment's buttons this listener handles
    public final int type;
    /**
     * The fragment the clicks act on. It is typed Object, so every case casts it to
     * EditUserProfileFragment, and a target of any other type fails with a ClassCastException only
     * when a click arrives.
     */
    public final Object target;

    @Override
    public final void onClick(final View view) {
        // Every case looks its views up on the fragment at click time rather than caching them, so
        // it always reads the current text.
        switch (this.type) {
            case 0:
                TextView textView = (TextView) ((EditUserProfileFragment) this.target).findViewById(ViewIds.unique_user_id);
                // An id shorter than two characters, empty included, is not checked. The
                // check_user_id view is hidden instead.
                if (textView.getText().toString().length() <= 1) {
                    TextView view2 = (TextView) ((EditUserProfileFragment) this.target).findViewById(ViewIds.check_user_id);
                    view2.setVisibility(View.GONE);
                    return;
                }
                // The status text is set to a pending message first, so the screen shows the check
                // as under way while checkUniqueId runs.
                TextView view3 = (TextView) ((EditUserProfileFragment) this.target).findViewById(ViewIds.available_text);
                view3.setText("checking...");
                EditUserProfileFragment.checkUniqueId((EditUserProfileFragment) this.target);
                return;
            // Runs the same steps as case 0, so two buttons can share the id check.
            case 1:
                TextView textView2 = (TextView) ((EditUserProfileFragment) this.target).findViewById(ViewIds.unique_user_id);
                if (textView2.getText().toString().length() <= 1) {
                    TextView view4 = (TextView) ((EditUserProfileFragment) this.target).findViewById(ViewIds.check_user_id);
                    view4.setVisibility(View.GONE);
                    return;
                }
                TextView view5 = (TextView) ((EditUserProfileFragment) this.target).findViewById(ViewIds.available_text);
                view5.setText("checking...");
                EditUserProfileFragment.checkUniqueId((EditUserProfileFragment) this.target);
                return;
            // nextAction is written before canProceed is called, so the value 2 is already on the
            // fragment when canProceed, completeAction or navigateNext run. When canProceed
            // returns false, navigateNext moves the screen on instead of completeAction.
            case 2:
                EditUserProfileFragment method = (EditUserProfileFragment) this.target;
                method.nextAction = 2;
                if (EditUserProfileFragment.canProceed(method)) {
                    EditUserProfileFragment.completeAction((EditUserProfileFragment) this.target);
                    return;
                } else {
                    ((EditUserProfileFragment) this.target).navigateNext();
                    return;
                }
            // Takes the same path as case 2 but records 1 as the next action.
            case 3:
                EditUserProfileFragment method2 = (EditUserProfileFragment) this.target;
                method2.nextAction = 1;
                if (EditUserProfileFragment.canProceed(method2)) {
                    EditUserProfileFragment.completeAction((EditUserProfileFragment) this.target);
                    return;
                } else {
                    ((EditUserProfileFragment) this.target).navigateNext();
                    return;
                }
            case 4:
                // getActivity can return null once the fragment is detached, and the
                // click then does nothing.
                ComponentActivity activity = ((EditUserProfileFragment) this.target).getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            // Save button. Each failed field gets an error on its EditText, takes focus, hides the
            // keyboard through requireActivity (which throws if the fragment is detached) and
            // shows a toast. The first failing check returns, so only one message appears per
            // click.
            case 5:
                EditText editText = (EditText) ((EditUserProfileFragment) this.target).findViewById(ViewIds.edtUsername);
                if (editText.getText().toString().length() <= 0) {
                    ((EditText) ((EditUserProfileFragment) this.target).findViewById(ViewIds.edtUsername)).setError("Please input your plumora handel");
                    ((EditText) ((EditUserProfileFragment) this.target).findViewById(ViewIds.edtUsername)).requestFocus();
                    EditUserProfileFragment method3 = (EditUserProfileFragment) this.target;
                    FragmentActivity requireActivity = method3.requireActivity();
                    EditUserProfileFragment.hideKeyboard(method3, requireActivity);
                    Context context = ((EditUserProfileFragment) this.target).getContext();
                    Toast.makeText(context, ((EditUserProfileFragment) this.target).getResources().getString(R.string.PLEASE_ENTER_YOUR_USER_NAME), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checked only after the username passes. For example, a name of "a" with an empty
                // id reaches this point and gets the unique id message.
                EditText editText2 = (EditText) ((EditUserProfileFragment) this.target).findViewById(ViewIds.edtUserId);
                if (editText2.getText().toString().length() <= 0) {
                    ((EditText) ((EditUserProfileFragment) this.target).findViewById(ViewIds.edtUserId)).setError("Please input your plumora handel");
                    ((EditText) ((EditUserProfileFragment) this.target).findViewById(ViewIds.edtUserId)).requestFocus();
                    EditUserProfileFragment method4 = (EditUserProfileFragment) this.target;
                    FragmentActivity requireActivity2 = method4.requireActivity();
                    EditUserProfileFragment.hideKeyboard(method4, requireActivity2);
                    Context context2 = ((EditUserProfileFragment) this.target).getContext();
                    Toast.makeText(context2, ((EditUserProfileFragment) this.target).getResources().getString(R.string.PLEASE_ENTER_YOUR_UNIQUE_ID), Toast.LENGTH_SHORT).show();
                    return;
                }
                ((EditUserProfileFragment) this.target).saveRequested = true;
                Log.e("sdfhskj", "calling save btn isInitialSetup " + ((EditUserProfileFragment) this.target).isInitialSetup);
                EditUserProfileFragment method5 = (EditUserProfileFragment) this.target;
                // During initial setup, an id saved earlier lets the save go straight through.
                // With none saved, the id must be editable, and it is checked for uniqueness on
                // this click instead of being saved.
                if (method5.isInitialSetup) {
                    if (method5.savedUserId.length() > 0) {
                        EditUserProfileFragment.saveChanges((EditUserProfileFragment) this.target);
                        return;
                    }
                    EditUserProfileFragment method6 = (EditUserProfileFragment) this.target;
                    if (method6.userIdEditable) {
                        EditText editText3 = (EditText) method6.findViewById(ViewIds.edtUserId);
                        if (editText3.getText().toString().length() == 0) {
                            ((EditText) ((EditUserProfileFragment) this.target).findViewById(ViewIds.edtUserId)).setError("Please input your plumora handel");
                            ((EditText) ((EditUserProfileFragment) this.target).findViewById(ViewIds.edtUserId)).requestFocus();
                            EditUserProfileFragment method7 = (EditUserProfileFragment) this.target;
                            FragmentActivity requireActivity3 = method7.requireActivity();
                            EditUserProfileFragment.hideKeyboard(method7, requireActivity3);
                            Context context3 = ((EditUserProfileFragment) this.target).getContext();
                            Toast.makeText(context3, ((EditUserProfileFragment) this.target).getResources().getString(R.string.PLEASE_ENTER_YOUR_UNIQUE_ID), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        TextView view6 = (TextView) ((EditUserProfileFragment) this.target).findViewById(ViewIds.available_text);
                        view6.setText("checking...");
                        EditUserProfileFragment.checkUniqueId((EditUserProfileFragment) this.target);
                        return;
                    }
                    ((EditText) method6.findViewById(ViewIds.edtUserId)).setError("Please input your plumora handel");
                    ((EditText) ((EditUserProfileFragment) this.target).findViewById(ViewIds.edtUserId)).requestFocus();
                    EditUserProfileFragment method8 = (EditUserProfileFragment) this.target;
                    FragmentActivity requireActivity4 = method8.requireActivity();
                    EditUserProfileFragment.hideKeyboard(method8, requireActivity4);
                    Context context4 = ((EditUserProfileFragment) this.target).getContext();
                    Toast.makeText(context4, ((EditUserProfileFragment) this.target).getResources().getString(R.string.PLEASE_ENTER_YOUR_UNIQUE_ID), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Outside initial setup the save runs with no uniqueness check.
                EditUserProfileFragment.saveChanges(method5);
                return;
            // Any other type throws a NullPointerException on click.
            default:
                throw null;
        }
    }

    /**
     * Neither type nor target is checked here, so a bad pair fails only when a click arrives.
     */
    public EditUserProfileClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
