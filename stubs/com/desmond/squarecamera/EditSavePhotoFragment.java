// Stand-in for SquareCamera (com.desmond.squarecamera): shows a taken or picked picture and saves the shown
// bitmap to a JPEG file, reporting its Uri.
package com.desmond.squarecamera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class EditSavePhotoFragment extends Fragment {

    public abstract int getLayoutId();

    public abstract void onCameraExtras(ImageParameters imageParameters, byte[] data, int rotation);

    public abstract void onUriExtra(Uri uri);

    public abstract SquareImageView getImageViewPreview();

    public abstract void onImageSaved(Uri uri);

    public abstract void onImageSaveFailure(Intent intent);

    protected Bitmap convertImage(int rotation, byte[] data) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null || rotation == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public void savePicture() {
        Drawable drawable = getImageViewPreview().getDrawable();
        if (drawable == null) {
            onImageSaveFailure(new Intent());
            return;
        }
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            drawable.draw(new Canvas(bitmap));
        }
        File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            onImageSaveFailure(new Intent());
            return;
        }
        onImageSaved(Uri.fromFile(file));
    }
}
