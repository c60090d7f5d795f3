/*
 * Draws a filled rounded rectangle in the outer colour across the whole view, then an inset one in
 * the inner colour, so the outer colour shows only as a border whose thickness is borderWidth.
 * Colours are read once at construction, and the two rects are refilled from the current size on
 * every draw.
 */
package com.caldazo.walkr.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.caldazo.walkr.R;
import com.caldazo.walkr.util.ViewUtils;

/**
 * A rounded rect in innerColor with a border in outerColor. The colours come from the
 * outerColor and innerColor attributes; the defaults are white and grey.
 */
public class ColorRectView extends View {

    private RectF outerRect;
    private RectF innerRect;
    private Paint outerPaint;
    private Paint innerPaint;

    private int cornerRadius;
    private int borderWidth;

    public ColorRectView(Context context) {
        // With no attributes, the white and grey defaults apply.
        this(context, null);
    }

    public ColorRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorRectView);
        int outerColor = a.getColor(R.styleable.ColorRectView_outerColor, Color.WHITE);
        int innerColor = a.getColor(R.styleable.ColorRectView_innerColor, Color.GRAY);
        // Both colours are read before recycling, since the TypedArray must not be used after
        // recycle.
        a.recycle();

        outerRect = new RectF();
        innerRect = new RectF();
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setStyle(Paint.Style.FILL);
        outerPaint.setColor(outerColor);
        innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setColor(innerColor);

        cornerRadius = ViewUtils.dpToPx(4, context);
        borderWidth = ViewUtils.dpToPx(2, context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reusing the rects avoids allocating inside onDraw.
        outerRect.left = 0;
        outerRect.top = 0;
        outerRect.right = getWidth();
        outerRect.bottom = getHeight();

        innerRect.left = borderWidth;
        innerRect.top = borderWidth;
        innerRect.right = getWidth() - borderWidth;
        innerRect.bottom = getHeight() - borderWidth;

        // The outer rect must be drawn first; the inner fill covers its middle.
        canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, outerPaint);
        // Subtracting the border width keeps the inner corner concentric with the outer one.
        canvas.drawRoundRect(innerRect, cornerRadius - borderWidth, cornerRadius - borderWidth, innerPaint);
    }

}
