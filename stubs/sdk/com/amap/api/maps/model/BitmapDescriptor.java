package com.amap.api.maps.model;

import android.view.View;

/**
 * Stand-in for the AMap SDK's BitmapDescriptor, which can't be had here: part of a map renderer.
 * 标记图标（这里保存生成它的视图）
 */
public final class BitmapDescriptor
{
    private final View view;

    BitmapDescriptor(View view)
    {
        this.view = view;
    }

    public View getView()
    {
        return view;
    }
}
