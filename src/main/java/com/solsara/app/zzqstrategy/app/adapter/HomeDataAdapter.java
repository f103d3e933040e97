/*
 * Binds news items to two row layouts chosen by item type. Each row gets a title, a source, a time
 * and, if present, an image. Row taps are reported with a position that excludes the header.
 * Callers set the image URL's base and style suffix before supplying data.
 */
package com.solsara.app.zzqstrategy.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.rudni.frame.base.FrameQuickHolder;
import com.rudni.imageloader.lib.ImageLoader;
import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.bean.HomeDataBean;
import com.solsara.app.zzqstrategy.app.bean.MultipleHomeDataBean;
import com.solsara.app.zzqstrategy.helper.ImageLoadHelper;

import java.util.List;

/**
 * News rows: type 1 is a plain row, type 2 a card. The image URL is the base URL, the first image
 * and the style suffix.
 */
public class HomeDataAdapter extends BaseMultiItemQuickAdapter<MultipleHomeDataBean, FrameQuickHolder> {

    public interface OnNewsClickListener {
        /** position indexes the data, not counting the header. */
        void onNewsClick(HomeDataBean.DataBean.NewsBean bean, int position);
    }

    /**
     * Empty defaults add nothing to the image URL until the setters are called.
     */
    private String imgStyle = "";
    private String baseUrl = "";
    private OnNewsClickListener onNewsClickListener;

    public HomeDataAdapter(List<MultipleHomeDataBean> data) {
        super(data);
        // Each item type maps to its own layout. Only these two types have a layout registered.
        addItemType(MultipleHomeDataBean.TYPE_1, R.layout.item_home_data_1);
        addItemType(MultipleHomeDataBean.TYPE_2, R.layout.item_home_data_2);
    }

    public void setImgStyle(String imgStyle) {
        this.imgStyle = imgStyle;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setOnNewsClickListener(OnNewsClickListener onNewsClickListener) {
        this.onNewsClickListener = onNewsClickListener;
    }

    @Override
    protected void convert(FrameQuickHolder helper, MultipleHomeDataBean item) {
        HomeDataBean.DataBean.NewsBean bean = item.bean;
        helper.setText(R.id.title_tv, bean.title);
        // The source name is preferred, then the category name, then empty text.
        helper.setText(R.id.source_tv, bean.source != null ? bean.source.name : bean.category != null ? bean.category.name : "");
        helper.setText(R.id.time_tv, bean.getReleaseTime());
        ImageView imageIv = helper.getView(R.id.image_iv);
        // Only the first image is used, and with no images no load is started.
        if (bean.imgs != null && !bean.imgs.isEmpty()) {
            // Example: base B, first image a.jpg and style S give B + a.jpg + S, with no
            // separators added.
            ImageLoader.getInstance().load(imageIv.getContext(),
                    ImageLoadHelper.loadWithPlaceholder(baseUrl + bean.imgs.get(0) + imgStyle, imageIv, 0, 0));
        }
        // The listener field is read at tap time, so a listener set after binding still applies.
        helper.itemView.setOnClickListener(v -> {
            if (onNewsClickListener != null) {
                // The header count is subtracted so the position indexes the data list. With one
                // header, adapter position 3 becomes data position 2.
                onNewsClickListener.onNewsClick(bean, helper.getAdapterPosition() - getHeaderLayoutCount());
            }
        });
    }
}
