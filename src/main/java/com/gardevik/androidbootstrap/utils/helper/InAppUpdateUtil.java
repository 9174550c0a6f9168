/*
 * Wraps a Play Core AppUpdateManager for one activity. checkForUpdates fetches update info and
 * hands off to startUpdate only when an update is available and the flexible type is allowed.
 * startUpdate registers an install-state listener and then launches the flow. Each final state
 * (downloaded, canceled, failed) removes that listener and reports one callback. The manager is
 * created lazily, so initializeInAppUpdate need not be called first.
 */
package com.gardevik.androidbootstrap.utils.helper;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/** Asks Google Play for a newer version of the app and runs a flexible update when there is one. */
public class InAppUpdateUtil {
    private static final String TAG = "InAppUpdateUtil";
    /**
     * Passed to startUpdateFlowForResult, so the flow's result reaches the activity under request
     * code 530.
     */
    public static final int UPDATE_REQUEST_CODE = 530;

    private final Activity activity;
    private AppUpdateManager appUpdateManager;
    /**
     * Kept in a field so the lambda can unregister itself by the same reference it was registered
     * with.
     */
    private InstallStateUpdatedListener installStateListener;

    public interface InAppUpdateCallback {
        void onUpdateAvailable();

        void onUpdateCancel();

        void onUpdateError();

        void onUpdateNotAvailable();

        void onUpdateSuccess();
    }

    public InAppUpdateUtil(Activity activity) {
        this.activity = activity;
    }

    public void initializeInAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(activity);
    }

    public void checkForUpdates(InAppUpdateCallback callback) {
        // Lazy creation lets checkForUpdates run even if initializeInAppUpdate was never called.
        if (appUpdateManager == null) {
            initializeInAppUpdate();
        }
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(info -> {
                    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        callback.onUpdateAvailable();
                        // onUpdateAvailable fires before the flow starts, so onUpdateCancel or
                        // onUpdateError can still follow it.
                        startUpdate(info, callback);
                    } else {
                        callback.onUpdateNotAvailable();
                    }
                })
                .addOnFailureListener(e -> {
                    Log.d(TAG, "update check failed: " + e.getMessage());
                    callback.onUpdateError();
                });
    }

    private void startUpdate(AppUpdateInfo info, InAppUpdateCallback callback) {
        installStateListener = state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // The listener is removed before completeUpdate installs the downloaded update, so
                // it does not report twice; statuses other than these three are ignored.
                appUpdateManager.unregisterListener(installStateListener);
                appUpdateManager.completeUpdate();
                callback.onUpdateSuccess();
            } else if (state.installStatus() == InstallStatus.CANCELED) {
                appUpdateManager.unregisterListener(installStateListener);
                callback.onUpdateCancel();
            } else if (state.installStatus() == InstallStatus.FAILED) {
                appUpdateManager.unregisterListener(installStateListener);
                callback.onUpdateError();
            }
        };
        // Registered before the flow launches, so status changes from the very start of the
        // download are seen.
        appUpdateManager.registerListener(installStateListener);
        try {
            // If launching throws, the listener is removed and onUpdateError reported, so no
            // listener stays registered.
            appUpdateManager.startUpdateFlowForResult(info, activity,
                    AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), UPDATE_REQUEST_CODE);
        } catch (Exception e) {
            appUpdateManager.unregisterListener(installStateListener);
            callback.onUpdateError();
        }
    }
}
