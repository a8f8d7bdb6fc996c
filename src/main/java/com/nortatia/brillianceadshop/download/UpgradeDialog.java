/*
 * Presents an update prompt in an AlertDialog that is inflated from activity_upgrade and shown as
 * soon as it is constructed. The constructor binds the version, content, button and progress
 * views. The setters then fill in text, and startProgress switches the dialog from its button row
 * to its progress row for percentage updates. Every view access is null-checked because views are
 * bound only when inflation returns a view; otherwise no dialog is created and the setters do
 * nothing.
 */
package com.nortatia.brillianceadshop.download;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nortatia.brillianceadshop.R;

public class UpgradeDialog {

    private AlertDialog       dialog = null;
    private TextView          tvVersion = null;
    private TextView          tvUpdateContent = null;
    private LinearLayout      layoutUpdateButton = null;
    private Button            btnNotUpdate = null;
    private Button            btnUpdate = null;
    private LinearLayout      layoutUpdateProgress = null;
    private ProgressBar       progressBar = null;
    private TextView          tvUpdateProgress = null;
    private Context           ctx = null;

    public UpgradeDialog(Context context) {
        ctx = context;

        // Inflated without a parent; the view is attached through builder.setView instead.
        View view = LayoutInflater.from(ctx).inflate(R.layout.activity_upgrade, null);
        if(view != null) {
            tvVersion = view.findViewById(R.id.tv_version);
            tvUpdateContent = view.findViewById(R.id.tv_update_content);
            layoutUpdateButton = view.findViewById(R.id.layout_update_button);
            btnNotUpdate = view.findViewById(R.id.btn_not_update);
            btnUpdate = view.findViewById(R.id.btn_update);
            layoutUpdateProgress = view.findViewById(R.id.layout_update_progress);
            progressBar = view.findViewById(R.id.progressBar);
            tvUpdateProgress = view.findViewById(R.id.tv_update_progress);

            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setTitle(R.string.layout_update_software_notify);
            builder.setView(view);
            dialog = builder.create();
            // Neither an outside touch nor the back key closes the dialog; only the not-update
            // button or dismiss() does.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();

            // The update button gets no handler here; one is attached only through
            // setUpdateButtonOnClickListener.
            btnNotUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // A maximum of 100 makes setProgress take a percentage, matching the 0 to 100 values
            // SoftUpgrade computes.
            progressBar.setMax(100);
        }
    }

    public void setVersion(String version) {
        if(tvVersion != null) {
            tvVersion.setText(version);
        }

    }

    public void setUpdateContent(String updateContent) {
        if(tvUpdateContent != null) {
            tvUpdateContent.setText(updateContent);
        }
    }

    public void setUpdateSize(String newApkSize) {
        if(btnUpdate != null) {
            // The size string goes in as the format argument of the update-now text, for example
            // "4.8M".
            btnUpdate.setText(ctx.getString(R.string.layout_update_software_update_now, newApkSize));
        }
    }

    public void setUpdateButtonOnClickListener(View.OnClickListener listener) {
        if(btnUpdate != null) {
            btnUpdate.setOnClickListener(listener);
        }
    }

    public void dismiss() {
        // Checking isShowing turns a second dismiss, such as one after the not-update button, into
        // a no-op.
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setProgress(int value) {
        if(progressBar != null) {
            progressBar.setProgress(value);
        }
    }

    /**
     * This overload takes a string resource id for fixed status messages; the String overload
     * below takes built text such as byte counts.
     */
    public void setProgressText(@StringRes int progress) {
        if(tvUpdateProgress != null) {
            tvUpdateProgress.setText(progress);
        }
    }

    public void setProgressText(String progress) {
        if(tvUpdateProgress != null) {
            tvUpdateProgress.setText(progress);
        }
    }

    /**
     * Shows the progress row reset to 0 and hides the button row, so the user can no longer choose
     * update or not-update.
     */
    public void startProgress() {
        if(layoutUpdateProgress != null) {
            layoutUpdateProgress.setVisibility(View.VISIBLE);
        }

        if(progressBar != null) {
            progressBar.setProgress(0);
        }

        if(layoutUpdateButton != null) {
            layoutUpdateButton.setVisibility(View.GONE);
        }
    }

}
