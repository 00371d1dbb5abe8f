/*
 * start() packs the title and URL into intent extras, and onCreate reads them back, sets up the
 * toolbar with an up arrow and loads the URL. The web view is torn down before the activity's own
 * destroy runs.
 */
package uk.co.ixnelio.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.util.Extras;
import uk.co.ixnelio.android.views.MyWebview;

/**
 * Shows a page with its title in the toolbar
 */
public class WebviewActivity extends AppCompatActivity {

    private MyWebview webview;

    /**
     * Use this rather than a bare intent, because onCreate reads both extras.
     */
    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, WebviewActivity.class);
        starter.putExtra(Extras.TITLE, title);
        starter.putExtra(Extras.URL, url);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra(Extras.TITLE));
        webview = (MyWebview) findViewById(R.id.webview);
        webview.loadUrl(getIntent().getStringExtra(Extras.URL));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes back by finishing this activity, not by navigating to a parent activity.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The web view's own onDestroy runs before super.onDestroy, while the activity still holds
        // it.
        webview.onDestroy();
        super.onDestroy();
    }
}
