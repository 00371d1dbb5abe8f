/*
 * Shows the camera screen of the add-shipment flow: a photo button that scales in on entry, a
 * capture action guarded by a camera permission check, and a gallery shortcut. On attach it casts
 * its host activity to Listener. It then hands the host each captured picture, each gallery
 * request and the toolbar title. Binding happens in onCreateView after the parent builds the view,
 * so btnTakePhoto is set before onViewCreated animates it.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_camera.take;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.desmond.squarecamera.CameraFragment;
import com.desmond.squarecamera.ImageParameters;
import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.ui.BaseFlowListener;

public class CameraTakeFragment extends CameraFragment {

    private Listener listener;
    @BindView(R.id.btnTakePhoto)
    DrawMeLinearLayout btnTakePhoto;

    public CameraTakeFragment() {
    }

    public static CameraTakeFragment newInstance() {
        Bundle args = new Bundle();
        CameraTakeFragment fragment = new CameraTakeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        animateViews();
    }

    private void animateViews() {
        // Scales from 0 to full size around the view's centre (pivot 0.5 on both axes) over 800
        // ms, and fillAfter keeps the button at full size when the animation ends.
        ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        animation.setDuration(800);
        animation.setFillAfter(true);
        btnTakePhoto.startAnimation(animation);
    }

    @Override
    public void onResume() {
        super.onResume();
        // listener was set in onAttach, which the platform runs before onResume.
        getListener().updateToolbarTitle(R.string.title_camera_shipment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camera_take;
    }

    @Override
    public void onFlashAvailableCheck(boolean available) {
        // Not implemented
    }

    @Override
    public void onPictureTaken(byte[] rawPicture, ImageParameters imageParameters, int rotation) {
        // Passes the raw bytes, image parameters and rotation to the host unchanged.
        getListener().onNewPicture(rawPicture, imageParameters, rotation);
    }

    @Override
    public void onCameraPermissionGranted() {
        // Not Implemented
    }

    @Override
    public void onCameraPermissionDenied() {
        // Not Implemented
    }

    @OnClick({R.id.btnTakePhoto, R.id.btnGallery})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnTakePhoto:
                // When camera permission is missing, this tap only requests it, and takePicture is
                // not called on this tap.
                if (hasCameraPermissions()) {
                    takePicture();
                } else {
                    requestCameraPermission();
                }
                break;
            case R.id.btnGallery:
                getListener().openGallery();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setupFlowListener();
    }

    private void setupFlowListener() {
        try {
            // Casting the activity lets the fragment call back without knowing its concrete class.
            // A host that doesn't implement Listener fails here with a message naming it, instead
            // of at first use.
            listener = (Listener) getActivity();
        } catch (final ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement " + Listener.class.getSimpleName());
        }
    }

    public Listener getListener() {
        return listener;
    }

    public interface Listener extends BaseFlowListener {
        void openGallery();

        void onNewPicture(byte[] bytes, ImageParameters imageParameters, int cameraRotation);
    }
}
