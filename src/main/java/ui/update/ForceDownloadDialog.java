package ui.update;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elroren.common.data.ApplicationInfo;

import app.common.core.AppSettings;
import app.common.core.R;

/**
 * Dialog that prompts installing another app described by an ApplicationInfo. The button opens the
 * store page for that package.
 */
public class ForceDownloadDialog extends androidx.fragment.app.c implements View.OnClickListener {

    private ApplicationInfo appInfo;

    public static ForceDownloadDialog newInstance(ApplicationInfo info) {
        ForceDownloadDialog dialogFragment = new ForceDownloadDialog();
        dialogFragment.appInfo = info;
        return dialogFragment;
    }

    @Override
    public void D0(Bundle savedInstanceState) {
        super.D0(savedInstanceState);
    }

    @Override
    public View H0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_force_download, container, false);
        return rootView;
    }

    @Override
    public void a1() {
        super.a1();
        Dialog dialog = k2();
        if (dialog != null) {
            // The width spans the screen and the height follows the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void c1(View view, Bundle savedInstanceState) {
        super.c1(view, savedInstanceState);

        TextView desTV = view.findViewById(R.id.appDescription);
        TextView btnCta = view.findViewById(R.id.forceDownloadBtn);
        TextView appNameTv = view.findViewById(R.id.forceDownloadAppName);
        ImageView coverImg = view.findViewById(R.id.coverImg);
        ImageView iconImg = view.findViewById(R.id.iconImg);

        btnCta.setOnClickListener(this);
        r2(false);
        // With no app info, nothing is bound: h2 runs and setup stops before any image or text is
        // loaded.
        if (appInfo == null) {
            h2();
            return;
        }

        com.bumptech.glide.b.t(coverImg.getContext())
                .q(appInfo.getCover())
                .c()
                .x0(coverImg);

        com.bumptech.glide.b.t(iconImg.getContext())
                .q(appInfo.getIcon())
                .c()
                .x0(iconImg);

        appNameTv.setText(appInfo.getAppName());
        desTV.setText(appInfo.getShortDes());

        // A null or empty CTA text keeps the label from the layout.
        if (appInfo.getCtaAction() != null && !appInfo.getCtaAction().isEmpty()) {
            btnCta.setText(appInfo.getCtaAction());
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.forceDownloadBtn) {
            // Opens the store using the configured package name, then the same h2 call as the
            // empty case.
            AppSettings.openAppStore(G1(), appInfo.getPackageName());
            h2();
        }
    }
}
