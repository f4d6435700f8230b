/*
 * ListView with a text header and a clickable footer, both added in the constructor as
 * non-selectable rows. onTouchEvent measures the vertical distance from finger down to finger up.
 * A downward pull at the top starts a refresh, and an upward pull at the bottom, or a click on the
 * footer, starts loading more. Each start sets a busy flag, updates the text and calls the
 * listener. The caller must then call stopRefresh or stopLoadMore before the same action can start
 * again.
 */
package com.melveza.kios.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的列表：一个刷新头部和一个加载更多脚部
 */
public class XListView extends ListView
{
    /** 下拉或上拉超过这个距离(px)才触发 */
    private static final int PULL_DISTANCE = 80;

    private final TextView headerView;
    private final XListViewFooter footerView;
    private IXListViewListener listener;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loading;
    private String refreshTime = "";
    private float downY = -1;

    public interface IXListViewListener
    {
        void onRefresh();

        void onLoadMore();
    }

    public XListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setText("下拉刷新");
        // Adding the header and footer in the constructor puts them in place before any adapter
        // can be set.
        addHeaderView(headerView, null, false);
        footerView = new XListViewFooter(context);
        footerView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startLoadMore();
            }
        });
        addFooterView(footerView, null, false);
        // Load-more starts off: the footer is hidden and startLoadMore does nothing until the
        // caller enables it.
        setPullLoadEnable(false);
    }

    public void setXListViewListener(IXListViewListener listener)
    {
        this.listener = listener;
    }

    /** 是否可以加载更多：不可以时隐藏脚部 */
    public void setPullLoadEnable(boolean enable)
    {
        pullLoadEnable = enable;
        footerView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setRefreshTime(String time)
    {
        refreshTime = time;
        headerView.setText("下拉刷新  " + time);
    }

    public void stopRefresh()
    {
        refreshing = false;
        // refreshTime starts as an empty string, so before setRefreshTime is called the header
        // shows the hint followed by two spaces.
        headerView.setText("下拉刷新  " + refreshTime);
    }

    public void stopLoadMore()
    {
        loading = false;
        footerView.setLoading(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A downY of -1 means no down event was seen, and that counts as no movement.
                float moved = downY < 0 ? 0 : ev.getY() - downY;
                downY = -1;
                // Example: a down at y 100 and an up at y 200 give 100, which is above 80, so a
                // refresh starts if position 0, the header, is visible.
                if (moved > PULL_DISTANCE && getFirstVisiblePosition() == 0)
                {
                    startRefresh();
                }
                else if (-moved > PULL_DISTANCE && getLastVisiblePosition() >= getCount() - 1)
                {
                    // getCount includes the header and the footer, so this branch needs the last
                    // row on screen.
                    startLoadMore();
                }
                break;
            default:
                break;
        }
        // The event still goes to ListView, so normal scrolling and clicks keep working.
        return super.onTouchEvent(ev);
    }

    private void startRefresh()
    {
        // The busy flag drops repeat pulls while a refresh runs. With no listener, nothing changes
        // at all.
        if (!refreshing && listener != null)
        {
            refreshing = true;
            headerView.setText("正在刷新...");
            listener.onRefresh();
        }
    }

    private void startLoadMore()
    {
        if (pullLoadEnable && !loading && listener != null)
        {
            loading = true;
            footerView.setLoading(true);
            listener.onLoadMore();
        }
    }
}
