/*
 * Declares the binding type for the fragment_home_feed layout, exposing the empty-state and
 * loading included bindings, the pull-to-refresh container and the recycler view as final fields.
 * The static inflate overloads create a binding by inflating that layout, and the bind overloads
 * attach one to a view that already exists. Both paths go through ViewDataBinding with
 * R.layout.fragment_home_feed, and the overloads that take no component pass DataBindingUtil's
 * default component.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quateto.base.PullRefreshLayout;
import com.quateto.home.model.HomeFragmentModel;
import com.quateto.home.widget.FloatingWidget;
import com.quateto.home.widget.ZOrderRecyclerView;
import com.quateto.shenguanji.R;

public abstract class FragmentHomeFeedBinding extends ViewDataBinding {
  @NonNull
  public final BizLayEmptyBinding emptyLayout;

  @NonNull
  public final BizLoadingViewBinding loadingLayout;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final ZOrderRecyclerView recyclerView;

  /**
   * _localFieldCount is handed to the parent, which uses it for the number of observed fields.
   */
  protected FragmentHomeFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout animationLay, BizLayEmptyBinding emptyLayout, BizLoadingViewBinding loadingLayout,
      FloatingWidget floatingWidget, FloatingWidget fwThousandsYuanPass,
      PullRefreshLayout pullRefreshLayout, ZOrderRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * The concrete binding implements this, and its setVariable calls it for the model's variable
   * id.
   */
  public abstract void setModel(@Nullable HomeFragmentModel model);

  @NonNull
  public static FragmentHomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so that overload does
    // all of the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeFeedBinding>inflateInternal(inflater, R.layout.fragment_home_feed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached, and the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentHomeFeedBinding>inflateInternal(inflater, R.layout.fragment_home_feed, null, false, component);
  }

  public static FragmentHomeFeedBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for the bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the lookup is made for fragment_home_feed; the cast relies on the
    // view having been inflated from that layout.
    return (FragmentHomeFeedBinding)bind(component, view, R.layout.fragment_home_feed);
  }
}
