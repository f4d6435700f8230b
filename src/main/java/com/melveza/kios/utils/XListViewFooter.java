/*
 * Centered TextView with fixed padding that switches between two fixed labels through setLoading.
 * XListView sets its state and handles its clicks.
 */
package com.melveza.kios.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * XListView 的加载更多脚部：点击或上拉到底时加载更多
 */
public class XListViewFooter extends TextView
{
    public XListViewFooter(Context context)
    {
        // Delegates with null attributes so both constructors share one setup.
        this(context, null);
    }

    public XListViewFooter(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setText("查看更多");
    }

    /** 正在加载时的提示 */
    public void setLoading(boolean loading)
    {
        setText(loading ? "正在加载..." : "查看更多");
    }
}
