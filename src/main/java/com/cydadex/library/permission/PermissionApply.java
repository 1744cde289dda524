package com.cydadex.library.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cydadex.library.interfaces.AppResultCallback;

/**
 * Asks for runtime permissions on behalf of a screen: explains why, asks the system, and answers
 * the callback. The system's answer arrives in a headless fragment added to the activity for the
 * length of the request.
 */
public class PermissionApply {
    private static final String FRAGMENT_TAG = "PermissionApply";

    /**
     * Calls onSuccess(null) when every permission is granted (at once when they already are).
     * Otherwise shows {@code message}, then asks for the permissions; a refusal (or cancelling the
     * explanation) shows {@code refuseMessage} and calls onError.
     */
    public static void applyPermission(final Activity activity, String message, final String refuseMessage,
                                       final AppResultCallback<Boolean> callback, final String... permissions) {
        if (!PermissionsUtils.lacksPermissions(activity, permissions)) {
            callback.onSuccess(null);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> request((FragmentActivity) activity, refuseMessage, callback, permissions))
                .setNegativeButton("取消", (dialog, which) -> refuse(activity, refuseMessage, callback))
                .show();
    }

    private static void request(FragmentActivity activity, String refuseMessage,
                                AppResultCallback<Boolean> callback, String[] permissions) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.refuseMessage = refuseMessage;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG)
                .commitNowAllowingStateLoss();
        fragment.requestPermissions(permissions, PermissionFragment.REQUEST_CODE);
    }

    private static void refuse(Activity activity, String refuseMessage, AppResultCallback<Boolean> callback) {
        new AlertDialog.Builder(activity)
                .setMessage(refuseMessage)
                .setPositiveButton("确定", null)
                .show();
        callback.onError(refuseMessage);
    }

    /**
     * Receives the system's answer to one request, then removes itself.
     */
    public static class PermissionFragment extends Fragment {
        static final int REQUEST_CODE = 0x101;
        String refuseMessage;
        AppResultCallback<Boolean> callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            Activity activity = requireActivity();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                callback.onSuccess(null);
            } else {
                refuse(activity, refuseMessage, callback);
            }
        }
    }
}
