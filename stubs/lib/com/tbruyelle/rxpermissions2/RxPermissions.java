/*
 * Replacement for RxPermissions 0.9.5-0.10.2 (not served here): a small version with the members
 * this app calls. Permissions already granted emit at once; the others are asked for through a
 * headless androidx Fragment, and the answer is emitted from its onRequestPermissionsResult.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final String TAG = "RxPermissionsFragment";

    private final FragmentActivity activity;

    /** Touches nothing yet, so it may be created in an activity's field initializer. */
    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits true when every permission is granted, else false; then completes. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEachCombined(permissions).map(p -> p.granted);
    }

    /** Emits one Permission for all of them: granted only if all are, rationale if any denied one has it. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            String name = TextUtils.join(", ", permissions);
            if (missing.isEmpty()) {
                emitter.onNext(new Permission(name, true, false));
                emitter.onComplete();
            } else {
                fragment().ask(name, missing.toArray(new String[0]), emitter);
            }
        });
    }

    private PermissionsFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionsFragment f = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new PermissionsFragment();
            fm.beginTransaction().add(f, TAG).commitNow();
        }
        return f;
    }

    /** Headless fragment; public with a no-arg constructor so the FragmentManager can recreate it. */
    public static class PermissionsFragment extends Fragment {
        /**
         * Unlike RxPermissions' own fragment, this one is not retained across configuration
         * changes. A result that arrives after recreation finds no entry here, and its Observable
         * never emits.
         */
        private final SparseArray<Object[]> pending = new SparseArray<>();
        private int nextCode = 1;

        void ask(String name, String[] missing, ObservableEmitter<Permission> emitter) {
            int code = nextCode++;
            pending.put(code, new Object[] {name, emitter});
            requestPermissions(missing, code);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onRequestPermissionsResult(int requestCode, String[] permissions,
                int[] grantResults) {
            Object[] entry = pending.get(requestCode);
            if (entry == null) {
                return;
            }
            pending.remove(requestCode);
            // An interrupted request comes back with no results: treat it as denied.
            boolean granted = grantResults.length > 0;
            boolean rationale = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    rationale |= shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            ObservableEmitter<Permission> emitter = (ObservableEmitter<Permission>) entry[1];
            emitter.onNext(new Permission((String) entry[0], granted, rationale));
            emitter.onComplete();
        }
    }
}
