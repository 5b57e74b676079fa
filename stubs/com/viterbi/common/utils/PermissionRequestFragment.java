/* Stand-in for the publisher's common library (com.viterbi.common): the engine of PermissionManager,
 * PermissionUtil and PermissionUtils: check, optional prompt, request through a headless fragment. */
package com.viterbi.common.utils;

import android.Manifest;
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

    private static final String MANAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
    private static final boolean ALL_FILES = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;

    private String[] permissions;
    private Result result;

    private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), r -> finish());
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), r -> finish());

    /** MANAGE_EXTERNAL_STORAGE is all-files access on API 30+ and write access below it. */
    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            boolean granted = MANAGE.equals(p) && ALL_FILES
                    // = Environment.isExternalStorageManager(), which Robolectric cannot run
                    ? Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())
                    : ContextCompat.checkSelfPermission(context, runtimeName(p)) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                return false;
            }
        }
        return true;
    }

    /** Granted: true at once; else (after the prompt's confirm, if showDialog) asks and reports. */
    static void request(Context context, FragmentManager fm, boolean showDialog, String title, String message,
                        boolean toastOnDenied, String[] permissions, Result callback) {
        if (isGranted(context, permissions)) {
            callback.onResult(true);
            return;
        }
        Result outcome = granted -> {
            if (!granted && toastOnDenied) {
                ToastUtil.show("未获得所需权限，无法使用该功能");
            }
            callback.onResult(granted);
        };
        PermissionRequestFragment fragment = new PermissionRequestFragment();
        fragment.permissions = permissions;
        fragment.result = outcome;
        if (!showDialog) {
            fm.beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
            return;
        }
        new ConfirmDialog(context, TextUtils.isEmpty(title) ? "权限申请" : title,
                TextUtils.isEmpty(message) ? "当前功能需要使用存储权限，点击确定获取" : message,
                new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void confirm() {
                        fm.beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
                    }

                    @Override
                    public void cancel() {
                        outcome.onResult(false);
                    }
                }).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null) {
            // re-created by the system, no caller left to answer
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        } else if (ALL_FILES && !isGranted(requireContext(), MANAGE) && Arrays.asList(permissions).contains(MANAGE)) {
            // 所有文件访问权限只能在系统设置页开启
            settingsLauncher.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + requireContext().getPackageName())));
        } else {
            List<String> runtime = new ArrayList<>();
            for (String p : permissions) {
                if (!MANAGE.equals(p) || !ALL_FILES) {
                    runtime.add(runtimeName(p));
                }
            }
            permissionLauncher.launch(runtime.toArray(new String[0]));
        }
    }

    private static String runtimeName(String permission) {
        return MANAGE.equals(permission) ? Manifest.permission.WRITE_EXTERNAL_STORAGE : permission;
    }

    private void finish() {
        boolean granted = isGranted(requireContext(), permissions);
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        result.onResult(granted);
    }
}
