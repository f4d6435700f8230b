/*
 * Asks the user to confirm a phone call by showing a number and a name. On confirm, or on a tap on
 * the phone row, it calls AppTools.callPhone with that number and then closes; cancel only closes.
 * The three-argument constructor supplies the number, the name and the Context the call uses.
 * onCreate inflates the layout, initModule wires the three click targets and initData fills the
 * text.
 */
package com.melveza.kios.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.framework.utils.AppTools;

public class MoreCustomerPhoneDialogView extends Dialog implements android.view.View.OnClickListener{
    /**
     * Sets only the dialog style, so phoneString stays null and initData leaves the layout's text.
     */
    public MoreCustomerPhoneDialogView(Context context) {
        super(context, R.style.category_dialog);
    }
    private Context context ;
    private String phoneString ;
    private String phoneName ;
    private TextView phoneTextView ;
    private Button confirmBtn , cancleBtn ;
    private TextView title ;
    private LinearLayout aciton_phone ;
    public MoreCustomerPhoneDialogView(Context context , String phone , String phoneName) {
        super(context, R.style.category_dialog);
        this.phoneString = phone ;
        this.phoneName = phoneName ;
        this.context = context ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_phone_dialog);
        init();
    }

    private void init() {
        initModule();
        initData();
    }

    private void initModule() {
        confirmBtn = (Button) findViewById(R.id.confirm);
        cancleBtn = (Button) findViewById(R.id.cancle);
        phoneTextView = (TextView) findViewById(R.id.content);
        aciton_phone = (LinearLayout) findViewById(R.id.aciton_phone) ;
        title = (TextView) findViewById(R.id.title);

        cancleBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        aciton_phone.setOnClickListener(this);
    }

    private void initData() {
        // The name is shown only together with a number; with no number, both views keep the
        // layout's text.
        if (phoneString != null) {
            phoneTextView.setText(phoneString);
            title.setText(phoneName) ;
        }
    }


    @Override
    public void onClick(View v) {
        // The else-if chain runs at most one action per click.
        if (v == confirmBtn) {
            AppTools.callPhone(context,phoneString);
            dismiss() ;
        }else if (v == cancleBtn){
            dismiss() ;
        }else if(v == aciton_phone ){
            AppTools.callPhone(context,phoneString);
            dismiss() ;
        }
    }
}
