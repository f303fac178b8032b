/*
 * Dialog that offers an update to the remotely configured latest version. The UpdateAppInfo set by
 * newInstance shapes the view in onViewCreated: a forced update hides the cancel button and blocks
 * other ways of closing, and the texts are built from lastVersion and newFeature. onClick handles
 * both buttons.
 */
package ui.update;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elroren.common.data.UpdateAppInfo;

import app.common.core.AppSettings;
import com.elroren.note.iphone.inote.R;

public class UpdateAppDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    private UpdateAppInfo appInfo;

    public static UpdateAppDialog newInstance(UpdateAppInfo info) {
        UpdateAppDialog dialogFragment = new UpdateAppDialog();
        dialogFragment.appInfo = info;
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_update, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View cancelBtn = view.findViewById(R.id.updateDialogCancelBtn);
        // The view with the "later" id is used as the update button, and onClick matches that same
        // id.
        View updateBtn = view.findViewById(R.id.updateDialogLaterBtn);
        TextView titleText = view.findViewById(R.id.updateDialogTitle);
        TextView desText = view.findViewById(R.id.appDescription);

        // Missing info closes the dialog before any listener is attached.
        if (appInfo == null) {
            dismiss();
            return;
        }

        // For a forced update the dialog cannot be cancelled and only the update button remains.
        // Its click still dismisses the dialog after opening the update page.
        if (appInfo.isForceUpdate()) {
            cancelBtn.setVisibility(View.GONE);
            setCancelable(false);
        }

        // Both the title and the fallback description show the offered version, the remote
        // lastVersion.
        String lastVersion = appInfo.getLastVersion();
        // The version is passed as a format argument, so with lastVersion "2.1" the placeholder in
        // the title resource is filled with "2.1".
        String title = getResources().getString(R.string.update_to_x, lastVersion);
        String des = appInfo.getNewFeature();
        // A null or empty newFeature falls back to a generic resource text that also names the
        // version.
        if (des == null || des.isEmpty()) {
            des = getResources().getString(R.string.new_version_x_is_available_update_to_new_version_to_enjoy_brand_new_features, lastVersion);
        }

        titleText.setText(title);
        desText.setText(des);

        updateBtn.setOnClickListener(this);

        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The update button opens the update page and then calls dismiss. The cancel button only calls
        // dismiss.
        if (view.getId() == R.id.updateDialogLaterBtn) {
            AppSettings.openUpdatePage(requireContext());
            dismiss();
        }

        if (view.getId() == R.id.updateDialogCancelBtn) {
            dismiss();
        }
    }
}
