/*
 * Follows the payment history. A signed-in parent opens LrpActivity through PpActivity's record
 * button, and the test checks the state shown for two known orders. It then opens RpActivity for
 * the successful order and checks each receipt field, and presses back. A second test checks the
 * toast shown when an account has no records.
 */
package com.melveza.kios.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J41: the payment history (LrpActivity, from PpActivity) and a receipt (RpActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class LrpActivityTest
{
    /**
     * Reads the text of a TextView under the given view. It serves both list rows and the
     * receipt's decor view.
     */
    private static String text(View view, int id)
    {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void historyOpensTheReceiptOfAnOrder() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        PpActivity pp = Robolectric.setupActivity(PpActivity.class);
        pp.findViewById(R.id.pay_record).performClick();
        // LrpActivity is built from the intent PpActivity recorded, so it gets the same extras as
        // a real tap would give it.
        LrpActivity lrp = Robolectric.buildActivity(LrpActivity.class, shadowOf(pp).getNextStartedActivity()).setup().get();
        ListView list = lrp.findViewById(R.id.rl);
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() > 0);

        // Each known order is checked wherever it sits, because row order is not relied on. paid
        // stays -1 if the successful order is absent, and the click below then cannot open its
        // receipt.
        int paid = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++)
        {
            View row = list.getAdapter().getView(i, null, list);
            String details = text(row, R.id.details);
            if (details.equals("交易号：20240902181500001"))
            {
                assertEquals("缴费失败", text(row, R.id.state));
            }
            else if (details.equals("交易号：20240905093000002"))
            {
                assertEquals("缴费成功", text(row, R.id.state));
                paid = i;
            }
        }
        // The click passes the successful order's row view, with its position used as both
        // position and id.
        list.performItemClick(list.getAdapter().getView(paid, null, list), paid, paid);

        Intent next = shadowOf(lrp).getNextStartedActivity();
        RpActivity rp = Robolectric.buildActivity(RpActivity.class, next).setup().get();
        // Receipt fields are read through the window's decor view so the View-based text helper
        // can be reused.
        View receipt = rp.getWindow().getDecorView();
        assertEquals("20240905093000002", text(receipt, R.id.jy));
        assertEquals("2024-09-05 09:30:00", text(receipt, R.id.time));
        assertEquals("120.50", text(receipt, R.id.money));
        assertEquals("缴费成功", text(receipt, R.id.style));
        assertEquals("2024年秋季校服费", text(receipt, R.id.product_info));
        assertEquals("缴费说明：其中包含校服120.50元。", text(receipt, R.id.content));

        // Back is expected to start PpActivity, which is why the next started intent is checked.
        lrp.findViewById(R.id.back).performClick();
        assertEquals(PpActivity.class.getName(), shadowOf(lrp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noHistoryIsTold() throws Exception
    {
        // The teacher account has no payment records, so the list never fills and only the toast
        // is awaited.
        AppTestSupport.signIn("teacher", 0);
        Robolectric.setupActivity(LrpActivity.class);

        AppTestSupport.waitFor(() -> "目前没有缴费记录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
