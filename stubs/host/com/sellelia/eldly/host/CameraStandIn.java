// Stands in for the phone's back camera pointed at a QR code: a Robolectric shadow of android.hardware.Camera
// (ShadowCamera plus a record of the camera last opened) that hands that camera's preview callback an NV21
// frame of the preview size showing the QR code of a given text, drawn with ZXing's QRCodeWriter.
// Use with @Config(shadows = CameraStandIn.class).
package com.sellelia.eldly.host;

import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

@Implements(Camera.class)
public class CameraStandIn extends ShadowCamera {

    private static Camera opened;

    @Implementation
    protected static Camera open() {
        return open(0);
    }

    @Implementation
    protected static Camera open(int cameraId) {
        opened = ShadowCamera.open(cameraId);
        return opened;
    }

    /** Shows the QR code of text to the camera opened last: one preview frame, if a preview callback is set. */
    public static void show(String text) throws WriterException {
        Camera.Size size = opened.getParameters().getPreviewSize();
        int side = Math.min(size.width, size.height) * 3 / 4;
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, (byte) 0xff);
        Arrays.fill(nv21, size.width * size.height, nv21.length, (byte) 0x80);
        int left = (size.width - side) / 2;
        int top = (size.height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (qr.get(x, y)) {
                    nv21[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        ((ShadowCamera) Shadow.extract(opened)).invokePreviewCallback(nv21);
    }
}
