// Stand-in for zhpan DrawableIndicator (com.zhpan.indicator, not served): one bitmap dot a page, the
// selected page's dot drawn with the checked bitmap. Fields keep the names callers use.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.zhpan.indicator.base.BaseIndicatorView;

public class DrawableIndicator extends BaseIndicatorView {
    /** The dot of the other pages (mNormalBitmap). */
    public Bitmap v;
    /** The dot of the selected page (mCheckedBitmap). */
    public Bitmap u;
    /** Whether f() may scale v (normalCanResize). */
    public boolean C = true;
    /** Whether f() may scale u (checkCanResize). */
    public boolean D = true;
    /** The gap between dots in pixels (mIndicatorPadding). */
    public int w;
    /** The sizes f() scales the dots to (mIndicatorSize). */
    public a B;

    public DrawableIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws a drawable resource into a bitmap of its own size (getBitmapFromVectorDrawable). */
    public Bitmap e(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** Scales the dots to the sizes in B where allowed (initIconSize). */
    public void f() {
        if (B == null) {
            return;
        }
        if (v != null && C) {
            v = Bitmap.createScaledBitmap(v, B.normalWidth, B.normalHeight, true);
        }
        if (u != null && D) {
            u = Bitmap.createScaledBitmap(u, B.checkedWidth, B.checkedHeight, true);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < pageSize; i++) {
            Bitmap dot = i == currentPosition ? u : v;
            if (dot != null) {
                width += dot.getWidth() + (i > 0 ? w : 0);
                height = Math.max(height, dot.getHeight());
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = 0;
        for (int i = 0; i < pageSize; i++) {
            Bitmap dot = i == currentPosition ? u : v;
            if (dot != null) {
                canvas.drawBitmap(dot, x, (getHeight() - dot.getHeight()) / 2f, null);
                x += dot.getWidth() + w;
            }
        }
    }

    /** The dots' sizes in pixels (IndicatorSize). */
    public static class a {
        final int normalWidth;
        final int normalHeight;
        final int checkedWidth;
        final int checkedHeight;

        public a(int normalWidth, int normalHeight, int checkedWidth, int checkedHeight) {
            this.normalWidth = normalWidth;
            this.normalHeight = normalHeight;
            this.checkedWidth = checkedWidth;
            this.checkedHeight = checkedHeight;
        }
    }
}
