/*
 * Feeds a list view with IdiomBean names, one item_tool_home row per entry, showing only each
 * bean's name in item_content_tv.
 */
package com.garrilix.tool_cytzj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrilix.common.bean.jlccy.IdiomBean;
import com.garrilix.tool_jlccy.R;

import java.util.List;

public class IdiomListAdapter extends BaseAdapter {

    private List<IdiomBean> items;
    private LayoutInflater inflater;

    public IdiomListAdapter(Context context, List<IdiomBean> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is shown as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused and only its text is replaced; new rows are inflated without a
        // parent.
        if(view == null) {
            view = inflater.inflate(R.layout.item_tool_home, null);
        }

        TextView titleTv = view.findViewById(R.id.item_content_tv);
        titleTv.setText(items.get(i).getName());
        return view;
    }
}
