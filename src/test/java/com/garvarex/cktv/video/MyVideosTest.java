/*
 * Covers the favourites, liked-videos and history pages. Each is opened with Robolectric after a
 * fresh login whose stub account lists the ids to show. loadAll pages through lists of ten per
 * page, and deletes are checked both on the account's collections and in the list. The selection
 * rules checked are: a delete with nothing selected gives a toast, one tick deletes one row, and a
 * second right_iv click marks every row.
 */
package com.garvarex.cktv.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.GiveActivity;
import com.garvarex.cktv.activity.HisVideoActivity;
import com.garvarex.cktv.activity.StoreActivity;
import com.garvarex.cktv.adapter.TuijianVideoAdapter;
import com.garvarex.cktv.bean.VideoBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** J19 favourites and liked videos, J20 history. */
public class MyVideosTest extends VideoTestBase {

    /**
     * Collects the id of every video on the stub server, in server order.
     */
    static List<Integer> allIds() {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject v : server.videos) ids.add(v.get("id").getAsInt());
        return ids;
    }

    static List<VideoBean> rows(RecyclerView rv) {
        return ((TuijianVideoAdapter) rv.getAdapter()).getData();
    }

    static void loadAll(Activity a, RecyclerView rv, int all) throws Exception {
        // With 2 items the wait is for 2 rows and no pull-up follows; with 15 it is for 10 rows,
        // and then a pull-up must bring all 15.
        waitFor("first page", () -> count(rv) == Math.min(10, all));
        if (all > 10) {
            pullUp(a.findViewById(R.id.refresh_layout), rv);
            waitFor("second page", () -> count(rv) == all);
        }
    }

    @Test
    public void favouritesPageSelectAndDelete() throws Exception {
        StubServer.Account a = loginFresh();
        a.stores.addAll(allIds());
        StoreActivity s = Robolectric.buildActivity(StoreActivity.class).setup().get();
        RecyclerView rv = s.findViewById(R.id.recyclerview);
        loadAll(s, rv, a.stores.size());
        int vip = 0;
        // Finds the row of video 102, the one expected to carry the VIP badge.
        for (int i = 0; i < count(rv); i++) if (rows(rv).get(i).getId() == 102) vip = i;
        assertEquals(View.VISIBLE, row(rv, vip).findViewById(R.id.vip_iv).getVisibility());
        // Compares against another row: row 1 when the VIP video is row 0, otherwise row 0.
        assertEquals(View.GONE, row(rv, vip == 0 ? 1 : 0).findViewById(R.id.vip_iv).getVisibility());

        // The first click on right_iv enters selection; a delete with nothing ticked must only
        // give a toast.
        click(s.findViewById(R.id.right_iv));
        click(s.findViewById(R.id.delete_tv));
        assertEquals(s.getString(R.string.delete_video), lastToast());
        int first = rows(rv).get(0).getId(), all = count(rv);
        click(row(rv, 0).findViewById(R.id.select_iv));
        click(s.findViewById(R.id.delete_tv));
        // The delete must reach both the account and the list: the first id leaves the stores and
        // the list shrinks by one row.
        waitFor("one deleted", () -> !a.stores.contains(first) && count(rv) == all - 1);
        assertEquals(all - 1, a.stores.size());

        // A second click on right_iv marks every row, as the liked-videos test checks, so the
        // delete empties both the stores and the list.
        click(s.findViewById(R.id.right_iv));
        click(s.findViewById(R.id.delete_tv));
        waitFor("all deleted", () -> a.stores.isEmpty() && count(rv) == 0);
    }

    @Test
    public void likedVideosSelectAllAndDelete() throws Exception {
        StubServer.Account a = loginFresh();
        a.goods.add(101);
        a.goods.add(105);
        GiveActivity g = Robolectric.buildActivity(GiveActivity.class).setup().get();
        RecyclerView rv = g.findViewById(R.id.recyclerview);
        loadAll(g, rv, 2);
        click(g.findViewById(R.id.right_iv));
        click(g.findViewById(R.id.right_iv));
        // After the two clicks, both rows must report themselves selected.
        assertTrue(rows(rv).get(0).getSelect() && rows(rv).get(1).getSelect());
        click(g.findViewById(R.id.delete_tv));
        waitFor("deleted", () -> a.goods.isEmpty() && count(rv) == 0);
    }

    @Test
    public void historyPagesWhatWasWatched() throws Exception {
        StubServer.Account a = loginFresh();
        // A fresh account has no visits, so this page must show its empty view.
        HisVideoActivity none = Robolectric.buildActivity(HisVideoActivity.class).setup().get();
        View empty = none.findViewById(R.id.empty_ll);
        waitFor("empty view", () -> empty.getVisibility() == View.VISIBLE);

        a.visits.addAll(allIds());
        HisVideoActivity h = Robolectric.buildActivity(HisVideoActivity.class).setup().get();
        RecyclerView rv = h.findViewById(R.id.recyclerview);
        loadAll(h, rv, a.visits.size());
        // History rows must follow the order of the account's visit list, with row i matching
        // visit i.
        for (int i = 0; i < count(rv); i++) assertEquals(a.visits.get(i).intValue(), rows(rv).get(i).getId());
    }
}
