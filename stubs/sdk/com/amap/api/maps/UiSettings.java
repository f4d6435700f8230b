package com.amap.api.maps;

/**
 * Stand-in for the AMap SDK's UiSettings, which can't be had here: part of a map renderer.
 * 地图控件设置
 */
public class UiSettings
{
    private boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled)
    {
        zoomControlsEnabled = enabled;
    }
}
