/*
 * Holds a banner page whose root view is itself the ImageView, cast once so binding code can reach
 * it directly.
 */
package com.quateto.shenguanji.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageHolder(@NonNull View view) {
        super(view);
        imageView = (ImageView) view;
    }
}
