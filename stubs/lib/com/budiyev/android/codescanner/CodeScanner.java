// Stand-in for code-scanner's CodeScanner (com.budiyev.android.codescanner), which no registry serves.
package com.budiyev.android.codescanner;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Opens the back camera, shows its preview in a CodeScannerView and decodes the NV21 preview
 * frames with ZXing on a worker thread, one frame at a time (frames arriving meanwhile are
 * dropped). The first decoded result goes to the DecodeCallback on the main thread; later frames
 * are ignored until startPreview is called again.
 */
public class CodeScanner implements Camera.PreviewCallback, SurfaceHolder.Callback {
    private static final String TAG = "CodeScanner";
    private final CodeScannerView scannerView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private ExecutorService decoder;
    private DecodeCallback decodeCallback;
    /**
     * Auto focus starts off here and stays off until setAutoFocusEnabled(true) is called, whereas
     * code-scanner's own CodeScanner has auto focus on by default.
     */
    private boolean autoFocusEnabled;
    private Camera camera;
    private volatile boolean decoding;
    private volatile boolean finished;

    public CodeScanner(Activity activity, CodeScannerView scannerView) {
        this.scannerView = scannerView;
        scannerView.getPreviewView().getHolder().addCallback(this);
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void setAutoFocusEnabled(boolean enabled) {
        autoFocusEnabled = enabled;
        if (camera != null) applyFocusMode();
    }

    /**
     * Opens the camera if needed and (re)starts scanning. Does nothing when there is no back
     * camera or it cannot be opened.
     */
    public void startPreview() {
        finished = false;
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                Log.e(TAG, "startPreview: camera not available", e);
            }
            if (camera == null) return;
            decoder = Executors.newSingleThreadExecutor();
            applyFocusMode();
            camera.setPreviewCallback(this);
            attachSurface(scannerView.getPreviewView().getHolder());
        }
        camera.startPreview();
    }

    /**
     * Stops the preview and gives the camera back; startPreview opens it again.
     */
    public void releaseResources() {
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        decoder.shutdownNow();
        decoder = null;
        decoding = false;
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera frameCamera) {
        if (finished || decoding || data == null || decoder == null) return;
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        decoding = true;
        decoder.execute(new Runnable() {
            @Override
            public void run() {
                Result result = decode(data, width, height);
                decoding = false;
                if (result != null) deliver(result);
            }
        });
    }

    private Result decode(byte[] nv21, int width, int height) {
        if (nv21.length < width * height) return null;
        // This stub searches the whole preview frame, whereas code-scanner decodes only the area
        // under its view's frame.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return null;
        } catch (ReaderException e) {
            Log.i(TAG, "decode: unreadable frame " + e);
            return null;
        } finally {
            reader.reset();
        }
    }

    private void deliver(final Result result) {
        // This stub posts the result to the main thread, whereas code-scanner's own CodeScanner
        // calls the DecodeCallback on its decoder thread, so callers of the library switch threads
        // themselves.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (finished) return;
                finished = true;
                if (decodeCallback != null) decodeCallback.onDecoded(result);
            }
        });
    }

    private void applyFocusMode() {
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFocusModes();
        String mode = autoFocusEnabled ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Camera.Parameters.FOCUS_MODE_FIXED;
        if (modes == null || !modes.contains(mode)) return;
        parameters.setFocusMode(mode);
        camera.setParameters(parameters);
    }

    private void attachSurface(SurfaceHolder holder) {
        if (camera == null || holder.getSurface() == null || !holder.getSurface().isValid()) return;
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Log.e(TAG, "attachSurface: ", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) return;
        camera.stopPreview();
        attachSurface(holder);
        camera.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
