/*
 * Runs the onboarding pages in a ViewPager, with a dot indicator tied to it. Each page is built
 * from one index into three parallel arrays that hold the image, the header and the text. Next
 * moves one page forward, or leaves on the last page; Skip leaves at once. Leaving opens the main
 * screen if the stored preference says the terms were accepted and the policy screen otherwise,
 * then finishes this activity.
 */
package com.gardevik.androidbootstrap.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.databinding.ActivityOnBoardingBinding;
import com.gardevik.androidbootstrap.utils.AppPreferences;

public class OnBoardingActivity extends BaseActivity {

    /**
     * The three arrays must stay the same length. getCount uses IMAGES.length, so a shorter
     * HEADERS or TEXTS array would throw an index error on the last pages.
     */
    private static final int[] IMAGES = {R.drawable.illustration_onboarding_1, R.drawable.illustration_onboarding_2,
            R.drawable.illustration_onboarding_3, R.drawable.illustration_onboarding_4, R.drawable.illustration_onboarding_5};
    private static final int[] HEADERS = {R.string.ob_header1, R.string.ob_header2, R.string.ob_header3,
            R.string.ob_header4, R.string.ob_header5};
    private static final int[] TEXTS = {R.string.onboarding_first_text, R.string.onboarding_sec_text,
            R.string.onboarding_third_text, R.string.onboarding_fourth_text, R.string.onboarding_fifth_text};

    private ActivityOnBoardingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnBoardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.pagerIntro.setAdapter(new IntroPagerAdapter());
        binding.dot1.setViewPager(binding.pagerIntro);

        binding.buttonNext.setOnClickListener(view -> {
            int current = binding.pagerIntro.getCurrentItem();
            // With five images, pages 0 to 3 move forward. On page 4, which equals the length
            // minus 1, Next leaves the same way Skip does.
            if (current < IMAGES.length - 1) {
                binding.pagerIntro.setCurrentItem(current + 1);
            } else {
                leave();
            }
        });
        binding.skipBtn.setOnClickListener(view -> leave());
    }

    private void leave() {
        // The accepted-terms flag is read from preferences each time, so it decides the next
        // screen at the moment the user leaves.
        if (BaseApplication.getApp().appPreference.getBoolean(AppPreferences.Key.Is_Term_Accepted)) {
            startActivity(new Intent(this, MainWithDrawerActivity.class));
        } else {
            startActivity(new Intent(this, PolicyActivity.class));
        }
        // Finishing removes onboarding from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    private class IntroPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return IMAGES.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so a check for the same
            // object is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page is inflated without attaching, because instantiateItem must add it to the
            // container itself, which happens just below.
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.onboarding_first_screen, container, false);
            ((ImageView) page.findViewById(R.id.imageViewHeader)).setImageResource(IMAGES[position]);
            ((TextView) page.findViewById(R.id.textViewTitle)).setText(HEADERS[position]);
            ((TextView) page.findViewById(R.id.textViewDesc)).setText(TEXTS[position]);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Undoes the addView from instantiateItem; the key object is the page view.
            container.removeView((View) object);
        }
    }
}
