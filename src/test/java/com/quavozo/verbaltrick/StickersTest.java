/*
 * Exercises the sticker screens against the test server: category tabs in FacialActivity,
 * searching with paging and a fallback hot list, and saving or sharing in FacialShareSaveActivity
 * under the user's remaining counts. The helpers drive the looper in 100 ms steps and poll until
 * lists, pages or counts have loaded. launchShare and shareScreen open the share screen through
 * its own launch method, and stickers() fetches results straight from the API. Requests the app
 * sent are checked by searching the server log SERVER_OUT. Native graphics mode lets image
 * decoding and drawing run with real graphics code.
 */
package com.quavozo.verbaltrick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelor.client.app.facial.page.FacialFragment;
import com.google.gson.Gson;
import com.quavozo.appbase.bean.FacialBean;
import com.quavozo.appbase.bean.request.FacialSearchRequest;
import com.quavozo.verbaltrick.app.facial.FacialActivity;
import com.quavozo.verbaltrick.app.facial.FacialSearchDetailsActivity;
import com.quavozo.verbaltrick.app.facial.FacialShareSaveActivity;
import com.quavozo.verbaltrick.app.main.MainActivity;
import com.quavozo.verbaltrick.app.main.MainTab;
import com.quavozo.verbaltrick.app.main.login.LoginActivity;
import com.quavozo.verbaltrick.app.vip.BuyVipActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.RetrofitClient;
import app.dialog.ConfirmDialog;
import app.home.fragment.HomeFragment;
import app.util.BindingAdapters;

