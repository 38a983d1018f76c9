/*
 * Lets a RecyclerView grow to the full height of its content instead of being capped by the
 * parent's height, so that all of its rows are measured and laid out at once.
 */
package com.garrilix.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动计算高度的RecyclerView
 */
public class CalculateHeightRecyclerView  extends RecyclerView {

    public CalculateHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CalculateHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CalculateHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The height is passed as AT_MOST with a huge size; it is shifted right by 2 because a
        // MeasureSpec keeps the mode in the top two bits, so 2^29 - 1 still fits in the size bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }

}
