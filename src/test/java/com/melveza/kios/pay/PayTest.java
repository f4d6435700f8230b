/*
 * Tests the fee list PpActivity and the pay screen CpActivity it opens. feeRow finds a fee's row
 * by name, and payScreen taps that row's pay button and builds CpActivity from the started intent.
 * The tests then press the zfb, yl or wx button and check the next activity, the prepared request
 * or a toast. The pp field is shared by the helpers and the tests, which read the intents it
 * started. Every test signs in first, as the account decides which fees are listed.
 */
package com.melveza.kios.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.PayInfoAdapter;
import com.melveza.kios.fragment.entity.PayInfo;
import com.melveza.kios.login.data.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * J40: the fees due (PpActivity) and paying one (CpActivity), against the replacement backend.
 * Each test orders a different fee of a different child, as the backend keeps its orders.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest
{
    /**
     * Set by feeRow or directly by a test. payScreen and the assertions read its started intents,
     * so it must be the activity the checked row came from.
     */
    private PpActivity pp;

    /** Opens the signed-in child's fees and returns the row of the fee of that name. */
    private View feeRow(String name) throws Exception
    {
        pp = Robolectric.setupActivity(PpActivity.class);
        ListView list = pp.findViewById(R.id.pp);
        // The fee list loads asynchronously, and the name search only runs once it holds a row.
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
        {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.info)).getText().toString()))
            {
                return row;
            }
        }
        // Fails with the fee's name instead of returning null, so a missing fee is reported at
        // this point.
        throw new AssertionError("no fee " + name);
    }

    /** Taps the fee's row and opens the pay screen it starts. */
    private CpActivity payScreen(String name) throws Exception
    {
        feeRow(name).findViewById(R.id.jf).performClick();
        // Only the intent PpActivity started is used, so CpActivity receives the fee's extras
        // exactly as the row sent them.
        return Robolectric.buildActivity(CpActivity.class, shadowOf(pp).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForToast(String text) throws Exception
    {
        AppTestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unpaidAlipayAttemptEndsInFailure() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        CpActivity cp = payScreen("2024年秋季保育费");
        assertEquals("1500.00", text(cp, R.id.price));
        assertEquals("缴费说明：其中包含保育费 1200.00元,伙食费 300.00元。", text(cp, R.id.jy));

        // Pressing zfb places the order. Nothing pays it in this test, so the flow is expected to
        // end in FpActivity.
        cp.findViewById(R.id.zfb).performClick();

        Intent next = AppTestSupport.waitForStartedActivity();
        assertEquals(FpActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unionPayPaidByTheTestEndsInSuccess() throws Exception
    {
        // parent2 with index 0 orders the same fee name for a different child, so the order placed
        // by parent1's test does not interfere.
        AppTestSupport.signIn("parent2", 0);
        CpActivity cp = payScreen("2024年秋季保育费");
        cp.findViewById(R.id.yl).performClick();
        // yl starts the payment plugin's PayActivity with the transaction number as the "tn"
        // extra. That number must end with the order number CpActivity keeps in the static
        // OutTradeNo.
        Intent plugin = AppTestSupport.waitForStartedActivity();
        assertEquals(com.unionpay.uppay.PayActivity.class.getName(), plugin.getComponent().getClassName());
        assertTrue(plugin.getStringExtra("tn").endsWith(CpActivity.OutTradeNo));

        // The test answers as a plugin that paid; the stand-in plugin never does.
        shadowOf(cp).receiveResult(plugin, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));

        // After the successful result, CpActivity must start SpActivity. Its fields show the same
        // order number, amount and static TradeTime that the pay screen kept.
        Intent next = shadowOf(cp).getNextStartedActivity();
        assertEquals(SpActivity.class.getName(), next.getComponent().getClassName());
        SpActivity sp = Robolectric.buildActivity(SpActivity.class, next).setup().get();
        assertEquals(CpActivity.OutTradeNo, text(sp, R.id.jy));
        assertEquals("1500.00", text(sp, R.id.money));
        assertEquals(CpActivity.TradeTime, text(sp, R.id.time));
    }

    @Test
    public void weixinRequestCarriesThePackageValue() throws Exception
    {
        AppTestSupport.signIn("parent2", 1);
        CpActivity cp = payScreen("2024年秋季保育费");

        cp.findViewById(R.id.wx).performClick();

        // wx fills cp.req asynchronously, and prepayId stays null until the order answer arrives.
        AppTestSupport.waitFor(() -> cp.req.prepayId != null);
        // The prepay id is "wx" followed by the order number, and packageValue is the fixed value
        // "Sign=WXPay".
        assertEquals("wx" + CpActivity.OutTradeNo, cp.req.prepayId);
        assertEquals("Sign=WXPay", cp.req.packageValue);
    }

    @Test
    public void paidFeeIsNotPaidAgain() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        // The paid fee's row shows the paid state, and its pay button must not open a pay screen.
        View row = feeRow("2024年秋季校服费");
        assertEquals("已支付", ((TextView) row.findViewById(R.id.state)).getText().toString());

        row.findViewById(R.id.jf).performClick();

        // The toast is checked without waiting, so the refusal is decided on the click without a
        // request.
        assertEquals("该项目已支付过了", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pp).getNextStartedActivity());
    }

    @Test
    public void adapterGivenItsListLaterOpensThePayScreen() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        pp = Robolectric.setupActivity(PpActivity.class);
        // The price is given raw as "150000" and must reach the started intent unchanged as the
        // "price" extra.
        PayInfo fee = new Gson().fromJson("{\"name\":\"2024年秋季保育费\",\"price\":\"150000\",\"state\":\"0\","
                + "\"product_id\":\"f1\",\"details\":[]}", PayInfo.class);
        // The adapter is created empty and gets its list only through setData. A row built
        // afterwards must still open CpActivity through pp.
        PayInfoAdapter adapter = new PayInfoAdapter(pp);
        adapter.setData(Arrays.asList(fee));

        // A null parent is passed to getView, so the row is built outside any ListView.
        adapter.getView(0, null, null).findViewById(R.id.jf).performClick();

        Intent next = shadowOf(pp).getNextStartedActivity();
        assertEquals(CpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("150000", next.getStringExtra("price"));
    }

    @Test
    public void noFeesDueIsTold() throws Exception
    {
        // The teacher account has no fees, so only the toast is awaited.
        AppTestSupport.signIn("teacher", 0);
        pp = Robolectric.setupActivity(PpActivity.class);

        waitForToast("目前没有缴费项目");
    }

    @Test
    public void eachOrderStatusIsTold() throws Exception
    {
        AppTestSupport.signIn("parent2", 0);
        // The intent is built by hand instead of taken from the list. The zfb order it places is
        // refused with the order-failure toast.
        Intent fee = new Intent(RuntimeEnvironment.getApplication(), CpActivity.class)
                .putExtra("info", "2024年秋季校服费").putExtra("price", "100").putExtra("product_id", "f2");
        CpActivity stale = Robolectric.buildActivity(CpActivity.class, fee).setup().get();
        stale.findViewById(R.id.zfb).performClick();
        waitForToast("下单失败,请稍候再试...");

        // The same fee, taken from the list, is then ordered through yl. A zfb order right after
        // it is refused with the repeat-order toast.
        CpActivity cp = payScreen("2024年秋季校服费");
        cp.findViewById(R.id.yl).performClick();
        // Waiting for the plugin to start ensures the first order was placed before the second is
        // tried.
        AppTestSupport.waitForStartedActivity();
        cp.findViewById(R.id.zfb).performClick();
        waitForToast("3分钟内不允许重复下单,请稍候再试...");

        // ScmApplication.user is round-tripped through Gson with school_id set to "2", giving a
        // user of another school. A wx order for that school is refused with the
        // payment-not-enabled toast.
        Gson gson = new Gson();
        JsonObject otherSchool = gson.toJsonTree(ScmApplication.user).getAsJsonObject();
        otherSchool.addProperty("school_id", "2");
        ScmApplication.user = gson.fromJson(otherSchool, Users.class);
        cp.findViewById(R.id.wx).performClick();
        waitForToast("支付方式未开通,请先开通");
    }
}
