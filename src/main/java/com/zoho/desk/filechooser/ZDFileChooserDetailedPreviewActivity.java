/*
 * Full-screen preview of one video or audio file passed by intent, with custom playback controls,
 * a seek bar and a send button shown only in chooser mode. onCreate reads the path, type, title
 * and chooser flag from the intent, themes the toolbar and views, loads the media paused on its
 * first frame and wires the listener classes. Those listeners read and write this activity's
 * public view fields and seekPosition. Playback is paused in onPause and released in onStop.
 */
package com.zoho.desk.filechooser;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.desk.conversation.util.ZDUIUtil;
import com.zoho.gc.gc_base.BaseActivity;
import com.zoho.gc.gc_base.Logger;
import com.zoho.gc.gc_base.ZDThemeUtil;
import com.zoho.gc.gc_base.ZDUtil;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;



public class ZDFileChooserDetailedPreviewActivity extends BaseActivity {
    public VideoView videoView;
    public SeekBar progressBar;
    public ConstraintLayout controllerLayout;
    public ImageView playIcon;
    public Chronometer timerView;
    public TextView startTimeView;
    public TextView endTimeView;
    public ConstraintLayout sendLayout;
    public TextView titleView;
    /**
     * Filled from the "path" extra; stays null when the extra is absent, which skips loading the
     * media.
     */
    public String filePath = null;
    /**
     * Last seek bar value, treated as a percentage of the duration; the seek bar and tick
     * listeners write it, and it is read when a drag ends.
     */
    public int seekPosition = 0;
    /**
     * Filled from the "isChooser" extra; the send button is shown only when it is true.
     */
    public boolean isChooser = false;
    /**
     * Taken from the intent's type; only checked for containing "audio".
     */
    public String mediaType;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Edge-to-edge is enabled before the content view is set, so the window is configured
        // before any layout attaches.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zd_activity_detailed_preview);
        ZDUtil.applyStatusBarTheme(getWindow(),getWindow().getDecorView());
        View layout=findViewById(R.id.detail_preview);
        layout.setBackgroundColor(ZDThemeUtil.INSTANCE.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND));
        // Inset listeners on the root and the top spacer let the layout respond to system bar
        // insets once content draws edge-to-edge.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layout_root), new RootInsetsListener());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.top_space), new TopSpaceInsetsListener());
        String titleName = "";
        Intent intent = getIntent();
        if (intent != null) {
            // A missing intent type leaves mediaType null, which skips the audio styling below.
            mediaType = getIntent().getType();
            if (intent.hasExtra("path")) {
                filePath = intent.getExtras().getString("path");
            }
            if (intent.hasExtra("isChooser")) {
                isChooser = intent.getExtras().getBoolean("isChooser");
            }
            if (intent.hasExtra("fileName")) {
                titleName = intent.getExtras().getString("fileName");
            }
        }
        Toolbar toolbar = findViewById(R.id.deskhelptoolbar);
        // When the theme already supplies an action bar, it gets the back arrow and title and the
        // layout toolbar is hidden. Otherwise the toolbar becomes the action bar, with a back
        // arrow tinted to the nav bar text color.
        if (getSupportActionBar() != null) {
            ZDFileChooserUtil.setActionBarIcon(R.drawable.zd_baseline_arrow_back_24, getSupportActionBar(), titleName);
            toolbar.setVisibility(View.GONE);
        } else {
            Drawable icon = AppCompatResources.getDrawable(this,R.drawable.zd_baseline_arrow_back_24);
            if(icon != null) {
                icon.setTint(ZDThemeUtil.INSTANCE.getColor(ZDThemeUtil.ZDColorEnum.NAV_BAR_TEXT_COLOR));
                setSupportActionBar(toolbar);
                getSupportActionBar().setHomeAsUpIndicator(icon);
            }
        }
        toolbar.setBackgroundColor(ZDThemeUtil.INSTANCE.getColor(ZDThemeUtil.ZDColorEnum.COLOR_PRIMARY));
        // The built-in title is off; the file name is shown in titleView instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        titleView=findViewById(R.id.helpcenter_title);
        videoView = findViewById(R.id.video_preview);
        timerView=findViewById(R.id.timmer);
        progressBar=findViewById(R.id.progress);
        startTimeView=findViewById(R.id.start_time);
        endTimeView=findViewById(R.id.end_time);
        controllerLayout=findViewById(R.id.controller);
        playIcon=findViewById(R.id.play_icon);
        sendLayout=findViewById(R.id.send);
        ImageView sendBg=findViewById(R.id.send_bg);
        sendBg.setBackgroundTintList(ZDUIUtil.getTintColorList(ZDThemeUtil.INSTANCE.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)));
        if(isChooser){
            sendLayout.setVisibility(View.VISIBLE);
        } else {
            sendLayout.setVisibility(View.GONE);
        }
        titleView.setText(titleName);
        titleView.setTextColor(ZDThemeUtil.INSTANCE.getColor(ZDThemeUtil.ZDColorEnum.NAV_BAR_TEXT_COLOR));
        startTimeView.setTextColor(ZDThemeUtil.INSTANCE.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));
        // Both time labels start at "00:00" until playback or the play button fills them.
        startTimeView.setText("00:00");
        endTimeView.setText("00:00");
        endTimeView.setTextColor(ZDThemeUtil.INSTANCE.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));
        controllerLayout.setBackgroundColor(ZDThemeUtil.INSTANCE.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND));
        try {
            if (filePath != null && !filePath.trim().isEmpty()) {
                Uri imageUri = Uri.parse(filePath);
                videoView.setVideoURI(imageUri);
                videoView.start();  // Forces the first frame to be rendered
                videoView.seekTo(1); // Ensures it shows the first frame
                videoView.pause();
            } else {
                Logger.INSTANCE.checkAndLogMessage("Path is null or empty");
            }
        } catch (IllegalArgumentException e) {
            Logger.INSTANCE.checkAndLogMessage("Invalid image path");
            return;
        } catch (Exception e) {
            Logger.INSTANCE.checkAndLogMessage("Failed to parse Uri");
            return;
        }
        // The send button returns the path to the caller through action 0.
        sendLayout.setOnClickListener(new PreviewClickListener(this,0));
        playIcon.setOnClickListener(new PlayPauseClickListener(this));
        videoView.setOnCompletionListener(new PreviewCompletionListener(this));
        // Progress starts at 0 to match the paused first frame.
        progressBar.setProgress(0);
        progressBar.setOnSeekBarChangeListener(new PreviewSeekBarListener(this));
        // Taps on the video and on the background (codes 1 and 2) both toggle the controls.
        videoView.setOnClickListener(new PreviewClickListener(this,1));
        findViewById(R.id.detail_preview).setOnClickListener(new PreviewClickListener(this,2));
        // Audio files get a solid background color on the video surface.
        if(mediaType!=null&&mediaType.contains("audio")){
            videoView.setBackgroundColor(ZDThemeUtil.INSTANCE.getColor(ZDThemeUtil.ZDColorEnum.NAV_BAR_TEXT_COLOR));
        }

    }
    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        final int itemId = item.getItemId();
        // The toolbar back arrow arrives as android.R.id.home and closes the preview.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // Resetting the icon to play keeps it consistent with the paused video when the user
        // returns.
        playIcon.setImageResource(R.drawable.zd_baseline_play_circle_filled_24);
        videoView.pause();
        timerView.stop();
        super.onPause();
    }
    @Override
    public final void onStop() {
        // stopPlayback releases the VideoView's player once the screen is no longer visible.
        videoView.stopPlayback();
        super.onStop();
    }

}
