/*
 * Binds the fragment_tx_history layout to a typed object that exposes its list and its back image
 * as public fields. The static inflate overloads inflate the layout, and bind wraps a view that is
 * already inflated. Both go through ViewDataBinding with R.layout.fragment_tx_history. The
 * overloads that take no component pass DataBindingUtil's default one. The concrete subclass finds
 * the views and hands them to the protected constructor.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quateto.shenguanji.R;

public abstract class FragmentTxHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView telephoneBack;

  /**
   * Receives every view of the layout that has an id, but keeps only recyclerView and
   * telephoneBack. head and title are accepted so the parameter list matches the subclass's call,
   * and they are not stored.
   */
  protected FragmentTxHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout head, RecyclerView recyclerView, ImageView telephoneBack, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.telephoneBack = telephoneBack;
  }

  @NonNull
  public static FragmentTxHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTxHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that is attached to nothing.
    return ViewDataBinding.<FragmentTxHistoryBinding>inflateInternal(inflater, R.layout.fragment_tx_history, null, false, component);
  }

  @NonNull
  public static FragmentTxHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTxHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root as a child.
    return ViewDataBinding.<FragmentTxHistoryBinding>inflateInternal(inflater, R.layout.fragment_tx_history, root, attachToRoot, component);
  }

  public static FragmentTxHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTxHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the shared bind which binding to build for view; the ViewDataBinding it
    // returns is cast back to this type.
    return (FragmentTxHistoryBinding)bind(component, view, R.layout.fragment_tx_history);
  }
}
