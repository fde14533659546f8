/*
 * Shows a list of image URLs as a swipeable, full-screen pager. The list comes from the "imgData"
 * extra, and an anonymous PagerAdapter creates one ImageView per page. Each page loads its picture
 * with Glide and closes the screen on a tap.
 */
package com.example.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.taiji.R;

import java.util.List;

/**
 * Shows the pictures handed over under "imgData" (a list of URLs) full screen, one per page; a tap
 * closes the screen.
 */
public class BigImgActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_img);
        @SuppressWarnings("unchecked")
        final List<String> urls = (List<String>) getIntent().getSerializableExtra("imgData");
        ViewPager pager = findViewById(R.id.big_img_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls == null ? 0 : urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView, so a view belongs to a page exactly
                // when the two are the same.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A fresh view is built for each page, and the pager destroys views for pages it
                // no longer keeps.
                ImageView image = new ImageView(BigImgActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide is tied to this activity, so loads stop when the screen is destroyed.
                Glide.with(BigImgActivity.this).load(urls.get(position)).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The view must be added to the container before it is returned as the page key.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // This removes the view that instantiateItem returned for this page.
                container.removeView((View) object);
            }
        });
    }
}
