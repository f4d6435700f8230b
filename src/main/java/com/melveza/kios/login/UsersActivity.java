/*
 * Shows the shared list of users from ScmApplication and, when one is tapped, makes that user the
 * current one for both the app and DemoContext before opening MainActivity.
 */
package com.melveza.kios.login;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.login.data.Users;
import com.melveza.kios.login.data.UsersAdapter;
import com.melveza.kios.rongyun.im.DemoContext;
import com.melveza.kios.rongyun.im.User;

import java.util.ArrayList;
import java.util.List;

public class UsersActivity extends ActivityBase implements AdapterView.OnItemClickListener{

	private ListView listView;
	private List<Users> users = new ArrayList<Users>();
	private UsersAdapter adapter;

	@Override
	protected int setContentViewResId() {
		return R.layout.clients_activity_layout_info;
	}

	@Override
	protected void initData() {
		// The activity uses the same list object as ScmApplication.users, so the positions
		// reported by onItemClick index exactly the list the adapter shows.
		users = ScmApplication.users;
        adapter = new UsersAdapter(UsersActivity.this, users);
		listView.setAdapter(adapter);
	}

	@Override
	protected void findWigetAndListener() {
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// The chosen entry becomes ScmApplication.user, which later screens read for id, rank and
		// school; its id, real name and photo are also copied into a User that DemoContext keeps
		// as its current user.
		ScmApplication.user= users.get(position);

		User cUser=new User();
		cUser.setUserId(ScmApplication.user.getId());
		cUser.setUsername(ScmApplication.user.getReal_name());
		cUser.setPortrait(ScmApplication.user.getPhoto());
		DemoContext.getInstance().setCurrentUser(cUser);
		
		Intent intent = new Intent(UsersActivity.this, MainActivity.class);
		startActivity(intent);
		// finish removes this picker, so pressing back from MainActivity does not return here.
		finish();
	}

}
