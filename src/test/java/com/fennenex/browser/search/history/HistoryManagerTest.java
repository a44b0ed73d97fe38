package com.fennenex.browser.search.history;

import static org.junit.Assert.assertEquals;

import com.fennenex.browser.search.url.UrlManager;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryManagerTest {

    @Test
    public void visitedPagesAreListedForTheirDayWithTheSearchTermOfASearch() {
        HistoryManager history = HistoryManager.getInstance(RuntimeEnvironment.getApplication());
        String search = UrlManager.getInstance(RuntimeEnvironment.getApplication()).searchUrl("red shoes");
        history.addSearchHistoryToDb("http://example.com/page?x=1", "Example page");
        history.addSearchHistoryToDb(search, "red shoes - Search");

        ArrayList<History> today = history.getSearchHistoryByDay(System.currentTimeMillis());
        assertEquals(2, today.size());
        History searched = history.getSearchHistoryByUrl(search);
        assertEquals("red shoes", searched.getSearchTerm());
        assertEquals(0, history.getSearchHistoryByDay(System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L).size());
    }
}
