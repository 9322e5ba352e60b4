/*
 * Supplies a ViewPager with one page per entry in images, three pages in all. instantiateItem
 * inflates item_onboarding, shows the page's image, adds the page to the container and returns the
 * page view itself as the key. isViewFromObject then matches pages by identity, and destroyItem
 * removes that same view from the container.
 */
package com.sellelia.eldly.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.sellelia.eldly.R;

public class OnboardingAdapter extends PagerAdapter {
    Context context;
    /**
     * getCount follows this array's length, so adding a drawable here adds a page.
     */
    int[] images = {
            R.mipmap.onboarding1,
            R.mipmap.onboarding2,
            R.mipmap.onboarding3
    };

    public OnboardingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == ((LinearLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = layoutInflater.inflate(R.layout.item_onboarding, container, false);
        ImageView imageView = view.findViewById(R.id.welcomeImage);
        // A fresh bitmap is decoded from the resource each time the page is created; this adapter
        // keeps no cache of decoded images.
        imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), images[position]));
        // PagerAdapter expects instantiateItem to add the view itself, because inflate was called
        // with attachToRoot set to false.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((LinearLayout) object);
    }
}
