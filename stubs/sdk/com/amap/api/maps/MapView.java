package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the AMap SDK's MapView, which can't be had here: a map renderer (tiles, GL, network
 * and a key). 地图视图：只保存它的 AMap（标记、折线、镜头），不画地图
 */
public class MapView extends View
{
    private final AMap map = new AMap();

    public MapView(Context context)
    {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState)
    {
    }

    public void onResume()
    {
    }

    public void onPause()
    {
    }

    public void onDestroy()
    {
    }

    public AMap getMap()
    {
        return map;
    }
}
