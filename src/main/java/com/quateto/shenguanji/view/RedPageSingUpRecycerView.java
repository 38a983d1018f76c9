/*
 * Shows sign-in days as a horizontal row of red-packet cells. Each cell reflects one
 * CashRedPageBean.Sign_data entry as signed, expired or default, and only today's unsigned cell
 * can be tapped. The constructor sets up a horizontal XLinearLayoutManager and a SignAdapter that
 * reads the view's own signList. setIdiomAnswerLists refills that list in place and asks the
 * adapter to rebind every cell. A tap on the tappable cell reaches the listener given to
 * setOnClickItemListenerSign, along with the cell's position.
 */
package com.quateto.shenguanji.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateto.shenguanji.R;
import com.garrilix.common.bean.CashRedPageBean;
import com.garrilix.common.widget.XLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class RedPageSingUpRecycerView extends RecyclerView {

    /**
     * Owned by this view and refilled in place rather than replaced, so the adapter always reads
     * the current entries through the outer instance.
     */
    List<CashRedPageBean.Sign_data> signList = new ArrayList<>();
    OnSignItemClickListener clickListener;

    public RedPageSingUpRecycerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public RedPageSingUpRecycerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initState();
        setupList();
    }

    private void setupList(){
        // 设置水平方向的 LayoutManager
        LinearLayoutManager layoutManager = new XLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);

        // 创建适配器
        SignAdapter adapter = new SignAdapter();

        // 设置适配器
        setAdapter(adapter);

    }

    /**
     * Copies the given entries instead of keeping the caller's list. The list must not be null,
     * because addAll would throw a NullPointerException. notifyDataSetChanged rebinds every cell,
     * since no finer-grained change is reported.
     */
    public void setIdiomAnswerLists(List<CashRedPageBean.Sign_data> list){
        // 更新数据源
        if (signList!= null) {
            signList.clear();
        }
        signList.addAll(list);
        // 通知适配器数据已更改
        Adapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void initState() {
    }

    class SignAdapter extends Adapter<SignViewHolder>{

        @NonNull
        @Override
        public SignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_red_page_layout, parent, false);
            // Clears any padding set in the inflated layout, so the cell's content fills its
            // bounds.
            view.setPadding(0,0,0,0);
            return new SignViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SignViewHolder holder,@SuppressLint("RecyclerView") int position) {
            // Positions outside 0..size-1 leave the holder exactly as it was.
            if (position < 0 || signList == null || position > signList.size() - 1) {
                return;
            }

            // Holders are reused, so the icon, label and click state are reset to the default
            // first; without this reset, a recycled cell could keep an earlier day's sign icon or
            // click handler.
            holder.signIcon.setVisibility(View.GONE);
            holder.dayText.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(null);
            // setOnClickListener(null) leaves the view clickable, so clickable is turned off
            // explicitly.
            holder.itemView.setClickable(false);
            // The day label is written first and then overwritten for signed or expired entries;
            // when both flags are set, signed wins over expired.
            holder.dayText.setText("第" + signList.get(position).getUse_day()+"天");
            if (signList.get(position).isIs_sign()) {//设置已签
                holder.signImage.setImageResource(R.mipmap.baiyuan_redpacket1_pic);
                holder.dayText.setText("已签");
            } else if (signList.get(position).isIs_out_date()) {//已过期
                holder.signImage.setImageResource(R.mipmap.baiyuan_redpacket3_pic);
                holder.dayText.setText("已过期");
            } else {//默认
                holder.signImage.setImageResource(R.mipmap.xychb_hb_default);
            }

            // Today's cell becomes tappable only while it is unsigned. The sign icon replaces the
            // label, and setting a listener makes the view clickable again. A signed cell for
            // today keeps the signed image and label.
            if (signList.get(position).isIs_today()) {//可以点击签到
                if (!signList.get(position).isIs_sign()) {
                    holder.signIcon.setVisibility(View.VISIBLE);
                    holder.dayText.setVisibility(View.GONE);
                    // The lambda captures the position at bind time; every data change goes
                    // through notifyDataSetChanged, so each cell is rebound with a fresh position.
                    holder.itemView.setOnClickListener(v -> handleItemClick(position,v));
                }
            }
        }

        private void handleItemClick(int position,View v){
            // clickListener must be set before a tappable cell is tapped, because it is not
            // checked for null here.
            clickListener.onSignClicked(position);
        }

        @Override
        public int getItemCount() {
            return signList== null?0:signList.size();
        }
    }

    class SignViewHolder extends ViewHolder {

        private TextView dayText;
        private ImageView signImage;
        private ImageView signIcon;

        public SignViewHolder(View itemView) {
            super(itemView);
            this.signImage = itemView.findViewById(R.id.item_red_img);
            this.dayText = itemView.findViewById(R.id.item_red_day);
            this.signIcon = itemView.findViewById(R.id.item_red_day_sign);
        }

    }

    public void setOnClickItemListenerSign(OnSignItemClickListener listener){
        this.clickListener = listener;
    }

    /**
     * Receives the adapter position, which is also the index into the list last passed to
     * setIdiomAnswerLists.
     */
    public interface OnSignItemClickListener {
        void onSignClicked(int position);
    }

}
