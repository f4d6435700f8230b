/*
 * Binds the class's pupils (ComunityModel) to rating rows: name and a five-star bar. Each row's
 * stars are kept by position in the static map getIsSelected (0 = not rated), which the comment
 * fragment reads on submit and fills when its top bar rates everyone; setData starts every row at
 * the rating given to the constructor.
 */
package com.melveza.kios.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.MainTeacherAttendanceCommentFragment;
import com.melveza.kios.fragment.entity.ComunityModel;

import java.util.HashMap;
import java.util.List;

public class MyCommentsAdapter extends BaseAdapter {
    private static HashMap<Integer, Integer> isSelected = new HashMap<Integer, Integer>();
    private LayoutInflater layoutInflater;
    private List<ComunityModel> list;
    private int rating;
    public MyCommentsAdapter(List<ComunityModel> list, MainTeacherAttendanceCommentFragment fragment, int rating) {
        this.layoutInflater = LayoutInflater.from(fragment.getActivity());
        this.rating = rating;
        setData(list);
    }
    public void setData(List<ComunityModel> list) {
        this.list = list;
        isSelected.clear();
        for (int i = 0; i < list.size(); i++) {
            isSelected.put(i, rating);
        }
    }
    public static HashMap<Integer, Integer> getIsSelected() {
        return isSelected;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.teacher_comment_item, null);
            holder.nameTextView = (TextView) convertView.findViewById(R.id.name);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingbar);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameTextView.setText(list.get(position).getName());
        // The listener is detached while the stored stars are shown, so only a rating by the user
        // is recorded, and under this row's position.
        holder.ratingBar.setOnRatingBarChangeListener(null);
        holder.ratingBar.setRating(isSelected.get(position));
        holder.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                isSelected.put(position, (int) rating);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        public TextView nameTextView;
        public RatingBar ratingBar;
    }
}
