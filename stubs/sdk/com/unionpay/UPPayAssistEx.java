package com.unionpay;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the UnionPay plugin's UPPayAssistEx, which can't be had here: billing through
 * UnionPay. It starts the given pay screen for a result with the transaction number and mode,
 * as the plugin does; the result comes back to the caller's onActivityResult as "pay_result".
 */
public class UPPayAssistEx
{
    public static final int REQUEST_CODE = 10;

    public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
            String tn, String mode)
    {
        Intent intent = new Intent(activity, payActivity);
        intent.putExtra("tn", tn);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}
