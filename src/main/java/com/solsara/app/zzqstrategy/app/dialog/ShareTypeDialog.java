/*
 * Bottom sheet that lets the user share one item to WeChat, WeChat Moments, QQ or QZone, or copy
 * its link. Callers set a ShareParams with setShareParams and may set a tag with setStatTag, then
 * call open. open asks for external storage read and write permission and shows the sheet only
 * when it is granted. With params set, a tap dismisses the sheet, rewrites the shared url with a
 * per-target suffix and a timestamp, and hands it to ShareUtil or to OtherUtil.cropContentTo. A
 * successful share reports an event carrying the target name and the tag.
 */
package com.solsara.app.zzqstrategy.app.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.helper.EventReporter;
import com.rudni.frame.base.dialog.FrameDialog;
import com.rudni.frame.impl.ITipsDialog;
import com.rudni.frame.util.OtherUtil;
import com.rudni.umengshare.lib.ShareListener;
import com.rudni.umengshare.lib.ShareUtil;
import com.rudni.util.PermissionPageUtil;
import com.rudni.util.PermissionUtil;
import com.rudni.util.impl.PermissionCallback;

public class ShareTypeDialog extends FrameDialog {

    /**
     * Cast to FragmentActivity for the permission request and to Activity for sharing, so it must
     * be a FragmentActivity.
     */
    private Context context;
    /**
     * The caller's object itself, not a copy; onViewClicked overwrites its url, so the caller sees
     * the changed value.
     */
    private ShareParams shareParams;
    /**
     * Captured from sp.url when setShareParams runs; calling setShareParams again is the only way
     * to change it.
     */
    private String shareUrl;
    /**
     * Stays null unless setStatTag is called, in which case the reported text ends in "null".
     */
    private String statTag;

    public ShareTypeDialog(@NonNull Context context) {
        super(context, R.style.DialogStyleBg);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_type;
    }

    @Override
    protected void initView(Dialog dialog, View view) {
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
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    public void setShareParams(@NonNull ShareParams sp) {
        shareParams = sp;
        shareUrl = sp.url;
    }

    public void setStatTag(String tag) {
        this.statTag = tag;
    }

    public void open() {
        requestPermissionAndShow();
    }

    @OnClick({R.id.shareByWechat_ll, R.id.shareByWechatF_ll, R.id.shareByQQ_ll,
            R.id.shareByQQZ_ll, R.id.copyLink_ll, R.id.cancel_cstv})
    public void onViewClicked(View view) {
        if (shareParams == null) {
            // 没有指定分享的内容
            return;
        }
        // Runs after the null check and before the switch; the cancel view has no case, so a tap
        // on it only dismisses.
        dismiss();
        switch (view.getId()) {
            case R.id.shareByWechat_ll:// 微信好友
                // The suffix starts with "&", so url must already contain a query string. Each
                // share adds its suffix to the url given in setShareParams, so suffixes never add up.
                shareParams.url = shareUrl + "&s=wxm&t=" + System.currentTimeMillis();
                shareTo(ShareUtil.ShareMedia.WEIXIN);
                break;
            case R.id.shareByWechatF_ll:// 微信朋友圈
                shareParams.url = shareUrl + "&s=wxt&t=" + System.currentTimeMillis();
                shareTo(ShareUtil.ShareMedia.WEIXIN_CIRCLE);
                break;
            case R.id.shareByQQ_ll:// QQ
                shareParams.url = shareUrl + "&s=qqm&t=" + System.currentTimeMillis();
                shareTo(ShareUtil.ShareMedia.QQ);
                break;
            case R.id.shareByQQZ_ll:// QQ空间
                shareParams.url = shareUrl + "&s=qqz&t=" + System.currentTimeMillis();
                shareTo(ShareUtil.ShareMedia.QZONE);
                break;
            case R.id.copyLink_ll:// 复制链接
                // The copy option also gets its own suffix and timestamp before the url is passed
                // on.
                shareParams.url = shareUrl + "&s=url&t=" + System.currentTimeMillis();
                OtherUtil.cropContentTo(shareParams.url);
                break;
        }
    }

    private void requestPermissionAndShow() {
        // Both storage permissions must be granted before show runs; on refusal the sheet stays
        // hidden.
        PermissionUtil.request((FragmentActivity) context, new PermissionCallback() {
            @Override
            public void permissionSuccess() {
                ShareTypeDialog.this.show();
            }

            @Override
            public void permissionRefuse(boolean isNeverRequest) {
                // isNeverRequest picks the response: false gives a short toast, while true opens a
                // tips dialog whose confirm button dismisses it and opens the permission settings
                // page through PermissionPageUtil.
                if (!isNeverRequest) {
                    ToastUtils.showShort("您拒绝了权限申请");
                } else {
                    OtherUtil.getTipsDialog(context, "去授权",
                            "取消",
                            "为了给您提供更好的服务，请设置相应权限哦！如若需要，请单击【确定】按钮前往设置中心进行权限授权。",
                            new ITipsDialog() {
                                @Override
                                public void onSure(Dialog dialog) {
                                    dialog.dismiss();
                                    PermissionPageUtil.open(context, true);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            }
                    );
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Sends the current shareParams, including the suffixed url just set by onViewClicked, so it
     * must run after that assignment.
     */
    private void shareTo(final ShareUtil.ShareMedia mode) {
        ShareUtil.share((Activity) context,
                mode,
                shareParams.title,
                shareParams.url,
                shareParams.content,
                shareParams.imageUrl,
                new ShareListener() {
                    @Override
                    public void onSuccess() {
                        // The text is "#", the media's getName(), "#", then statTag; for example,
                        // tag "home" gives "#<name>#home".
                        EventReporter.reportEventWithText(context, "USER_006", "#" + mode.getName() + "#" + statTag);
                    }

                    @Override
                    public void onFailure(boolean isError, Throwable throwable) {

                    }
                }
        );
    }

    /**
     * Plain mutable holder. onViewClicked sets url to the given url plus the tapped target's suffix.
     */
    public static class ShareParams {
        public String title;
        public String url;
        public String content;
        public String imageUrl;

        public ShareParams(String title, String url, String content, String imageUrl) {
            this.title = title;
            this.url = url;
            this.content = content;
            this.imageUrl = imageUrl;
        }
    }
}
