/*
 * Holds the avatar image and content text of one item_question_lunbo line and fills them by hand
 * from a QuestionLunboBean.Item through bind. This is needed because the layout declares no
 * bindable variable and its rebind writes nothing. Callers inflate the binding with one of the
 * inflate overloads, then call bind for each item it shows.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;
import com.garrilix.common.bean.QuestionLunboBean;

import unnamed.ImageLoader;

/**
 * Binding for item_question_lunbo: one line of the rolling withdraw list, filled by bind(item).
 */
public abstract class ItemQuestionLunboBinding extends ViewDataBinding {
    @NonNull
    public final ImageView lunboAvatarIv;

    @NonNull
    public final TextView lunboContentTv;

    protected ItemQuestionLunboBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView lunboAvatarIv, TextView lunboContentTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lunboAvatarIv = lunboAvatarIv;
        this.lunboContentTv = lunboContentTv;
    }

    /** Shows who withdrew how much. */
    public void bind(@NonNull QuestionLunboBean.Item item) {
        // Formats answer_qy_lunbo_text with the nickname first and the money second, so the
        // string's placeholders must take them in that order. The context comes from the root
        // view.
        lunboContentTv.setText(getRoot().getContext().getString(R.string.answer_qy_lunbo_text, item.getNickname(), item.getMoney()));
        ImageLoader.load(getRoot().getContext(), item.getAvatar(), lunboAvatarIv);
    }

    /**
     * Inflates item_question_lunbo with the default binding component. attachToRoot decides
     * whether the new view is added to root at once or left for the caller to add.
     */
    @NonNull
    public static ItemQuestionLunboBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemQuestionLunboBinding>inflateInternal(inflater, R.layout.item_question_lunbo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuestionLunboBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemQuestionLunboBinding>inflateInternal(inflater, R.layout.item_question_lunbo, null, false, DataBindingUtil.getDefaultComponent());
    }
}
