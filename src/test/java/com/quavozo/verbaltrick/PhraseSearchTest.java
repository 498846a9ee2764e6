/*
 * Exercises the phrase-search screens and the library and type tabs against the test server's
 * data. The search screen records each query in HisDao and starts the results screen. The results
 * presenter fills searchAdapter with one group per phrase, and each group is a list of QABean. The
 * static helpers poll the main looper until a list has laid out a row, or until the results have
 * arrived and the pull-to-refresh has settled. The tests then check the intent extras, the
 * clipboard, the history rows, the VIP-only groups and the requests recorded in SERVER_OUT.
 */
package com.quavozo.verbaltrick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.HotSearchBean;
import com.quavozo.appbase.ui.FragmentTabHost;
import com.quavozo.verbaltrick.app.main.MainActivity;
import com.quavozo.verbaltrick.app.search.SearchActivity;
import com.quavozo.verbaltrick.app.search.SearchDetailsActivity;
import com.quavozo.verbaltrick.app.vip.BuyVipActivity;
import com.quavozo.verbaltrick.bean.QABean;
import com.quavozo.verbaltrick.db.dao.HisDao;
import com.quavozo.verbaltrick.web.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.databinding2.ActivitySearchBinding;
import app.databinding2.IconTextItemBindingImpl;
import app.databinding2.ItemCardBinding;
import app.databinding2.SearchBindingBase;
import app.facial.FacialPresenter;
import app.home.fragment.HomeFragment;
import app.home.fragment.TypeFragment;
import app.search.details.SearchDetailsPresenter;
import app.ui.stage.StagePresenter;

/** Issue: phrase search, results, categories and the library and type tabs. */
public class PhraseSearchTest extends AppTestBase {

