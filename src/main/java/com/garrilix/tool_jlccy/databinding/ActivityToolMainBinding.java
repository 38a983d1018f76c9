/*
 * The typed access to the activity_tool_main layout, holding its bottom navigation and page pager.
 * Every inflate overload passes this layout's id to ViewDataBinding's inflateInternal. Both bind
 * forms go through the data binding mapper, which checks the root's tag and builds the matching
 * implementation.
 */
package com.garrilix.tool_jlccy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for the activity_tool_main layout: the pages and the bottom navigation under them.
 */
public abstract class ActivityToolMainBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the inflated layout.
   */
  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * _localFieldCount goes to ViewDataBinding, which tracks that many observed values.
   */
  protected ActivityToolMainBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityToolMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, as set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityToolMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, so this is where the layout id is fixed.
    return ViewDataBinding.<ActivityToolMainBinding>inflateInternal(inflater, com.garrilix.tool_jlccy.R.layout.activity_tool_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityToolMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root's layout attributes are not turned
    // into layout parameters.
    return ViewDataBinding.<ActivityToolMainBinding>inflateInternal(inflater, com.garrilix.tool_jlccy.R.layout.activity_tool_main, null, false, component);
  }

  public static ActivityToolMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper builds the binding only if the view's root tag matches this layout's tag. A view
    // from another layout throws there.
    return (ActivityToolMainBinding)bind(component, view, com.garrilix.tool_jlccy.R.layout.activity_tool_main);
  }
}
