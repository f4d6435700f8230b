/*
 * Builds and shows a dialog pinned to the bottom of the screen that lists caller-supplied options
 * above an optional cancel entry. Callers use Builder: addItem and setNegativeItem collect names
 * and listeners, then show creates the dialog, inflates one row per item into its item container,
 * wires each row's text to its listener and displays it. The constructor is private, so inside
 * this file Builder.show is the only place an instance is made. Listeners receive the chooser
 * itself, and no click path here dismisses it, so each listener must call dismiss.
 */
package com.melveza.kios.framework.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melveza.kios.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选择框（拍照、相册、取消）
 */
public class AlertChooser extends Dialog
{
    /**
     * Sets up only the window. The transparent background replaces the default dialog frame so
     * only the layout's views are drawn. Bottom gravity with full width and wrap-content height
     * places the dialog along the bottom edge, and a touch outside cancels it.
     */
    private AlertChooser(Context context)
    {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_chooser);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 选项点击回调，需自行调用 chooser.dismiss()
     */
    public interface OnItemClickListener
    {
        /**
         * Called when the row's text or the cancel entry is tapped; it gets the chooser so the
         * handler can dismiss it.
         */
        void OnItemClick(AlertChooser chooser);
    }

    public static class Builder
    {
        private Context context;
        /**
         * Parallel lists: itemNames.get(i) and itemListeners.get(i) describe the same row, and
         * they stay aligned because addItem always appends to both.
         */
        private List<String> itemNames = new ArrayList<String>();
        private List<OnItemClickListener> itemListeners = new ArrayList<OnItemClickListener>();
        private String negativeName;
        private OnItemClickListener negativeListener;

        public Builder(Context context)
        {
            this.context = context;
        }

        /**
         * 添加一个选项
         */
        public Builder addItem(String name, OnItemClickListener listener)
        {
            itemNames.add(name);
            itemListeners.add(listener);
            return this;
        }

        /**
         * 设置底部的取消项
         */
        public Builder setNegativeItem(String name, OnItemClickListener listener)
        {
            // There is only one cancel entry, so a later call replaces both values. A null name
            // hides the entry when show runs.
            negativeName = name;
            negativeListener = listener;
            return this;
        }

        /**
         * 创建并显示
         */
        public AlertChooser show()
        {
            // Each call builds a new dialog from the current lists, so calling show twice gives
            // two separate dialogs with the same items.
            final AlertChooser chooser = new AlertChooser(context);
            LinearLayout items = (LinearLayout) chooser.findViewById(R.id.alert_chooser_items);
            LayoutInflater inflater = LayoutInflater.from(context);
            for (int i = 0; i < itemNames.size(); i++)
            {
                // Passing attachToRoot false gives the row layout params from items; the row is
                // then added explicitly by addView below.
                View row = inflater.inflate(R.layout.alert_chooser_item, items, false);
                // The first row hides its divider so no line appears above the top item. With
                // three items, only rows 1 and 2 show a divider.
                if (i == 0)
                {
                    row.findViewById(R.id.alert_chooser_divider).setVisibility(View.GONE);
                }
                TextView text = (TextView) row.findViewById(R.id.alert_chooser_text);
                text.setText(itemNames.get(i));
                // Held in a final local so each anonymous click handler calls its own row's
                // listener.
                final OnItemClickListener listener = itemListeners.get(i);
                text.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        listener.OnItemClick(chooser);
                    }
                });
                items.addView(row);
            }
            TextView cancel = (TextView) chooser.findViewById(R.id.alert_chooser_cancel);
            // The cancel view comes from the dialog layout, so it is hidden rather than removed
            // when no negative item was set.
            if (negativeName == null)
            {
                cancel.setVisibility(View.GONE);
            }
            else
            {
                cancel.setText(negativeName);
                cancel.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        negativeListener.OnItemClick(chooser);
                    }
                });
            }
            chooser.show();
            return chooser;
        }
    }
}
