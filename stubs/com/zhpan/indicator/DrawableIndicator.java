// Stand-in for zhpan DrawableIndicator (com.zhpan.indicator, not served): one bitmap dot a page, the
// selected page's dot drawn with the checked bitmap. Callers set the fields directly.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.zhpan.indicator.base.BaseIndicatorView;

public class DrawableIndicator extends BaseIndicatorView {
    /** The dot of the other pages. */
    public Bitmap mNormalBitmap;
    /** The dot of the selected page. */
    public Bitmap mCheckedBitmap;
    /** Whether initIconSize() may scale mNormalBitmap. */
    public boolean normalCanResize = true;
    /** Whether initIconSize() may scale mCheckedBitmap. */
    public boolean checkCanResize = true;
    /** The gap between dots in pixels. */
    public int mIndicatorPadding;
    /** The sizes initIconSize() scales the dots to. */
    public IndicatorSize mIndicatorSize;

    public DrawableIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws a drawable resource into a bitmap of its own size. */
    public Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** Scales the dots to the sizes in mIndicatorSize where allowed. */
    public void initIconSize() {
        if (mIndicatorSize == null) {
            return;
        }
        if (mNormalBitmap != null && normalCanResize) {
            mNormalBitmap = Bitmap.createScaledBitmap(mNormalBitmap, mIndicatorSize.normalWidth, mIndicatorSize.normalHeight, true);
        }
        if (mCheckedBitmap != null && checkCanResize) {
            mCheckedBitmap = Bitmap.createScaledBitmap(mCheckedBitmap, mIndicatorSize.checkedWidth, mIndicatorSize.checkedHeight, true);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < pageSize; i++) {
            Bitmap dot = i == currentPosition ? mCheckedBitmap : mNormalBitmap;
            if (dot != null) {
                width += dot.getWidth() + (i > 0 ? mIndicatorPadding : 0);
                height = Math.max(height, dot.getHeight());
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = 0;
        for (int i = 0; i < pageSize; i++) {
            Bitmap dot = i == currentPosition ? mCheckedBitmap : mNormalBitmap;
            if (dot != null) {
                canvas.drawBitmap(dot, x, (getHeight() - dot.getHeight()) / 2f, null);
                x += dot.getWidth() + mIndicatorPadding;
            }
        }
    }

    /** The dots' sizes in pixels. */
    public static class IndicatorSize {
        final int normalWidth;
        final int normalHeight;
        final int checkedWidth;
        final int checkedHeight;

        public IndicatorSize(int normalWidth, int normalHeight, int checkedWidth, int checkedHeight) {
            this.normalWidth = normalWidth;
            this.normalHeight = normalHeight;
            this.checkedWidth = checkedWidth;
            this.checkedHeight = checkedHeight;
        }
    }
}
