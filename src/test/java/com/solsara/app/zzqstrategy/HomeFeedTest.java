/*
 * Robolectric tests for the Home screen: its category tabs, the first tab's banner and paged news
 * list, pull-to-refresh, row taps into the detail screen, and the lineup tab's web page. Static
 * helpers open Home and wait for its tabs, fetch a tab's RecyclerView from the pager adapter, and
 * lay the window out so rows get view holders; DetailTest reuses them. The server's request log is
 * read to check which cid and page each list asked for.
 */
package com.solsara.app.zzqstrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.solsara.app.zzqstrategy.app.activity.HomeActivity;
import com.solsara.app.zzqstrategy.app.activity.StrategyDetailActivity;
import com.solsara.app.zzqstrategy.app.adapter.TabLayoutFragmentPagerAdapter;
import com.solsara.app.zzqstrategy.server.ApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

public class HomeFeedTest extends AppTestBase {

    /**
     * Every child of the group must be a TextView, otherwise the cast throws ClassCastException.
     */
    static List<String> texts(ViewGroup group) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            result.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return result;
    }

    /** Lays the list out at the row and returns it. */
    static View row(HomeActivity home, RecyclerView list, int adapterPosition) {
        // scrollToPosition only records the target; the layout after it creates the row's holder,
        // without which the lookup below returns null.
        list.scrollToPosition(adapterPosition);
        layout(home);
        return list.findViewHolderForAdapterPosition(adapterPosition).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static RecyclerView page(HomeActivity home, int index) {
        ViewPager pager = home.findViewById(R.id.home_vp);
        // The fragment returned here must already have a view, so call this after openHome.
        Fragment page = ((TabLayoutFragmentPagerAdapter) pager.getAdapter()).getItem(index);
        return page.getView().findViewById(R.id.frame_recycler);
    }

    static HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tabs = home.findViewById(R.id.home_tab);
        // Tabs appear once the category reply is handled on the main looper, so the looper is run
        // until the tab strip has children.
        idleUntil("tabs", () -> tabs.getChildCount() > 0);
        layout(home);
        return home;
    }

    @Test
    public void feedShowsTabsBannerPagesAndOpensDetail() throws Exception {
        server.imageless.add("n02");   // the banner's second slide
        HomeActivity home = openHome();
        assertEquals(List.of("推荐", "新手入门", "阵容攻略", "版本资讯"), texts(home.findViewById(R.id.home_tab)));

        RecyclerView list = page(home, 0);
        // 1 + 10 is the banner header plus the first page of ten rows.
        idleUntil("first page", () -> list.getAdapter().getItemCount() == 1 + 10);
        BGABanner banner = list.getRootView().findViewById(R.id.banner_bga);
        assertEquals(List.of("新赛季更新公告", "法师阵容搭配", "新手必看经济运营"), banner.getTips());
        // Adapter position 1 is the first news row, just under the header.
        View first = row(home, list, 1);
        assertEquals("新赛季更新公告", text(first, R.id.title_tv));
        // Rows 1, 5 and 10 fall in three relative-time ranges: under a minute, hours and days.
        assertEquals("刚刚", text(first, R.id.time_tv));
        assertEquals("1小时前", text(row(home, list, 5), R.id.time_tv));
        assertEquals("1天前", text(row(home, list, 10), R.id.time_tv));

        // No further call is made: the lookup of row 10, the end of page one, is expected to load
        // page 2, bringing the count to 1 + 20.
        idleUntil("page 2", () -> list.getAdapter().getItemCount() == 1 + 20);
        assertTrue(server.requests.contains("news/list?cid=chosen&page=2&uToken="));

        SwipeRefreshLayout swipe = list.getRootView().findViewById(R.id.frame_swipe_refresh);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly instead of simulating a pull gesture.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // A refresh reloads page 1, so the count returns to 1 + 10 rather than growing.
        idleUntil("refresh", () -> list.getAdapter().getItemCount() == 1 + 10);

        row(home, list, 5).performClick();   // n05 has no category
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StrategyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ApiServer.BASE + "article/n05", detail.getStringExtra("webUrl"));
        assertEquals("n05", detail.getStringExtra("nid"));
        assertEquals("chosen", detail.getStringExtra("currentCid"));
        // position is the data index 4, one less than the adapter position 5 that counts the
        // header.
        assertEquals(4, detail.getIntExtra("position", -1));
        // A news item with no category gets 未知 as its name.
        assertEquals("未知", detail.getStringExtra("gameName"));
        // The default is true, so the assert proves the extra is present and false.
        assertFalse(detail.getBooleanExtra("isLike", true));

        ((ViewGroup) home.findViewById(R.id.home_tab)).getChildAt(1).performClick();
        RecyclerView category = page(home, 1);
        idleUntil("category page", () -> category.getAdapter().getItemCount() > 1);
        assertTrue(server.requests.contains("news/list?cid=c1&page=1&uToken="));
        layout(home);
        // The banner belongs to the first tab only.
        assertNull(category.findViewById(R.id.banner_bga));
        row(home, category, 1).performClick();
        detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("c1", detail.getStringExtra("currentCid"));
        assertEquals(0, detail.getIntExtra("position", -1));
        assertEquals("新手入门", detail.getStringExtra("gameName"));
    }

    @Test
    public void lineupTabLoadsSimulationPage() {
        HomeActivity home = openHome();
        home.findViewById(R.id.tabLineup_tv).performClick();
        idleUntil("lineup page", () -> {
            layout(home);
            return home.findViewById(R.id.lineup_fl) != null;
        });
        ViewGroup frame = home.findViewById(R.id.lineup_fl);
        WebView web = (WebView) ((ViewGroup) frame.findViewById(R.id.web_cwv)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.matches("https://app\\.example/static/page/\\?a=YOUR_APP_ID&u=&t=\\d+"));
        assertEquals(List.of("阵容模拟"), events("USER_004"));
    }
}
