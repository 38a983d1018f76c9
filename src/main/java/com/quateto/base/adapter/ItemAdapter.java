/*
 * BaseAdapter over a copied list of items. getView inflates a cell from one layout the first time,
 * keeps an ItemViewHolder in the cell's tag, and passes that holder to convert every time the cell
 * is shown.
 */
package com.quateto.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A list of items for a GridView or ListView, each shown in one layout; subclasses fill a cell in convert. */
public abstract class ItemAdapter<T> extends BaseAdapter {

    protected final Context context;
    private final int layoutId;
    private final List<T> data = new ArrayList<>();

    public ItemAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        if (items != null) {
            data.addAll(items);
        }
    }

    public abstract void convert(ItemViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so ids change whenever items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A reused cell brings back its holder and its cached views; convert must set every
            // view, or values from the cell's earlier item stay.
            holder = (ItemViewHolder) convertView.getTag();
        }
        convert(holder, data.get(position), position);
        return convertView;
    }
}
