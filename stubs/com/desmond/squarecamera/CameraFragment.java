// Stand-in for SquareCamera (com.desmond.squarecamera), the camera being a device: a capture hands on a
// placeholder picture of one parcel-brown colour (JPEG bytes) the way the library hands on the camera's.
package com.desmond.squarecamera;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;

public abstract class CameraFragment extends Fragment {

    private static final int REQUEST_CAMERA_PERMISSION = 1;

    public abstract int getLayoutId();

    public abstract void onFlashAvailableCheck(boolean available);

    public abstract void onPictureTaken(byte[] data, ImageParameters imageParameters, int rotation);

    public abstract void onCameraPermissionGranted();

    public abstract void onCameraPermissionDenied();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; this stub opens no camera and shows no preview, unlike the
        // library.
        return inflater.inflate(getLayoutId(), container, false);
    }

    public boolean hasCameraPermissions() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    protected void requestCameraPermission() {
        requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA_PERMISSION) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onCameraPermissionGranted();
        } else {
            onCameraPermissionDenied();
        }
    }

    public void takePicture() {
        // No camera is used: this stub always hands on the same 640 by 640 picture of one fixed
        // colour, encoded as JPEG at quality 90, with empty ImageParameters and rotation 0.
        Bitmap picture = Bitmap.createBitmap(640, 640, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.parseColor("#A1887F"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        onPictureTaken(out.toByteArray(), new ImageParameters(), 0);
    }
}
