/*
 * Shows a yes/no agreement dialog with a title and an indented body, and reports the user's choice
 * to a Handler. The five-argument constructor stores the text, an id and the Handler; onCreate
 * inflates the layout, and initModule wires both buttons and fills the text. Confirm sends message
 * 100 and cancel sends 101, each carrying the id as obj, and then the dialog closes.
 */
package com.melveza.kios.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melveza.kios.R;

public class MineAgreeDialog extends Dialog implements
        android.view.View.OnClickListener {
    private Context context;

    private String title;

    private String contentString;

    private String id;
    private TextView titleTextView;
    private Button confirmBtn, cancleBtn;
    private TextView content;

    private Handler handler;

    /**
     * Leaves title and content null, so the layout's own text is kept.
     */
    public MineAgreeDialog(Context context) {
        super(context, R.style.category_dialog);
        this.context = context;
    }

    public MineAgreeDialog(Activity context, String title, String contentString, String id, Handler handler) {
        super(context, R.style.category_dialog);
        this.context = context;
        this.title = title;
        this.contentString = contentString;
        this.handler = handler;
        this.id = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mineagree_dialog);
        init();
    }

    private void init() {
        initModule();
        initData();
    }

    private void initModule() {
        titleTextView = (TextView) findViewById(R.id.title);
        confirmBtn = (Button) findViewById(R.id.confirm);
        cancleBtn = (Button) findViewById(R.id.cancle);
        content = (TextView) findViewById(R.id.content);

        cancleBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);

        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }

        if (!TextUtils.isEmpty(contentString)) {
            // Six leading spaces indent the first line of the body.
            content.setText("      " + contentString);
        }
    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v == confirmBtn) {
            // obtainMessage binds the message to this handler, and sendMessage only queues it, so
            // the receiver runs later on the handler's own thread, not inside this click.
            Message msgMessage= handler.obtainMessage();
            msgMessage.what=100;
            msgMessage.obj = id;
            handler.sendMessage(msgMessage);
            dismiss() ;
        }
        if (v == cancleBtn) {
            Message msgMessage= handler.obtainMessage();
            msgMessage.what=101;
            msgMessage.obj = id ;
            handler.sendMessage(msgMessage);
            dismiss() ;
        }

    }

}
