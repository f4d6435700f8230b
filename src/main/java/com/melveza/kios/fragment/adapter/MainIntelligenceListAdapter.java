package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.IntelligenceModel;

import java.util.List;
import java.util.Locale;

/**
 * 英语角列表：点“朗读”读出单词，点“删除”把 id 交给界面（消息 18）
 */
public class MainIntelligenceListAdapter extends BaseAdapter {
	private List<IntelligenceModel> list;
	private LayoutInflater layoutInflater;
	private IntelligenceModel bean;
	private Handler mHandler;
	public static TextToSpeech mSpeech;

	public MainIntelligenceListAdapter(Context context, List<IntelligenceModel> list, Handler handler) {
		layoutInflater = LayoutInflater.from(context);
		this.list = list;
		mHandler = handler;
		mSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				if (status == TextToSpeech.SUCCESS) {
					mSpeech.setLanguage(Locale.ENGLISH);
				}
			}
		});
	}

	public void setData(List<IntelligenceModel> list) {
		this.list = list;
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
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.main_intelligence_item, null);
			viewHolder.word = (TextView) convertView.findViewById(R.id.word);
			viewHolder.play = (TextView) convertView.findViewById(R.id.play);
			viewHolder.delete = (TextView) convertView.findViewById(R.id.delete);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		bean = list.get(position);
		viewHolder.word.setText(bean.getWord());
		final IntelligenceModel item = bean;
		viewHolder.play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mSpeech.speak(item.getWord(), TextToSpeech.QUEUE_FLUSH, null);
			}
		});
		viewHolder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mHandler.sendMessage(mHandler.obtainMessage(18, item.getId()));
			}
		});
		return convertView;
	}

	private class ViewHolder {
		public TextView word, play, delete;
	}
}
