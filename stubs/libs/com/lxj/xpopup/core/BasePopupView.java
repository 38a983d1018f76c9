// Stand-in for XPopup (com.lxj.xpopup): a popup shown as a full-window view over the activity.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * show() adds this view (the shadow) to the activity's decor view, with the content view (child 0) holding the
 * implementation layout. The first show runs initPopupContent() and onCreate(); onShow() follows once shown.
 * dismiss() hides it, runs onDismiss() and removes it once the dismiss animation's time has passed. onDestroy() runs when the activity is destroyed, or right after the
 * dismiss with isDestroyOnDismiss. Back and touches outside the implementation view dismiss it as popupInfo says.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    /** Always null: the popup is a view in the activity's window, not a dialog. */
    public Dialog dialog;
    private final FrameLayout popupContainer;
    private Activity activity;
    private boolean created;
    private boolean showing;
    private boolean destroyed;
    /** Created with the popup, resumed while it shows, destroyed with it. */
    private final androidx.lifecycle.LifecycleRegistry lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(this);

    public BasePopupView(Context context) {
        super(context);
        popupContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(limit(widthSpec, getPopupWidth(), getMaxWidth()), limit(heightSpec, getPopupHeight(), getMaxHeight()));
            }
        };
        addView(popupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** size > 0 fixes the size, max > 0 caps it; both never exceed max. */
    private static int limit(int spec, int size, int max) {
        if (size > 0) {
            return MeasureSpec.makeMeasureSpec(max > 0 ? Math.min(size, max) : size, MeasureSpec.EXACTLY);
        }
        if (max > 0 && (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(spec) > max)) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return spec;
    }

    /** The implementation layout's resource id. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** The popup's own animator, where it names one (null: the one popupInfo describes). */
    protected com.lxj.xpopup.animator.PopupAnimator getPopupAnimator() {
        return null;
    }

    /** How long the show and dismiss animations take, in ms. */
    public int getAnimationDuration() {
        return popupInfo == null ? 300 : popupInfo.animationDuration;
    }

    /** The frame that holds the implementation view. */
    public View getPopupContentView() {
        return popupContainer;
    }

    /** The view inflated from getImplLayoutId(). */
    public View getPopupImplView() {
        return popupContainer.getChildAt(0);
    }

    /** Adds the implementation view; runs once, before onCreate. */
    protected void initPopupContent() {
        if (popupContainer.getChildCount() == 0) {
            inflate(getContext(), getImplLayoutId(), popupContainer);
        }
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public BasePopupView show() {
        if (showing || destroyed) {
            return this;
        }
        activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            created = true;
            initPopupContent();
            moveLifecycle(Lifecycle.Event.ON_CREATE);
            onCreate();
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        dismiss();
                        destroy();
                    }
                });
            }
        }
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        if (getParent() != null) {
            // shown again before its dismiss animation's time had passed
            ((ViewGroup) getParent()).removeView(this);
        }
        setVisibility(VISIBLE);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        moveLifecycle(Lifecycle.Event.ON_RESUME);
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            popupContainer.setAlpha(0f);
            popupContainer.setScaleX(0.85f);
            popupContainer.setScaleY(0.85f);
            popupContainer.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(popupInfo.animationDuration)
                    .withEndAction(this::shown);
        } else {
            post(this::shown);
        }
        return this;
    }

    private void shown() {
        if (showing) {
            onShow();
        }
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        popupContainer.animate().cancel();
        // Hidden at once; as XPopup does, it leaves the window once the dismiss animation's time
        // has passed, so what its views posted meanwhile still runs.
        setVisibility(GONE);
        onDismiss();
        // As XPopup does, the lifecycle stops (and with isDestroyOnDismiss ends) once the dismiss
        // animation's time has passed: what arrives meanwhile still reaches the popup's observers.
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
            if (!showing) {
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(this);
                }
                moveLifecycle(Lifecycle.Event.ON_STOP);
                if (popupInfo.isDestroyOnDismiss) {
                    destroy();
                }
            }
        }, popupInfo.animationDuration);
    }

    private void destroy() {
        if (!destroyed) {
            destroyed = true;
            onDestroy();
            moveLifecycle(Lifecycle.Event.ON_DESTROY);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Touches the content does not take stop here; a tap outside the implementation view may dismiss. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
            View impl = getPopupImplView();
            int[] at = new int[2];
            if (impl != null) {
                impl.getLocationOnScreen(at);
            }
            float x = event.getRawX() - at[0];
            float y = event.getRawY() - at[1];
            if (impl == null || x < 0 || y < 0 || x >= impl.getWidth() || y >= impl.getHeight()) {
                dismiss();
            }
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ── the popup's own lifecycle (LiveData observed with the popup as owner) ──
    private LifecycleRegistry lifecycle;

    @Override
    public Lifecycle getLifecycle() {
        if (lifecycle == null) {
            lifecycle = new LifecycleRegistry(this);
        }
        return lifecycle;
    }

    /** Created at onCreate, resumed while shown, stopped after the dismiss animation's time, destroyed with onDestroy. */
    private void moveLifecycle(Lifecycle.Event event) {
        LifecycleRegistry registry = (LifecycleRegistry) getLifecycle();
        if (registry.getCurrentState() != Lifecycle.State.DESTROYED) {
            registry.handleLifecycleEvent(event);
        }
    }
}
