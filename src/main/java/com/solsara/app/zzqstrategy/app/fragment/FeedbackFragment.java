/*
 * Collects feedback text, an optional contact string and picked images, then sends them through
 * FeedbackPresenter. Tapping the add tile opens the picture selector. Its result arrives in
 * onActivityResult, where each file is compressed and shown by addImage and recorded in
 * selectedFiles for the later submit. submitFeedback checks the text before posting. When the
 * "postFeedBack" request succeeds, requestSuccess reports the feedback and finishes the host
 * activity.
 */
package com.solsara.app.zzqstrategy.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import id.zelory.compressor.Compressor;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.presenter.FeedbackPresenter;
import com.solsara.app.zzqstrategy.util.MessageUtil;
import com.solsara.app.zzqstrategy.helper.ApiHelper;
import com.solsara.app.zzqstrategy.helper.EventReporter;
import com.solsara.app.zzqstrategy.helper.ImageLoadHelper;
import com.rudni.crash.report.CrashReporter;
import com.rudni.frame.FrameApplication;
import com.rudni.frame.base.fragment.FrameRequestFragment;
import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.mvp.BasePresenter;
import com.rudni.frame.mvp.bean.BaseBean;
import com.rudni.frame.mvp.bean.FileInfoBean;
import com.rudni.imageloader.lib.ImageLoader;
import com.rudni.pictureselector.PictureSelector;
import com.rudni.pictureselector.app.bean.LocalMediaBean;
import com.rudni.util.EditTextUtil;
import com.rudni.widget.CustomShapeTextView;
import com.rudni.widget.CustomShapeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 意见反馈
 */
public class FeedbackFragment extends FrameRequestFragment {

    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.contact_et)
    EditText contactEt;
    @BindView(R.id.addPic_csv)
    CustomShapeView addPicCsv;
    @BindView(R.id.uploadList_ll)
    LinearLayout uploadListLl;
    @BindView(R.id.submit_cstv)
    CustomShapeTextView submitCstv;

    /**
     * Images waiting to be sent, in the order they were added. The list is created in initData, so
     * addImage and submitFeedback depend on initData having run first.
     */
    private List<FileInfoBean> selectedFiles;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void reRequest() {

    }

    @Override
    protected BasePresenter setPresenter() {
        return createPresenter();
    }

    @Override
    protected void initData() {
        selectedFiles = new ArrayList<>();
    }

    /**
     * Compresses the file, records it, then puts a thumbnail row with its own delete icon first in
     * the list. The icon's tag holds the recorded FileInfoBean, so removeImage takes that same entry
     * out of the list.
     */
    private void addImage(File file) {
        // Compression runs before recording, so the list, the thumbnail and the upload all use the
        // compressed file when it exists, or the original file otherwise.
        file = compressImage(file);

        FileInfoBean fileInfoBean = new FileInfoBean("", file);
        selectedFiles.add(fileInfoBean);
        LinearLayout uploadView = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.item_upload, null);
        ImageView imageIv = uploadView.findViewById(R.id.photo_iv);
        ImageView deleteIv = uploadView.findViewById(R.id.delete_iv);
        // The lambda captures uploadView, so each delete icon removes only its own row and entry.
        deleteIv.setTag(fileInfoBean);
        deleteIv.setOnClickListener(v -> removeImage(uploadView, v));
        uploadListLl.addView(uploadView, 0);
        ImageLoader.getInstance().load(mActivity, ImageLoadHelper.loadWithPlaceholderAlt(file, imageIv, SizeUtils.dp2px(60f),SizeUtils.dp2px(60f)));

        // Three images give size 3 and hide the add tile. The check runs after each file, so a
        // result with several files still adds every one of them.
        if (selectedFiles.size() >= 3) {
            addPicCsv.setVisibility(View.GONE);
        } else {
            addPicCsv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Undoes addImage for one row, then reapplies the three-image rule. For example, deleting one
     * of three images leaves 2 and shows the add tile again.
     */
    private void removeImage(LinearLayout uploadView, View v) {
        uploadListLl.removeView(uploadView);
        selectedFiles.remove(v.getTag());
        if (selectedFiles.size() >= 3) {
            addPicCsv.setVisibility(View.GONE);
        } else {
            addPicCsv.setVisibility(View.VISIBLE);
        }
    }

    // 压缩失败或压缩结果不存在时返回原文件
    private File compressImage(File file) {
        try {
            File compressedImage = new Compressor(FrameApplication.getApp()).compressToFile(file);
            if (compressedImage.exists()) {
                file = compressedImage;
            }
            return file;
        } catch (Exception e) {
            // The exception is reported instead of thrown, so a failed compression still lets the
            // image be added.
            CrashReporter.report(FrameApplication.getApp(), e);
            return file;
        }
    }

    @OnClick({R.id.addPic_csv, R.id.submit_cstv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addPic_csv:
                // This fragment is passed as the host, so the selection comes back to
                // onActivityResult below.
                ApiHelper.openPictureSelector(this);
                break;
            case R.id.submit_cstv:
                submitFeedback();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片、视频、音频选择结果回调
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    // Only request code 88 is handled, and only with RESULT_OK, so a cancelled
                    // pick adds nothing. Because each row goes in at index 0, the last path
                    // returned ends up first.
                    case 88:
                        ArrayList<LocalMediaBean> selectList = PictureSelector.obtainMultipleResult(data);
                        for (int i = 0; i < selectList.size(); i++) {
                            File file = new File(selectList.get(i).getPath());
                            addImage(file);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * An empty text shows the first toast, and fewer than ten characters shows the second. For
     * example, "good app" (8 characters) is rejected. Valid input is posted with the contact text,
     * the app version name, the user id and the picked files.
     */
    private void submitFeedback() {
        if (TextUtils.isEmpty(EditTextUtil.getText(contentEt))) {
            MessageUtil.showToast("请输入反馈内容");
            return;
        }
        if (EditTextUtil.getText(contentEt).length()<10) {
            MessageUtil.showToast("请输入至少10字及以上的反馈内容");
            return;
        }
        ((FeedbackPresenter) mPresenter).postFeedback(EditTextUtil.getText(contentEt), EditTextUtil.getText(contactEt), AppUtils.getAppVersionName(), ApiHelper.getUserId(), selectedFiles);
    }

    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void needResertLogin(int requestID, Object params) {
        super.needResertLogin(requestID, params);
        submitFeedback();
    }

    @Override
    public void requestSuccess(BaseBean data, BaseModel.LoadMode loadMode, Object tag, int flag) {
        // Dispatches on the request tag; any tag other than "postFeedBack" is ignored.
        switch (tag.toString()) {
            case "postFeedBack":
                MessageUtil.showToast("反馈成功，感谢您的参与!");
                // The reported values are read again from the fields, and the activity is then
                // finished, which closes this screen.
                EventReporter.reportFeedback(mActivity, EditTextUtil.getText(contentEt), EditTextUtil.getText(contactEt), AppUtils.getAppVersionName(), ApiHelper.getUserId());
                mActivity.finish();
                break;
            default:
                break;
        }
    }

}
