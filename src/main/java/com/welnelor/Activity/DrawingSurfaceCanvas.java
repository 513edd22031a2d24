package com.welnelor.Activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Signature pad of CaptureSignatureActivity: each finger stroke is added to one Path, which is
 * drawn on the view's canvas (and so also on the canvas the dialog saves the signature from).
 */
public class DrawingSurfaceCanvas extends View {
    /**
     * All strokes share this one Path, and nothing here resets it, so every stroke stays drawn.
     */
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isDrawn = false;

    public DrawingSurfaceCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                // Consuming ACTION_DOWN is what makes the view receive the MOVE and UP events that
                // follow.
                return true;
            case MotionEvent.ACTION_MOVE:
            // UP also adds a segment, so a tap without movement still sets isDrawn.
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                isDrawn = true;
                invalidate();
                return true;
            default:
                // Other actions, such as cancel, are left unconsumed and do not mark the pad as
                // drawn.
                return false;
        }
    }

    /**
     * True once at least one stroke has been drawn.
     */
    public boolean getDrawingStatus() {
        return isDrawn;
    }
}