/** Issue: stickers — browse by category, search, save and share. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickersTest extends AppTestBase {

    @Before
    public void permissions() {
        grant();
    }

    /** Lets the frames run (layout of pagers and lists). */
    static void frames() {
        // Each polling round calls this, so layout passes and posted loads keep advancing while a
        // condition is awaited.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    static List<String> titles(List<?> items) {
        List<String> titles = new ArrayList<>();
        // Assumes every item is a FacialBean. Any other type fails with a ClassCastException.
        for (Object item : items) titles.add(((FacialBean) item).getTitle());
        return titles;
    }

    static View item(RecyclerView list, int position) throws Exception {
        // A view holder exists only after the RecyclerView has laid out that position, so frames
        // run until it appears.
        waitFor(() -> {
            frames();
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static FacialFragment page(FacialActivity activity, int index) throws Exception {
        // Switches without animation, then takes the fragment at the same index from the pager
        // adapter. It waits until that fragment's presenter exists and has loaded at least one
        // item.
        activity.binding.viewPager.setCurrentItem(index, false);
        FacialFragment fragment = (FacialFragment) activity.mModel.adapter.fragments.get(index);
        waitFor(() -> {
            frames();
            return fragment.presenter != null && !fragment.presenter.adapter.items.isEmpty();
        });
        return fragment;
    }

    @Test
    public void browseSearchAndSaveUntilTheVipPromptShows() throws Exception {
        logIn("13811000001");
        FacialActivity stickers = Robolectric.buildActivity(FacialActivity.class).setup().get();
        waitFor(() -> {
            frames();
            return stickers.binding.tabLayout.getTabCount() == 4;
        });
        // The four tabs load from the server. Tab 0 has an empty label, page 0 holds six stickers
        // and tab 2 holds two.
        assertEquals("", stickers.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("问候", stickers.binding.tabLayout.getTabAt(2).getText().toString());
        assertEquals(6, page(stickers, 0).presenter.adapter.items.size());
        assertEquals(List.of("早安", "晚安"), titles(page(stickers, 2).presenter.adapter.items));

        // Searching "安" opens the search screen, which matches the same two stickers as tab 2.
        stickers.binding.etSearch.setText("安");
        ((app.databinding2.ActivityFacialBinding) stickers.binding).btnSearch.performClick();
        FacialSearchDetailsActivity search = open(shadowOf(stickers).getNextStartedActivity(), FacialSearchDetailsActivity.class);
        waitFor(() -> {
            frames();
            return !search.mModel.facialAdapter.items.isEmpty();
        });
        assertEquals(List.of("早安", "晚安"), titles(search.mModel.facialAdapter.items));

        // Clicking the second hot sticker opens the share screen on page 1.
        item(search.binding.rvHot, 1).performClick();
        FacialShareSaveActivity share = open(shadowOf(search).getNextStartedActivity(), FacialShareSaveActivity.class);
        assertEquals(1, share.binding.viewPager.getCurrentItem());
        // The user starts with 5 free saves. Each of five saves lowers the shown count by one,
        // from 4 down to 0, and shows the success toast.
        waitFor(() -> "5".equals(share.binding.tvTimes.getText().toString()));
        for (int left = 4; left >= 0; left--) {
            ShadowToast.reset();
            share.binding.shareButton.performClick();
            int expected = left;
            waitFor(() -> String.valueOf(expected).equals(share.binding.tvTimes.getText().toString()));
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        }
        // Every save inserts one image row into the external MediaStore images table with the GIF
        // MIME type.
        assertEquals(5, shadowOf(share.getContentResolver()).getInsertStatements().size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(share.getContentResolver()).getInsertStatements().get(0).getUri());
        assertEquals("image/gif", shadowOf(share.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        // No prompt exists until the count is used up. The sixth save then shows the VIP dialog
        // kept in mModel.vipDialog.
        assertNull(share.mModel.vipDialog);
        share.binding.shareButton.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt == share.mModel.vipDialog && prompt.isShowing());
        assertEquals("升级VIP可解锁全部表情包", ((ConfirmDialog) prompt).binding.tvContent.getText().toString());
        ((ConfirmDialog) prompt).binding.tvConfirm.performClick();
        assertEquals(BuyVipActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        // A freshly opened share screen also reads 0, so the used-up count outlives the screen.
        assertEquals("0", shareScreen(search.mModel.facialAdapter.items, 0).binding.tvTimes.getText().toString());
    }

    /** Opens the share screen on a list, as the lists do. */
    static FacialShareSaveActivity launchShare(List<FacialBean> list, int index) {
        // A bare Activity serves as the host.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Each call removes one started intent, so the loop ends once the queue is empty.
        while (shadowOf(host).getNextStartedActivity() != null) {
            // drops what earlier screens started (the login's main screen)
        }
        // The list travels as JSON together with the page index.
        FacialShareSaveActivity.launch(host, BindingAdapters.toJson(list), index);
        return open(shadowOf(host).getNextStartedActivity(), FacialShareSaveActivity.class);
    }

    /** The share screen once both counts are in. */
    static FacialShareSaveActivity shareScreen(List<FacialBean> list, int index) throws Exception {
        FacialShareSaveActivity share = launchShare(list, index);
        // Both counts read -1 until loaded, so the screen is returned only once both have arrived.
        waitFor(() -> share.mModel.normalTimes != -1 && share.mModel.advancedTimes != -1);
        return share;
    }

    /**
     * Calls the search API synchronously with page 1 and page size 30, then returns the list from
     * its data.
     */
    static List<FacialBean> stickers(String word) throws Exception {
        FacialSearchRequest request = new FacialSearchRequest();
        request.setKey_word(word);
        request.setPage(1);
        request.setPage_size(30);
        return RetrofitClient.getApi().facialSearch(request).blockingFirst().getData().getList();
    }

    @Test
    public void shareOpensTheChooserWithThePictureAndUsesUpAShare() throws Exception {
        logIn("13811000002");
        // This user starts with 3 advanced uses.
        FacialShareSaveActivity share = shareScreen(stickers(""), 2);
        assertEquals(3, share.mModel.advancedTimes);
        share.binding.viewPager.setCurrentItem(4, false);
        ((app.databinding2.ActivityFacialShareSaveBinding) share.binding).mboundView2.performClick();
        // peek leaves the intent queued, so the chooser is still there to be read next.
        waitFor(() -> shadowOf(share).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The chooser wraps an ACTION_SEND intent carrying a content URI of a GIF. Reading the URI
        // must return bytes, so the file really exists.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("image/gif", send.getType());
        assertTrue(share.getContentResolver().openInputStream(stream).readAllBytes().length > 0);
        // Sharing used one advanced use, taking it from 3 to 2. The label still shows the 5 saves,
        // which sharing leaves alone.
        assertEquals(2, share.mModel.advancedTimes);
        assertEquals("5", share.binding.tvTimes.getText().toString());
        // A new share screen must also read 2. The check is polled because the server may record
        // the use later.
        waitFor(() -> shareScreen(stickers(""), 0).mModel.advancedTimes == 2);
    }

    @Test
    public void aStickerThatCannotBeFetchedIsNeitherSavedNorCounted() throws Exception {
        logIn("13811000007");
        // Points at a sticker path on the test server that is never served.
        FacialBean missing = new Gson().fromJson("{\"url\":\"" + server.getUrl() + "static/emoticon/missing.gif\",\"title\":\"\"}", FacialBean.class);
        FacialShareSaveActivity share = shareScreen(List.of(missing), 0);
        // Splitting the server log on "emoticon_report" gives one more piece per report. Equal
        // counts before and after mean no report was sent.
        int reports = SERVER_OUT.toString().split("emoticon_report").length;
        ShadowToast.reset();
        share.binding.shareButton.performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("获取资源失败无法保存", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(share.getContentResolver()).getInsertStatements().isEmpty());
        // The failed fetch shows its own toast, inserts nothing and leaves the save count at 5.
        assertEquals(5, share.mModel.normalTimes);
        // Frames run once more, so a late report would be in the log before the counts are
        // compared.
        frames();
        assertEquals(reports, SERVER_OUT.toString().split("emoticon_report").length);
    }

    @Test
    public void vipUsersSaveWithoutCountingAndAreNeverPrompted() throws Exception {
        // The vip helper signs the user in at VIP level 1.
        assertEquals(1, vip("13811000003").getVip_level());

        FacialShareSaveActivity share = shareScreen(stickers(""), 0);
        // Six saves is one more than the free count. A VIP user still gets no prompt and the count
        // stays 5, also on a newly opened screen.
        for (int i = 0; i < 6; i++) {
            ShadowToast.reset();
            share.binding.shareButton.performClick();
            waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertNull(share.mModel.vipDialog);
        assertEquals(5, share.mModel.normalTimes);
        assertEquals(5, shareScreen(stickers(""), 0).mModel.normalTimes);
    }

    @Test
    public void aSignedOutUserIsSentToTheLoginAndSavesNothing() throws Exception {
        // launchShare is used because the counts never load for a signed-out user. The screen
        // sends the user to login instead.
        FacialShareSaveActivity share = launchShare(stickers(""), 0);
        waitFor(() -> {
            Intent next = shadowOf(share).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        share.binding.shareButton.performClick();
        frames();
        // The count stays at its unloaded -1 and nothing is written to the media store.
        assertEquals(-1, share.mModel.normalTimes);
        assertTrue(shadowOf(share.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void searchNeedsAWordLoadsMoreByPageAndOffersTheHotStickersWhenNothingMatches() throws Exception {
        logIn("13811000004");
        FacialSearchDetailsActivity search = Robolectric.buildActivity(FacialSearchDetailsActivity.class,
                new Intent().putExtra("intent_search_content", "安")).setup().get();
        waitFor(() -> {
            frames();
            return search.mModel.facialAdapter.items.size() == 2;
        });

        // Load-more is triggered only while the refresh layout is idle. Polling repeats until the
        // log shows the page 2 request with its JSON body.
        waitFor(() -> {
            frames();
            if (search.binding.refreshLayout.getState() == RefreshState.None) search.binding.refreshLayout.autoLoadMore();
            return SERVER_OUT.toString().contains("search_love_emonicon {\"key_word\":\"安\",\"page_size\":30,\"page\":2}");
        });
        frames();
        // Page 2 adds nothing, so the list still holds the same two stickers.
        assertEquals(List.of("早安", "晚安"), titles(search.mModel.facialAdapter.items));

        // Clicking search with an empty box shows exactly one toast.
        search.binding.searchInput.setText("");
        ShadowToast.reset();
        ((app.databinding2.ActivityFacialSearchDetailsBinding) search.binding).mboundView1.performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("", ShadowToast.getTextOfLatestToast());

        // A word with no match empties the result list, sets hasData to false and fills the second
        // list with three hot stickers, which becomes visible.
        search.binding.searchInput.setText("没有");
        search.search(search.binding.searchInput);
        waitFor(() -> !search.mModel.searchAdapter.items.isEmpty());
        assertTrue(search.mModel.facialAdapter.items.isEmpty());
        assertFalse(search.binding.viewModel.hasData.get());
        assertEquals(List.of("开心大笑", "早安", "加油"), titles(search.mModel.searchAdapter.items));
        frames();
        assertEquals(View.VISIBLE, search.binding.rvSearch.getVisibility());

        // the next search that finds stickers shows only them
        search.binding.searchInput.setText("安");
        search.search(search.binding.searchInput);
        waitFor(() -> {
            frames();
            return search.mModel.facialAdapter.items.size() == 2;
        });
        assertEquals(View.GONE, search.binding.rvSearch.getVisibility());
    }

    @Test
    public void aCategoryLoadsItsNextPageOnLoadMore() throws Exception {
        logIn("13811000005");
        FacialActivity stickers = Robolectric.buildActivity(FacialActivity.class).setup().get();
        waitFor(() -> {
            frames();
            return stickers.binding.tabLayout.getTabCount() == 4;
        });
        FacialFragment happy = page(stickers, 1);
        // Tab 1 requests category id 1. Load-more is triggered until the requests for pages 2 and
        // 3 appear in the log, and afterwards the list still holds the two stickers of page 1.
        for (int page = 2; page <= 3; page++) {
            String request = "get_emoticon_list {\"id\":1,\"page_size\":30,\"page\":" + page + "}";
            waitFor(() -> {
                frames();
                if (happy.binding.refreshLayout.getState() == RefreshState.None) {
                    happy.binding.refreshLayout.autoLoadMore();
                }
                return SERVER_OUT.toString().contains(request);
            });
        }
        frames();
        assertEquals(List.of("开心大笑", "比心"), titles(happy.presenter.adapter.items));
    }

    @Test
    public void theLibraryTabsStickerPreviewOpensTheShareScreen() throws Exception {
        logIn("13811000006");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The library fragment is found by the Library tab's name used as its fragment tag.
        // Clicking its fourth sticker opens the share screen over all four stickers at index 3,
        // showing the same URL.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(MainTab.Library.name());
        waitFor(() -> home.presenter.facialAdapter.items.size() == 4);
        item(home.binding.groupListView, 3).performClick();
        FacialShareSaveActivity share = open(shadowOf(main).getNextStartedActivity(), FacialShareSaveActivity.class);
        assertEquals(4, share.mModel.pagerAdapter.getCount());
        assertEquals(3, share.binding.viewPager.getCurrentItem());
        assertEquals(((FacialBean) home.presenter.facialAdapter.items.get(3)).getUrl(), share.mModel.pagerAdapter.facials.get(3).getUrl());
    }
}
