/*
 * Binds the class's pupils (ComunityModel) to rating rows: name and a five-star bar. Each row's
 * stars are kept by position in the static map getIsSelected (0 = not rated), which the comment
 * fragment reads on submit and fills when its top bar rates everyone; setData starts every row at
 * the rating given to the constructor.
 */
package com.melveza.kios.fragment.adapter;

import android.view.View;
import android.widget.RatingBar;

import com.melveza.kios.R;
import com.melveza.kios.fragment.MainTeacherAttendanceCommentFragment;
import com.melveza.kios.fragment.entity.ComunityModel;

import java.util.HashMap;
import java.util.List;

public class MyCommentsAdapter extends SimpleListAdapter<ComunityModel> {
	private static HashMap<Integer, Integer> isSelected = new HashMap<Integer, Integer>();
	private int rating;

	public MyCommentsAdapter(List<ComunityModel> list, MainTeacherAttendanceCommentFragment fragment, int rating) {
		super(fragment.getActivity(), R.layout.teacher_comment_item, list);
		this.rating = rating;
		setData(list);
	}

	@Override
	public void setData(List<? extends ComunityModel> list) {
		super.setData(list);
		isSelected.clear();
		for (int i = 0; i < list.size(); i++) {
			isSelected.put(i, rating);
		}
	}

	public static HashMap<Integer, Integer> getIsSelected() {
		return isSelected;
	}

	@Override
	protected void bindView(View view, ComunityModel bean, final int position) {
		setText(view, R.id.name, bean.getName());
		RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratingbar);
		// The listener is detached while the stored stars are shown, so only a rating by the user
		// is recorded, and under this row's position.
		ratingBar.setOnRatingBarChangeListener(null);
		ratingBar.setRating(isSelected.get(position));
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				isSelected.put(position, (int) rating);
			}
		});
	}
}
