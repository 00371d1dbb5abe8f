/*
 * Holds a smooth progress bar and a container into which ConnectFragment is placed once; the
 * fragment drives the title and progress through its Listener callbacks.
 */
package uk.co.ixnelio.android.ui.flow_welcome.screen_welcome;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.ui.flow_welcome.screen_connect.ConnectFragment;

/**
 * The signed out entry: hosts the connect screen
 */
public class WelcomeActivity extends AppCompatActivity implements ConnectFragment.Listener {

    private SmoothProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        progressBar = (SmoothProgressBar) findViewById(R.id.progressBar);
        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would throw away its restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, ConnectFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void updateToolbarTitle(String title) {
        setTitle(title);
    }

    @Override
    public void updateToolbarTitle(int titleResId) {
        setTitle(titleResId);
    }

    @Override
    public void onProgress(boolean loading) {
        // Posted to the UI thread because progress may be reported from another thread.
        runOnUiThread(() -> progressBar.setVisibility(loading ? View.VISIBLE : View.GONE));
    }
}
