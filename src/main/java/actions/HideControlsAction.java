package actions;

import android.view.View;

import com.zoho.desk.filechooser.ZDFileChooserDetailedPreviewActivity;

/**
 * Posted after the preview's controls are shown: hides the controller and the play icon again,
 * as a tap on the playing video does. The callers pass 11, the only kind there is.
 */
public final class HideControlsAction implements Runnable {
    private final ZDFileChooserDetailedPreviewActivity activity;
    private final int kind;

    public HideControlsAction(ZDFileChooserDetailedPreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.controllerLayout.setVisibility(View.INVISIBLE);
        activity.playIcon.setVisibility(View.GONE);
    }
}
