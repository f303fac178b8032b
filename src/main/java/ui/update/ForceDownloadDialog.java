/*
 * Shows a dialog that promotes another app and sends the user to its store page. newInstance
 * stores the ApplicationInfo in a field. onViewCreated binds that info's images and texts. A click
 * on the button opens the store for the info's package name and closes the dialog. The info is
 * held only in that field and is not put into fragment arguments.
 */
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
import com.elroren.note.iphone.inote.R;

public class ForceDownloadDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    private ApplicationInfo appInfo;

    /**
     * The info is assigned directly to the field rather than through a Bundle, so it has to be
     * passed here before the dialog is shown.
     */
    public static ForceDownloadDialog newInstance(ApplicationInfo info) {
        ForceDownloadDialog dialogFragment = new ForceDownloadDialog();
        dialogFragment.appInfo = info;
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_force_download, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Once the dialog exists, its window is stretched to the full width, with the height
        // following the content.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView desTV = view.findViewById(R.id.appDescription);
        TextView btnCta = view.findViewById(R.id.forceDownloadBtn);
        TextView appNameTv = view.findViewById(R.id.forceDownloadAppName);
        ImageView coverImg = view.findViewById(R.id.coverImg);
        ImageView iconImg = view.findViewById(R.id.iconImg);

        btnCta.setOnClickListener(this);
        // Back presses and outside taps cannot close the dialog. The click listener is attached
        // before the null check below.
        setCancelable(false);
        // With no app info, nothing is bound: dismiss runs and setup stops before any image or text is
        // loaded.
        if (appInfo == null) {
            dismiss();
            return;
        }

        // Glide loads the cover and the icon without blocking this method and center-crops each
        // into its ImageView.
        com.bumptech.glide.Glide.with(coverImg.getContext())
                .load(appInfo.getCover())
                .centerCrop()
                .into(coverImg);

        com.bumptech.glide.Glide.with(iconImg.getContext())
                .load(appInfo.getIcon())
                .centerCrop()
                .into(iconImg);

        appNameTv.setText(appInfo.getAppName());
        desTV.setText(appInfo.getShortDes());

        // The button keeps its layout text unless a non-empty call-to-action label is configured.
        if (appInfo.getCtaAction() != null && !appInfo.getCtaAction().isEmpty()) {
            btnCta.setText(appInfo.getCtaAction());
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.forceDownloadBtn) {
            // Opens the store using the configured package name, then the same dismiss call as the
            // empty case.
            AppSettings.openAppStore(requireContext(), appInfo.getPackageName());
            dismiss();
        }
    }
}
