/*
 * Robolectric tests for the news detail screen, collecting, the My Collection list and the in-app
 * web page, run against the local ApiServer that AppTestBase starts. The helpers log the device in
 * on a worker thread and reach a detail screen by opening Home and tapping the first news row of
 * the first tab. The collect tests check both the screens and the server's recorded state: its
 * like set per user, its request log and its token-to-user mapping.
 */
package com.solsara.app.zzqstrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.mvp.bean.BaseBean;
import com.rudni.frame.util.SPInfoUtil;
import com.solsara.app.zzqstrategy.api.ApiUrls;
import com.solsara.app.zzqstrategy.app.activity.HomeActivity;
import com.solsara.app.zzqstrategy.app.activity.MineCollectActivity;
import com.solsara.app.zzqstrategy.app.activity.StrategyDetailActivity;
import com.solsara.app.zzqstrategy.app.activity.web.AgentWebActivity;
import com.solsara.app.zzqstrategy.app.activity.web.AgentWebFragment;
import com.solsara.app.zzqstrategy.app.adapter.HomeDataAdapter;
import com.solsara.app.zzqstrategy.helper.ApiHelper;
import com.solsara.app.zzqstrategy.server.ApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class DetailTest extends AppTestBase {

    /**
     * The CustomWebView with id web_cwv holds the real WebView as its first child, which is the
     * view whose shadow records loaded URLs.
     */
    static WebView webView(Activity activity) {
        return (WebView) ((ViewGroup) activity.findViewById(R.id.web_cwv)).getChildAt(0);
    }

    /**
     * ApiHelper.login blocks on a network call, so it runs on a separate thread; join makes sure
     * the token is stored before the test goes on.
     */
    static void logIn() throws InterruptedException {
        Thread thread = new Thread(ApiHelper::login);
        thread.start();
        thread.join();
    }

    /** Opens Home and taps the first news row of 推荐. */
    static StrategyDetailActivity openFirstNews(RecyclerView[] list) {
        HomeActivity home = HomeFeedTest.openHome();
        // list is an out-parameter, letting callers reach the feed's adapter after the detail
        // screen has started.
        list[0] = HomeFeedTest.page(home, 0);
        // A count above 1 means at least one news row exists after the banner header at adapter
        // position 0.
        idleUntil("news", () -> list[0].getAdapter().getItemCount() > 1);
        HomeFeedTest.row(home, list[0], 1).performClick();
        return startNext(StrategyDetailActivity.class);
    }

    /**
     * The token of a logged-in install is appended to the article URL; the detail screen hides its
     * title bar and its back icon finishes it.
     */
    @Test
    public void articlePageCarriesTokenAndBackLeaves() throws Exception {
        logIn();
        StrategyDetailActivity detail = openFirstNews(new RecyclerView[1]);
        assertEquals(ApiServer.BASE + "article/n01?appid=YOUR_APP_ID&uToken=" + SPInfoUtil.getToken(),
                shadowOf(webView(detail)).getLastLoadedUrl());
        // Guards the URL check above: with an empty token the expected URL would end in "uToken="
        // and match even without a login.
        assertFalse(SPInfoUtil.getToken().isEmpty());
        assertEquals(View.GONE, detail.findViewById(R.id.titlebar).getVisibility());
        detail.findViewById(R.id.back_iv).performClick();
        assertTrue(detail.isFinishing());
    }

    /**
     * No logIn here: tapping collect on a fresh install has to log in by itself, which the
     * server's token-to-uid lookup confirms.
     */
    @Test
    public void collectLogsInOnFreshInstallAndReachesTheList() {
        RecyclerView[] list = new RecyclerView[1];
        StrategyDetailActivity detail = openFirstNews(list);
        CheckBox collect = detail.findViewById(R.id.collect_cb);
        HomeDataAdapter adapter = (HomeDataAdapter) list[0].getAdapter();
        List<Integer> rebound = new ArrayList<>();
        // Records the start of each changed range, so the test can check that just n01's row is
        // updated in the feed.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                rebound.add(start);
            }
        });

        detail.findViewById(R.id.collect_ll).performClick();
        idleUntil("collected", collect::isChecked);
        assertEquals(List.of(1), rebound);   // n01's row, below the banner header
        String uid = ApiHelper.getUserId();
        assertEquals(uid, server.uidOfToken(SPInfoUtil.getToken()));
        assertEquals(Set.of("n01"), server.likedNids(uid));
        assertTrue(server.requests.contains("news/like?nid=n01&type=1&uToken="));
        // Data index 0 is n01, because the adapter's data leaves out the header that its positions
        // count.
        assertEquals(1, adapter.getData().get(0).bean.has_liked);

        // A second tap toggles back, clearing the server's like and the row's has_liked.
        detail.findViewById(R.id.collect_ll).performClick();
        idleUntil("uncollected", () -> !collect.isChecked());
        assertEquals(Set.of(), server.likedNids(uid));
        assertEquals(0, adapter.getData().get(0).bean.has_liked);
    }

    /**
     * Likes n01 to n12 through the API, then expects My Collection in reverse like order and sees
     * it shrink when one item is uncollected from its detail screen.
     */
    @Test
    public void myCollectionListsCollectedAndDropsUncollected() throws Exception {
        logIn();
        // String.format with n%02d gives n01 through n12.
        List<String> nids = IntStream.rangeClosed(1, 12).mapToObj(i -> String.format("n%02d", i)).collect(Collectors.toList());
        for (String nid : nids) {
            // These calls use the token logIn stored, so the likes belong to the user whose
            // collection is listed.
            BaseModel.postSync(ApiUrls.url(ApiUrls.LIKE), Map.of("nid", nid, "type", "1"), BaseBean.class);
        }
        // Reversed to match the list's newest-first order, n12 down to n01.
        Collections.reverse(nids);
        MineCollectActivity mine = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.collect_rv);
        HomeDataAdapter adapter = (HomeDataAdapter) list.getAdapter();
        idleUntil("collection", () -> !adapter.getData().isEmpty());
        assertEquals(nids, adapter.getData().stream().map(item -> item.bean.nid).collect(Collectors.toList()));

        // Without a layout pass findViewHolderForAdapterPosition returns null.
        layout(mine);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        StrategyDetailActivity detail = startNext(StrategyDetailActivity.class);
        // Opened from the collection list, the detail screen gets an empty category extra.
        assertEquals("", detail.getIntent().getStringExtra("currentCid"));
        CheckBox collect = detail.findViewById(R.id.collect_cb);
        assertTrue(collect.isChecked());
        detail.findViewById(R.id.collect_ll).performClick();
        idleUntil("uncollected", () -> !collect.isChecked());
        // Uncollecting n12 from the detail screen refreshes the open list to 11 items, n11 down to
        // n01, which is nids without its first entry.
        idleUntil("list again", () -> adapter.getData().size() == 11);
        assertEquals(nids.subList(1, 12), adapter.getData().stream().map(item -> item.bean.nid).collect(Collectors.toList()));
    }

    @Test
    public void webBackGoesBackInThePageFirst() {
        AgentWebActivity web = Robolectric.buildActivity(AgentWebActivity.class,
                new Intent().putExtra(AgentWebFragment.URL_KEY, ApiServer.BASE + "page/help")).setup().get();
        WebView view = webView(web);
        shadowOf(view).pushEntryToHistory(ApiServer.BASE + "page/help");
        shadowOf(view).pushEntryToHistory(ApiServer.BASE + "article/n01");
        web.onBackPressed();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
