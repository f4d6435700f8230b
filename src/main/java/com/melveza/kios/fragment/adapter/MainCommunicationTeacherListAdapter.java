/*
 * Shows one row per contact group, each holding a nested ListView of that group's members from
 * getGroupList. Tapping a member clears its count, redraws that nested list and opens a private
 * chat through RongIM. Tapping a group's line view stores that group's position through
 * setVisible.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.GroupModel;

import io.rong.imkit.RongIM;

import java.util.List;

public class MainCommunicationTeacherListAdapter extends BaseAdapter{
	private List<GroupModel> list;
	private LayoutInflater layoutInflater;
	private GroupModel bean;
	private Context context;
	/**
	 * This constructor leaves list and context unset, so getCount needs a list from setData before
	 * the view asks for rows.
	 */
	public MainCommunicationTeacherListAdapter(Context context)
	{
		layoutInflater=LayoutInflater.from(context);
	}
	public MainCommunicationTeacherListAdapter(Context context, List<GroupModel> list)
	{
		layoutInflater=LayoutInflater.from(context);
		this.list=list;
		this.context=context;
	}
	
	/**
	 * pos holds the last group position given to setVisible, and within this class it is only
	 * written.
	 */
	private int pos = -1;
	
	public void setVisible(int pos)
	{
		this.pos=pos;
	}
	
	public void setData(List<GroupModel> list)
	{
		this.list = list;
		notifyDataSetChanged();
	}
	
	/**
	 * clearData empties the list object that was passed in, since the constructor and setData keep
	 * that reference.
	 */
	public void clearData()
	{
		list.clear();
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int arg0, View arg1, ViewGroup arg2) {
		ViewHolder viewHolder=null;
		if (arg1==null) {
			viewHolder=new ViewHolder();
			arg1=layoutInflater.inflate(R.layout.community_item_layout, null);
			viewHolder.titleTextView=(TextView) arg1.findViewById(R.id.title);
			viewHolder.contentListView=(ListView) arg1.findViewById(R.id.listview);
			viewHolder.extendLayout=(LinearLayout) arg1.findViewById(R.id.customer_extend_layout);
			viewHolder.linearLayout=(LinearLayout) arg1.findViewById(R.id.line);
			arg1.setTag(viewHolder);
		}else {
			viewHolder=(ViewHolder) arg1.getTag();
		}
		bean=list.get(arg0);
		// extendLayout is made visible on every bind, whatever pos holds.
		viewHolder.extendLayout.setVisibility(View.VISIBLE);
		viewHolder.titleTextView.setText(bean.getGroupName());
		viewHolder.linearLayout.setOnClickListener(new AreaListener(arg0));
		// A new member adapter is built on every bind, so a recycled row always shows the members
		// of the group now at arg0.
		MainCommunicationTeacherExternListAdapter adapter=new MainCommunicationTeacherExternListAdapter(context, bean.getGroupList());
		viewHolder.contentListView.setAdapter(adapter);
		// The listener keeps the group position and this row's member adapter, so a click can find
		// the member in list and redraw only that nested list.
		viewHolder.contentListView.setOnItemClickListener(new listviewListener(arg0,adapter));
		return arg1;
	}
	class listviewListener implements android.widget.AdapterView.OnItemClickListener
	{
		private int pos;
		MainCommunicationTeacherExternListAdapter adapter;
		listviewListener() {}
		listviewListener(int pos)
		{
			this.pos = pos;
		}
		listviewListener(int pos, MainCommunicationTeacherExternListAdapter adapter)
		{
			this.pos = pos;
			this.adapter = adapter;
		}
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			// The count is blanked before notifyDataSetChanged, so the member row redraws without
			// it.
			list.get(pos).getGroupList().get(arg2).setCount("");
			adapter.notifyDataSetChanged();
			String userid = list.get(pos).getGroupList().get(arg2).getId();
			String userName = list.get(pos).getGroupList().get(arg2).getName();
			// Any exception from starting the chat is dropped; the cleared count stays either way.
			try
			{
				RongIM.getInstance().startPrivateChat(context, userid, userName);
			}catch (Exception e)
			{
			}
			
		}
		
	}
	class AreaListener implements View.OnClickListener
	{
		private int pos;
		AreaListener() {}
		AreaListener(int pos)
		{
			this.pos = pos;
		}
		@Override
		public void onClick(View v) 
		{
			switch(v.getId())
			{
			case R.id.line:
				setVisible(pos);
				break;
			}
		}
		
	}
	private class ViewHolder{
		public TextView titleTextView;
		public ListView contentListView;
		public LinearLayout extendLayout;
		public LinearLayout linearLayout;
	}
}
