/*
 * Shows one tab of the home news feed as a paged, refreshable list whose first page can carry a
 * banner header. lazyLoad reads the tab position and cid from the arguments, builds the header and
 * asks HomeDataPresenter for page 1. Refresh and load-more then ask for pages by number.
 * requestSuccess turns each "getNewsList" response into rows and rebuilds the header only on first
 * loads. It also stores the link prefix used when a news item or slide opens
 * StrategyDetailActivity. Sticky events with code 1 update a row's liked flag.
 */
package com.solsara.app.zzqstrategy.app.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.presenter.HomeDataPresenter;
import com.solsara.app.zzqstrategy.app.activity.StrategyDetailActivity;
import com.solsara.app.zzqstrategy.app.adapter.HomeDataAdapter;
import com.solsara.app.zzqstrategy.app.bean.HomeDataBean;
import com.solsara.app.zzqstrategy.app.bean.MultipleHomeDataBean;
import com.solsara.app.zzqstrategy.app.bean.event.EventDataBean;
import com.solsara.app.zzqstrategy.helper.ImageLoadHelper;
import com.rudni.frame.base.FrameQuickHolder;
import com.rudni.frame.base.fragment.FrameSwipeListLazyLoadFragment;
import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.mvp.BasePresenter;
import com.rudni.frame.mvp.bean.BaseBean;
import com.rudni.frame.mvp.bean.EventBean;
import com.rudni.imageloader.lib.ImageLoader;
import com.rudni.pictureselector.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class HomeDataFragment extends FrameSwipeListLazyLoadFragment {

    private HomeDataAdapter adapter;
    /**
     * Stays null until initHeader runs, so anything that touches the banner before lazyLoad has to
     * check for null.
     */
    private BGABanner bannerView;
    private View headerView;
    /**
     * Tab index from the arguments. Tab 0 uses TYPE_2 rows and no divider; every other tab uses
     * TYPE_1 rows and a 6 dp divider.
     */
    private int position = 0;
    /**
     * Slides from the last first-page response. The banner click handler indexes this list with
     * the banner position, which matches because one URL is added per slide.
     */
    private List<HomeDataBean.DataBean.SliderBean> sliderList;
    private String cid = "chosen";
    /**
     * Prefix for detail links: the URL opened is baseUrl followed by the item's nid.
     */
    private String baseUrl = "";


    @Override
    protected BasePresenter setPresenter() {
        return createPresenter();
    }

    /**
     * The position and cid stored here are read back in setupList, the click handlers and
     * receiveStickyEvent.
     */
    public static HomeDataFragment newInstance(int position,String cid) {
        HomeDataFragment fragment = new HomeDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("cid", cid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isWithParentLayout() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The banner auto-plays only while this tab is visible to the user.
        if(!isVisibleToUser) {
            if(bannerView!=null)
                bannerView.stopAutoPlay();
        } else {
            if(bannerView!=null)
                bannerView.startAutoPlay();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_data;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void lazyLoad() {
        setupList();
    }

    @Override
    protected int getNetErrorView() {
        return R.layout.frame_view_page_neterror1;
    }

    @Override
    protected BaseQuickAdapter<MultipleHomeDataBean, FrameQuickHolder> setAdapter() {
        // Starts empty; the field is kept so responses, header changes and the news click listener
        // can reach the adapter.
        adapter = new HomeDataAdapter(new ArrayList<>());
        return adapter;
    }

    @Override
    protected void loadMoreListRequest(int currPage) {
        requestNews(true,currPage);
    }

    @Override
    protected void onRefreshRequest() {
        // Refresh asks for page 1 without the loading dialog, while load-more, retry and login
        // reset pass true.
        requestNews(false, 1);
    }

    protected HomeDataPresenter createPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected void reRequest() {
        requestNews(true, 1);
    }

    @Override
    public void requestSuccess(BaseBean data, BaseModel.LoadMode loadMode, Object tag, int requestId) {
        switch (tag.toString()) {
            case "getNewsList":
                HomeDataBean dataBean = (HomeDataBean) data;
                // A response without data or a news list is skipped entirely, so the list keeps
                // its current contents.
                if (dataBean.data != null && dataBean.data.news != null) {
                    // nUrl prefixes detail links, iUrl prefixes image names, and imgStyle.t is
                    // appended to them; imgType stays empty when no style is sent.
                    baseUrl = dataBean.data.nUrl;
                    String iUrl = dataBean.data.iUrl;
                    String imgType = "";
                    if (dataBean.data.imgStyle != null) {
                        imgType = dataBean.data.imgStyle.t;
                    }

                    // On first loads the old header is dropped. It is replaced by the banner
                    // header when the first slide has an image list, or by an empty View
                    // otherwise.
                    if (loadMode == BaseModel.LoadMode.FIRST) {
                        adapter.removeAllHeaderView();
                        if (dataBean.data.slider != null && dataBean.data.slider.size() > 0 && dataBean.data.slider.get(0).imgs != null) {
                            sliderList = dataBean.data.slider;
                            List<String> mImageUrls = new ArrayList<>();
                            List<String> mTips = new ArrayList<>();
                            for (int i = 0; i < dataBean.data.slider.size(); i++) {
                                // The URL is the image prefix, then the first image of the slide,
                                // then the style suffix. For example, "a/" + "b.jpg" + "" gives
                                // "a/b.jpg". Only the first image of each slide is shown; a slide
                                // without images keeps its place with an empty URL (placeholder).
                                List<String> imgs = dataBean.data.slider.get(i).imgs;
                                mImageUrls.add(imgs != null && !imgs.isEmpty() ? iUrl + imgs.get(0) + imgType : "");
                                mTips.add(dataBean.data.slider.get(i).title);
                            }
                            // The header goes into the adapter before the banner gets its data.
                            adapter.addHeaderView(headerView);
                            setBannerData(bannerView, mImageUrls, mTips);
                        } else {
                            adapter.addHeaderView(new View(mActivity));
                        }
                    }

                    // Rows use the same image prefix and suffix as the banner.
                    adapter.setImgStyle(imgType);
                    adapter.setBaseUrl(iUrl);

                    List<MultipleHomeDataBean> resultData = new ArrayList<>();
                    for (int i = 0; i < dataBean.data.news.size();i++){
                        // Every row in a response gets one view type, chosen by the tab: TYPE_2
                        // for tab 0, TYPE_1 for all other tabs.
                        if(position == 0) {
                            resultData.add(new MultipleHomeDataBean(MultipleHomeDataBean.TYPE_2,dataBean.data.news.get(i)));
                        } else {
                            resultData.add(new MultipleHomeDataBean(MultipleHomeDataBean.TYPE_1,dataBean.data.news.get(i)));
                        }
                    }
                    // The rows are passed to the base class together with the load mode and
                    // request id.
                    notifyAdapterStatus(resultData, loadMode, requestId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Needs position to be set first, which is why setupList reads the arguments before calling
     * it.
     */
    private void initHeader() {
        if (position != 0) {
            mRecyclerView.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, SizeUtils.dp2px(6f), ContextCompat.getColor(mActivity, R.color.color_F0F2F5)));
        }
        // Inflated against the list but not attached; requestSuccess adds it as a header only when
        // there are slides.
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.header_banner_home, mRecyclerView, false);
        bannerView =  headerView.findViewById(R.id.banner_bga);
        initBanner(bannerView);
    }

    /**
     * Slide images load at a height of 200 dp, and a click opens the detail screen for that slide.
     */
    private void initBanner(BGABanner banner) {
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                ImageLoader.getInstance().load(mActivity, ImageLoadHelper.loadWithPlaceholder(model, itemView, 0, SizeUtils.dp2px(200f)));
            }
        });

        banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // cid is read from the arguments again. A slide without a category opens with the
                // fixed fallback label.
                cid = getArguments().getString("cid");
                if(sliderList != null) {
                    if(sliderList.get(position).category != null)
                    StrategyDetailActivity.openDetail(mActivity,"",baseUrl+sliderList.get(position).nid,sliderList.get(position).nid,sliderList.get(position).has_liked==1,cid,position,sliderList.get(position).category.name);
                    else
                        StrategyDetailActivity.openDetail(mActivity,"",baseUrl+sliderList.get(position).nid,sliderList.get(position).nid, sliderList.get(position).has_liked == 1, cid, position, "未知");
                }
            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    private void setBannerData(BGABanner banner, List<String> imgList, List<String> titleList) {
        // Auto-play is turned on only when there is more than one slide; a single slide stays
        // still.
        banner.setAutoPlayAble(imgList.size() > 1);
        banner.setData(R.layout.layout_banner, imgList, titleList);
    }

    @Override
    public boolean isRegisterEventBus() {
        // Registering with the event bus lets receiveStickyEvent get like updates.
        return true;
    }

    @Override
    public void receiveStickyEvent(EventBean event) {
        super.receiveStickyEvent(event);
        switch (event.getCode()) {
            case 1:
                EventDataBean dataBean = (EventDataBean) event.getData();
                cid = getArguments().getString("cid");
                // Event code 1 syncs a like change only when the event's cid matches this tab. Its
                // position indexes the adapter's data, not counting the header, so the header count
                // is added for the row; the "payload" argument asks for a partial rebind.
                if (dataBean != null && cid.equals(dataBean.getCurrentCid())) {
                    // The flag is stored as 1 for liked and 0 otherwise, the same encoding that is
                    // tested as has_liked == 1 when a detail screen is opened.
                    adapter.getData().get(dataBean.getPosition()).bean.has_liked = dataBean.isLike() ? 1 : 0;
                    adapter.notifyItemChanged(dataBean.getPosition() + adapter.getHeaderLayoutCount(), "payload");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void needResertLogin(int requestID, Object params) {
        super.needResertLogin(requestID, params);
        // After a login reset, page 1 is reloaded with the loading dialog.
        requestNews(true, 1);
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    private void setupList() {
        // Reads the arguments before anything else, because initHeader depends on position and
        // requestNews depends on cid.
        position = getArguments().getInt("position");
        cid = getArguments().getString("cid");
        initHeader();
        // The adapter position and cid passed to openDetail are the same two values that
        // receiveStickyEvent matches.
        adapter.setOnNewsClickListener(new HomeDataAdapter.OnNewsClickListener() {
            @Override
            public void onNewsClick(HomeDataBean.DataBean.NewsBean bean, int position) {
                cid = getArguments().getString("cid");
                if(bean.category != null)
                    StrategyDetailActivity.openDetail(mActivity,"",baseUrl+bean.nid,bean.nid, bean.has_liked == 1, cid, position, bean.category.name);
                else
                    StrategyDetailActivity.openDetail(mActivity,"",baseUrl+bean.nid,bean.nid, bean.has_liked == 1, cid, position, "未知");
            }
        });
        requestNews(true, 1);
    }

    /**
     * Every request sends this tab's current cid; the caller chooses the page and whether the
     * dialog is shown.
     */
    private void requestNews(boolean isShowLoadingDialog, int currPage) {
        ((HomeDataPresenter) mPresenter).requestNews(isShowLoadingDialog, cid, currPage);
    }
}
