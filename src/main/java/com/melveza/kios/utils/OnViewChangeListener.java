/*
 * Callback contract whose single method receives an int identifying a view.
 */
package com.melveza.kios.utils;

public interface OnViewChangeListener {
    //滑动屏幕后，取得当前页的索引
    public void onViewChange(int view);
}
