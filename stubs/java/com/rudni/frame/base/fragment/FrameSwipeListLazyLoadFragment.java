// Stand-in for the rudni framework (source not available): a pull-to-refresh list that loads when
// first visible and asks for the next page when scrolled to the end.
package com.rudni.frame.base.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rudni.frame.R;
import com.rudni.frame.mvp.BaseModel;

import java.util.List;

public abstract class FrameSwipeListLazyLoadFragment<T> extends FrameRequestFragment {

    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter<T, ?> mAdapter;
    private boolean loaded;
    private boolean loadingMore;
    private boolean noMore;
    private int currPage = 1;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mSwipeRefreshLayout = view.findViewById(R.id.frame_swipe_refresh);
        mRecyclerView = view.findViewById(R.id.frame_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = setAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshRequest);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!loadingMore && !noMore && !mAdapter.getData().isEmpty() && !recyclerView.canScrollVertically(1)) {
                    loadingMore = true;
                    loadMoreListRequest(currPage + 1);
                }
            }
        });
        super.onViewCreated(view, savedInstanceState);
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (!loaded && getUserVisibleHint() && mRecyclerView != null) {
            loaded = true;
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();

    protected abstract BaseQuickAdapter<T, ?> setAdapter();

    protected abstract void loadMoreListRequest(int currPage);

    protected abstract void onRefreshRequest();

    /** FIRST and REFRESH replace the data and restart at page 1, LOADMORE appends; an empty page ends loading more. */
    protected void notifyAdapterStatus(List<T> data, BaseModel.LoadMode loadMode, int page) {
        mSwipeRefreshLayout.setRefreshing(false);
        loadingMore = false;
        if (loadMode == BaseModel.LoadMode.LOADMORE) {
            mAdapter.addData(data);
            currPage = page;
        } else {
            mAdapter.setNewData(data);
            currPage = 1;
        }
        noMore = data.isEmpty();
    }

    @Override
    public void requestFail(String message, BaseModel.LoadMode loadMode, Object tag, int requestCode) {
        mSwipeRefreshLayout.setRefreshing(false);
        loadingMore = false;
        super.requestFail(message, loadMode, tag, requestCode);
    }

    /** The list shows the net-error view as its empty view. */
    @Override
    protected void showNetErrorView(View errorView) {
        mAdapter.setEmptyView(errorView);
    }
}
