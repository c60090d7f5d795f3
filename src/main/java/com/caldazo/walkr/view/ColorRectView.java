package com.caldazo.walkr.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class ColorRectView extends View {

    private RectF outerRect;
    private RectF innerRect;
    private Paint outerPaint;
    private Paint innerPaint;

    private int cornerRadius;
    private int borderWidth;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rebuilt each draw so both rects follow the current view size.
        outerRect.left = 0;
        outerRect.top = 0;
        outerRect.right = getWidth();
        outerRect.bottom = getHeight();

        innerRect.left = borderWidth;
        innerRect.top = borderWidth;
        innerRect.right = getWidth() - borderWidth;
        innerRect.bottom = getHeight() - borderWidth;

        canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, outerPaint);
        // Drawn after the outer rect so only a border-wide ring stays visible; radius shrinks by
        // the border to keep curves concentric, e.g. 10 − 2 = 8.
        canvas.drawRoundRect(innerRect, cornerRadius - borderWidth, cornerRadius - borderWidth, innerPaint);
    }

}
