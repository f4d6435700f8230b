/*
 * Binds a list of KnowInfoMessageModel entries to list rows. Each row shows a date plus up to four
 * clickable slots filled from the entry's catalog3s items. getView inflates rearinginfolayout only
 * when no recycled row is given, caches its child views in a ViewHolder stored as the row's tag,
 * then picks a branch by the item count and fills or hides slots r1 to r4. Each filled slot gets
 * an AreaListener carrying that item's id, which opens NewsActivity with the id as the "id" extra.
 */
package com.melveza.kios.fragment.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.NewsActivity;
import com.melveza.kios.fragment.entity.KnowInfoMessageModel;
import com.melveza.kios.fragment.entity.catalog3s;
import com.melveza.kios.framework.utils.AppTools;

import java.util.List;

public class RearingInfoAdapter extends BaseAdapter
{
    /**
     * Held by reference, not copied, so clearData empties the caller's own list. Changes the
     * caller makes to that list appear after the next notifyDataSetChanged.
     */
    private List<KnowInfoMessageModel> list;
    private LayoutInflater layoutInflater;
    /**
     * Scratch field overwritten on every getView call. Click handling never reads it, because each
     * AreaListener is handed the item id at bind time.
     */
    private KnowInfoMessageModel bean;
    /**
     * Used by AreaListener to start NewsActivity.
     */
    public Context context;

