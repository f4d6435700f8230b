/*
 * Backs a grid of radio buttons, one per ClassInfoModel, keeping the checked state in each model's
 * isCheck flag rather than in the views. getView binds the name and flag, the radio methods change
 * flags and call notifyDataSetChanged to redraw, and getOnlyCheckedResult reads the first flagged
 * model back.
 */
package com.melveza.kios.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.ClassInfoModel;

import java.util.List;

public class SelectMixModeAdapter extends BaseAdapter {
	
	private LayoutInflater layoutInflater;
	
	private List<ClassInfoModel> list;
	
	public SelectMixModeAdapter(Context context , List<ClassInfoModel> list){
		layoutInflater = LayoutInflater.from(context);
		this.list = list ;
	}
	
	@Override
	public int getCount() {
		return list.size() ;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position) ;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ClassInfoModel machine =  list.get(position);
		
		View returnView = null;
		
		ViewHolder holder = null;
		// A null model builds no row, and null is returned.
		if(machine != null){
			if(convertView == null){
				convertView = layoutInflater.inflate(R.layout.department_gridview_item, null);
				
				holder = new ViewHolder();
				holder.depName = (RadioButton) convertView.findViewById(R.id.depart_name);
				
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			
			bindData(machine, holder);
			returnView = convertView;
		}
		return returnView;
	}
	
	private void bindData(ClassInfoModel machine , ViewHolder holder){
		holder.depName.setText(machine.getClass_name());
		holder.depName.setChecked(machine.isCheck());
	}
	
	public void radioChecked(int position){
		// Toggles one item and leaves the rest, so several can end up checked.
		list.get(position).setCheck(!list.get(position).isCheck());
		notifyDataSetChanged();
	}
	
	public void radioOnlyChecked(int position){
		// An out-of-range position such as -1 clears every flag, since the loop only compares
		// indexes.
		for (int i = 0; i < list.size() ; i++) {
			list.get(i).setCheck(i == position ? true : false);
		}
		notifyDataSetChanged();
	}
	public void radioOnlyCheckedDefault(int position){
		// Does not clear other flags, so an earlier check stays.
		list.get(position).setCheck(true);
		notifyDataSetChanged();
	}
	
	public ClassInfoModel getOnlyCheckedResult(){
		// Returns the first checked model in list order; with items 1 and 3 checked it returns
		// item 1.
		for (ClassInfoModel model : list) {
			if(model.isCheck()){
				return model ;
			}
		}
		return null;
	}
	
	private class ViewHolder{
		public RadioButton depName ;
	}

}
