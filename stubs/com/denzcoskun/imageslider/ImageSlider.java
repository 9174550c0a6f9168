// Stand-in for ImageSlideshow (com.denzcoskun:ImageSlideshow, not served here): a pager showing
// one image per slide, scaled as the slide asks.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends FrameLayout {
    private final ViewPager pager;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The stub shows only the images: it draws no indicator dots or titles, and it ignores the
     * library's own XML attributes, which the real slider reads to set its look.
     */
    public void setImageList(List<SlideModel> imageList) {
        List<SlideModel> slides = new ArrayList<>(imageList);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return slides.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                SlideModel slide = slides.get(position);
                ImageView image = new ImageView(container.getContext());
                image.setImageResource(slide.getImagePath());
                image.setScaleType(slide.getScaleType() == ScaleTypes.CENTER_CROP ? ImageView.ScaleType.CENTER_CROP
                        : slide.getScaleType() == ScaleTypes.FIT ? ImageView.ScaleType.FIT_XY
                        : ImageView.ScaleType.CENTER_INSIDE);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
