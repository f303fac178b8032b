/*
 * ask keeps only the requested permissions not yet granted; if none remain, it runs the accepted
 * callback inside the call. Otherwise it passes itself and that list to a RequestFragment through
 * plain fields. The fragment requests them in onCreate, treats an empty or any refused result as
 * denied, removes itself and reports through answer.
 */
package com.github.florent37.runtimepermission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the RuntimePermission helper, which is not served: asks the platform for the
 * permissions not yet granted, through a view-less fragment that receives the answer, and then
 * calls onAccepted or onDenied.
 */
public class RuntimePermission {
    public interface ResponseCallback {
        void onResponse(PermissionResult result);
    }

    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();
    private ResponseCallback accepted;
    private ResponseCallback denied;

    private RuntimePermission(Fragment fragment) {
        this.fragment = fragment;
    }

    public static RuntimePermission askPermission(Fragment fragment) {
        return new RuntimePermission(fragment);
    }

    public RuntimePermission request(String... permissions) {
        for (String permission : permissions) this.permissions.add(permission);
        return this;
    }

    public RuntimePermission onAccepted(ResponseCallback callback) {
        accepted = callback;
        return this;
    }

    public RuntimePermission onDenied(ResponseCallback callback) {
        denied = callback;
        return this;
    }

    public void ask() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            answer(true);
            return;
        }
        RequestFragment request = new RequestFragment();
        request.owner = this;
        request.missing = missing.toArray(new String[0]);
        fragment.getChildFragmentManager().beginTransaction().add(request, "RuntimePermission").commitNowAllowingStateLoss();
    }

    void answer(boolean granted) {
        ResponseCallback callback = granted ? accepted : denied;
        if (callback != null) callback.onResponse(new PermissionResult(granted));
    }

    public static class RequestFragment extends Fragment {
        RuntimePermission owner;
        String[] missing;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (owner == null) return;
            requestPermissions(missing, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (owner != null) owner.answer(granted);
        }
    }
}
