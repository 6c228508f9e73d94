/*
 * Shows a pop-up ad panel with a title, a subject line and an optional image, all read from the
 * fragment's arguments under TITLE_KEY, SUBJECT_KEY and IMAGE_URL_KEY. onCreateView inflates the
 * data-bound layout, hands this fragment to the binding, then fills the views through initParts
 * before returning the root view. A non-empty image URL loads through the shared ImageLoader;
 * without one the image is hidden and the panel's layout is reset to wrap its text. The close
 * handler pops the back stack, and the host activity reference is held only between onAttach and
 * onDetach.
 */
package com.velnobex.peace.fragments;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velnobex.peace.R;
import com.velnobex.peace.activity.MainActivity;
import com.velnobex.peace.databinding.FragmentPopupAdsBinding;
import com.velnobex.peace.util.LogUtil;

public class PopUpAdsFragment extends GATrackingFragment {
    private static final String TAG = "PopUpAdsFragment";
    private MainActivity mActivity = null;
    public static final String TITLE_KEY = "title";
    public static final String SUBJECT_KEY = "subject";
    public static final String IMAGE_URL_KEY = "image_url";
    private FragmentPopupAdsBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d("PopUpAdsFragment", "onCreateView()");
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_popup_ads, container, false);
        // Gives the layout's binding variable this fragment, so binding expressions in the layout
        // can call its public handlers such as onClickTopCloseBtn.
        mBinding.setPopupAds(this);
        View view = mBinding.getRoot();
        Bundle args = getArguments();
        // initParts reads the bundle without a null check, so the fragment needs its arguments set
        // before it is shown; each missing key falls back to an empty string.
        initParts(args);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("PopUpAdsFragment", "onResume()");
    }

    /**
     * バインド
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.d("PopUpAdsFragment", "onAttach()");

        if(context instanceof Activity) {
            mActivity = (MainActivity)context;
        }
    }

    /**
     * バインド解除
     */
    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.d("PopUpAdsFragment", "onDetach()");
        mActivity = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("PopUpAdsFragment", "onDestroy()");
    }

    /**
     * 各部品表示のための初期化
     */
    private void initParts(Bundle args){
        LogUtil.d("PopUpAdsFragment", "initParts()");
        String title = args.getString(TITLE_KEY, "");
        String subject = args.getString(SUBJECT_KEY, "");
        String imageUrl = args.getString(IMAGE_URL_KEY, "");

        /*
         * タイトル設定(1段目)
         */
        mBinding.popupTitle.setText(title);
        /*
         * タイトル設定(2段目)
         */
        mBinding.popupSubject.setText(subject);
        /*
         * 画像表示
         */
        if(!TextUtils.isEmpty(imageUrl)) {
            // TextUtils.isEmpty treats the empty default and an explicitly empty URL alike, so
            // both lead to the no-image branch below.
            mBinding.popupImage.setVisibility(View.VISIBLE);
            ImageLoader imageLoader = ImageLoader.getInstance();
            imageLoader.displayImage(imageUrl, mBinding.popupImage);
        } else {
            mBinding.popupImage.setVisibility(View.GONE);
            // A new LayoutParams replaces llPopup's previous ones as a whole, leaving full width
            // and content height, so the panel shrinks to fit the text once the image is gone.
            LinearLayout.LayoutParams layoutPrams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            mBinding.llPopup.setLayoutParams(layoutPrams);
        }
    }

    public void onClickTopCloseBtn(View v){
        LogUtil.d("PopUpAdsFragment", "onClickTopCloseBtn()");
        // Pops the latest back-stack transaction, which closes this pop-up when it was the entry
        // added last.
        getFragmentManager().popBackStack();
    }

}
