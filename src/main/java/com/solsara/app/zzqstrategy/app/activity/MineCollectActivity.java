/*
 * Lists the user's collected news. initData asks the presenter for the collection, and
 * requestSuccess rebuilds the adapter from the reply. Tapping a row opens its detail page. The
 * list is requested again after a re-login and whenever a sticky event with code 2 arrives.
 */
package com.solsara.app.zzqstrategy.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rudni.frame.base.activity.FrameRequestActivity;
import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.mvp.BasePresenter;
import com.rudni.frame.mvp.bean.BaseBean;
import com.rudni.frame.mvp.bean.EventBean;
import com.rudni.util.ActivityStarter;
import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.adapter.HomeDataAdapter;
import com.solsara.app.zzqstrategy.app.bean.HomeDataBean;
import com.solsara.app.zzqstrategy.app.bean.MultipleHomeDataBean;
import com.solsara.app.zzqstrategy.app.presenter.HomeDataPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's collected news. A detail opened from here has no cid, so an uncollect there posts
 * event code 2, and the list is requested again.
 */
public class MineCollectActivity extends FrameRequestActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.collect_rv)
    RecyclerView collectRv;

    private HomeDataAdapter adapter;
    /**
     * Detail base URL taken from the last reply. It starts empty, so a tap before any reply gives
     * a URL of just the nid.
     */
    private String baseUrl = "";

    public static void start(Activity activity) {
        new ActivityStarter.Builder(activity)
                .target(MineCollectActivity.class)
                .finishCurrent(false)
                .start();
    }

    @Override
    protected BasePresenter setPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_collect;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titleTv.setText("我的收藏");
        adapter = new HomeDataAdapter(new ArrayList<>());
        // The detail opens with an empty cid and an empty second text. liked is true only when
        // has_liked equals 1, and a missing category shows 未知. Example: baseUrl U and nid 42 give
        // the page URL U42.
        adapter.setOnNewsClickListener((bean, position) -> StrategyDetailActivity.openDetail(mContext, "",
                baseUrl + bean.nid, bean.nid, bean.has_liked == 1, "", position,
                bean.category != null ? bean.category.name : "未知"));
        collectRv.setLayoutManager(new LinearLayoutManager(this));
        collectRv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        reRequest();
    }

    /**
     * The cast holds because setPresenter always returns a HomeDataPresenter.
     */
    @Override
    protected void reRequest() {
        ((HomeDataPresenter) mPresenter).requestCollect();
    }

    @Override
    public void requestSuccess(BaseBean data, BaseModel.LoadMode loadMode, Object tag, int requestCode) {
        // Only the collect request is issued here, so every reply is cast to HomeDataBean.
        HomeDataBean bean = (HomeDataBean) data;
        // A reply without data or news leaves the current list unchanged rather than clearing it.
        if (bean.data == null || bean.data.news == null) {
            return;
        }
        // Base URLs are stored before the rows are set, so the adapter builds image URLs from the
        // new values.
        baseUrl = bean.data.nUrl;
        adapter.setBaseUrl(bean.data.iUrl);
        // A missing image style falls back to an empty suffix.
        adapter.setImgStyle(bean.data.imgStyle != null ? bean.data.imgStyle.t : "");
        List<MultipleHomeDataBean> list = new ArrayList<>();
        // Every collected item becomes a plain type 1 row.
        for (HomeDataBean.DataBean.NewsBean news : bean.data.news) {
            list.add(new MultipleHomeDataBean(MultipleHomeDataBean.TYPE_1, news));
        }
        // setNewData replaces the whole list, so repeated requests do not append duplicates.
        adapter.setNewData(list);
    }

    @Override
    public void needResertLogin(int requestCode, Object tag) {
        // After the framework handles the re-login, the collection is fetched again.
        super.needResertLogin(requestCode, tag);
        reRequest();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void receiveStickyEvent(EventBean event) {
        // Other codes are ignored. Any code-2 event reloads the whole list.
        if (event.getCode() == 2) {
            reRequest();
        }
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        finish();
    }
}
