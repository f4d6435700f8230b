/*
 * Lazily created singleton that keeps the path of the latest capture in a static field: camera()
 * fills it from AppTools.getCapturePath, setCameraPath overwrites it, and getCameraPath returns
 * the last value stored.
 */
package com.melveza.kios.framework.utils;

import android.support.v4.app.Fragment;

public class CameraManager
{
    private static String cameraPath;
    private static CameraManager instance;

    public synchronized static CameraManager intance()
    {
        if (instance == null)
        {
            instance = new CameraManager();
        }
        return instance;
    }

    public void setCameraPath(String path)
    {
        cameraPath = path;
    }

    public void camera(Fragment fragment)
    {
        cameraPath = AppTools.getCapturePath(fragment);
    }

    public String getCameraPath()
    {
        return cameraPath;
    }
}
