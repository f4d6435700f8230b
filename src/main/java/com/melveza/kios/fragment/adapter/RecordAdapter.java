/*
 * Binds GrowRecord entries to rows that show a date, a message text and up to three thumbnails.
 * getView builds a new row on each call, fills the thumbnails from the record's images list and
 * collects the large-image URLs into pathList. Each thumbnail gets an AreaListener holding that
 * shared pathList. A tap opens GalleryLoadingActivity with the full list and the tapped
 * thumbnail's index as "n".
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.GrowRecord;
import com.melveza.kios.fragment.entity.ShareModelImage;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.photo.GalleryLoadingActivity;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends BaseAdapter
{
    /**
     * Stored by reference, so clearData empties the caller's list as well.
     */
    private List<GrowRecord> list;
    private LayoutInflater layoutInflater;
    private Context context;
    private GrowRecord bean;

    public RecordAdapter(Context context, List<GrowRecord> list)
    {
        this.layoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    /**
     * Leaves list unset, so setData must be called before getCount runs.
     */
    public RecordAdapter(Context context)
    {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Does not notify observers; the caller must trigger notifyDataSetChanged.
     */
    public void setData(List<GrowRecord> list)
    {
        this.list = list;
    }

    public void clearData()
    {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    /**
     * Always returns null, so callers read records from their own list by position.
     */
    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Inflates a new row on every call and ignores convertView. No earlier row's hidden
        // thumbnails or listeners carry over, at the cost of one inflation and five lookups per
        // bound row.
        ViewHolder holder = new ViewHolder();
        convertView = layoutInflater.inflate(R.layout.mineinfo_item, null);
        holder.time = (TextView) convertView.findViewById(R.id.time);
        holder.share_content = (TextView) convertView.findViewById(R.id.share_content);
        holder.imageView1 = (ImageView) convertView.findViewById(R.id.imageView1);
        holder.imageView2 = (ImageView) convertView.findViewById(R.id.imageView2);
        holder.imageView3 = (ImageView) convertView.findViewById(R.id.imageView3);

        bean = list.get(position);
        holder.time.setText(bean.getDate());
        holder.share_content.setText(bean.getMessage());
        // Built as an ArrayList so the cast to ArrayList in AreaListener.onClick holds. One list
        // instance, in image order, is shared by all listeners of this row.
        List<String> pathList = new ArrayList<>();
        // Counts 1 to 3 show that many thumbnails and hide the rest; any other count, including
        // zero or four and more, hides all three. For example, two images give pathList [big0,
        // big1] and a hidden imageView3, and a tap on imageView2 sends n = 1.
        switch (bean.getImages().size())
        {
            case 1:
                pathList.add(bean.getImages().get(0).getBigImage());
                // The thumbnail uses getImage while pathList receives getBigImage, so the gallery
                // is given the larger version.
                AppTools.setImageViewAvatar(holder.imageView1, bean.getImages().get(0).getImage(), "1");
                holder.imageView2.setVisibility(View.GONE);
                holder.imageView3.setVisibility(View.GONE);
                holder.imageView1.setOnClickListener(new AreaListener(position, bean.getImages().get(0).getBigImage(), pathList));
                break;
            case 2:
                pathList.add(bean.getImages().get(0).getBigImage());
                pathList.add(bean.getImages().get(1).getBigImage());

                AppTools.setImageViewAvatar(holder.imageView1, bean.getImages().get(0).getImage(), "1");
                AppTools.setImageViewAvatar(holder.imageView2, bean.getImages().get(1).getImage(), "1");
                holder.imageView1.setOnClickListener(new AreaListener(position, bean.getImages().get(0).getBigImage(), pathList));
                holder.imageView2.setOnClickListener(new AreaListener(position, bean.getImages().get(1).getBigImage(), pathList));
                holder.imageView3.setVisibility(View.GONE);

                break;
            case 3:
                pathList.add(bean.getImages().get(0).getBigImage());
                pathList.add(bean.getImages().get(1).getBigImage());
                pathList.add(bean.getImages().get(2).getBigImage());

                AppTools.setImageViewAvatar(holder.imageView1, bean.getImages().get(0).getImage(), "1");
                AppTools.setImageViewAvatar(holder.imageView2, bean.getImages().get(1).getImage(), "1");
                AppTools.setImageViewAvatar(holder.imageView3, bean.getImages().get(2).getImage(), "1");
                holder.imageView1.setOnClickListener(new AreaListener(position, bean.getImages().get(0).getBigImage(), pathList));
                holder.imageView2.setOnClickListener(new AreaListener(position, bean.getImages().get(1).getBigImage(), pathList));
                holder.imageView3.setOnClickListener(new AreaListener(position, bean.getImages().get(2).getBigImage(), pathList));
                break;
            default:
                holder.imageView1.setVisibility(View.GONE);
                holder.imageView2.setVisibility(View.GONE);
                holder.imageView3.setVisibility(View.GONE);
                break;
        }
        return convertView;
    }

    class AreaListener implements View.OnClickListener
    {
        private int pos;
        private String url;
        private List<String> pathList;
        private ImageView imageView2Ref = null;
        private ImageView imageView1Ref = null;

        AreaListener()
        {
        }

        AreaListener(int pos, String url)
        {
            this.pos = pos;
            this.url = url;
        }

        AreaListener(int pos, String url, List<String> pathList)
        {
            this.pos = pos;
            this.url = url;
            this.pathList = pathList;

        }

        @Override
        public void onClick(View v)
        {
            // The start index comes from the tapped view's id: imageView1, imageView2 and
            // imageView3 give n = 0, 1 and 2, which match their positions in pathList.
            switch (v.getId())
            {
                case R.id.imageView1:
                    Intent intent = new Intent(context, GalleryLoadingActivity.class);
                    intent.putStringArrayListExtra("pathList", (ArrayList<String>) pathList);
                    intent.putExtra("n", 0);
                    context.startActivity(intent);
                    break;
                case R.id.imageView2:
                    Intent intent1 = new Intent(context, GalleryLoadingActivity.class);
                    intent1.putExtra("n", 1);
                    intent1.putStringArrayListExtra("pathList", (ArrayList<String>) pathList);
                    context.startActivity(intent1);
                    break;
                case R.id.imageView3:
                    Intent intent2 = new Intent(context, GalleryLoadingActivity.class);
                    intent2.putExtra("n", 2);
                    intent2.putStringArrayListExtra("pathList", (ArrayList<String>) pathList);
                    context.startActivity(intent2);
                    break;
            }
        }
    }

    /**
     * Holds the lookups for one freshly inflated row. It is not stored as a tag because rows are
     * never reused.
     */
    private class ViewHolder
    {
        public TextView time;
        public TextView share_content;
        public ImageView imageView1;
        public ImageView imageView2;
        public ImageView imageView3;
    }
}
