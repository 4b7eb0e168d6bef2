/*
 * Shows the installed version and whether a newer one is published, and starts an update through
 * the store or a downloaded APK. Each resume reloads the stored remote config and compares its
 * version code and name to fixed values, then shows either an up-to-date message or the update
 * button. Tapping update picks a route based on which URLs the config holds: a chooser dialog, the
 * APK download dialog or the store page. The APK route keeps its PermissionHelper in updateDialog
 * so that permission results reaching this fragment can be passed back to it.
 */
package app.search.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.yugo.fourfive.player.R;

import app.player.shared.core.common.DialogCallbacks;
import app.player.shared.core.common.DialogHelper;
import app.player.shared.core.common.PermissionHelper;
import app.preferences.AppPreferences;

public class UpdateFragment extends Fragment implements View.OnClickListener {

    public static final String REQUEST_TAG = "req_tag";

    public String requestTag;
    public static AppPreferences appSettings;

    public TextView titleText;
    public TextView backButton, updateButton, messageText;
    public TextView currentVersionText;
    public LinearLayout updateLayout;
    public Context context;
    /**
     * Set only by showApkDialog, so it stays null until the APK route is taken.
     */
    public PermissionHelper updateDialog;

    public UpdateFragment() {
    }

    public static UpdateFragment newInstance(String requestTag) {
        UpdateFragment fragment = new UpdateFragment();
        Bundle args = new Bundle();
        args.putString(REQUEST_TAG, requestTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used both as a Context and, cast to Activity, by the dialog helpers and closeActivity.
        context = getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(REQUEST_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_update, container, false);
        // openUpdateLink reads this field, which is set when the view is created and again by
        // checkForUpdate on every resume.
        remoteConfig = MyApplication.getInstance().getPreferences().loadRemoteConfig();
        bindViews(view);
        showCurrentVersion();
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go only to the most recent APK dialog; if none has been started, they are
        // dropped.
        if (updateDialog != null) {
            updateDialog.handleResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the status is recomputed each time the screen comes back to the
        // foreground.
        checkForUpdate();
    }

    /**
     * Binds views from the inflated layout
     *
     * @param view Root view of fragment
     */
    private void bindViews(View view) {
        backButton = view.findViewById(R.id.tv_btn_back);
        updateButton = view.findViewById(R.id.tv_btn_update);
        currentVersionText = view.findViewById(R.id.text_current_version);
        messageText = view.findViewById(R.id.text_msg);
        updateLayout = view.findViewById(R.id.ll_update);
        backButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);

    }

    /**
     * Displays the current installed app version
     */
    private void showCurrentVersion() {
        // Appends the same fixed number that checkForUpdate compares against the remote version
        // code.
        currentVersionText.setText(context.getString(R.string.update_current_version) + "1581");
    }

    /**
     * Checks if update is available
     */
    private void checkForUpdate() {
        remoteConfig = MyApplication.getInstance().getPreferences().loadRemoteConfig();

        if (remoteConfig != null) {
            // Counts as latest only when both the code and the name match the fixed values; any
            // difference, higher or lower, shows the update button. With no stored config, the
            // message and button keep their layout state.
            boolean isLatest = remoteConfig.getVersion_code() == 1581
                    && remoteConfig.getVersion_name().equalsIgnoreCase("2");
            showUpdateStatus(isLatest);
        }
    }

    /**
     * Handles back navigation
     */
    private void closeActivity() {
        ((Activity) context).finish();
    }

    public RemoteConfigModel remoteConfig;

    /**
     * Opens the store page or the APK download, depending on the remote config
     */
    private void openUpdateLink() {

        // Only null is tested here, so a config with both URLs set, even to empty strings, gets
        // the chooser dialog.
        if (remoteConfig.getVersion_url_apk() != null
                && remoteConfig.getVersion_url() != null) {

            DialogHelper.showVersionUpdateDialog((Activity) context, new DialogCallbacks.VersionUpdateCallback() {

                @Override
                public void onOption(Dialog dialog, int which) {

                    // Option 1 opens the store page and option 2 starts the APK dialog; any other
                    // value does nothing.
                    if (which == 1) {
                        // PlayStore
                        openStorePage();
                    } else if (which == 2) {
                        // APK
                        showApkDialog(remoteConfig.getVersion_url_apk());
                    }
                }

                @Override
                public void onDismiss(Dialog dialog) {
                    // Dismissing the chooser leaves the update button showing.
                    showUpdateStatus(false);
                }
            });


        } else if (remoteConfig.getVersion_url_apk() != null && !remoteConfig.getVersion_url_apk().equalsIgnoreCase("")) {

            if (remoteConfig.getVersion_url() != null && !remoteConfig.getVersion_url().equalsIgnoreCase("")) {
                openStorePage();
            } else {
                showApkDialog(remoteConfig.getVersion_url_apk());
            }

        } else {
            // Reached when the APK URL is null or empty, so the store page is the only route left.
            openStorePage();
        }
    }

    /**
     * Opens the app's store page. The market: scheme needs a store app to handle it; without one,
     * ActivityNotFoundException is caught and version_url, if set, is opened instead.
     */
    private void openStorePage() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.yugo.fourfive.player")));
        } catch (ActivityNotFoundException anfe) {
            // The fallback applies only if version_url is non-empty; otherwise the tap has no
            // visible effect.
            if (remoteConfig.getVersion_url() != null && !remoteConfig.getVersion_url().equalsIgnoreCase(""))
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(remoteConfig.getVersion_url())));
        }
    }

    /**
     * Displays whether the app is up to date or a new update is available
     *
     * @param isLatest true if current version is latest
     */
    private void showUpdateStatus(boolean isLatest) {

        // True hides the button. False shows it with the newer-version message, which is how the
        // cancel and dismiss paths bring the button back.
        if (isLatest) {
            updateButton.setVisibility(View.GONE);
            messageText.setText(context.getString(R.string.update_up_to_date));
        } else {
            updateButton.setVisibility(View.VISIBLE);
            messageText.setText(context.getString(R.string.update_latest_version_available));
        }
    }

    /**
     * Shows a dialog to start the APK update download
     */
    private void showApkDialog(String url) {

        // The helper is stored so onRequestPermissionsResult can reach it; cancelling shows the
        // update button again.
        updateDialog = new PermissionHelper((Activity) context, url, false, null, 0, new DialogCallbacks.CancelCallback() {
            @Override
            public void onCancel() {
                showUpdateStatus(false);
            }
        }, false);
    }

    @Override
    public void onClick(View view) {
        // IDs other than back and update are ignored.
        switch (view.getId()) {
            case R.id.tv_btn_back:
                closeActivity();
                break;
            case R.id.tv_btn_update:
                openUpdateLink();
                break;
        }
    }
}
