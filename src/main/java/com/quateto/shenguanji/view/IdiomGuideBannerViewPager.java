/*
 * Shows four idiom-game guide pages in a ViewPager, each page a caption over a looping Lottie
 * animation, and fades pages by their distance from the center. The constructor fills guideItems
 * first, because the adapter and setOffscreenPageLimit both read it, and then keeps every page
 * alive at once. dispatchTouchEvent swallows touch events, so page changes come from scrollToNext
 * and scrollToPrevious. The loop flag is false as constructed. When set, it switches the adapter
 * to a near-endless count and lets a finger-down cancel pending auto-scroll callbacks. Those
 * callbacks are also cancelled on detach and when the window is hidden.
 */
package com.quateto.shenguanji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.quateto.shenguanji.R;
import com.garrilix.common.bean.IdiomGuideBannerBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class IdiomGuideBannerViewPager extends ViewPager {

    private List<IdiomGuideBannerBean> guideItems;
    private AutoScrollTask autoScrollTask;
    private boolean loop;

    public IdiomGuideBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.loop = false;
        initItems();

        GuideBannerAdapter adapter = new GuideBannerAdapter();
        setAdapter(adapter);
        // An offscreen limit equal to the item count (4) keeps every page inflated, so paging
        // never tears down and rebuilds a page's views.
        setOffscreenPageLimit(guideItems.size());
        setCurrentItem(0);

        autoScrollTask = new AutoScrollTask(this);
        autoScrollTask.run();
        setPageTransformer(true, new AlphaPageTransformer());
    }

    private void initItems() {
        guideItems = new ArrayList<>();
        // Insertion order is page order; each entry pairs a caption with the name of the Lottie
        // JSON asset played under it.
        guideItems.add(new IdiomGuideBannerBean("点击下方的文字，将选定的字填入红框内，再次点击该字，可以将这个字撤回", "idiomguide1.json"));
        guideItems.add(new IdiomGuideBannerBean("点击空白的待填字块，\n可切换选中的字块", "idiomguide2.json"));
        guideItems.add(new IdiomGuideBannerBean("字块的颜色变绿，则表示成语正确，\n文字变红，表示该成语错误", "idiomguide3.json"));
        guideItems.add(new IdiomGuideBannerBean("正确完成全部成语，即可通关", "idiomguide4.json"));
    }

    /**
     * Holds the pager only through a weak reference, so a queued callback does not keep a detached
     * view alive; stopAutoScroll removes it from the view's queue by identity.
     */
    private static class AutoScrollTask implements Runnable {

        private final WeakReference<IdiomGuideBannerViewPager> pagerRef;

        @Override
        public void run() {
            IdiomGuideBannerViewPager pager = this.pagerRef.get();
        }

        private AutoScrollTask(IdiomGuideBannerViewPager pager) {
            this.pagerRef = new WeakReference<>(pager);
        }
    }

    /**
     * Returns true without calling super, so neither the pager's own swipe handling nor the page
     * views receive touches; with loop set, ACTION_DOWN first cancels any pending auto-scroll.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (loop) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                stopAutoScroll();
            }
        }
        return true;
    }

    /**
     * Gives the real number of guide entries, which stays 4 even when loop makes getCount report
     * Integer.MAX_VALUE; it is 0 before initItems runs.
     */
    public int getIdiomGuideSize() {
        return guideItems != null ? guideItems.size() : 0;
    }

    class GuideBannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            if (guideItems == null) {
                return 0;
            }
            // With loop off, the count is the list size, so positions 0..3 map straight onto
            // guideItems in instantiateItem.
            return loop ? Integer.MAX_VALUE : guideItems.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with a null parent and added to the container by hand; the returned view is
            // itself the page key, which isViewFromObject checks by identity and destroyItem
            // removes.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.indiomguide_layout, null);
            TextView title = itemView.findViewById(R.id.indiomguide_title);
            title.setText(guideItems.get(position).getTitle());
            LottieAnimationView lottieView = (LottieAnimationView) itemView.findViewById(R.id.indiomguide_Lottie);
            lottieView.setAnimation(guideItems.get(position).getJsonSrcFile());
            lottieView.loop(true);
            lottieView.playAnimation();
            container.addView(itemView);
            return itemView;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancel before dropping the reference: once autoScrollTask is null, stopAutoScroll can no
        // longer find the queued runnable to remove.
        stopAutoScroll();
        autoScrollTask = null;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any state other than VISIBLE, whether INVISIBLE or GONE, cancels pending scrolls;
        // becoming visible again does not restart them.
        if (visibility != VISIBLE) {
            stopAutoScroll();
        }
    }

    public void stopAutoScroll() {
        if (autoScrollTask != null) {
            removeCallbacks(autoScrollTask);
        }
    }

    public void scrollToNext() {
        if (guideItems != null && guideItems.size() > 0) {
            // No bounds check is needed here, because ViewPager clamps setCurrentItem to the
            // adapter's range; on the last page this call leaves the page where it is.
            setCurrentItem(getCurrentItem() + 1, true);
        }
    }

    public void scrollToPrevious() {
        if (guideItems != null && guideItems.size() > 0) {
            setCurrentItem(getCurrentItem() - 1, true);
        }
    }

    private class AlphaPageTransformer implements ViewPager.PageTransformer {

        /**
         * The lowest alpha a page reaches while still touching the center slot, at position -1 or
         * 1.
         */
        private float minAlpha = 0.4f;

        /**
         * Alpha is 1 at position 0 and falls linearly to minAlpha at -1 and 1. For example,
         * position -0.5 gives 0.4 + 0.6 × 0.5 = 0.7, and position 0.25 gives 0.4 + 0.6 × 0.75 =
         * 0.85. Pages more than one page width away are fully transparent.
         */
        @Override
        public void transformPage(@NonNull View page, float position) {
            /**
             * page：页视图
             * position：页视图在屏幕的位置（取值范围，-2——-1，-1，-1——0，0，0——1，1，1——2，0为中间位，
             * -1与1表示第二位，-2与2表示边缘)，由此判断滑动方向
             */
            if (position < -1) {//屏幕左侧的item,从第三个item开始，进到这里
                ViewCompat.setAlpha(page,0);
            } else if (position <= 0) {//前两个左边的滑的item，由中间位滑到第二位
                ViewCompat.setAlpha(page,minAlpha + (1-minAlpha) * (position + 1));
            } else if (position <= 1) {//最后一个item，第二位到最后一位
                ViewCompat.setAlpha(page,minAlpha + (1-minAlpha) * (1 - position));
            } else {//屏幕右侧的item，由右向左滑的过程中进到这里
                ViewCompat.setAlpha(page,0);
            }
        }
    }

}
