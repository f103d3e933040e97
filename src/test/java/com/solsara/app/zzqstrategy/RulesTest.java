/*
 * Checks three app rules: the boundaries of the relative-time labels, that a like sent through
 * StrategyPresenter ends in the view's needResertLogin callback only after the stored token
 * already maps to the user id ApiHelper reports, and that a home tab whose first load fails shows
 * a retry view which reloads the list once a server runs again.
 */
package com.solsara.app.zzqstrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.mvp.IBaseView;
import com.rudni.frame.mvp.bean.BaseBean;
import com.rudni.frame.util.SPInfoUtil;
import com.solsara.app.zzqstrategy.app.activity.HomeActivity;
import com.solsara.app.zzqstrategy.app.presenter.StrategyPresenter;
import com.solsara.app.zzqstrategy.util.AppUtils;
import com.solsara.app.zzqstrategy.helper.ApiHelper;
import com.solsara.app.zzqstrategy.server.ApiServer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RulesTest extends AppTestBase {

    @Test
    public void relativeTimeSteps() {
        long now = 1700049600000L;   // 2023-11-15 12:00 UTC
        long minute = 60_000;
        // The boundaries are under 60 s for 刚刚, then whole minutes up to 59, whole hours up to 23,
        // whole days up to 6, and from seven days on a plain yyyy-MM-dd date.
        assertEquals("刚刚", AppUtils.formatRelativeTime(now - 59_000, now));
        assertEquals("1分钟前", AppUtils.formatRelativeTime(now - minute, now));
        assertEquals("59分钟前", AppUtils.formatRelativeTime(now - 59 * minute, now));
        assertEquals("1小时前", AppUtils.formatRelativeTime(now - 60 * minute, now));
        // 1439 minutes is 23 h 59 min and still reads 23小时前, so the hour count is floored, not
        // rounded.
        assertEquals("23小时前", AppUtils.formatRelativeTime(now - 1439 * minute, now));
        assertEquals("1天前", AppUtils.formatRelativeTime(now - 1440 * minute, now));
        // 7 * 1440 - 1 = 10079 minutes is one minute short of a week and still counts in days; one
        // more minute switches to the date.
        assertEquals("6天前", AppUtils.formatRelativeTime(now - (7 * 1440 - 1) * minute, now));
        assertEquals("2023-11-08", AppUtils.formatRelativeTime(now - 7 * 1440 * minute, now));
    }

    @Test
    public void rejectedTokenLogsInBeforeTheViewRetries() {
        List<String> calls = new ArrayList<>();
        // Each callback is recorded in arrival order, so the test can assert exactly which
        // callbacks came and how many.
        IBaseView view = new IBaseView() {
            @Override
            public void requestSuccess(BaseBean data, BaseModel.LoadMode loadMode, Object tag, int requestCode) {
                calls.add("success");
            }

            @Override
            public void requestFail(String message, BaseModel.LoadMode loadMode, Object tag, int requestCode) {
                calls.add("fail");
            }

            @Override
            public void needResertLogin(int requestCode, Object tag) {
                // The uid is read from the server for the token stored at the moment of the
                // callback, so a match proves the new login finished before the view is asked to
                // retry.
                calls.add("login again " + tag + " " + server.uidOfToken(SPInfoUtil.getToken()));
            }
        };
        new StrategyPresenter(view).postLike(1, "n01");
        idleUntil("answer", () -> !calls.isEmpty());
        // Exactly one entry is expected, tagged postLike, with neither success nor fail.
        assertEquals(List.of("login again postLike " + ApiHelper.getUserId()), calls);
        // The id must start with u, so an empty id cannot pass the equality check above.
        assertTrue(ApiHelper.getUserId().startsWith("u"));
    }

    @Test
    public void failedFirstLoadShowsNetErrorAndRetryLoads() {
        HomeActivity home = HomeFeedTest.openHome();
        // With the server stopped before the third tab (index 2) is opened, that tab's first load
        // fails.
        server.stop();
        ((ViewGroup) home.findViewById(R.id.home_tab)).getChildAt(2).performClick();
        RecyclerView list = HomeFeedTest.page(home, 2);
        idleUntil("net error", () -> {
            // Layout runs on each check so the RecyclerView attaches the retry view and
            // findViewById can reach it.
            layout(home);
            return list.findViewById(R.id.frame_retry) != null;
        });
        // The field is reassigned so the request log read below belongs to the new server.
        server = ApiServer.start();
        list.findViewById(R.id.frame_retry).performClick();
        // The wait ends only when the adapter count reaches exactly 9.
        idleUntil("list", () -> list.getAdapter().getItemCount() == 1 + 8);
        // The retry must ask for page 1 of the third tab's list with an empty uToken.
        assertTrue(server.requests.contains("news/list?cid=c2&page=1&uToken="));
    }
}
