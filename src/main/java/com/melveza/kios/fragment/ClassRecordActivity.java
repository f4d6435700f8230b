/*
 * Shows the current class's shared photos in a grid and opens a gallery of the large images on
 * tap. initData attaches the adapter and requests the list for the user's class id; onPostExecute
 * swaps in the returned list and refreshes the grid. The adapter and the click handler both read
 * the images field at call time, so they always see the latest list.
 */
package com.melveza.kios.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.entity.ShareModelImage;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.photo.GalleryLoadingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级相册：本班分享里的全部图片，点击看大图
 */
public class ClassRecordActivity extends ActivityBase implements AdapterView.OnItemClickListener
{
    private GridView gridView;
    /**
     * Starts empty, so the grid shows nothing until the reply arrives; the list is replaced, not
     * filled, when data comes back.
     */
    private List<ShareModelImage> images = new ArrayList<ShareModelImage>();
    private BaseAdapter adapter = new BaseAdapter()
    {
        @Override
        public int getCount()
        {
            return images.size();
        }

        @Override
        public Object getItem(int position)
        {
            return images.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A new ImageView is made for every cell and convertView is not reused; each cell is
            // 240 pixels high and fills the column width.
            ImageView imageView = new ImageView(ClassRecordActivity.this);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            AppTools.setImageViewAvatar(imageView, images.get(position).getImage(), "1");
            return imageView;
        }
    };

    @Override
    protected int setContentViewResId()
    {
        return R.layout.class_record_layout;
    }

    @Override
    protected void findWigetAndListener()
    {
        getViewById(R.id.back).setOnClickListener(this);
        gridView = getViewById(R.id.album_grid);
        gridView.setOnItemClickListener(this);
    }

    @Override
    protected void initData()
    {
        gridView.setAdapter(adapter);
        String url = "http://app.example/api/ClassAlbum?class_id=" + ScmApplication.user.getClass_id();
        RequestTask rt = new RequestTask(this);
        addTask(rt);
        progressDialogFlag = true;
        rt.execute(url, new TypeToken<List<ShareModelImage>>()
        {
        });
    }

    @Override
    public void onPostExecute(Task<?, ?> task, Object[] result)
    {
        super.onPostExecute(task, result);
        if (checkTaskResult(result))
        {
            // Replacing the reference is enough, because getCount and getView read the field on
            // every call; notifyDataSetChanged then redraws the grid.
            images = (List<ShareModelImage>) result[0];
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The gallery gets every big image, not just the tapped one, and n carries the tapped
        // position, for example 2 for the third cell. The grid and the list share the same order,
        // so that index points at the tapped image in pathList.
        ArrayList<String> pathList = new ArrayList<String>();
        for (ShareModelImage image : images)
        {
            pathList.add(image.getBigImage());
        }
        Intent intent = new Intent(this, GalleryLoadingActivity.class);
        intent.putStringArrayListExtra("pathList", pathList);
        intent.putExtra("n", position);
        startActivity(intent);
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.back)
        {
            finish();
        }
    }
}
