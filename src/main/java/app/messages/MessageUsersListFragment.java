/*
 * Fragment that only inflates its own layout. It passes false for attach, because the fragment
 * manager adds the returned view to the container itself.
 */
package app.messages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norsarix.play_store_update_apps.R;

public class MessageUsersListFragment extends Fragment {


    public MessageUsersListFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_message_users_list, container, false);
    }
}
