// Stand-in for com.isseiaoki.simplecropview.CropImageView (SimpleCropView): an ImageView that shows a picture with
// a crop frame and crops it for real. The frame is the largest rectangle of the crop mode's aspect ratio centred
// in the (rotated) picture (the whole picture for FREE and FIT_IMAGE); CIRCLE crops come out masked to a circle.
// The frame cannot be dragged. load/crop/save work as RxJava 2 requests, like the library's.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public class CropImageView extends ImageView {
    public enum CropMode {
        FIT_IMAGE(0), RATIO_4_3(1), RATIO_3_4(2), SQUARE(3), RATIO_16_9(4), RATIO_9_16(5), FREE(6), CUSTOM(7), CIRCLE(8), CIRCLE_SQUARE(9);

        private final int id;

        CropMode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270), ROTATE_M90D(-90), ROTATE_M180D(-180), ROTATE_M270D(-270);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static final int MAX_DECODE_SIZE = 2048;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CropMode cropMode = CropMode.SQUARE;
    private int customRatioX = 1;
    private int customRatioY = 1;
    private Bitmap source;
    private int rotation;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
        dimPaint.setColor(Color.argb(0xBB, 0, 0, 0));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    /** Switches to CropMode.CUSTOM with the ratio width:height. */
    public void setCustomRatio(int ratioX, int ratioY) {
        if (ratioX <= 0 || ratioY <= 0) return;
        customRatioX = ratioX;
        customRatioY = ratioY;
        cropMode = CropMode.CUSTOM;
        invalidate();
    }

    public void rotateImage(RotateDegrees degrees) {
        rotation = ((rotation + degrees.getValue()) % 360 + 360) % 360;
        if (source != null) setImageBitmap(rotate(source, rotation));
    }

    public LoadRequest load(Uri sourceUri) {
        return new LoadRequest(sourceUri);
    }

    /** Crops the picture at sourceUri (decoded again), or the shown picture when sourceUri is null. */
    public CropRequest crop(Uri sourceUri) {
        return new CropRequest(sourceUri);
    }

    public SaveRequest save(Bitmap bitmap) {
        return new SaveRequest(bitmap);
    }

    public class LoadRequest {
        private final Uri uri;

        LoadRequest(Uri uri) {
            this.uri = uri;
        }

        public LoadRequest useThumbnail(boolean useThumbnail) {
            // The flag is ignored, so the full picture is always decoded (at most MAX_DECODE_SIZE
            // on its longer side), whereas the library first shows a small thumbnail when the flag
            // is set.
            return this;
        }

        /** Decodes on the subscribing thread, shows the picture on the main thread, then completes. */
        public Completable executeAsCompletable() {
            return Completable.create(new CompletableOnSubscribe() {
                @Override
                public void subscribe(final CompletableEmitter emitter) throws Exception {
                    final Bitmap bitmap = decode(uri);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            source = bitmap;
                            rotation = 0;
                            setImageBitmap(bitmap);
                            emitter.onComplete();
                        }
                    });
                }
            });
        }
    }

    public class CropRequest {
        private final Uri uri;

        CropRequest(Uri uri) {
            this.uri = uri;
        }

        public Single<Bitmap> executeAsSingle() {
            final CropMode mode = cropMode;
            final int ratioX = customRatioX;
            final int ratioY = customRatioY;
            final int degrees = rotation;
            final Bitmap shown = source;
            return Single.fromCallable(new Callable<Bitmap>() {
                @Override
                public Bitmap call() throws Exception {
                    Bitmap base = uri != null ? decode(uri) : shown;
                    if (base == null) throw new IllegalStateException("no image to crop");
                    Bitmap rotated = rotate(base, degrees);
                    Rect frame = frame(rotated.getWidth(), rotated.getHeight(), mode, ratioX, ratioY);
                    Bitmap cropped = Bitmap.createBitmap(rotated, frame.left, frame.top, frame.width(), frame.height());
                    return mode == CropMode.CIRCLE ? circle(cropped) : cropped;
                }
            });
        }
    }

    public class SaveRequest {
        private final Bitmap image;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        private int quality = 100;

        SaveRequest(Bitmap image) {
            this.image = image;
        }

        public SaveRequest compressFormat(Bitmap.CompressFormat compressFormat) {
            format = compressFormat;
            return this;
        }

        public SaveRequest compressQuality(int compressQuality) {
            quality = compressQuality;
            return this;
        }

        /** Writes the picture to saveUri (file:// or content://) and answers saveUri. */
        public Single<Uri> executeAsSingle(final Uri saveUri) {
            return Single.fromCallable(new Callable<Uri>() {
                @Override
                public Uri call() throws Exception {
                    try (OutputStream out = openOutput(saveUri)) {
                        if (!image.compress(format, quality, out)) throw new IOException("cannot compress the image");
                    }
                    return saveUri;
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) return;
        int w = getDrawable().getIntrinsicWidth();
        int h = getDrawable().getIntrinsicHeight();
        if (w <= 0 || h <= 0) return;
        RectF frame = new RectF(frame(w, h, cropMode, customRatioX, customRatioY));
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(0, 0, getWidth(), frame.top, dimPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, dimPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, dimPaint);
        if (cropMode == CropMode.CIRCLE || cropMode == CropMode.CIRCLE_SQUARE) canvas.drawOval(frame, framePaint);
        else canvas.drawRect(frame, framePaint);
    }

    // ---- internals ----

    /** The crop frame in picture pixels. */
    static Rect frame(int width, int height, CropMode mode, int customX, int customY) {
        float rx;
        float ry;
        switch (mode) {
            case RATIO_4_3: rx = 4; ry = 3; break;
            case RATIO_3_4: rx = 3; ry = 4; break;
            case RATIO_16_9: rx = 16; ry = 9; break;
            case RATIO_9_16: rx = 9; ry = 16; break;
            case SQUARE:
            case CIRCLE:
            case CIRCLE_SQUARE: rx = 1; ry = 1; break;
            case CUSTOM: rx = customX; ry = customY; break;
            default: return new Rect(0, 0, width, height);
        }
        int frameW = width;
        int frameH = Math.round(width * ry / rx);
        if (frameH > height) {
            frameH = height;
            frameW = Math.round(height * rx / ry);
        }
        frameW = Math.max(1, Math.min(frameW, width));
        frameH = Math.max(1, Math.min(frameH, height));
        int left = (width - frameW) / 2;
        int top = (height - frameH) / 2;
        return new Rect(left, top, left + frameW, top + frameH);
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static Bitmap circle(Bitmap square) {
        Bitmap out = Bitmap.createBitmap(square.getWidth(), square.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, square.getWidth(), square.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(square, 0, 0, paint);
        return out;
    }

    /** Decodes the picture, scaled down by powers of two to at most MAX_DECODE_SIZE on its longer side. */
    private Bitmap decode(Uri uri) throws IOException {
        if (uri == null) throw new IOException("no image uri");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = openInput(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_DECODE_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = openInput(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) throw new IOException("cannot decode the image at " + uri);
        return bitmap;
    }

    private InputStream openInput(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return new FileInputStream(new File(uri.getPath()));
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("cannot open " + uri);
        return in;
    }

    private OutputStream openOutput(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return new FileOutputStream(new File(uri.getPath()));
        OutputStream out = getContext().getContentResolver().openOutputStream(uri);
        if (out == null) throw new IOException("cannot open " + uri);
        return out;
    }
}
