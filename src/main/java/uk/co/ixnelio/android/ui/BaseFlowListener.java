/*
 * Callbacks a flow's host activity offers its fragments: toolbar titles and progress.
 */
package uk.co.ixnelio.android.ui;

public interface BaseFlowListener {

    void updateToolbarTitle(String title);

    void updateToolbarTitle(int titleResId);

    void onProgress(boolean loading);
}
