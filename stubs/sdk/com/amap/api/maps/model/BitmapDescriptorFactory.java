package com.amap.api.maps.model;

import android.view.View;

/**
 * Stand-in for the AMap SDK's BitmapDescriptorFactory, which can't be had here: part of a map
 * renderer. 由视图生成标记图标
 */
public final class BitmapDescriptorFactory
{
    private BitmapDescriptorFactory()
    {
    }

    public static BitmapDescriptor fromView(View view)
    {
        return new BitmapDescriptor(view);
    }
}
