package com.melveza.kios.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import com.melveza.kios.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Helpers of the home screens' tests: the weekday picker and list rows.
 */
final class HomeTestSupport
{
    private HomeTestSupport()
    {
    }

    /** Opens the screen's weekday picker (its `weekend` label), picks the item at position and confirms. */
    static void pickWeekday(Activity activity, int position)
    {
        activity.findViewById(R.id.weekend).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) dialog.findViewById(R.id.tonnage_gridview);
        grid.performItemClick(null, position, position);
        dialog.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Today's Calendar.DAY_OF_WEEK as the screens compute it (GMT+8). */
    static int dayOfWeek()
    {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /** The view of a list row, as the list would show it. */
    static android.view.View row(ListView list, int position)
    {
        return list.getAdapter().getView(position, null, list);
    }
}
