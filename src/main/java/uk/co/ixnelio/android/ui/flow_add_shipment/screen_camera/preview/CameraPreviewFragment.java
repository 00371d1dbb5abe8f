/*
 * Shows a photo that was just taken or loaded, and lets the user retry or keep it, reporting the
 * choice to the hosting activity. Each instance is built from either the camera's bytes with
 * rotation and image parameters, or an image URI string. After ButterKnife binds the view,
 * setupExtras reads those arguments and fills the preview. Keep calls savePicture, which is
 * blocked while the listener reports an upload in progress. Once onImageSaved has stored a URI,
 * savePicture hands that URI back instead of saving again; otherwise it falls back to the base
 * class. The listener is the activity, cast on attach.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_camera.preview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.desmond.squarecamera.EditSavePhotoFragment;
import com.desmond.squarecamera.ImageParameters;
import com.desmond.squarecamera.SquareImageView;

import java.net.URI;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.ui.BaseFlowListener;
import uk.co.ixnelio.android.util.Tost;

public class CameraPreviewFragment extends EditSavePhotoFragment {

    @BindView(R.id.imgPreview)
    SquareImageView imagePreview;

    private Listener listener;
    /**
     * Null until onImageSaved runs; once set it makes savePicture skip the base save.
     */
    private Uri uri;

    public static CameraPreviewFragment newInstance(final byte[] bitmap, final ImageParameters imageParameters, int cameraRotation) {
        Bundle args = new Bundle();
        args.putByteArray("bitmap_byte_array", bitmap);
        args.putInt("rotation", cameraRotation);
        args.putParcelable("image_info", imageParameters);

        CameraPreviewFragment fragment = new CameraPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CameraPreviewFragment newInstance(final URI uri) {
        Bundle args = new Bundle();
        // A null URI still stores the key, so setupExtras takes the URI branch rather than the
        // camera branch.
        args.putString("image_uri", uri != null ? uri.toString() : "");
        CameraPreviewFragment fragment = new CameraPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Must happen here, before onViewCreated, because setupExtras writes to imagePreview.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupExtras();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title comes back when the user returns to this screen.
        getListener().updateToolbarTitle(R.string.title_camera_shipment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camera_preview;
    }

    @SuppressWarnings("ConstantConditions")
    @OnClick({R.id.btnRetry, R.id.btnKeep})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btnRetry:
                getListener().onPictureRetry();
                break;
            case R.id.btnKeep:
                savePicture();
                break;
        }
    }

    @Override
    public void savePicture() {
        // The upload check comes first, so even an already saved URI is not passed on while an
        // upload runs.
        if (getListener().isInProgress()) {
            Tost.makeLongToast(R.string.message_image_uploading);
        } else if (uri != null) {
            onImageSaved(uri);
        } else {
            super.savePicture();
        }
    }

    private void setupExtras() {
        final Bundle extras = getArguments();
        if (extras != null) {

            // URI arguments are checked before camera bytes; arguments with neither key leave the
            // preview empty.
            if (extras.containsKey("image_uri")) { // loading
                onUriExtra(Uri.parse(extras.getString("image_uri")));
            } else if (extras.containsKey("bitmap_byte_array")) { // from camera
                onCameraExtras((ImageParameters) extras.getParcelable("image_info"), extras.getByteArray("bitmap_byte_array"), extras.getInt("rotation"));
            }
        }
    }

    @Override
    public void onCameraExtras(final ImageParameters imageParameters, final byte[] bytes, final int cameraRotation) {

        imagePreview.setImageBitmap(convertImage(cameraRotation, bytes));

    }

    @Override
    public void onUriExtra(final Uri uri) {
        imagePreview.setImageURI(uri);
    }

    @Override
    public SquareImageView getImageViewPreview() {
        return imagePreview;
    }

    @Override
    public void onImageSaved(final Uri uri) {
        // Remembered so that a later savePicture can reuse it.
        this.uri = uri;
        getListener().onPictureSaved(uri);
    }

    @Override
    public void onImageSaveFailure(final Intent intent) {
        Tost.makeToast("Could not save image");

    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Done on attach so the listener exists before resume and any button press.
        setupFlowListener();
    }

    private void setupFlowListener() {
        try {
            listener = (Listener) getActivity();
        } catch (ClassCastException e) {
            // Rethrown with a message naming the activity, so a host that does not implement
            // Listener is easy to spot.
            throw new ClassCastException(getActivity().toString()
                    + " must implement " + Listener.class.getSimpleName());
        }
    }

    public Listener getListener() {
        return listener;
    }

    /**
     * Callbacks the host activity must provide: the upload state, the saved image URI and the
     * retry request.
     */
    public interface Listener extends BaseFlowListener {
        boolean isInProgress();

        void onPictureSaved(Uri imageUri);

        void onPictureRetry();
    }
}
