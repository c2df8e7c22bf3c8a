/*
 * Home screen fragment. It inflates the home layout and sets the app-name view through AnimUtils
 * while attached to an activity. It then places one CategoryNewsFragment, built for English, into
 * the fragment_holder container.
 */
package app.feedback

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.news.lists.CategoryNewsFragment
import app.base.ViewIds
import com.norsarix.play_store_update_apps.R
import app.util.AnimUtils

class HomeFragment : Fragment() {
    /**
     * Created together with this fragment and reused, so each onViewCreated puts the same instance
     * back into the holder.
     */
    var languageFragment = CategoryNewsFragment("English")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val js = activity
        // Skipped when no activity is attached, since setAppName takes the activity as an
        // argument.
        if (js != null) {
            AnimUtils.setAppName(requireView().findViewById(ViewIds.tvAppName), js)
        }



        childFragmentManager.beginTransaction().replace(
            R.id.fragment_holder,languageFragment,null
        ).commit()
        Log.e("kjdhfkddsf", "this is dahome fragment " )

    }
}
