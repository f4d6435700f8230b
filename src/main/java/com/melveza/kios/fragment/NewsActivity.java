/*
 * Loads one article by the "id" extra of the starting intent and renders its HTML in a WebView,
 * with a share action. initData builds an empty catalog3s and starts the request (task 0). On
 * reply the model is replaced and its content is loaded into the WebView. showShare builds a share
 * dialog from the model's url, title and image.
 */
package com.melveza.kios.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.catalog3s;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;

public class NewsActivity extends ActivityBase{

	private Button backButton;
	private ImageView share;
	private WebView content;
	/**
	 * The current article: the empty model from initData until the request returns, then the
	 * parsed reply; showShare reads whichever one is current.
	 */
	private catalog3s catalog3ss;
	
	@Override
	protected int setContentViewResId() {
		return R.layout.activity_news;
	}

	@Override
	protected void findWigetAndListener() {
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		share = (ImageView) getViewById(R.id.share);
		share.setOnClickListener(this);
		
		content = (WebView) getViewById(R.id.content);
	}

	@Override
	protected void initData() {
		catalog3ss = new catalog3s();
		taskGetdata();
		
	}

	public void taskGetdata(){
		//Intent 传过什么，换成什么
		String  _url ="http://app.school-portal.example/api/ParentingKnowledge?" + "catalog=3" + "&catalog_id=" + getIntent().getExtras().get("id");
		
		RequestTask task = new RequestTask(this);
		task.setId(0);
		addTask(task);
		progressDialogFlag = true;
		task.execute(_url,new TypeToken<catalog3s>() {});
	}
	
	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		super.onPostExecute(task, result);
		if (checkTaskResult(result)) {
			switch (task.getId()) {
			case 0:
				catalog3ss = (catalog3s)result[0];
				
				// JavaScript is turned on before the HTML is loaded, so scripts in the content can
				// run.
				content.getSettings().setJavaScriptEnabled(true);
			    content.setBackgroundColor(0); // 设置背景色
			    // The HTML string is loaded directly with no base URL, as UTF-8 text/html.
			    content.loadDataWithBaseURL(null, catalog3ss.getContent(),"text/html", "utf-8", null);
				break;

			default:
				break;
			}
		}		
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.share:
			showShare();
			break;
		}
	}
	
	private void showShare() {
		// The SDK is initialised on each share, before the OnekeyShare dialog is built.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();

		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// title标题
		oks.setTitle("PC 校园分享");
		// titleUrl跳转链接
		oks.setTitleUrl(catalog3ss.getUrl());
		// url链接
		oks.setUrl(catalog3ss.getUrl());
		// comment是对这条分享的评论
		oks.setComment("PC 校园");
		// site是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(catalog3ss.getUrl());
		oks.setTitleUrl(catalog3ss.getUrl());
		// text是分享文本
		oks.setText(catalog3ss.getTitle());
		// The title URL, link and site URL are all the article's url; the text is its title and
		// the image is its image URL.
		oks.setImageUrl(catalog3ss.getImage());
		// 启动分享GUI
		oks.show(this);
		
		
	}
}
