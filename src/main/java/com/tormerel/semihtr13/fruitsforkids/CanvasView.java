/*
 * Draws a freehand stroke that follows the user's finger, with a small red circle marking the
 * finger while it moves. onTouchEvent routes each touch to startTouch, moveTouch or upTouch, which
 * extend the shared path and circlePath. onDraw paints both after every invalidate.
 */
package com.tormerel.semihtr13.fruitsforkids;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CanvasView extends View {
    Bitmap bitmap;
    Canvas canvas;
    Path path;
    Paint paint;
    Context context;
    Paint circlePaint;
    Path circlePath;
    /**
     * Minimum movement in pixels, on either axis, before moveTouch adds a new segment; smaller
     * jitters are ignored.
     */
    static final float TOLERANCE = 4.0f;
    /**
     * Last accepted touch point, used as the control point of the next curve.
     */
    float mx,my;
    int width,height;


    public CanvasView(Context c, AttributeSet attrs) {
        super(c, attrs);
        context=c;
        path = new Path();
        paint=new Paint();
        circlePaint=new Paint();
        circlePath = new Path();

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(28f);

        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.RED);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeJoin(Paint.Join.MITER);
        circlePaint.setStrokeWidth(4f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);

    }

    public void startTouch(float x, float y) {
        path.moveTo(x, y);
        mx = x;
        my = y;
    }

    public void moveTouch(float x, float y) {

        float dx = Math.abs(x - mx);
        float dy = Math.abs(y - my);

        // For example, from (10,10) a move to (13,12) is skipped, while (14,10) adds a curve
        // controlled by (10,10) and ending at the midpoint (12,10), which rounds the corners
        // between samples.
        if (dx >= TOLERANCE || dy >= TOLERANCE) {
            path.quadTo(mx, my, (x + mx)/2, (y + my)/2);
            mx = x;
            my = y;

            circlePath.reset();
            // A ring of radius 30 around the new point, rebuilt on each accepted move so only one
            // ring shows.
            circlePath.addCircle(mx, my, 30, Path.Direction.CW);
        }
    }

    public void clearCanvas(){
        path.reset();
        invalidate();
    }


    public void upTouch() {
        // Extends the stroke from the last midpoint to the last accepted point, then hides the
        // ring.
        path.lineTo(mx, my);
        circlePath.reset();
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
        canvas.drawPath(circlePath, circlePaint);

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                moveTouch(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                upTouch();
                invalidate();
                break;
        }
        // Returning true for every action keeps this view receiving the MOVE and UP events that
        // follow a DOWN.
        return true;
    }




}
