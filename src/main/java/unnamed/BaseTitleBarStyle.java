/*
 * Builds the default child views of a title bar: a centered title, left and right text views, and
 * a bottom divider, with dp sizes converted to pixels for the current display. Every text view
 * comes from createTextView, so a subclass that overrides it changes all three, and a subclass
 * must supply the left icon through getLeftIconDrawable. The static helpers choose the drawable
 * and background calls that suit the API level, and test whether a text view shows any text or
 * icon.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseTitleBarStyle implements com.hjq.bar.ITitleBarInitializer {

    /**
     * Returns true when the view has non-empty text or a compound drawable on any side, so a view
     * that shows only an icon counts as having content.
     */
    public static boolean hasText(TextView textView) {
        if (!TextUtils.isEmpty(textView.getText())) {
            return true;
        }
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                return true;
            }
        }
        return false;
    }


    /**
     * From API 21 the drawable is resolved against the context's theme so themed attributes apply;
     * older releases use the overload without a theme.
     */
    public static Drawable getDrawableCompat(Context context, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getResources().getDrawable(id, context.getTheme());
        } else {
            return context.getResources().getDrawable(id);
        }
    }


    /**
     * setBackground exists only from API 16, so earlier releases use the deprecated
     * setBackgroundDrawable, and the annotation silences the deprecation warning.
     */
    @SuppressWarnings("deprecation")
    public static void setBackgroundCompat(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Single factory for every text view built here; override it to substitute a custom TextView
     * subclass.
     */
    protected TextView createTextView(Context context) {
        return new TextView(context);
    }

    public abstract Drawable getLeftIconDrawable(Context context);

    @Override
    public int getVerticalPadding(Context context) {
        // 15 dp converted to pixels and truncated by the cast: density 2.0 gives 30 px, density
        // 1.5 gives 22 (from 22.5).
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getHorizontalPadding(Context context) {
        // 12 dp, truncated the same way, e.g. 24 px at density 2.0 or 18 px at density 1.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
    }

    @Override
    public TextView getTitleView(Context context) {
        TextView textView = createTextView(context);
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
        textView.setGravity(Gravity.CENTER);
        textView.setFocusable(true);
        textView.setSingleLine();
        // Marquee scrolling needs single-line text, a repeat limit of -1 for endless scrolling and
        // the selected state set below; without setSelected(true) a long title would not scroll.
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
        textView.setSelected(true);
        textView.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, textView.getResources().getDisplayMetrics()));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return textView;
    }

    @Override
    public TextView getLeftView(Context context) {
        TextView textView = createTextView(context);
        // The icon from the subclass goes on the left at its intrinsic bounds; a null result
        // leaves the view without an icon.
        textView.setCompoundDrawablesWithIntrinsicBounds(getLeftIconDrawable(context), null, null, null);
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setFocusable(true);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, textView.getResources().getDisplayMetrics()));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return textView;
    }

    @Override
    public TextView getRightView(Context context) {
        TextView textView = createTextView(context);
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setFocusable(true);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, textView.getResources().getDisplayMetrics()));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return textView;
    }

    @Override
    public View getLineView(Context context) {
        View lineView = new View(context);
        // One pixel tall, not dp, and pinned to the bottom edge; no color or background is set
        // here.
        lineView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        return lineView;
    }
}
