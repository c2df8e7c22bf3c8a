/*
 * Hosts the explore screen's tabbed pager. onCreateView inflates the layout and keeps a
 * TabsBinding. onViewCreated then configures the ViewPager, fills a TabFragmentAdapter with a
 * search tab titled Trending and an English news tab titled Latest, and ties the TabLayout to the
 * pager. The back icon only shows the coming-soon toast.
 */
package app.ui.explore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.base.UserSession;
import app.binding.TabsBinding;
import app.news.lists.CategoryNewsFragment;
import app.pager.TabFragmentAdapter;
import app.transformer.DepthPageTransformer;

import com.google.ads.mediation.facebook.FacebookExtras;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.Explore.SearchFragment;

public class ExploreFragment extends Fragment {


    public ExploreFragment() {

    }

    public TabFragmentAdapter pagerAdapter;

    public TabsBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_explore_main, container, false);
        // The binding is set here and read in onViewCreated, so it is valid only once the view
        // exists.
        binding = TabsBinding.bind(view);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ADJUST_NOTHING stops the window from resizing or panning when the soft keyboard opens.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        new UserSession(requireActivity());

        binding.viewPager.setPageTransformer(true, new DepthPageTransformer());

        // The child fragment manager makes the tab fragments belong to this fragment rather than
        // to the activity.
        pagerAdapter = new TabFragmentAdapter(getChildFragmentManager());

        binding.viewPager.setAdapter(pagerAdapter);

        // With state saving off, the pager does not restore its own state, such as the current
        // page, after recreation.
        binding.viewPager.setSaveEnabled(false);


        new FacebookExtras()
                .setNativeBanner(true)
                .build();

        // this is for search tab
        SearchFragment searchFragment= new SearchFragment();

        CategoryNewsFragment templateFragment2 = new CategoryNewsFragment("English");

            // Tabs appear in the order they are added: index 0 is Trending and index 1 is Latest.
            pagerAdapter.addFragment(searchFragment, "Trending");

            pagerAdapter.addFragment(templateFragment2,"Latest");

            pagerAdapter.notifyDataSetChanged();


            // This runs after notifyDataSetChanged, so the TabLayout reads both page titles from
            // the adapter.
            binding.tabLayout.setupWithViewPager(binding.viewPager);


           binding.backIcon.setOnClickListener( new ComingSoonClickListener(this));

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

    }


}
