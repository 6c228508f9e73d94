/*
 * Presents text to share on Facebook and requires the user to copy it before posting. The
 * arguments supply the text shown in tvIntroduceText and a separate share URL. The post button
 * starts with the grey drawable and isCopied false; the copy handler puts the text on the
 * clipboard, confirms with a dialog, switches the button to its active drawable and sets isCopied.
 * The post handler then sends only the share URL to the Facebook app, or opens its store page when
 * that app is missing, so the text itself reaches the user only through the clipboard.
 */
package com.velnobex.peace.fragments;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velnobex.peace.R;
import com.velnobex.peace.activity.MainActivity;
import com.velnobex.peace.databinding.FragmentPostFbBinding;
import com.velnobex.peace.util.AppUtil;
import com.velnobex.peace.util.LogUtil;

public class PostFaceBookFragment extends GATrackingFragment {
    private static final String TAG = "PostFaceBookFragment";
    public static final String POST_CONTENTS = "post_contents";
    public static final String SHARE_URL = "share_url";
    private MainActivity mActivity = null;
    private FragmentPostFbBinding mBinding;
    private String mPostContents;
    private String mShareUrl;
    /**
     * Gates posting; set only by the copy handler and reset by initParts each time the view is
     * built, so a recreated view needs a fresh copy.
     */
    private boolean isCopied = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d("PostFaceBookFragment", "onCreateView()");
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_post_fb, container, false);
        mBinding.setPostFB(this);
        View view = mBinding.getRoot();
        Bundle args = getArguments();
        mPostContents = args.getString(POST_CONTENTS, "");
        mShareUrl = args.getString(SHARE_URL, "");
        // Runs after both fields are read, since it shows mPostContents.
        initParts();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("PostFaceBookFragment", "onResume()");
    }

    /**
     * バインド
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.d("PostFaceBookFragment", "onAttach()");

        if (context instanceof Activity) {
            mActivity = (MainActivity) context;
        }
    }

    /**
     * バインド解除
     */
    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.d("PostFaceBookFragment", "onDetach()");
        mActivity = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("PostFaceBookFragment", "onDestroy()");
    }

    /**
     * 各部品表示のための初期化
     */
    private void initParts() {
        LogUtil.d("PostFaceBookFragment", "initParts()");
        mBinding.tvIntroduceText.setText(mPostContents);
        mBinding.ibPostbtn.setBackgroundResource(R.drawable.share_modal_btn_glay);
        isCopied = false;
    }

    public void onclickFBCloseBtn(View v) {
        LogUtil.d("PostFaceBookFragment", "onclickFBCloseBtn()");
        getFragmentManager().popBackStack();
    }

    public void onclickFBCopyBtn(View v) {
        LogUtil.d("PostFaceBookFragment", "onclickFBCopyBtn()");
        // mActivity is set in onAttach and cleared in onDetach, so this handler and the post
        // handler depend on the fragment being attached when the click arrives.
        ClipboardManager cm = (ClipboardManager)mActivity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("", mPostContents);
        cm.setPrimaryClip(data);
        AlertDialogFragment dialog = AlertDialogFragment.createInstance("", getString(R.string.dlg_msg_copied), getString(R.string.dlg_ok), "", null);
        dialog.show(getFragmentManager(), "dialog");
        mBinding.ibPostbtn.setBackgroundResource(R.drawable.share_modal_btn);
        isCopied = true;
    }

    public void onclickFBPostBtn(View v) {
        LogUtil.d("PostFaceBookFragment", "onclickFBPostBtn()");
        // Without a prior copy the click only shows a toast and sends nothing.
        if (!isCopied) {
            Toast.makeText(mActivity, R.string.toast_msg_no_copied, Toast.LENGTH_LONG).show();
            return;
        }
        // The Facebook package is checked first; when installed, the send intent is pinned to that
        // package, otherwise the user is taken to its store page.
        if (AppUtil.isAppInstalled(mActivity, "com.facebook.katana")) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, mShareUrl);
            intent.setType("text/plain");

            //アプリのパッケージ名を指定
            intent.setPackage("com.facebook.katana");
            try {
                startActivity(intent);
            }catch(Exception e){
                 e.printStackTrace();
            }
        } else  {
            //アプリがインストールされていない場合の処理
            AppUtil.gotoPlayStore(this, "com.facebook.katana");
        }
    }
}