    public RearingInfoAdapter(Context context, List<KnowInfoMessageModel> list)
    {
        // The inflater is built once from the context and reused for every row.
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    /**
     * Leaves list null, so setData must run before the adapter is attached, because getCount reads
     * list.size().
     */
    public RearingInfoAdapter(Context context)
    {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so the caller has to
     * notify for visible rows to refresh.
     */
    public void setData(List<KnowInfoMessageModel> list)
    {
        this.list = list;
    }

    /**
     * Empties the current list in place, which also empties the caller's list, then asks the
     * attached view to redraw with zero rows.
     */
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
     * Always returns null, so the model for a position has to be read from the caller's list by
     * index.
     */
    @Override
    public Object getItem(int position)
    {
        return null;
    }

    /**
     * The row id is the position itself, so an id matches the same entry only while the list order
     * is unchanged.
     */
    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Reuses the given view when there is one. A recycled row keeps the visibility, images, text
     * and listeners of the entry it last showed, so every branch below sets each slot it handles
     * to VISIBLE or GONE explicitly.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        ViewHolder holder = null;
        if (view == null)
        {
            holder = new ViewHolder();
            // Inflated without a parent, so layout_ attributes on the layout's root element are
            // not applied to the row.
            view = layoutInflater.inflate(R.layout.rearinginfolayout, null);
            holder.photo1 = (ImageView) view.findViewById(R.id.photo1);
            holder.photo2 = (ImageView) view.findViewById(R.id.photo2);
            holder.photo3 = (ImageView) view.findViewById(R.id.photo3);
            holder.photo4 = (ImageView) view.findViewById(R.id.photo4);
            holder.content1 = (TextView) view.findViewById(R.id.content1);
            holder.content2 = (TextView) view.findViewById(R.id.content2);
            holder.content3 = (TextView) view.findViewById(R.id.content3);
            holder.content4 = (TextView) view.findViewById(R.id.content4);
            holder.r1 = (LinearLayout) view.findViewById(R.id.r1);
            holder.r2 = (LinearLayout) view.findViewById(R.id.r2);
            holder.r3 = (LinearLayout) view.findViewById(R.id.r3);
            holder.r4 = (LinearLayout) view.findViewById(R.id.r4);

            holder.ptime = (TextView) view.findViewById(R.id.ptime);
            // Caching the holder in the tag lets later calls for recycled rows skip the
            // findViewById lookups.
            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) view.getTag();
        }
        bean = this.list.get(i);
        // The date is set before branching, so it updates even when every slot ends up hidden.
        holder.ptime.setText(bean.getDate());

        // Branch on the number of catalog3s items: slots r1 to r4 map to items 0 to 3, and slots
        // past the item count are hidden. Sizes 5 and more fill the same four slots as size 4, so
        // items from index 4 on are never displayed.
        if (bean.getCatalog3s().size() == 0)
        {
            holder.r1.setVisibility(View.GONE);
            holder.r2.setVisibility(View.GONE);
            holder.r3.setVisibility(View.GONE);
            holder.r4.setVisibility(View.GONE);
        }

        if (bean.getCatalog3s().size() == 1)
        {
            holder.r2.setVisibility(View.GONE);
            holder.r3.setVisibility(View.GONE);
            holder.r4.setVisibility(View.GONE);
            // A slot is hidden only when both image and content are null. An item with content but
            // no image still shows its slot, and the text placed there is the title, not the
            // content.
            if (bean.getCatalog3s().get(0).getImage()==null&&bean.getCatalog3s().get(0).getContent()==null)
            {
                holder.r1.setVisibility(View.GONE);
            }
            else
            {
                holder.r1.setVisibility(View.VISIBLE);
                // Slot 1 loads its image through setNewImageViewAvatar, while slots 2 to 4 use
                // setImageViewAvatar.
                AppTools.setNewImageViewAvatar(holder.photo1, bean.getCatalog3s().get(0).getImage(), "1");
                StringBuffer buffer=new StringBuffer();
                // Four leading spaces indent the first slot's title; the other slots set their
                // title unchanged.
                buffer.append("    ");
                buffer.append(bean.getCatalog3s().get(0).getTitle());
                holder.content1.setText(buffer);
                // A new listener replaces any earlier one on a recycled row, so a click always
                // carries the id of the item bound last.
                holder.r1.setOnClickListener(new AreaListener(bean.getCatalog3s().get(0).getId()));
            }
        }

        // Two items: r1 and r2 come from items 0 and 1, and r3 and r4 are hidden. For example, if
        // item 1 has a null image and null content, only r1 stays visible under the date.
        if (bean.getCatalog3s().size() == 2)
        {
            holder.r3.setVisibility(View.GONE);
            holder.r4.setVisibility(View.GONE);
            if (bean.getCatalog3s().get(0).getImage()==null&&bean.getCatalog3s().get(0).getContent()==null)
            {
                holder.r1.setVisibility(View.GONE);
            }
            else
            {
                holder.r1.setVisibility(View.VISIBLE);
                AppTools.setNewImageViewAvatar(holder.photo1, bean.getCatalog3s().get(0).getImage(), "1");
                StringBuffer buffer=new StringBuffer();
                buffer.append("    ");
                buffer.append(bean.getCatalog3s().get(0).getTitle());
                holder.content1.setText(buffer);
                holder.r1.setOnClickListener(new AreaListener(bean.getCatalog3s().get(0).getId()));
            }

            // Item 1 fills slot r2 with its plain title and loads its image through
            // setImageViewAvatar.
            if (bean.getCatalog3s().get(1).getImage()==null&&bean.getCatalog3s().get(1).getContent()==null)
            {
                holder.r2.setVisibility(View.GONE);
            }
            else
            {
                holder.r2.setVisibility(View.VISIBLE);
                AppTools.setImageViewAvatar(holder.photo2, bean.getCatalog3s().get(1).getImage(), "1");
                holder.content2.setText(bean.getCatalog3s().get(1).getTitle());
                holder.r2.setOnClickListener(new AreaListener(bean.getCatalog3s().get(1).getId()));
            }
        }

        // Three items fill r1 to r3 and hide r4 unconditionally.
        if (bean.getCatalog3s().size() == 3)
        {
            holder.r4.setVisibility(View.GONE);
            if (bean.getCatalog3s().get(0).getImage()==null&&bean.getCatalog3s().get(0).getContent()==null)
            {
                holder.r1.setVisibility(View.GONE);
            }
            else
            {
                holder.r1.setVisibility(View.VISIBLE);
                AppTools.setNewImageViewAvatar(holder.photo1, bean.getCatalog3s().get(0).getImage(), "1");
                StringBuffer buffer=new StringBuffer();
                buffer.append("    ");
                buffer.append(bean.getCatalog3s().get(0).getTitle());
                holder.content1.setText(buffer);
                holder.r1.setOnClickListener(new AreaListener(bean.getCatalog3s().get(0).getId()));
            }

            if (bean.getCatalog3s().get(1).getImage()==null&&bean.getCatalog3s().get(1).getContent()==null)
            {
                holder.r2.setVisibility(View.GONE);
            }
            else
            {
                holder.r2.setVisibility(View.VISIBLE);
                AppTools.setImageViewAvatar(holder.photo2, bean.getCatalog3s().get(1).getImage(), "1");
                holder.content2.setText(bean.getCatalog3s().get(1).getTitle());
                holder.r2.setOnClickListener(new AreaListener(bean.getCatalog3s().get(1).getId()));
            }

            // Item 2 maps to slot r3.
            if (bean.getCatalog3s().get(2).getImage()==null&&bean.getCatalog3s().get(2).getContent()==null)
            {
                holder.r3.setVisibility(View.GONE);
            }
            else
            {
                holder.r3.setVisibility(View.VISIBLE);
                AppTools.setImageViewAvatar(holder.photo3, bean.getCatalog3s().get(2).getImage(), "1");
                holder.content3.setText(bean.getCatalog3s().get(2).getTitle());
                holder.r3.setOnClickListener(new AreaListener(bean.getCatalog3s().get(2).getId()));
            }
        }

        // Four items: each slot's visibility depends only on its own item, and no slot is hidden
        // unconditionally.
        if (bean.getCatalog3s().size() == 4)
        {
            if (bean.getCatalog3s().get(0).getImage()==null&&bean.getCatalog3s().get(0).getContent()==null)
            {
                holder.r1.setVisibility(View.GONE);
            }
            else
            {
                holder.r1.setVisibility(View.VISIBLE);
                AppTools.setNewImageViewAvatar(holder.photo1, bean.getCatalog3s().get(0).getImage(), "1");
                StringBuffer buffer=new StringBuffer();
                buffer.append("    ");
                buffer.append(bean.getCatalog3s().get(0).getTitle());
                holder.content1.setText(buffer);
                holder.r1.setOnClickListener(new AreaListener(bean.getCatalog3s().get(0).getId()));
            }

            if (bean.getCatalog3s().get(1).getImage()==null&&bean.getCatalog3s().get(1).getContent()==null)
            {
                holder.r2.setVisibility(View.GONE);
            }
            else
            {
                holder.r2.setVisibility(View.VISIBLE);
                AppTools.setImageViewAvatar(holder.photo2, bean.getCatalog3s().get(1).getImage(), "1");
                holder.content2.setText(bean.getCatalog3s().get(1).getTitle());
                holder.r2.setOnClickListener(new AreaListener(bean.getCatalog3s().get(1).getId()));
            }

            if (bean.getCatalog3s().get(2).getImage()==null&&bean.getCatalog3s().get(2).getContent()==null)
            {
                holder.r3.setVisibility(View.GONE);
            }
            else
            {
                holder.r3.setVisibility(View.VISIBLE);
                AppTools.setImageViewAvatar(holder.photo3, bean.getCatalog3s().get(2).getImage(), "1");
                holder.content3.setText(bean.getCatalog3s().get(2).getTitle());
                holder.r3.setOnClickListener(new AreaListener(bean.getCatalog3s().get(2).getId()));
            }

            // Item 3 maps to r4, the last slot the layout provides.
            if (bean.getCatalog3s().get(3).getImage()==null&&bean.getCatalog3s().get(3).getContent()==null)
            {
                holder.r4.setVisibility(View.GONE);
            }
            else
            {
                holder.r4.setVisibility(View.VISIBLE);
                AppTools.setImageViewAvatar(holder.photo4, bean.getCatalog3s().get(3).getImage(), "1");
                holder.content4.setText(bean.getCatalog3s().get(3).getTitle());
                holder.r4.setOnClickListener(new AreaListener(bean.getCatalog3s().get(3).getId()));
            }
        }

        // Five items: handled the same as four; the item at index 4 has no slot.
        if (bean.getCatalog3s().size() == 5)
        {
            if (bean.getCatalog3s().get(0).getImage()==null&&bean.getCatalog3s().get(0).getContent()==null)
            {
                holder.r1.setVisibility(View.GONE);
            }
            else
            {
                holder.r1.setVisibility(View.VISIBLE);
                AppTools.setNewImageViewAvatar(holder.photo1, bean.getCatalog3s().get(0).getImage(), "1");
                StringBuffer buffer=new StringBuffer();
                buffer.append("    ");
                buffer.append(bean.getCatalog3s().get(0).getTitle());
                holder.content1.setText(buffer);
                holder.r1.setOnClickListener(new AreaListener(bean.getCatalog3s().get(0).getId()));
            }

            if (bean.getCatalog3s().get(1).getImage()==null&&bean.getCatalog3s().get(1).getContent()==null)
            {
                holder.r2.setVisibility(View.GONE);
            }
            else
            {
                holder.r2.setVisibility(View.VISIBLE);
                AppTools.setImageViewAvatar(holder.photo2, bean.getCatalog3s().get(1).getImage(), "1");
                holder.content2.setText(bean.getCatalog3s().get(1).getTitle());
                holder.r2.setOnClickListener(new AreaListener(bean.getCatalog3s().get(1).getId()));
            }

            if (bean.getCatalog3s().get(2).getImage()==null&&bean.getCatalog3s().get(2).getContent()==null)
            {
                holder.r3.setVisibility(View.GONE);
            }
            else
            {
                holder.r3.setVisibility(View.VISIBLE);
                AppTools.setImageViewAvatar(holder.photo3, bean.getCatalog3s().get(2).getImage(), "1");
                holder.content3.setText(bean.getCatalog3s().get(2).getTitle());
                holder.r3.setOnClickListener(new AreaListener(bean.getCatalog3s().get(2).getId()));
            }

            if (bean.getCatalog3s().get(3).getImage()==null&&bean.getCatalog3s().get(3).getContent()==null)
            {
                holder.r4.setVisibility(View.GONE);
            }
            else
            {
                holder.r4.setVisibility(View.VISIBLE);
                AppTools.setImageViewAvatar(holder.photo4, bean.getCatalog3s().get(3).getImage(), "1");
                holder.content4.setText(bean.getCatalog3s().get(3).getTitle());
                holder.r4.setOnClickListener(new AreaListener(bean.getCatalog3s().get(3).getId()));
            }
        }

        // Six items or more: handled the same as four; the items from index 4 on are not shown.
        if (bean.getCatalog3s().size() >= 6)
        {
            if (bean.getCatalog3s().get(0).getImage()==null&&bean.getCatalog3s().get(0).getContent()==null)
            {
                holder.r1.setVisibility(View.GONE);
            }
            else
            {
                holder.r1.setVisibility(View.VISIBLE);
                AppTools.setNewImageViewAvatar(holder.photo1, bean.getCatalog3s().get(0).getImage(), "1");
                StringBuffer buffer=new StringBuffer();
                buffer.append("    ");
                buffer.append(bean.getCatalog3s().get(0).getTitle());
                holder.content1.setText(buffer);
                holder.r1.setOnClickListener(new AreaListener(bean.getCatalog3s().get(0).getId()));
            }

            if (bean.getCatalog3s().get(1).getImage()==null&&bean.getCatalog3s().get(1).getContent()==null)
            {
                holder.r2.setVisibility(View.GONE);
            }
            else
            {
                holder.r2.setVisibility(View.VISIBLE);
                AppTools.setImageViewAvatar(holder.photo2, bean.getCatalog3s().get(1).getImage(), "1");
                holder.content2.setText(bean.getCatalog3s().get(1).getTitle());
                holder.r2.setOnClickListener(new AreaListener(bean.getCatalog3s().get(1).getId()));
            }

            if (bean.getCatalog3s().get(2).getImage()==null&&bean.getCatalog3s().get(2).getContent()==null)
            {
                holder.r3.setVisibility(View.GONE);
            }
            else
            {
                holder.r3.setVisibility(View.VISIBLE);
                AppTools.setImageViewAvatar(holder.photo3, bean.getCatalog3s().get(2).getImage(), "1");
                holder.content3.setText(bean.getCatalog3s().get(2).getTitle());
                holder.r3.setOnClickListener(new AreaListener(bean.getCatalog3s().get(2).getId()));
            }

            if (bean.getCatalog3s().get(3).getImage()==null&&bean.getCatalog3s().get(3).getContent()==null)
            {
                holder.r4.setVisibility(View.GONE);
            }
            else
            {
                holder.r4.setVisibility(View.VISIBLE);
                AppTools.setImageViewAvatar(holder.photo4, bean.getCatalog3s().get(3).getImage(), "1");
                holder.content4.setText(bean.getCatalog3s().get(3).getTitle());
                holder.r4.setOnClickListener(new AreaListener(bean.getCatalog3s().get(3).getId()));
            }
        }
        // When recycling, this is the same view object that was passed in, now rebound to position
        // i.
        return view;
    }

