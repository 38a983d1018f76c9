// Stand-in for GuideView (com.binioter.guideview): a mask over the activity with the target cut out and the components around it.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class Guide {
    private final GuideBuilder config;
    private boolean outsideTouchable;
    private boolean shouldCheckLocInWindow = true;
    private MaskView mask;

    Guide(GuideBuilder config) {
        this.config = config;
        outsideTouchable = config.outsideTouchable;
    }

    /** true: touches go through the mask to the views under it. */
    public void setOutsideTouchable(boolean touchable) {
        outsideTouchable = touchable;
    }

    /** true (default): a target still at (0, 0) in its window counts as not laid out, and nothing is shown. */
    public void setShouldCheckLocInWindow(boolean check) {
        shouldCheckLocInWindow = check;
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    /** Adds the mask to overlay, or to the activity's decor view. */
    public void show(Activity activity, ViewGroup overlay) {
        View target = config.targetView;
        if (mask != null || target == null) {
            return;
        }
        ViewGroup parent = overlay != null ? overlay : (ViewGroup) activity.getWindow().getDecorView();
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationInWindow(at);
        if (shouldCheckLocInWindow && at[0] == 0 && at[1] == 0) {
            return;
        }
        parent.getLocationInWindow(origin);
        RectF rect = new RectF(at[0] - origin[0], at[1] - origin[1], at[0] - origin[0] + target.getWidth(), at[1] - origin[1] + target.getHeight());
        rect.left -= config.paddingLeft != 0 ? config.paddingLeft : config.padding;
        rect.top -= config.paddingTop != 0 ? config.paddingTop : config.padding;
        rect.right += config.paddingRight != 0 ? config.paddingRight : config.padding;
        rect.bottom += config.paddingBottom != 0 ? config.paddingBottom : config.padding;
        mask = new MaskView(activity, rect);
        for (Component component : config.components) {
            mask.addView(component.getView(activity.getLayoutInflater()));
        }
        parent.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mask.requestFocus();
        if (config.listener != null) {
            config.listener.onShown();
        }
    }

    /** Removes the mask (after the exit animation, if any) and reports onDismiss. */
    public void dismiss() {
        final MaskView view = mask;
        if (view == null || view.getParent() == null || view.dismissing) {
            return;
        }
        view.dismissing = true;
        if (config.exitAnimationId == -1) {
            remove(view);
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), config.exitAnimationId);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // Removing a view while it draws its animation is not allowed: done after the frame.
                view.post(() -> remove(view));
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        view.startAnimation(animation);
    }

    private void remove(MaskView view) {
        ((ViewGroup) view.getParent()).removeView(view);
        mask = null;
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }

    /** Child i is the view of config.components[i]. */
    private class MaskView extends ViewGroup {
        private final RectF target;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        boolean dismissing;

        MaskView(Context context, RectF target) {
            super(context);
            this.target = target;
            paint.setColor(Color.argb(config.alpha, 0, 0, 0));
            setWillNotDraw(false);
            setFocusableInTouchMode(true);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(heightSpec));
            measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            float density = getResources().getDisplayMetrics().density;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component c = config.components.get(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float alongX = c.getFitPosition() == Component.FIT_START ? target.left
                        : c.getFitPosition() == Component.FIT_END ? target.right - w : target.centerX() - w / 2f;
                float alongY = c.getFitPosition() == Component.FIT_START ? target.top
                        : c.getFitPosition() == Component.FIT_END ? target.bottom - h : target.centerY() - h / 2f;
                float x;
                float y;
                switch (c.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = target.left - w;
                        y = alongY;
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = target.right;
                        y = alongY;
                        break;
                    case Component.ANCHOR_TOP:
                        x = alongX;
                        y = target.top - h;
                        break;
                    case Component.ANCHOR_OVER:
                        x = target.centerX() - w / 2f;
                        y = target.centerY() - h / 2f;
                        break;
                    default:
                        x = alongX;
                        y = target.bottom;
                        break;
                }
                int left = (int) (x + c.getXOffset() * density);
                int top = (int) (y + c.getYOffset() * density);
                child.layout(left, top, left + w, top + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!config.overlayTarget) {
                path.addRoundRect(target, config.corner, config.corner, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (outsideTouchable) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP && config.autoDismiss) {
                dismiss();
            }
            return true;
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && config.autoDismiss) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
    }
}
