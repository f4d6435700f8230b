/*
 * Lays its children side by side, each one view-width wide, and shows one at a time by scrolling
 * to it. Touches go to the children until a horizontal drag passes the touch slop, and then the
 * layout takes over. The content follows the finger, and on release the layout picks the next,
 * previous or same screen, reports that choice, and snaps there through snapToScreen, which keeps
 * mCurScreen in range.
 */
package com.melveza.kios.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 横向分页的布局：每个子视图占一屏，左右滑动翻页，翻页时通知 OnViewChangeListener
 */
public class SwitchLayout extends ViewGroup
{
    private int mCurScreen;
    private float mDownX;
    private final int mTouchSlop;
    private OnViewChangeListener mOnViewChangeListener;

    public SwitchLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The density-scaled platform distance a finger may move before the movement counts as a
        // drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnViewChangeListener(OnViewChangeListener listener)
    {
        mOnViewChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++)
        {
            // Children get the parent's own specs, so each one can be as large as the layout
            // itself.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++)
        {
            View child = getChildAt(i);
            // Child i starts at x = i*width: with a width of 1080, child 2 spans 2160 to 3240.
            child.layout(i * width, 0, (i + 1) * width, b - t);
        }
        scrollTo(mCurScreen * width, 0);
    }

    /** 翻到第 whichScreen 屏（超出范围的取最近的一屏） */
    public void snapToScreen(int whichScreen)
    {
        // With 3 children, 5 becomes 2 and -1 becomes 0. With no children, min gives -1 and max
        // lifts it to 0.
        mCurScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        scrollTo(mCurScreen * getWidth(), 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            mDownX = ev.getX();
        }
        // Only a move farther than the slop from the recorded down point is intercepted, so taps
        // and small moves stay with the children.
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop;
    }

    /** 横向拖过四分之一屏就翻页：先把目标屏（可能越过最后一屏）告诉监听器，再翻过去 */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        float dx = event.getX() - mDownX;
        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            mDownX = event.getX();
            break;
        case MotionEvent.ACTION_MOVE:
            // scrollTo moves at once, with no animation. Dragging right (dx > 0) moves toward
            // lower screens.
            scrollTo((int) (mCurScreen * getWidth() - dx), 0);
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            int whichScreen = mCurScreen;
            // With a width of 1080 the threshold is 270 px: dx -300 moves to the next screen,
            // while dx 200 stays on the current one.
            if (dx < -getWidth() / 4f)
            {
                whichScreen++;
            }
            else if (dx > getWidth() / 4f)
            {
                whichScreen--;
            }
            if (mOnViewChangeListener != null)
            {
                mOnViewChangeListener.onViewChange(whichScreen);
            }
            snapToScreen(whichScreen);
            break;
        default:
            break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
