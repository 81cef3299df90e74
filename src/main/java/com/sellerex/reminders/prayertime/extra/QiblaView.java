/*
 * Draws a compass image with a needle on top and turns them by the values given in setOrientation.
 * The view is measured at twice the compass bitmap's size, and both bitmaps are positioned around
 * its centre; a matrix rebuilt on each update rotates the needle by the Kaaba bearing, and onDraw
 * rotates the whole canvas against the azimuth.
 */
package com.sellerex.reminders.prayertime.extra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

import com.sellerex.reminders.prayertime.R;

public class QiblaView extends View {
    private Bitmap compassBitmap;
    private Bitmap needleBitmap;
    private Context context;
    private float azimuth = 0;
    private float pitch = 0;
    private Matrix needleMatrix = new Matrix();

    /**
     * Placeholder size; init replaces it with values based on the compass bitmap.
     */
    private int viewWidth = 240;
    private int viewHeight = 240;
    private float centerX = viewWidth * 0.5f;
    private float centerY = viewHeight * 0.5f;

    public QiblaView(Context context) {
        super(context);
        this.context = context;
        init();
        this.context = context;
    }

    private void init() {
        needleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qibla_needle);
        compassBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.compass_view);

        // Doubling the size leaves room for the compass when the canvas rotates around the centre.
        viewWidth = compassBitmap.getWidth() * 2;
        viewHeight = compassBitmap.getHeight() * 2;

        centerX = viewWidth * 0.5f;
        centerY = viewHeight * 0.5f;

        // Shifts the needle so its centre lands on the view centre, e.g. a 40-pixel-wide needle in
        // a 400-pixel view starts at x 180.
        needleMatrix.postTranslate(centerX - (needleBitmap.getWidth() / 2),
                centerY - (needleBitmap.getHeight() / 2));
        this.invalidate();
    }

    public void setOrientation(float azimuth, float pitch, float kaabaBearing) {
        this.azimuth = azimuth;
        this.pitch = pitch;

        // A fresh matrix each time so rotations do not add up across calls.
        needleMatrix = new Matrix();
        // Rotation is about the needle's own centre, before the translation moves it into place.
        needleMatrix.postRotate(kaabaBearing, needleBitmap.getWidth() / 2, needleBitmap.getHeight() / 2);
        needleMatrix.postTranslate(centerX - (needleBitmap.getWidth() / 2),
                centerY - (needleBitmap.getHeight() / 2));

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        // Rotating by minus the azimuth about the centre turns compass and needle together as the
        // heading changes.
        canvas.rotate(-azimuth, centerX, centerY);
        // Drawing at half the bitmap's size centres it: a 200-pixel compass in a 400-pixel view
        // spans 100 to 300.
        canvas.drawBitmap(compassBitmap, ((compassBitmap.getWidth() / 2)), (compassBitmap.getHeight() / 2), paint);
        canvas.drawBitmap(needleBitmap, needleMatrix, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always asks for the size computed in init.
        setMeasuredDimension(viewWidth, viewHeight);
    }
}
