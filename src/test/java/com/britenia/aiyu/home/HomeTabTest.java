/*
 * Robolectric tests drive a signed-in MainActivity through its bottom tabs, the meet fragment's
 * pager of anchor lists and rankings, search, speed matching, the greeting dialog and the task
 * center. They check what the screens show and how many requests each backend endpoint received.
 * Each test signs in through Tabs and finds views by id. It calls SignedInApp.idle() after every
 * click or event so posted work and responses settle, then compares Tabs.count before and after
 * the action. Activities a screen starts are popped from the shadow's started-activity queue and
 * launched with SignedInApp.launch, since Robolectric only records them.
 */
package com.britenia.aiyu.home;

import static com.britenia.aiyu.home.Tabs.count;
import static com.britenia.aiyu.home.Tabs.frag;
import static com.britenia.aiyu.home.Tabs.list;
import static com.britenia.aiyu.home.Tabs.next;
import static com.britenia.aiyu.home.Tabs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.britenia.aiyu.R;
import com.britenia.aiyu.SignedInApp;
import com.britenia.aiyu.act.MainActivity;
import com.britenia.aiyu.act.MatchWaitActivity;
import com.britenia.aiyu.act.SearchActivity;
import com.britenia.aiyu.act.TaskCenterAct;
import com.britenia.aiyu.been.HomeAnchorBeen;
import com.britenia.aiyu.contact.ContactHttpClient;
import com.britenia.aiyu.dialog.UserSayHelloDialog;
import com.britenia.aiyu.fragment.HotFragment;
import com.britenia.aiyu.fragment.MeetFragment;
import com.britenia.aiyu.fragment.RankingsFragment;
import com.britenia.aiyu.fragment.RecommendFragment;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.ui.dialog.CommonDialog;
import com.britenia.aiyu.view.CustomSearchView;
import com.luck.picture.lib.rxbus2.RxBus;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen and its home tab: tabs, anchor lists, rankings, search, speed match, greeting, tasks. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Set by every helper that signs in or launches the main screen; meetPager and startMatch fill
     * it as a side effect, so tests read it after calling them.
     */
    private MainActivity main;

    /**
     * Signs in, then searches the whole fragment tree, child managers included, for the
     * MeetFragment and returns the ViewPager inside its view.
     */
    private ViewPager meetPager() {
        main = (MainActivity) Tabs.signIn();
        return frag(main.getSupportFragmentManager(), MeetFragment.class).getView().findViewById(R.id.viewPager);
    }

    /**
     * Reads the alias of the first item in the adapter data of the page's recyclerView; the
     * adapter is cast to BaseQuickAdapter and its items to HomeAnchorBeen, and an empty list
     * throws IndexOutOfBoundsException.
     */
    private static String firstAlias(View page) {
        List<?> data = ((BaseQuickAdapter<?, ?>) list(page, R.id.recyclerView).getAdapter()).getData();
        return ((HomeAnchorBeen) data.get(0)).getAlias();
    }

    @Test
    public void bottomTabsSwitchPages() {
        main = (MainActivity) Tabs.signIn();
        ViewPager tabs = main.findViewById(R.id.viewPager);
        // Clicking the tabs in this order moves the pager one step at a time and wraps: ll_message
        // gives item 1, ll_find 2, ll_me 3 and ll_hot_chat 0, which is (i + 1) % 4 for i from 0 to
        // 3.
        int[] ids = {R.id.ll_message, R.id.ll_find, R.id.ll_me, R.id.ll_hot_chat};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            SignedInApp.idle();
            assertEquals((i + 1) % 4, tabs.getCurrentItem());
        }
    }

    @Test
    public void recommendedAnchorsShowAndPageOn() {
        meetPager();
        View page = frag(main.getSupportFragmentManager(), RecommendFragment.class).getView();
        assertEquals("小雨", firstAlias(page));
        // The count is read after the first page has loaded, so the comparison isolates the one
        // extra StarAnchorList request the pull-up must make.
        int asked = count(ServiceInterface.StarAnchorList);
        Tabs.pullUp(page);
        assertEquals(asked + 1, count(ServiceInterface.StarAnchorList));
    }

    @Test
    public void hotPageListsAnchors() {
        ViewPager pager = meetPager();
        // The pager is moved to page 1 and idled before the adapter's page-1 fragment is read, so
        // that page has been shown and loaded first.
        pager.setCurrentItem(1);
        SignedInApp.idle();
        HotFragment hot = (HotFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
        assertFalse(firstAlias(hot.getView()).isEmpty());
    }

    @Test
    public void rankingsShowDayWeekMonthAndTotal() {
        meetPager();
        main = (MainActivity) SignedInApp.signInAgain();   // the phone sign-in fetches the level tables the badges read
        // The activity from signInAgain has its own MeetFragment, so the pager is looked up afresh
        // there; item 4 is the page the test expects to host the RankingsFragment.
        frag(main.getSupportFragmentManager(), MeetFragment.class).getView().<ViewPager>findViewById(R.id.viewPager).setCurrentItem(4);
        SignedInApp.idle();
        View rank = frag(main.getSupportFragmentManager(), RankingsFragment.class).getView();
        ViewPager pages = rank.findViewById(R.id.viewPager);
        int[] tabs = {R.id.tv_rank_day, R.id.tv_rank_week, R.id.tv_rank_month, R.id.tv_rank_whole};
        String[] first = {null, "Lily", "晴天", "小雨"};   // the seeded gifts of 3, 10 and 40 days ago
        // Each tab click must select the page with the same index and cause at least one more
        // chatList request; the day tab has no expected first name, so only its page and request
        // are checked.
        for (int i = 0; i < tabs.length; i++) {
            int asked = count(ServiceInterface.chatList);
            rank.findViewById(tabs[i]).performClick();
            SignedInApp.idle();
            assertEquals(i, pages.getCurrentItem());
            assertTrue(count(ServiceInterface.chatList) > asked);
            if (first[i] != null)
                assertEquals(first[i], text(((FragmentStatePagerAdapter) pages.getAdapter()).getItem(i).getView(), R.id.tv_first_nickname));
        }
        // Page 3 is the whole-period list; its local_tyrant_list_tv switch reloads the same view
        // with another list, whose first row the last two asserts read.
        View total = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(3).getView();
        total.findViewById(R.id.local_tyrant_list_tv).performClick();   // 土豪榜
        SignedInApp.idle();
        assertEquals("老王", text(total, R.id.tv_first_nickname));
        assertEquals("钻石", text(total.findViewById(R.id.iv_first_vip_num), R.id.levelTv));   // 127100 coins spent: the top row
    }

    /**
     * Types key into the bar's edit text and fires the IME search action as the keyboard's search
     * key would, then idles so the result list fills; the page is returned so calls can be
     * chained.
     */
    private SearchActivity search(SearchActivity page, String key) {
        CustomSearchView bar = page.findViewById(R.id.customSearchView);
        bar.etSearch.setText(key);
        bar.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedInApp.idle();
        return page;
    }

    @Test
    public void searchFindsUsersByNameOrNumber() {
        meetPager();
        frag(main.getSupportFragmentManager(), MeetFragment.class).getView().findViewById(R.id.search_button).performClick();
        SearchActivity page = SignedInApp.launch(next(main));
        View row = list(search(page, "小雨").getWindow().getDecorView(), R.id.search_list_rv).getChildAt(0);
        // The row shows the number behind an "ID:" prefix, which is stripped so the bare number
        // can be searched next and must find the same nickname.
        String number = text(row, R.id.userNoTv).replace("ID:", "");
        assertEquals("小雨", text(row, R.id.nick_name));
        row = list(search(page, number).getWindow().getDecorView(), R.id.search_list_rv).getChildAt(0);
        assertEquals("小雨", text(row, R.id.nick_name));
    }

    @Test
    public void blankSearchAsksNothing() {
        Tabs.signIn();
        // A key of only spaces must lead to no searchByUser request, so the count stays equal.
        int asked = count(ServiceInterface.searchByUser);
        search(SignedInApp.launch(SearchActivity.class), "  ");
        assertEquals(asked, count(ServiceInterface.searchByUser));
    }

    private MatchWaitActivity startMatch() {
        main = (MainActivity) Tabs.signIn();
        RxBus.getDefault().post("com.britenia.aiyu.act.qiuliao");   // the 抢先聊 button, once the limit check passed
        SignedInApp.idle();
        // MainActivity answers the event by starting the waiting screen; that intent is popped
        // from the queue and launched.
        return SignedInApp.launch(next(main));
    }

    @Test
    public void speedMatchWaitsThenTimesOut() {
        MatchWaitActivity wait = startMatch();
        // The number view must already show a value as soon as the wait starts.
        assertFalse(text(wait.getWindow().getDecorView(), R.id.number).isEmpty());
        int timeouts = count(ServiceInterface.SpeedMatchTimeoutSpeedAnswer);
        // Advancing the main looper by 31 seconds runs the wait's delayed work; the screen must
        // then be finishing and the timeout endpoint called exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        SignedInApp.idle();
        assertTrue(wait.isFinishing());
        assertEquals(timeouts + 1, count(ServiceInterface.SpeedMatchTimeoutSpeedAnswer));
    }

    @Test
    public void closedSpeedMatchIsReportedOnce() {
        MatchWaitActivity wait = startMatch();
        int timeouts = count(ServiceInterface.SpeedMatchTimeoutSpeedAnswer);
        // Closing with img_left must report the end once and finish; the later clock advance
        // checks the countdown does not report it a second time.
        wait.findViewById(R.id.img_left).performClick();
        SignedInApp.idle();
        assertTrue(wait.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));   // past the wait's countdown
        SignedInApp.idle();
        assertEquals(timeouts + 1, count(ServiceInterface.SpeedMatchTimeoutSpeedAnswer));
    }

    @Test
    public void speedMatchClosesWhenMatched() {
        MatchWaitActivity wait = startMatch();
        // The waiting screen listens for DataSynEvent on RxBus; posting one with 1 must make it
        // finish.
        RxBus.getDefault().post(new MatchWaitActivity.DataSynEvent(1));
        SignedInApp.idle();
        assertTrue(wait.isFinishing());
    }

    @Test
    public void speedMatchNeedsTheMatchPriceInCoins() {
        main = (MainActivity) Tabs.signIn();
        ContactHttpClient.sendSociaNotifyImCharge(main, "100", "1", null);   // spends all 100 coins
        SignedInApp.idle();
        // The event is then posted to a freshly launched MainActivity; with the balance spent it
        // must start no activity and show a CommonDialog instead.
        main = SignedInApp.launch(MainActivity.class);
        RxBus.getDefault().post("com.britenia.aiyu.act.qiuliao");
        SignedInApp.idle();
        assertNull(next(main));
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonDialog);
    }

    @Test
    public void userSaysHelloOnFirstStart() {
        main = (MainActivity) Tabs.signIn();
        ShadowDialog.getLatestDialog().findViewById(R.id.goToBnt).performClick();   // the permission explainer
        SignedInApp.idle();
        Dialog hello = ShadowDialog.getLatestDialog();
        assertTrue(hello instanceof UserSayHelloDialog);
        // The count is taken once the greeting dialog is up, so exactly one SpeedGreet request
        // must follow the click, along with the success toast and the dialog closing.
        int asked = count(ServiceInterface.SpeedGreet);
        hello.findViewById(R.id.sayHolleBnt).performClick();
        SignedInApp.idle();
        assertEquals("打招呼成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(asked + 1, count(ServiceInterface.SpeedGreet));
        assertFalse(hello.isShowing());
    }

    @Test
    public void taskCenterListsTasks() {
        main = (MainActivity) Tabs.signIn();
        TaskCenterAct.start(main);   // the 任务中心 entry of the mine tab
        Activity tasks = SignedInApp.launch(next(main));
        assertEquals("任务中心", text(tasks.getWindow().getDecorView(), R.id.title_text));
        // The task center's list must hold seven rows.
        assertEquals(7, list(tasks.getWindow().getDecorView(), R.id.recyclerView).getAdapter().getItemCount());
    }

    @Test
    public void pullingUpTheTaskListKeepsEachTaskOnce() {
        main = (MainActivity) Tabs.signIn();
        TaskCenterAct.start(main);
        Activity tasks = SignedInApp.launch(next(main));
        // A pull-up asks for the next page; the count staying at seven shows no task is added a
        // second time.
        Tabs.pullUp(tasks.getWindow().getDecorView());
        assertEquals(7, list(tasks.getWindow().getDecorView(), R.id.recyclerView).getAdapter().getItemCount());
    }
}