    static void idle() {
        // Advances the main looper 300 ms per call, so delayed posts such as adapter updates run
        // between the checks of a waitFor poll.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /**
     * The view of one row of a list, once laid out as the screen shows it (a refresh that lands
     * late puts the list's layout off to the next frame).
     */
    static View row(RecyclerView list, int position) throws Exception {
        // A row is only bound once the list has laid it out; positions far down a long list need a
        // scrollToPosition first, as the library test does.
        waitFor(() -> {
            idle();
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the results screen shows its phrases: one group per phrase. */
    static SearchDetailsPresenter results(SearchDetailsActivity details, int groups) throws Exception {
        // Passing 0 for groups waits for an empty result list, as the nothing-found search does.
        SearchDetailsPresenter presenter = details.mModel;
        waitFor(() -> {
            idle();
            return presenter.searchAdapter.items.size() == groups;
        });
        // the pull-to-refresh that loaded them is over
        waitFor(() -> {
            idle();
            return details.binding.refreshLayout.getState() == RefreshState.None;
        });
        return presenter;
    }

    @SuppressWarnings("unchecked")
    static List<QABean> group(SearchDetailsPresenter presenter, int index) {
        // Each entry of searchAdapter.items is one group, held as a List of QABean, so the cast
        // fits every index.
        return (List<QABean>) presenter.searchAdapter.items.get(index);
    }

    @Test
    public void searchingAWordShowsItsPhrasesCopiesAnAnswerAndKeepsTheHistoryUntilCleared() throws Exception {
        logIn("13900010001");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Clicking the view bound as mboundView2 runs the search for the typed word. It finishes
        // the search screen and starts the results screen with the word as the
        // intent_search_content extra.
        search.binding.searchEdit.setText("周末");
        ((ActivitySearchBinding) search.binding).mboundView2.performClick();
        assertTrue(search.isFinishing());
        Intent toResults = shadowOf(search).getNextStartedActivity();
        assertEquals("周末", toResults.getStringExtra("intent_search_content"));
        // The query is stored in history as exactly one row.
        waitFor(() -> HisDao.getCount() == 1);

        SearchDetailsActivity details = open(toResults, SearchDetailsActivity.class);
        SearchDetailsPresenter presenter = results(details, 2);
        for (int i = 0; i < 2; i++) {
            boolean has = false;
            // It is enough that any phrase in the group contains the word, not every one.
            for (QABean qa : group(presenter, i)) has |= qa.getValue().contains("周末");
            assertTrue("group " + i + " lacks the word", has);
        }

        // the first group: question (key 2) then answers (key 1); tap the first answer
        List<QABean> first = group(presenter, 0);
        assertEquals(2, first.get(0).getKey());
        // Each result row holds a nested list; its position 0 is the question and position 1 is
        // the first answer.
        RecyclerView answers = row(details.binding.resultRecycler, 0).findViewById(R.id.rv_search_item);
        row(answers, 1).findViewById(R.id.tv_right).performClick();
        ClipboardManager clipboard = (ClipboardManager) AppBaseApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the answer's tv_right view puts the answer's text on the system clipboard.
        assertEquals(first.get(1).getValue(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy is also sent as a copy-action request carrying the answer's id, which shows up
        // in the server's recorded output.
        String report = "love_speechcraft_copy_action {\"id\":" + first.get(1).getId() + "}";
        waitFor(() -> SERVER_OUT.toString().contains(report));

        // the word stays in the history; searching it again refreshes its row
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        waitFor(() -> {
            idle();
            return again.mModel.historyAdapter.items.size() == 1;
        });
        assertEquals("周末", ((HotSearchBean) again.mModel.historyAdapter.items.get(0)).getHot_name());
        // Reads the history row's time before searching again; the 5 ms sleep makes a refreshed
        // timestamp strictly greater.
        long searched = HisDao.getDefaultList().get(0).getTime();
        Thread.sleep(5);
        row(again.binding.historyRecycler, 0).performClick();
        assertEquals("周末", shadowOf(again).getNextStartedActivity().getStringExtra("intent_search_content"));
        // Searching the same word again updates the existing row's time instead of adding a second
        // row, so the count stays 1.
        waitFor(() -> HisDao.getDefaultList().get(0).getTime() > searched);
        assertEquals(1, HisDao.getCount());

        // clearing asks first: cancel keeps the history, confirm empties it
        SearchActivity clear = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((ActivitySearchBinding) clear.binding).mboundView3.performClick();
        // Cancelling the confirmation dialog leaves the history untouched.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals(1, HisDao.getCount());
        // The second click on the clear control comes a full second after the first.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((ActivitySearchBinding) clear.binding).mboundView3.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> {
            idle();
            return HisDao.getCount() == 0 && clear.mModel.historyAdapter.items.isEmpty();
        });
        // With no history left, the history section is hidden.
        assertEquals(View.GONE, clear.binding.historyLayout.getVisibility());
    }

    @Test
    public void aCategoryOnTheTypeTabOpensItsPhrases() throws Exception {
        logIn("13900010002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost tabs = main.findViewById(R.id.tabhost);
        tabs.setCurrentTabByTag("TYPE");
        idle();
        TypeFragment type = (TypeFragment) main.getSupportFragmentManager().findFragmentByTag("TYPE");
        StagePresenter presenter = type.presenter;
        waitFor(() -> {
            idle();
            // The type tab is ready once three stages and two recent types have loaded.
            return presenter.stageAdapter.items.size() == 3 && presenter.recentAdapter.items.size() == 2;
        });

        // a question type: type 2
        row(type.sceneBinding.typeRecycler, 0).performClick();
        Intent toType = shadowOf(main).getNextStartedActivity();
        // The first row of the type list starts the results screen with search type 2 and category
        // 101; its two groups start with the phrases of ids 1 and 6.
        assertEquals(2, toType.getIntExtra("intent_search_type", 0));
        assertEquals(101, toType.getIntExtra("intent_search_cate_id", 0));
        SearchDetailsPresenter weather = results(open(toType, SearchDetailsActivity.class), 2);
        assertEquals(1, group(weather, 0).get(0).getId());
        assertEquals(6, group(weather, 1).get(0).getId());

        // a stage's child: type 1
        RecyclerView children = row(type.sceneBinding.stageRecycler, 0).findViewById(R.id.rv_book_item);
        row(children, 1).performClick();
        Intent toStage = shadowOf(main).getNextStartedActivity();
        assertEquals(1, toStage.getIntExtra("intent_search_type", 0));
        assertEquals(12, toStage.getIntExtra("intent_search_cate_id", 0));
        SearchDetailsPresenter topics = results(open(toStage, SearchDetailsActivity.class), 2);
        assertEquals(3, group(topics, 0).get(0).getId());
        assertEquals(4, group(topics, 1).get(0).getId());
    }

    static SearchDetailsActivity resultsScreen(String word) {
        // Opens the results screen straight from an intent carrying only a search word, without
        // the search screen or any history write.
        return open(new Intent(AppBaseApplication.context, SearchDetailsActivity.class).putExtra("intent_search_content", word),
                SearchDetailsActivity.class);
    }

    @Test
    public void usersWithoutVipSeeOnlyTheFreeGroupsAndNoFurtherPages() throws Exception {
        logIn("13900010003");
        SearchDetailsActivity details = resultsScreen("了");
        // For a user without VIP, this word gives four groups, of which freeCount marks the first
        // two as free.
        SearchDetailsPresenter presenter = results(details, 4);
        waitFor(() -> {
            idle();
            return presenter.searchAdapter.freeCount == 2;
        });
        RecyclerView list = details.binding.resultRecycler;
        for (int i = 0; i < 4; i++) {
            SearchBindingBase row = DataBindingUtil.getBinding(row(list, i));
            // Worked through: rows 0 and 1 show their phrase list and hide the lock layout, while
            // rows 2 and 3 hide the list and show rootLayout instead.
            assertEquals(i < 2 ? View.VISIBLE : View.GONE, row.searchList.getVisibility());
            assertEquals(i < 2 ? View.GONE : View.VISIBLE, row.rootLayout.getVisibility());
        }
        // a locked group opens the VIP page
        ((SearchBindingBase) DataBindingUtil.getBinding(row(list, 2))).rootLayout.performClick();
        assertEquals(BuyVipActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // the search bar leads users without VIP to the VIP page
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        details.binding.searchBar.label.performClick();
        assertEquals(BuyVipActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // pulling up asks the server for no second page
        assertTrue(details.binding.refreshLayout.autoLoadMore());
        waitFor(() -> {
            idle();
            return details.binding.refreshLayout.getState() == RefreshState.None;
        });
        // The recorded server traffic must hold no page-2 request for this word, and the list
        // still has its four groups.
        assertFalse(SERVER_OUT.toString().contains("\"key_word\":\"了\",\"page\":2"));
        assertEquals(4, presenter.searchAdapter.items.size());
    }

    @Test
    public void hotWordsSearchFromTheSearchScreenAndWhenNothingIsFound() throws Exception {
        // Unlike logIn, vip signs the user in with VIP, which changes where the search bar leads
        // and which groups are shown.
        vip("13900010004");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        waitFor(() -> {
            idle();
            return search.mModel.hotSearchAdapter.items.size() > 0;
        });
        String hot = ((HotSearchBean) search.mModel.hotSearchAdapter.items.get(0)).getHot_name();
        row(search.binding.hotRecycler, 0).performClick();
        assertEquals(hot, shadowOf(search).getNextStartedActivity().getStringExtra("intent_search_content"));
        // Tapping a hot word searches it at once and stores it in history under its own name
        // exactly once.
        waitFor(() -> HisDao.getByNameList(hot).size() == 1);

        SearchDetailsActivity details = resultsScreen("没有这句话");
        // This query finds nothing, so the results screen waits for zero groups and then shows its
        // own hot-word list.
        SearchDetailsPresenter presenter = results(details, 0);
        waitFor(() -> {
            idle();
            return presenter.hotSearchAdapter.items.size() > 0 && details.binding.refreshLayout.getState() == RefreshState.None;
        });
        String word = ((HotSearchBean) presenter.hotSearchAdapter.items.get(0)).getHot_name();
        // Tapping a hot word here searches again on the same results screen; the presenter's
        // searchKeyword becomes that word and every new group contains it.
        row(details.binding.hotRecycler, 0).performClick();
        waitFor(() -> {
            idle();
            return presenter.searchAdapter.items.size() > 0 && details.binding.refreshLayout.getState() == RefreshState.None;
        });
        assertEquals(word, presenter.searchKeyword);
        for (int i = 0; i < presenter.searchAdapter.items.size(); i++) {
            boolean has = false;
            for (QABean qa : group(presenter, i)) has |= qa.getValue().contains(word);
            assertTrue(has);
        }
        // a VIP's search bar opens the search screen
        details.binding.searchBar.label.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // a VIP sees every group
        assertEquals(View.VISIBLE, ((SearchBindingBase) DataBindingUtil.getBinding(
                row(details.binding.resultRecycler, presenter.searchAdapter.items.size() - 1))).searchList.getVisibility());
    }

    @Test
    public void theLibraryTabShowsCardsStagesAndStickersAndOpensTheirPhrases() throws Exception {
        logIn("13900010005");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("Library");
        FacialPresenter presenter = home.presenter;
        waitFor(() -> {
            idle();
            // The library tab is ready once three cards, two stages and four stickers have loaded.
            return presenter.hotAdapter.items.size() == 3 && presenter.stageAdapter.items.size() == 2
                    && presenter.facialAdapter.items.size() == 4;
        });

        // a card of type 2 opens its question type
        row(home.binding.itemListView, 2).performClick();
        Intent toCard = shadowOf(main).getNextStartedActivity();
        assertEquals(2, toCard.getIntExtra("intent_search_type", 0));
        assertEquals(102, toCard.getIntExtra("intent_search_cate_id", 0));
        // Card 2 sends search type 2 and category 102, and its results come back in three groups.
        results(open(toCard, SearchDetailsActivity.class), 3);

        // a stage's child opens its phrases
        RecyclerView children = row(home.binding.listView, 1).findViewById(R.id.rv_book_item);
        row(children, 0).performClick();
        Intent toStage = shadowOf(main).getNextStartedActivity();
        assertEquals(1, toStage.getIntExtra("intent_search_type", 0));
        // The first child of the second stage sends search type 1 and category 21.
        assertEquals(21, toStage.getIntExtra("intent_search_cate_id", 0));

        // in long lists the last card and sticker still hide their line
        for (int i = 0; i < 200; i++) {
            // Each pass appends the second item again: 3 + 200 = 203 cards, so the last is at
            // position 202, and 4 + 200 = 204 stickers, so the last is at 203.
            presenter.hotAdapter.items.add(presenter.hotAdapter.items.get(1));
            presenter.facialAdapter.items.add(presenter.facialAdapter.items.get(1));
        }
        // Scrolling first makes the far rows laid out, so row() can find them.
        home.binding.itemListView.scrollToPosition(202);
        home.binding.groupListView.scrollToPosition(203);
        // Only the last item in each list hides its divider or indicator, whatever the list's
        // length.
        assertEquals(View.GONE, ((ItemCardBinding) DataBindingUtil.getBinding(row(home.binding.itemListView, 202))).vLine.getVisibility());
        assertEquals(View.GONE, ((IconTextItemBindingImpl) DataBindingUtil.getBinding(
                row(home.binding.groupListView, 203))).selectedIndicator.getVisibility());
        home.binding.itemListView.scrollToPosition(0);

        // a card of type 0 goes to the type tab
        row(home.binding.itemListView, 0).performClick();
        idle();
        // A card of type 0 starts no screen; instead it switches the main screen to the TYPE tab.
        assertEquals("TYPE", ((FragmentTabHost) main.findViewById(R.id.tabhost)).getCurrentTabTag());
    }

    @Test
    public void theLibraryTabSearchBoxOpensTheSearchScreenForVipsAndNoClipboardResultsForOthers() throws Exception {
        vip("13900010006");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("Library");
        home.binding.titleBar.label.performClick();
        // For a VIP, the library title bar opens the search screen, which then loads its hot
        // words.
        SearchActivity search = open(shadowOf(main).getNextStartedActivity(), SearchActivity.class);
        waitFor(() -> {
            idle();
            return search.mModel.hotSearchAdapter.items.size() > 0;
        });

        logIn("13900010007");
        ClipboardManager clipboard = (ClipboardManager) AppBaseApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds a word that returns results, so only the user's VIP state decides
        // the outcome.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "了"));
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops the starts queued during setup, so only what the click starts is checked.
        shadowOf(other).clearNextStartedActivities();
        ((HomeFragment) other.getSupportFragmentManager().findFragmentByTag("Library")).binding.titleBar.label.performClick();
        idle();
        Intent next;
        // Drains every activity the click started; none may be the results screen.
        while ((next = shadowOf(other).getNextStartedActivity()) != null) {
            assertFalse(SearchDetailsActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }
}
