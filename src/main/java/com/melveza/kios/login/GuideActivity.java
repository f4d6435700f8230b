/*
 * Shows a swipeable sequence of the three guide images and reveals a start button on the last page
 * that opens LoginActivity and closes this screen. The ActivityBase overrides supply the layout,
 * bind the pager and button with this activity as the click listener, and install the pager
 * adapter and page listener. Page views are created and removed on demand by the adapter.
 */
package com.melveza.kios.login;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.melveza.kios.R;
import com.melveza.kios.framework.ActivityBase;

/**
 * 首次安装时的引导页，最后一页进入登录
 */
public class GuideActivity extends ActivityBase
{
    /**
     * The page count comes from this array, and its last index decides when the start button
     * appears.
     */
    private static final int[] PAGES = {R.drawable.guide1, R.drawable.guide2, R.drawable.guide3};

    private ViewPager viewPager;

    private Button startButton;

    @Override
    protected int setContentViewResId()
    {
        return R.layout.guide_activity;
    }

    @Override
    protected void findWigetAndListener()
    {
        viewPager = (ViewPager) findViewById(R.id.guide_pager);
        startButton = (Button) findViewById(R.id.guide_start);
        startButton.setOnClickListener(this);
    }

    @Override
    protected void initData()
    {
        viewPager.setAdapter(new PagerAdapter()
        {
            @Override
            public int getCount()
            {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object)
            {
                // Each page's key is its ImageView itself, which is the object instantiateItem
                // returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position)
            {
                // Creates a new ImageView for each instantiation; FIT_XY stretches the image to
                // fill the page regardless of aspect ratio.
                ImageView page = new ImageView(GuideActivity.this);
                page.setScaleType(ImageView.ScaleType.FIT_XY);
                page.setImageResource(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object)
            {
                // Removes pages that the pager no longer keeps next to the current one.
                container.removeView((View) object);
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                // With three pages, only position 2 shows the button. This runs only when the page
                // changes, so the button's state before the first swipe comes from the layout.
                startButton.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        if (v == startButton)
        {
            startActivity(new Intent(this, LoginActivity.class));
            // Finishing here keeps the guide off the back stack, so going back from login does not
            // return to it.
            finish();
        }
    }
}
