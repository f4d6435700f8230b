/*
 * Shows a list of image paths as full-screen pages that the user swipes through, starting at a
 * given index, with a position label kept in step. findWigetAndListener looks up the pager and the
 * label, and initData uses both, so it must run after it. initData reads the paths and the start
 * index from the intent, installs an adapter that makes one clickable ImageView per path, and
 * hooks page changes to the label. Tapping any page ends the activity.
 */
package com.melveza.kios.photo;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.utils.AppTools;

import java.util.ArrayList;

/**
 * 全屏看大图：左右翻看 "pathList" 中的图片，从第 "n" 张开始，点击图片返回
 */
public class GalleryLoadingActivity extends ActivityBase
{
    private ViewPager viewPager;

    private TextView indexText;

    private ArrayList<String> pathList;

    @Override
    protected int setContentViewResId()
    {
        return R.layout.gallery_loading_activity;
    }

    @Override
    protected void findWigetAndListener()
    {
        viewPager = (ViewPager) findViewById(R.id.gallery_pager);
        indexText = getViewById(R.id.gallery_index);
    }

    @Override
    protected void initData()
    {
        // A missing extra becomes an empty list, so the adapter reports zero pages instead of
        // failing on null.
        pathList = getIntent().getStringArrayListExtra("pathList");
        if (pathList == null)
        {
            pathList = new ArrayList<String>();
        }
        viewPager.setAdapter(new PagerAdapter()
        {
            @Override
            public int getCount()
            {
                return pathList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object)
            {
                // Each page's key object is the ImageView that instantiateItem returns, so an
                // identity check is the whole test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position)
            {
                // Pages are built on demand and taken out again in destroyItem, so only the pages
                // the pager keeps alive hold images.
                ImageView page = new ImageView(GalleryLoadingActivity.this);
                AppTools.setImageViewAvatar(page, pathList.get(position), "1");
                page.setOnClickListener(GalleryLoadingActivity.this);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object)
            {
                container.removeView((View) object);
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                // Positions are 0-based and the label is 1-based: position 2 of 5 paths reads 3/5.
                indexText.setText((position + 1) + "/" + pathList.size());
            }
        });
        int start = getIntent().getIntExtra("n", 0);
        viewPager.setCurrentItem(start);
        // Set directly because no page-change callback runs when the pager stays on item 0, so for
        // n = 0 the label would otherwise not be filled in.
        indexText.setText((start + 1) + "/" + pathList.size());
    }

    @Override
    public void onClick(View v)
    {
        finish();
    }
}
