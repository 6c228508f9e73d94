/*
 * Wraps a spinner-style ProgressDialog in a DialogFragment. createInstance puts the title and
 * message into the arguments; onCreateDialog reads them and builds the dialog once, keeping it in
 * progressDialog. Dismiss, cancel and destroy clear that field, and getDialog returns the field
 * itself, so it yields null before the dialog is built and after any of those events.
 */
package com.velnobex.peace.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.velnobex.peace.util.LogUtil;

/**
 * プログレスダイアログ
 */
public class ProgressDialogFragment extends DialogFragment {
    private static final String TAG = "ProgressDialogFragment";
    /**
     * Each instance holds its own dialog, with its own title and message.
     */
    private ProgressDialog progressDialog = null;

    /**
     * インスタンス取得
     *
     * @param title
     * @param message
     * @return
     */
    public static ProgressDialogFragment createInstance(String title, String message) {
        LogUtil.d(TAG, "createInstance() title : " + title + ", message : " + message);
        ProgressDialogFragment pdf = new ProgressDialogFragment();
        Bundle args = new Bundle();
        // Storing both strings in the arguments bundle keeps them available when the framework
        // recreates the fragment and calls onCreateDialog again.
        args.putString("title", title);
        args.putString("message", message);

        pdf.setArguments(args);
        return pdf;
    }

    // ダイアログ生成(FragmentのonCreateDialogを上書き)
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateDialog() progressDialog : " + progressDialog);
        // A dialog this instance already built is returned as it is.
        if (null != progressDialog) {
            return progressDialog;
        }
        // getArguments is used without a null check, so instances are expected to come from
        // createInstance.
        String title = this.getArguments().getString("title");
        String message = this.getArguments().getString("message");

        progressDialog = new ProgressDialog(getActivity());
        // A null or empty title or message is not set, so the dialog then shows no title or no
        // message.
        if (title != null && !title.isEmpty()) {
            progressDialog.setTitle(title);
        }
        if (message != null && !message.isEmpty()) {
            progressDialog.setMessage(message);
        }
        // The spinner style shows indeterminate progress with no percentage.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return progressDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        LogUtil.d(TAG, "onCancel() progressDialog : " + progressDialog);
        // Clearing the field on dismiss, cancel and destroy lets the next onCreateDialog
        // build a new dialog for the current Activity.
        progressDialog = null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        LogUtil.d(TAG, "onCancel() progressDialog : " + progressDialog);
        progressDialog = null;
    }

    @Override
    public Dialog getDialog() {
        // Overrides the base getDialog to return the cached field rather than the framework's own
        // dialog reference.
        LogUtil.d(TAG, "getDialog() progressDialog : " + progressDialog);
        return progressDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy() progressDialog : " + progressDialog);
        progressDialog = null;
    }
}
