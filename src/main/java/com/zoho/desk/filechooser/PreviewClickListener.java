/*
 * Handles taps in the detailed preview activity, with the action code picking the behavior. Code 0
 * returns the previewed path to the caller and closes the screen, while any other code toggles the
 * playback controls. Hidden controls reappear with a three-second auto-hide posted on the tapped
 * view; visible ones are hidden at once.
 */
package com.zoho.desk.filechooser;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import actions.HideControlsAction;

public final class PreviewClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final ZDFileChooserDetailedPreviewActivity activity;

    public PreviewClickListener(ZDFileChooserDetailedPreviewActivity previewActivity, int action) {
        this.action = action;
        // All branches assign the same activity, so only the action code distinguishes instances.
        switch (action){
            case 0:
                activity = previewActivity;
                break;
            case 1:
                activity = previewActivity;
                break;
            default:
                activity = previewActivity;
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.action){
            case 0:
                Intent i=new Intent();
                // A null or blank path is sent back as "" rather than null.
                String url = activity.filePath!=null&&!activity.filePath.trim().isEmpty()?activity.filePath:"";
                i.putExtra("uri",url);
                // The "uri" extra holds the path, or "" when none was given.
                activity.setResult(Activity.RESULT_OK,i);
                // Finishing right after setResult delivers RESULT_OK to the activity that started
                // this one.
                activity.finish();
                break;
            case 1:
                // isShown is true only when the controller and all its ancestors are visible, so
                // it reflects what is actually on screen.
                if(activity.controllerLayout.isShown()) {
                    activity.controllerLayout.setVisibility(View.INVISIBLE);
                    activity.playIcon.setVisibility(View.GONE);
                } else {
                    activity.controllerLayout.setVisibility(View.VISIBLE);
                    activity.playIcon.setVisibility(View.VISIBLE);
                    // Each show posts a new hide action, so repeated taps can queue several.
                    view.postDelayed(new HideControlsAction(activity,11),3000);
                }
                break;
            // Code 2, used for the background, lands here and behaves exactly like code 1.
            default:
                if(activity.controllerLayout.isShown()){
                    activity.controllerLayout.setVisibility(View.INVISIBLE);
                    activity.playIcon.setVisibility(View.GONE);
                } else {
                    activity.controllerLayout.setVisibility(View.VISIBLE);
                    activity.playIcon.setVisibility(View.VISIBLE);
                    view.postDelayed(new HideControlsAction(activity,11),3000);
                }
                break;
        }

    }
}
