/*
 * Shows a scan prompt screen with no reading logic of its own: a header styled from the template
 * table, a close icon, and a reading image picked by whether the host activity reports Felica
 * support. The close button pops the back stack. onDestroy clears the CheckInFragment flag that
 * marks this screen as open.
 */
package com.velnobex.peace.fragments;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnobex.peace.R;
import com.velnobex.peace.activity.MainActivity;
import com.velnobex.peace.databinding.FragmentSdscanBinding;
import com.velnobex.peace.model.OrmaDatabase;
import com.velnobex.peace.model.TemplateTbl_Selector;
import com.velnobex.peace.util.LogUtil;
import com.velnobex.peace.util.OrmaSingleton;

public class SDScanFragment extends GATrackingFragment {
    private final String TAG = "SDScanFragment";
    private MainActivity mActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.d(TAG, "onCreate()");

        // The screen name is set here in onCreate, before the view exists.
        name = "SDScanFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView()");

        FragmentSdscanBinding binding = null;
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sdscan, container, false);
        binding.setSdscan(this);
        View layout = binding.getRoot();

        // Relies on mActivity, which onAttach sets before the view is created.
        initDisplayParts(binding);

        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume()");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "onPause()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy()");

        //SDScanFragment終了によるフラグ初期化
        CheckInFragment.mHasOpenSDFragment = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // Any Activity context is cast to MainActivity, so the host must be a MainActivity.
            // onDetach nulls the field again.
            mActivity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onStart() {
        LogUtil.d(TAG, "onStart");
        super.onStart();
    }

    // 終了ボタン押下処理
    public void onClickCloseBtn(View view) {
        LogUtil.d(TAG, "onClickCloseBtn()");
        // Only pops the back stack. The open flag is cleared later, in onDestroy.
        getFragmentManager().popBackStack();
    }

    private void initDisplayParts(FragmentSdscanBinding binding) {
        LogUtil.d(TAG, "initDisplayParts()");

        // Tempテーブルから各パーツの表示設定を取得
        OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);
        // Display settings come from the first template row, so the table needs at least one row.
        TemplateTbl_Selector TempSelector = orma.selectFromTemplateTbl();

        // ヘッダ背景色の設定
        if (TempSelector.get(0).h_bg_type.equals("0")) {
            Drawable imageHBackground = Drawable.createFromPath(
                    mActivity.getFilesDir() +
                            "/header_bg.png");
            binding.header.setBackground(imageHBackground);
        } else {
            String colorCode = TempSelector.get(0).h_bg_code;
            // An h_bg_code string that Color.parseColor cannot read throws here.
            Drawable colorHBackground = new ColorDrawable(Color.parseColor(colorCode));
            binding.header.setBackground(colorHBackground);
        }

        // 画像のリサイズ用
        BitmapFactory.Options Options = new BitmapFactory.Options();
        Bitmap BmpImage;
        Drawable ImageObj;

        // ヘッダーclose画像の設定
        BmpImage = BitmapFactory.decodeFile(
                mActivity.getFilesDir() +
                        "/header_close.png"
                , Options);
        // Scales the close icon to a square of mIconSize. For example, a 64x64 file with mIconSize
        // 32 becomes 32x32.
        Bitmap ScaledImage = Bitmap.createScaledBitmap(BmpImage, mActivity.mIconSize, mActivity.mIconSize, true);
        ImageObj = new BitmapDrawable(getResources(), ScaledImage);
        // createScaledBitmap returns the source itself when the size already matches. The source
        // is recycled only when a separate copy was made.
        if (ScaledImage != BmpImage) {
            BmpImage.recycle();
        }
        binding.headerRightbtn.setImageDrawable(ImageObj);

        // Felica ICかMic ICかを判定して画像を設定
        if(mActivity.mFelicaSupported) {
            // Drawable.createFromPath returns null when the file is missing, which leaves the
            // image view empty.
            binding.readingImage.setImageDrawable(Drawable.createFromPath(
                    mActivity.getFilesDir() +
                            "/checkin_felica.png")
            );
        } else {
            // Felica ICでない場合はMic IC
            binding.readingImage.setImageDrawable(Drawable.createFromPath(
                    mActivity.getFilesDir() +
                            "/checkin_mic.png")
            );
        }
    }
}
