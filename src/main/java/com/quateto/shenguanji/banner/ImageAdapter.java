/*
 * Supplies banner pages that each show one image: onCreateHolder builds a full-size ImageView
 * inside an ImageHolder, and onBindView loads the item's URL into it with Glide. The adapter is
 * constructed with a null data list.
 */
package com.quateto.shenguanji.banner;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garrilix.common.bean.ToolSubjectItemBean;
import com.youth.banner.adapter.BannerAdapter;

public class ImageAdapter extends BannerAdapter<ToolSubjectItemBean, ImageHolder> {
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // -1 is MATCH_PARENT for both width and height, so the image fills the banner page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        imageView.setAdjustViewBounds(true);

        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, ToolSubjectItemBean data, int position, int size) {
        // A null item is left unbound, so a recycled view keeps the image it showed before.
        if(data==null){
            return;
        }
        Glide.with(holder.itemView)
                .load(data.getUrl())
                .into(holder.imageView);
    }

    protected ImageAdapter() {
        super(null);
    }
}
