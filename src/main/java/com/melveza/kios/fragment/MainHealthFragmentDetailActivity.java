/*
 * Shows one health article: the HTML passed in the "memo" extra is rendered in a WebView with
 * JavaScript enabled and a transparent background. The back button only finishes, returning to the
 * screen that opened it.
 */
package com.melveza.kios.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.melveza.kios.R;
import com.melveza.kios.framework.ActivityBase;

/****************************************
 * 功能说明: 重要健康知识详情页面
 * 
 *****************************************/
public class MainHealthFragmentDetailActivity extends ActivityBase {

	private Button backButton;
	private WebView content;

	@Override
	protected int setContentViewResId() {
		return R.layout.main_health_details_layout;
	}

	@Override
	protected void findWigetAndListener() {
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		content = (WebView) getViewById(R.id.content);
	}

	@Override
	protected void initData() {
		content.getSettings().setJavaScriptEnabled(true);  
		// 0 is a fully transparent ARGB colour, so the layout background shows behind the page.
		content.setBackgroundColor(0); 
		String html = getIntent().getStringExtra("memo");
		// The memo is loaded as inline text/html in UTF-8, not fetched from a URL.
		content.loadDataWithBaseURL(null,html, "text/html", "utf-8", null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		}
	}

}
