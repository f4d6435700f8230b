/*
 * Lists IntelligenceModel words, each with a play and a delete button. The constructor creates a
 * TextToSpeech engine and sets it to English once initialisation succeeds. Play speaks the row's
 * word, and delete posts message 18 carrying the item's id to the given Handler. setNormal and
 * setSlow set the speech rate to 1.0 and 0.5, and setDestroy stops and releases the engine.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.IntelligenceModel;

import java.util.List;
import java.util.Locale;

/**
 * 英语角列表：点“朗读”读出单词，点“删除”把 id 交给界面（消息 18）
 */
public class MainIntelligenceListAdapter extends SimpleListAdapter<IntelligenceModel> {
	private Handler mHandler;
	/**
	 * The field is static, so building a new adapter replaces the engine that every instance uses.
	 */
	public static TextToSpeech mSpeech;

	public MainIntelligenceListAdapter(Context context, List<IntelligenceModel> list, Handler handler) {
		super(context, R.layout.main_intelligence_item, list);
		mHandler = handler;
		mSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				if (status == TextToSpeech.SUCCESS) {
					// The language is set only on success. Otherwise the engine keeps its default.
					mSpeech.setLanguage(Locale.ENGLISH);
				}
			}
		});
	}

	/** 正常语速 */
	public void setNormal() {
		mSpeech.setSpeechRate(1.0f);
	}

	/** 慢速 */
	public void setSlow() {
		mSpeech.setSpeechRate(0.5f);
	}

	/** 关闭朗读 */
	public void setDestroy() {
		mSpeech.stop();
		mSpeech.shutdown();
	}

	@Override
	protected void bindView(View view, final IntelligenceModel bean, int position) {
		setText(view, R.id.word, bean.getWord());
		view.findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// QUEUE_FLUSH drops anything still being spoken, so rapid taps speak only the
				// latest word.
				mSpeech.speak(bean.getWord(), TextToSpeech.QUEUE_FLUSH, null);
			}
		});
		view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The message has what = 18 and the item's id as obj. The Handler's owner decides
				// what deleting means.
				mHandler.sendMessage(mHandler.obtainMessage(18, bean.getId()));
			}
		});
	}
}
