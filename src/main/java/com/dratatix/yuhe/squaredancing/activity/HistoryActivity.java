/*
 * Shows the stored dance history in a grid inside the download layout, loads it through a
 * background task, and lets the user play an entry or clear the list through a confirmation
 * dialog. onCreate binds the adapter to the history list before showLoading starts the load task.
 * The dialog passes its mode and itself to the click listeners, and playHistory hands the list to
 * the player through a static field.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.image.loader.AsyncImageLoader;
import com.dratatix.yuhe.squaredancing.R;
import com.dratatix.yuhe.squaredancing.adapter.DanceDurationAdapter;
import com.dratatix.yuhe.squaredancing.config.AppConfig;
import com.dratatix.yuhe.squaredancing.db.SearchHistoryDao;
import com.dratatix.yuhe.squaredancing.model.Dance;
import com.dratatix.yuhe.squaredancing.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity {
    DanceDurationAdapter historyAdapter;
    List<Dance> history;
    SearchHistoryDao dataManager;
    ProgressBar progressBar;
    TextView emptyView;
    TextView clearButton;
    private AsyncImageLoader imageLoader;
    private HistoryLoadTask loadTask;
    private LinearLayout backButton;
    private GridView gridView;
    private TextView titleView;
    /**
     * Mode values understood by showConfirmDialog; any other value leaves the dialog's layout
     * texts unchanged.
     */
    public int MODE_CONFIRM = 2;
    public int MODE_DELETE = 3;
    public int NO_SELECTION = -10;
    public int selectedPosition;
    LayoutInflater inflater;

    /**
     * Cancels a load task that is still running before starting a new one, so loadTask only ever
     * refers to the latest task; the spinner is shown and the empty view hidden first.
     */
    private void showLoading() {
        this.progressBar.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
        if (!(this.loadTask == null || this.loadTask.isCancelled())) {
            this.loadTask.cancel(true);
        }
        // execute returns the task itself, so the cast only narrows the type for the field.
        this.loadTask = (HistoryLoadTask) new HistoryLoadTask(this).execute(new Void[0]);
    }

    /**
     * The button with id usual_cancel acts as the confirm button and btn_return as the cancel
     * button. The click listeners are attached after show because they receive the created dialog,
     * which only exists then, and the window alpha of 0.5 makes the whole dialog half transparent.
     */
    final void showConfirmDialog(int mode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = this.inflater.inflate(R.layout.custom_alert_dialog, null);
        TextView textView = (TextView) layout.findViewById(R.id.txt_dialog);
        Button confirmButton = (Button) layout.findViewById(R.id.usual_cancel);
        Button cancelButton = (Button) layout.findViewById(R.id.btn_return);
        if (mode == this.MODE_CONFIRM) {
            textView.setText(getResources().getString(R.string.dialog_history_confirm));
            confirmButton.setText(getResources().getString(R.string.btn_history_confirm));
            cancelButton.setText(getResources().getString(R.string.btn_history_return));
        } else if (mode == this.MODE_DELETE) {
            textView.setText(getResources().getString(R.string.dialog_history_delete));
            confirmButton.setText(getResources().getString(R.string.btn_dialog_delete));
            cancelButton.setText(getResources().getString(R.string.btn_dialog_return));
        }
        confirmButton.setOnFocusChangeListener(new HistoryPrimaryButtonFocusListener(this, confirmButton));
        builder.setView(layout);
        Dialog dialog = builder.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.alpha = 0.5f;
        dialog.getWindow().setAttributes(params);
        cancelButton.setOnFocusChangeListener(new HistorySecondaryButtonFocusListener(this, cancelButton));
        confirmButton.setOnClickListener(new HistoryDeleteConfirmListener(this, mode, dialog));
        cancelButton.setOnClickListener(new HistoryRemoveConfirmListener(this, mode, dialog));
    }

    /**
     * The bundle carries only the tapped position and the mode online; the dances themselves go
     * through the static AppConfig.playList, which gets a new list filled by
     * CommonUtils.mergeUnique, so the static field never holds the history list object itself.
     */
    final void playHistory(int position) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        ArrayList<Dance> playList = new ArrayList<Dance>();
        CommonUtils.mergeUnique(playList, this.history);
        AppConfig.playList = playList;
        bundle.putString("mode", "online");
        intent.putExtras(bundle);
        intent.setClass(this, PlayerActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the download screen's layout: its clear_btn is hidden, txt_delete is shown as the
        // clear-history button, and the title text is replaced.
        setContentView(R.layout.activity_download);
        this.imageLoader = new AsyncImageLoader(this);
        this.titleView = (TextView) findViewById(R.id.title);
        this.backButton = (LinearLayout) findViewById(R.id.back_btn);
        this.gridView = (GridView) findViewById(R.id.offline_grid);
        this.inflater = getLayoutInflater();
        ((LinearLayout) findViewById(R.id.clear_btn)).setVisibility(View.GONE);
        this.history = new ArrayList<Dance>();
        this.dataManager = new SearchHistoryDao(this);
        this.historyAdapter = new DanceDurationAdapter(this, this.history, this.imageLoader);
        this.gridView.setAdapter(this.historyAdapter);
        this.emptyView = (TextView) findViewById(R.id.offline_emptyview);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.titleView.setText(getResources().getString(R.string.history_title));
        this.clearButton = (TextView) findViewById(R.id.txt_delete);
        this.clearButton.setVisibility(View.VISIBLE);
        this.clearButton.setOnFocusChangeListener(new HistoryFocusListener(this));
        this.clearButton.setOnClickListener(new HistoryOpenClickListener(this));
        showLoading();
        this.gridView.setOnItemClickListener(new HistoryItemClickListener(this));
        this.gridView.setOnItemSelectedListener(new HistoryItemSelectedListener(this));
        this.backButton.setOnClickListener(new HistoryCloseListener(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
