/* Stand-in for the publisher's common library (com.viterbi.common): the shared engine of
 * PermissionManager, PermissionUtil and PermissionUtils. It checks permissions, shows the optional
 * prompt, asks for them through a headless fragment and reports the outcome. */
package com.viterbi.common.utils;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.viterbi.common.widget.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限申请（无界面 Fragment）
 */
public class PermissionRequestFragment extends Fragment {

    public interface Result {
        void onResult(boolean granted);
    }

    private static final String TAG = "viterbi_permission_request";

    private String[] permissions;
    private Result result;

    private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), r -> finish());
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), r -> finish());

    /**
     * Whether every permission is held. MANAGE_EXTERNAL_STORAGE means all-files access
     * (Environment.isExternalStorageManager()) on API 30+, and write access below it.
     */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    return false;
                }
            } else if (ContextCompat.checkSelfPermission(context, runtimeName(permission)) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Granted: callback(true) at once. Otherwise, with showDialog, a prompt whose confirm asks for
     * the permissions (cancel reports false); without it they are asked for straight away.
     */
    static void request(Context context, final FragmentManager fm, boolean showDialog, String title, String message,
                        final boolean toastOnDenied, final String[] permissions, final Result callback) {
        if (isGranted(context, permissions)) {
            callback.onResult(true);
            return;
        }
        final Result outcome = granted -> {
            if (!granted && toastOnDenied) {
                ToastUtil.show("未获得所需权限，无法使用该功能");
            }
            callback.onResult(granted);
        };
        if (!showDialog) {
            start(fm, permissions, outcome);
            return;
        }
        new ConfirmDialog(context, TextUtils.isEmpty(title) ? "权限申请" : title,
                TextUtils.isEmpty(message) ? "当前功能需要使用存储权限，点击确定获取" : message,
                new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void confirm() {
                        start(fm, permissions, outcome);
                    }

                    @Override
                    public void cancel() {
                        outcome.onResult(false);
                    }
                }).show();
    }

    private static void start(FragmentManager fm, String[] permissions, Result result) {
        PermissionRequestFragment fragment = new PermissionRequestFragment();
        fragment.permissions = permissions;
        fragment.result = result;
        fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null) {
            // Re-created by the system without a caller to answer: nothing to do.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && Arrays.asList(permissions).contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                && !Environment.isExternalStorageManager()) {
            // 所有文件访问权限只能在系统设置页开启
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + requireContext().getPackageName()));
            try {
                settingsLauncher.launch(intent);
            } catch (ActivityNotFoundException e) {
                settingsLauncher.launch(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
            }
            return;
        }
        List<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            if (!Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                runtime.add(runtimeName(permission));
            }
        }
        permissionLauncher.launch(runtime.toArray(new String[0]));
    }

    /** Below API 30 all-files access is the ordinary storage permission. */
    private static String runtimeName(String permission) {
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                ? Manifest.permission.WRITE_EXTERNAL_STORAGE : permission;
    }

    private void finish() {
        boolean granted = isGranted(requireContext(), permissions);
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        result.onResult(granted);
    }
}
