// Stand-in for EasyNavigation (com.next.easynavigation): a bottom tab bar over a ViewPager of fragments.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Configure with the setters, then build(): the fragments go into a ViewPager above a row of tabs (icon over title).
 * A tab tap asks the OnTabClickListener (true from onTabSelectEvent keeps the current tab), then shows that tab's
 * fragment. Only the plain mode (no centre button) is built; message counts are not shown.
 * Sizes given to the setters are dp unless noted.
 */
public class EasyNavigationBar extends LinearLayout {
    private String[] titleItems;
    private int[] normalIconItems;
    private int[] selectIconItems;
    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;
    private int iconSize;
    private int tabTextSize;
    private int tabTextTop;
    private int textSizeType;
    private int normalTextColor;
    private int selectTextColor;
    private ImageView.ScaleType scaleType;
    private int navigationBackground;
    private int navigationHeight;
    private int lineHeight;
    private int lineColor;
    private boolean smoothScroll;
    private boolean canScroll;
    private int hintPointLeft;
    private int hintPointTop;
    private int hintPointSize;
    private int msgPointColor;
    private int centerTextSize;
    private boolean centerAlignBottom;
    private OnTabClickListener onTabClickListener;
    private OnTabLoadListener onTabLoadListener;

    private int selectTabPosition;
    private Pager pager;
    private final View line;
    private final LinearLayout tabLayout;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> texts = new ArrayList<>();
    private final List<View> hintPoints = new ArrayList<>();

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClipChildren(false);
        line = new View(context);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        tabLayout = new LinearLayout(context);
        tabLayout.setClipChildren(false);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        defaultSetting();
    }

    /** Back to the default settings, with no tabs or fragments (the selected position is kept). */
    public EasyNavigationBar defaultSetting() {
        titleItems = new String[0];
        normalIconItems = new int[0];
        selectIconItems = new int[0];
        fragmentList = new ArrayList<>();
        iconSize = dp(22);
        tabTextSize = 12;
        tabTextTop = dp(2);
        textSizeType = TypedValue.COMPLEX_UNIT_DIP;
        normalTextColor = Color.parseColor("#666666");
        selectTextColor = Color.parseColor("#333333");
        scaleType = ImageView.ScaleType.CENTER_INSIDE;
        navigationBackground = Color.WHITE;
        navigationHeight = dp(60);
        lineHeight = 1;
        lineColor = Color.parseColor("#f7f7f7");
        smoothScroll = false;
        canScroll = false;
        hintPointLeft = dp(-3);
        hintPointTop = dp(-3);
        hintPointSize = dp(6);
        msgPointColor = Color.RED;
        onTabClickListener = null;
        onTabLoadListener = null;
        return this;
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar iconSize(int iconSize) {
        this.iconSize = dp(iconSize);
        return this;
    }

    /** In the unit of textSizeType (dp by default). */
    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    /** Gap between icon and title. */
    public EasyNavigationBar tabTextTop(int tabTextTop) {
        this.tabTextTop = dp(tabTextTop);
        return this;
    }

    /** A TypedValue unit for the text sizes: 1 dp, 2 sp. */
    public EasyNavigationBar textSizeType(int textSizeType) {
        this.textSizeType = textSizeType;
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        normalTextColor = color;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        selectTextColor = color;
        return this;
    }

    public EasyNavigationBar scaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public EasyNavigationBar navigationBackground(int color) {
        navigationBackground = color;
        return this;
    }

    public EasyNavigationBar navigationHeight(int height) {
        navigationHeight = dp(height);
        return this;
    }

    /** Divider above the tabs, in px. */
    public EasyNavigationBar lineHeight(int height) {
        lineHeight = height;
        return this;
    }

    public EasyNavigationBar lineColor(int color) {
        lineColor = color;
        return this;
    }

    /** Animate the page change when a tab is tapped. */
    public EasyNavigationBar smoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
        return this;
    }

    /** Pages can be swiped. */
    public EasyNavigationBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    /** Only the plain mode (0) is built. */
    public EasyNavigationBar mode(int mode) {
        return this;
    }

    /** The pages always sit above the bar (true), never under it. */
    public EasyNavigationBar hasPadding(boolean hasPadding) {
        return this;
    }

    /** Where the hint dot sits: its left edge from the icon's right edge, its bottom edge from the icon's top. */
    public EasyNavigationBar hintPointLeft(int left) {
        hintPointLeft = dp(left);
        return this;
    }

    public EasyNavigationBar hintPointTop(int top) {
        hintPointTop = dp(top);
        return this;
    }

    public EasyNavigationBar hintPointSize(int size) {
        hintPointSize = dp(size);
        return this;
    }

    /** Colour of the hint dot. */
    public EasyNavigationBar setMsgPointColor(int color) {
        msgPointColor = color;
        return this;
    }

    /** Message-count settings: accepted, but message counts are not shown. */
    public EasyNavigationBar msgPointLeft(int left) {
        return this;
    }

    public EasyNavigationBar msgPointTop(int top) {
        return this;
    }

    public EasyNavigationBar msgPointTextSize(int size) {
        return this;
    }

    public EasyNavigationBar msgPointSize(int size) {
        return this;
    }

    public EasyNavigationBar setMsgPointMoreRadius(int radius) {
        return this;
    }

    public EasyNavigationBar setMsgPointMoreWidth(float width) {
        return this;
    }

    public EasyNavigationBar setMsgPointMoreHeight(float height) {
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
        return this;
    }

    /** Called (posted) when build() has made the tabs. */
    public EasyNavigationBar setOnTabLoadListener(OnTabLoadListener listener) {
        onTabLoadListener = listener;
        return this;
    }

    /** Makes the tabs and, given fragments and a fragment manager, a new pager of those fragments; selects getSelectTabPosition(). */
    public void build() {
        tabLayout.removeAllViews();
        icons.clear();
        texts.clear();
        hintPoints.clear();
        line.setBackgroundColor(lineColor);
        line.getLayoutParams().height = lineHeight;
        tabLayout.setBackgroundColor(navigationBackground);
        tabLayout.getLayoutParams().height = navigationHeight;
        if (pager != null) {
            removeView(pager);
            pager = null;
        }
        if (fragmentManager != null && fragmentList != null && !fragmentList.isEmpty()) {
            final List<Fragment> fragments = fragmentList;
            pager = new Pager(getContext());
            pager.setId(View.generateViewId());
            pager.setOffscreenPageLimit(fragments.size());
            // setUserVisibleHint is called on page changes, as the pages expect.
            pager.setAdapter(new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }
            });
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    selectTabPosition = position;
                    showSelected();
                }
            });
            addView(pager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
        int count = titleItems.length > 0 ? titleItems.length : normalIconItems.length;
        for (int i = 0; i < count; i++) {
            tabLayout.addView(makeTab(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        selectTab(Math.max(0, Math.min(selectTabPosition, count - 1)), false);
        post(() -> {
            if (onTabLoadListener != null) {
                onTabLoadListener.onTabLoadCompleteEvent();
            }
        });
    }

    private View makeTab(final int position) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);
        tab.setClipChildren(false);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setClipChildren(false);
        FrameLayout iconBox = new FrameLayout(context);
        iconBox.setClipChildren(false);
        ImageView icon = new ImageView(context);
        icon.setScaleType(scaleType);
        iconBox.addView(icon, new FrameLayout.LayoutParams(iconSize, iconSize));
        View hint = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(msgPointColor);
        hint.setBackground(dot);
        hint.setVisibility(GONE);
        hint.setTranslationX(hintPointSize + hintPointLeft);
        hint.setTranslationY(-(hintPointSize + hintPointTop));
        iconBox.addView(hint, new FrameLayout.LayoutParams(hintPointSize, hintPointSize, Gravity.TOP | Gravity.END));
        TextView text = new TextView(context);
        text.setTextSize(textSizeType, tabTextSize);
        text.setText(position < titleItems.length ? titleItems[position] : "");
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = tabTextTop;
        if (position < normalIconItems.length) {
            column.addView(iconBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        if (position < titleItems.length) {
            column.addView(text, textParams);
        }
        tab.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tab.setOnClickListener(v -> {
            if (onTabClickListener != null) {
                if (position == selectTabPosition) {
                    onTabClickListener.onTabReSelectEvent(v, position);
                }
                if (onTabClickListener.onTabSelectEvent(v, position)) {
                    return;
                }
            }
            selectTab(position, smoothScroll);
        });
        icons.add(icon);
        texts.add(text);
        hintPoints.add(hint);
        return tab;
    }

    /** Marks the tab selected and shows its fragment. */
    public void selectTab(int position, boolean smoothScroll) {
        selectTabPosition = position;
        showSelected();
        if (pager != null && pager.getCurrentItem() != position) {
            pager.setCurrentItem(position, smoothScroll);
        }
    }

    private void showSelected() {
        for (int i = 0; i < icons.size(); i++) {
            boolean selected = i == selectTabPosition;
            int[] iconItems = selected && i < selectIconItems.length ? selectIconItems : normalIconItems;
            if (i < iconItems.length) {
                icons.get(i).setImageResource(iconItems[i]);
            }
            texts.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
        }
    }

    public int getSelectTabPosition() {
        return selectTabPosition;
    }

    /** The tab build() selects; once built, selects it now. */
    public void setSelectTabPosition(int position) {
        selectTabPosition = position;
        if (position < icons.size()) {
            selectTab(position, false);
        }
    }

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    /** Shows or hides the dot on a tab's icon. */
    public void setHintPoint(int position, boolean isShow) {
        if (position < hintPoints.size()) {
            hintPoints.get(position).setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public void clearHintPoint(int position) {
        setHintPoint(position, false);
    }

    /** Shows or hides the hint on a tab's icon, drawn with the given image instead of the dot. */
    public void setHintPoint(int position, boolean isShow, int imageRes) {
        if (position < hintPoints.size()) {
            View hint = hintPoints.get(position);
            if (isShow) {
                hint.setBackgroundResource(imageRes);
            }
            hint.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    /** The centre button's text size (sp); the plain mode built here has no centre button. */
    public EasyNavigationBar centerTextSize(int centerTextSize) {
        this.centerTextSize = centerTextSize;
        return this;
    }

    /** Whether the centre button lines up with the bottom of the bar (plain mode: no centre button). */
    public EasyNavigationBar centerAlignBottom(boolean centerAlignBottom) {
        this.centerAlignBottom = centerAlignBottom;
        return this;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnTabClickListener {
        /** true: stay on the current tab. */
        boolean onTabSelectEvent(View view, int position);

        /** The selected tab was tapped again. */
        boolean onTabReSelectEvent(View view, int position);
    }

    public interface OnTabLoadListener {
        void onTabLoadCompleteEvent();
    }

    /** A ViewPager that can refuse swipes. */
    private class Pager extends ViewPager {
        Pager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return canScroll && super.onInterceptTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return canScroll && super.onTouchEvent(event);
        }
    }
}
