/*
 * Returns a new CustomProgressDialog for the given context on every call; the caller shows and
 * dismisses it.
 */
package com.melveza.kios.framework.utils;

import android.content.Context;

public class Utils
{
    public static CustomProgressDialog getProgressDialog(Context context)
    {
        return new CustomProgressDialog(context);
    }
}
