// Stand-in for the bga-qrcode library (cn.bingoogolapple.qrcode, not served by Maven Central): only the members this app calls.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Camera scanner view: shows the back camera's preview with a scan frame on top and, while
 * spotting, hands preview frames to {@link #processData} on a worker thread. A decoded text is
 * reported to the {@link Delegate} on the main thread and ends spotting.
 */
public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {

    public interface Delegate {
        /** A code was decoded. */
        void onScanQRCodeSuccess(String result);

        /** The preview turned dark (true) or bright again (false). */
        void onCameraAmbientBrightnessChanged(boolean isDark);

        /** The camera could not be opened. */
        void onScanQRCodeOpenCameraError();
    }

    private static final int DARK_LUMINANCE = 60;
    private static final ExecutorService DECODER = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "qrcode-decode");
            t.setDaemon(true);
            return t;
        }
    });

    protected Delegate mDelegate;
    protected Camera mCamera;
    private final SurfaceView surfaceView;
    private final ScanBoxView scanBoxView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean surfaceReady;
    private boolean previewing;
    private volatile boolean spotting;
    private boolean decoding;
    private Boolean lastDark;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The scan frame here is a fixed white corner box at 65% of the shorter side, and attrs is
        // not read for it; the library's own scan box takes its look from its qrcv_ XML
        // attributes.
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(View.GONE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Opens the back camera and starts its preview once the surface exists. */
    public void startCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            int cameraId = findBackCamera();
            mCamera = Camera.open(cameraId);
            mCamera.setDisplayOrientation(displayOrientation(cameraId));
        } catch (Exception e) {
            mCamera = null;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        startPreviewIfReady();
    }

    /** Stops spotting and the preview, and releases the camera. */
    public void stopCamera() {
        stopSpot();
        if (mCamera != null) {
            try {
                if (previewing) {
                    mCamera.stopPreview();
                }
                mCamera.release();
            } catch (Exception ignored) {
            }
            previewing = false;
            mCamera = null;
        }
    }

    /** Shows the scan frame and starts decoding preview frames. */
    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void startSpot() {
        spotting = true;
        startCamera();
        requestFrame();
    }

    public void stopSpot() {
        spotting = false;
        if (mCamera != null) {
            try {
                mCamera.setOneShotPreviewCallback(null);
            } catch (Exception ignored) {
            }
        }
    }

    public void showScanRect() {
        scanBoxView.setVisibility(View.VISIBLE);
    }

    public void openFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    /** Decodes one preview frame (NV21, width x height); null or empty when nothing was found. */
    protected abstract String processData(byte[] data, int width, int height);

    private void setFlashMode(String mode) {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(mode)) {
                parameters.setFlashMode(mode);
                mCamera.setParameters(parameters);
            }
        } catch (Exception ignored) {
        }
    }

    private int findBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return 0;
    }

    private int displayOrientation(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            switch (wm.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90: degrees = 90; break;
                case Surface.ROTATION_180: degrees = 180; break;
                case Surface.ROTATION_270: degrees = 270; break;
                default: degrees = 0;
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            degrees = 90;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private void startPreviewIfReady() {
        if (mCamera == null || !surfaceReady || previewing) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(surfaceView.getHolder());
            mCamera.startPreview();
            previewing = true;
            requestFrame();
        } catch (Exception e) {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    private void requestFrame() {
        if (spotting && previewing && !decoding && mCamera != null) {
            try {
                mCamera.setOneShotPreviewCallback(this);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (!spotting || data == null || camera == null) {
            return;
        }
        final Camera.Size size;
        try {
            size = camera.getParameters().getPreviewSize();
        } catch (Exception e) {
            return;
        }
        final int width = size.width;
        final int height = size.height;
        decoding = true;
        DECODER.execute(new Runnable() {
            @Override
            public void run() {
                final boolean dark = averageLuminance(data, width, height) < DARK_LUMINANCE;
                String text = null;
                try {
                    text = processData(data, width, height);
                } catch (Exception ignored) {
                }
                final String result = text;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        decoding = false;
                        deliver(dark, result);
                    }
                });
            }
        });
    }

    private void deliver(boolean dark, String result) {
        if (mDelegate != null && (lastDark == null || lastDark != dark)) {
            lastDark = dark;
            mDelegate.onCameraAmbientBrightnessChanged(dark);
        }
        if (!spotting) {
            return;
        }
        if (!TextUtils.isEmpty(result)) {
            spotting = false;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeSuccess(result);
            }
        } else {
            requestFrame();
        }
    }

    private static int averageLuminance(byte[] data, int width, int height) {
        int pixels = Math.min(width * height, data.length);
        if (pixels <= 0) {
            return 255;
        }
        int step = Math.max(1, pixels / 1000);
        long sum = 0;
        int count = 0;
        for (int i = 0; i < pixels; i += step) {
            sum += data[i] & 0xFF;
            count++;
        }
        return (int) (sum / count);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreviewIfReady();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (mCamera != null && previewing) {
            try {
                mCamera.stopPreview();
            } catch (Exception ignored) {
            }
            previewing = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCamera();
        super.onDetachedFromWindow();
    }

    /** The square frame drawn over the preview while scanning. */
    private static class ScanBoxView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ScanBoxView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float side = Math.min(getWidth(), getHeight()) * 0.65f;
            float left = (getWidth() - side) / 2f;
            float top = (getHeight() - side) / 2f;
            float corner = side / 8f;
            paint.setStrokeWidth(side / 60f);
            float right = left + side;
            float bottom = top + side;
            canvas.drawLine(left, top, left + corner, top, paint);
            canvas.drawLine(left, top, left, top + corner, paint);
            canvas.drawLine(right, top, right - corner, top, paint);
            canvas.drawLine(right, top, right, top + corner, paint);
            canvas.drawLine(left, bottom, left + corner, bottom, paint);
            canvas.drawLine(left, bottom, left, bottom - corner, paint);
            canvas.drawLine(right, bottom, right - corner, bottom, paint);
            canvas.drawLine(right, bottom, right, bottom - corner, paint);
        }
    }
}
