/*
 * A vertical LinearLayout that requests a Year of attendance for the current user as soon as it is
 * constructed. When the reply arrives, it appends one block per month: a title followed by week
 * rows of day cells. Each cell is coloured by its state. A tap hands the cell's Days record and
 * that month's counts of state "1", state "2" and all other days to the OnDaySelectListener. The
 * listener is read only at tap time, so it may be set after construction.
 */
package com.melveza.kios.fragment;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.entity.Days;
import com.melveza.kios.fragment.entity.Monthes;
import com.melveza.kios.fragment.entity.Year;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;

import java.util.Calendar;

/**
 * 考勤日历：加载孩子一年的考勤，逐月显示，点选某天时报告当天记录和当月到勤、请假、未记录天数
 */
public class TwelveMonthCalendar extends LinearLayout implements Task.TaskListener
{
    /** 点选某天的回调 */
    public interface OnDaySelectListener
    {
        /**
         * The last three arguments are the month's counts of state "1", state "2" and all other
         * days, passed as decimal strings.
         */
        void onDaySelectListener(Days d, String daoqin, String qingjia, String nurecord);
    }

    private OnDaySelectListener listener;

    public TwelveMonthCalendar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(VERTICAL);
        RequestTask task = new RequestTask(this);
        // The request is started from the constructor, so loading begins as soon as the view is
        // inflated. This class is the task's listener.
        task.execute("http://app.example/api/Attendance?student_id=" + ScmApplication.user.getId(), new TypeToken<Year>() {});
    }

    public void setOnDaySelectListener(OnDaySelectListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onPreExecute(Task<?, ?> task)
    {
    }

    @Override
    public void onProgressUpdate(Task<?, ?> task, String... values)
    {
    }

    @Override
    public void onPostExecute(Task<?, ?> task, Object[] result)
    {
        // A null result, a first element that is not a Year, or a Year without months leaves the
        // calendar empty.
        if (result == null || !(result[0] instanceof Year) || ((Year) result[0]).getMonthes() == null)
        {
            return;
        }
        Year year = (Year) result[0];
        for (Monthes month : year.getMonthes())
        {
            // The year and month strings are parsed as integers, with the month counted from 1 as
            // in the title.
            addMonth(Integer.parseInt(year.getYear()), Integer.parseInt(month.getMonth()), month);
        }
    }

    /** 一个月：标题和按星期排开的日期格，没有记录的日子补一个空记录 */
    private void addMonth(int year, int month, Monthes data)
    {
        TextView title = new TextView(getContext());
        title.setText(year + "年" + month + "月");
        title.setGravity(Gravity.CENTER);
        addView(title);
        Calendar c = Calendar.getInstance();
        // Calendar months count from 0, hence month - 1. Setting day 1 fixes the weekday on which
        // the grid starts.
        c.set(year, month - 1, 1);
        int dayCount = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        Days[] days = new Days[dayCount];
        int[] counts = new int[3];
        // Every day first gets a placeholder with a two-digit date (day 5 becomes "05") and empty
        // images, so days missing from the reply still get a cell.
        for (int i = 0; i < dayCount; i++)
        {
            days[i] = new Days();
            days[i].setDate(String.format("%02d", i + 1));
            days[i].setAm_image("");
            days[i].setPm_image("");
        }
        for (Days d : data.getPics())
        {
            // Each returned day replaces the placeholder at its day-of-month index; for example,
            // date "05" lands at index 4.
            days[Integer.parseInt(d.getDate()) - 1] = d;
        }
        for (Days d : days)
        {
            // State "1" adds to slot 0, "2" to slot 1, and anything else, including the
            // placeholders' unset state, to slot 2. For example, a 30-day month with 20 days of
            // "1" and 2 of "2" gives {20, 2, 8}.
            counts["1".equals(d.getState()) ? 0 : "2".equals(d.getState()) ? 1 : 2]++;
        }
        LinearLayout row = null;
        // DAY_OF_WEEK is 1 for Sunday, so column runs 0 to 6 with Sunday first. A month starting
        // on Wednesday begins at column 3.
        int column = c.get(Calendar.DAY_OF_WEEK) - 1;
        for (int i = 0; i < dayCount; i++, column++)
        {
            // A new row starts on the first day or when column reaches 7. The modulo turns 7 back
            // into 0, so only the first row is padded with blank cells up to the starting weekday.
            if (row == null || column == 7)
            {
                row = new LinearLayout(getContext());
                addView(row);
                column %= 7;
                while (row.getChildCount() < column)
                {
                    row.addView(new TextView(getContext()), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                }
            }
            row.addView(dayView(days[i], counts), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // The last row is padded to seven cells so every cell keeps the same width. row is never
        // null here because every month has at least 28 days.
        while (row.getChildCount() < 7)
        {
            row.addView(new TextView(getContext()), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** 一天的格子：到勤绿色、请假橙色，点选时回调 */
    private TextView dayView(final Days d, final int[] counts)
    {
        TextView view = new TextView(getContext());
        // Parsing drops the leading zero, so "05" shows as 5.
        view.setText(String.valueOf(Integer.parseInt(d.getDate())));
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 12, 0, 12);
        // Only states "1" and "2" get a colour. Every other day keeps the default background.
        if ("1".equals(d.getState()))
        {
            view.setBackgroundColor(Color.rgb(0x9C, 0xD6, 0xB0));
        }
        else if ("2".equals(d.getState()))
        {
            view.setBackgroundColor(Color.rgb(0xFF, 0xCC, 0x80));
        }
        view.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener != null)
                {
                    // The counts array is shared by all cells of one month, so every day in that
                    // month reports the same totals.
                    listener.onDaySelectListener(d, String.valueOf(counts[0]), String.valueOf(counts[1]), String.valueOf(counts[2]));
                }
            }
        });
        return view;
    }
}