    /**
     * Click handler bound to one catalog3s item id. It uses the outer adapter's context to open
     * NewsActivity.
     */
    class AreaListener implements View.OnClickListener
    {
        /**
         * Sent as the "id" extra; it stays null when the no-argument constructor is used.
         */
        private String id;
        public Intent intent;

        AreaListener()
        {
        }

        AreaListener(String id)
        {
            this.id = id;
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onClick(View v)
        {
            // All four cases do the same thing; the switch only restricts handling to the r1 to r4
            // containers. Attaching this listener to any other view makes clicks do nothing.
            switch (v.getId())
            {
                case R.id.r1:
                    intent = new Intent();
                    // An explicit class target, so the intent goes to NewsActivity inside this
                    // app.
                    intent.setClass(context, NewsActivity.class);
                    intent.putExtra("id", id);
                    context.startActivity(intent);
                    break;
                case R.id.r2:
                    intent = new Intent();
                    intent.setClass(context, NewsActivity.class);
                    intent.putExtra("id", id);
                    context.startActivity(intent);
                    break;
                case R.id.r3:
                    intent = new Intent();
                    intent.setClass(context, NewsActivity.class);
                    intent.putExtra("id", id);
                    context.startActivity(intent);
                    break;
                case R.id.r4:
                    intent = new Intent();
                    intent.setClass(context, NewsActivity.class);
                    intent.putExtra("id", id);
                    context.startActivity(intent);
                    break;

            }

        }

    }

    /**
     * Per-row cache of the views looked up once at inflation: four photo and content pairs, the
     * date text ptime, and the four clickable containers r1 to r4.
     */
    private class ViewHolder
    {
        public ImageView photo1;
        public ImageView photo2;
        public ImageView photo3;
        public ImageView photo4;
        public TextView content1;
        public TextView content2;
        public TextView content3;
        public TextView content4;
        public TextView ptime;
        public LinearLayout r1;
        public LinearLayout r2;
        public LinearLayout r3;
        public LinearLayout r4;

    }

}
