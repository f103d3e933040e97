/*
 * Full-screen dialog that shows one image in a PhotoView and can save it locally. loadImage
 * records the url and starts the load. The save button acts only while that url is set, and
 * dismissing clears it, so saving after a reshow needs a fresh loadImage call. Saving first checks
 * for a Wi-Fi or mobile data connection. It then either passes an already saved file to
 * AppUtils.scanFile or starts a download into the app's file folder.
 */
package com.solsara.app.zzqstrategy.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.bm.library.PhotoView;
import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.util.AppUtils;
import com.solsara.app.zzqstrategy.helper.ImageLoadHelper;
import com.solsara.app.zzqstrategy.util.MessageUtil;
import com.rudni.frame.base.dialog.FrameDialog;
import com.rudni.frame.config.BaseConfig;
import com.rudni.frame.util.OtherUtil;
import com.rudni.frame.util.download.DownloadFileUtil;
import com.rudni.imageloader.lib.ImageLoader;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import java.io.File;

public class FullEquipDialog extends FrameDialog {

    @BindView(R.id.equip_pv)
    PhotoView equipPv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.topLayout_ll)
    LinearLayout topLayoutLl;

    /**
     * Non-null only between loadImage and dismissal; onViewClicked uses it as the sign that there
     * is something to save.
     */
    private String imageUrl = null;
    /**
     * Used by the image loader and for the cast to RxFragmentActivity in saveImage.
     */
    private Context context;

    public FullEquipDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_full_equip;
    }

    @Override
    protected void initView(Dialog dialog, View view) {
        titleTv.setText("");
        titlebar.setBackgroundColor(OtherUtil.getResInt(R.color.c_00000000));
        backIv.setImageResource(R.mipmap.back_white);

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                imageUrl = null;
            }
        });
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public int getWindowHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    public void loadImage(String url) {
        // new String(url) throws NullPointerException for a null url, so a null url never reaches
        // the save path.
        imageUrl = new String(url);
        equipPv.enable();
        ImageLoader.getInstance().load(context, ImageLoadHelper.loadWithPlaceholder(url, equipPv, 0, 0));
    }

    @OnClick({R.id.back_iv, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                dismiss();
                break;
            case R.id.save_tv:
                if (imageUrl != null) {
                    saveImage();
                }
                break;
        }
    }

    //保存图片到SD卡
    private void saveImage() {
        String filePath = BaseConfig.getAppChildFolderName("file");
        if (NetworkUtils.isWifiConnected()
                || NetworkUtils.isMobileData()) {

        } else {
            MessageUtil.showToast("网络开小差，无法下载！");
            return;
        }
        String imageName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
        // The path is joined by plain concatenation, with no separator added here.
        if (new File(filePath + imageName).exists()) {
            AppUtils.scanFile(context, new String[]{filePath + imageName}, null);
        } else {
            // context must be an RxFragmentActivity, or this cast throws ClassCastException.
            DownloadFileUtil.create((RxFragmentActivity) context).start(imageUrl, filePath, imageName);
        }
    }
}
