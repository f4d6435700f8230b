/*
 * Holds one shared Gson instance with default settings and hands it out to callers.
 */
package com.melveza.kios.framework.utils;

import com.google.gson.Gson;

public class JsonUtil
{
    private static final Gson gson = new Gson();

    public static Gson getGsonInstance()
    {
        return gson;
    }
}
