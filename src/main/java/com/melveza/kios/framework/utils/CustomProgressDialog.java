/*
 * Dialog that shows the custom_progress_dialog layout and ignores touches outside it; the back key
 * can still cancel it because cancelable keeps its default.
 */
package com.melveza.kios.framework.utils;

import android.app.Dialog;
import android.content.Context;

import com.melveza.kios.R;

/**
 * 网络请求时显示的加载框
 */
public class CustomProgressDialog extends Dialog
{
    public CustomProgressDialog(Context context)
    {
        super(context);
        setContentView(R.layout.custom_progress_dialog);
        setCanceledOnTouchOutside(false);
    }
}
