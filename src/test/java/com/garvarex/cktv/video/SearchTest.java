/*
 * Exercises the search screen. Before any keyword is entered it lists five recommended videos
 * followed by every teacher, and each row opens its detail screen. A blank search gives a toast,
 * while a keyword search goes over the live socket and the found title highlights the keyword. A
 * keyword with no match shows the empty view in place of the results.
 */
package com.garvarex.cktv.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.MainActivityNew;
import com.garvarex.cktv.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J16: search. */
public class SearchTest extends VideoTestBase {

    @Test
    public void recommendationsOpenAndKeywordsSearchOverTheLiveSocket() throws Exception {
        startMain();
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView tips = s.findViewById(R.id.recyclerview);
        // Rows 0 to 4 are videos, and the teachers follow from row 5.
        waitFor("recommendations", () -> count(tips) == 5 + server.teachers.size());
        click(row(tips, 0).findViewById(R.id.item));
        Intent video = nextStarted(s);
        assertTrue(video.getComponent().getClassName().endsWith("VideoDetailActivity"));
        click(row(tips, 5).findViewById(R.id.item));
        Intent teacher = nextStarted(s);
        assertTrue(teacher.getComponent().getClassName().endsWith("TeacherDetailsActivity"));
        // Row 5 is the first teacher, so that teacher's id must be passed as teacherId.
        assertEquals(server.teachers.get(0).get("id").getAsString(), teacher.getStringExtra("teacherId"));

        EditText key = s.findViewById(R.id.search_et);
        click(s.findViewById(R.id.right_iv));
        // An empty keyword is refused with a toast built from two joined strings.
        assertEquals(s.getString(R.string.please_enter) + s.getString(R.string.guanjianci), lastToast());

        waitFor("live socket", () -> MainActivityNew.ws != null && MainActivityNew.ws.isOpen());
        // Frames before this index are skipped, so only this search's frame is checked.
        int before = server.framesIn.size();
        key.setText("kháng cự");
        click(s.findViewById(R.id.right_iv));
        RecyclerView results = s.findViewById(R.id.recyclerview_video);
        waitFor("results", () -> count(results) == 1);
        // The request travels as a live|Search# frame whose JSON carries the keyword as SearchKey.
        assertTrue(CategoryTabTest.frameSince(before, "live|Search#").contains("\"SearchKey\":\"kháng cự\""));
        TextView title = row(results, 0).findViewById(R.id.content_tv);
        Spanned shown = (Spanned) title.getText();
        ForegroundColorSpan[] spans = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        // Exactly one colour span marks the match in the title, and it covers exactly the keyword.
        assertEquals(1, spans.length);
        assertEquals("kháng cự", shown.subSequence(shown.getSpanStart(spans[0]), shown.getSpanEnd(spans[0])).toString());

        key.setText("no such lesson");
        click(s.findViewById(R.id.right_iv));
        View empty = s.findViewById(R.id.empty_ll);
        // Both views are checked, because the results list must also be hidden.
        waitFor("empty view", () -> empty.getVisibility() == View.VISIBLE && results.getVisibility() == View.GONE);
    }
}
