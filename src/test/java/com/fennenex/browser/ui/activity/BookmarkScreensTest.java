/*
 * Drives the bookmark screens under Robolectric. The list screen, the add/edit screen and the
 * folder screen are started from intents built by the brand helper, and the tests check both what
 * lands in the bookmark and folder stores and what the list shows. BackgroundWork.countPoolWork
 * runs before each test, and BackgroundWork.settle follows each step that writes or reads the
 * stores, so the assertions see finished work. A screen opened by another screen is started from
 * the intent taken from the first screen's shadow. After each test, the singleton fields of the
 * bus and the three managers are cleared.
 */
package com.fennenex.browser.ui.activity;

import com.fennenex.browser.BackgroundWork;
import com.fennenex.browser.Launches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.bookmarks.bookmark.Bookmark;
import com.fennenex.browser.bookmarks.bookmark.BookmarkManager;
import com.fennenex.browser.bookmarks.folder.Folder;
import com.fennenex.browser.bookmarks.folder.FolderManager;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.favicon.IconManager;
import com.fennenex.browser.ui.dialog.EditDeleteDialog;
import com.fennenex.browser.utils.ApplicationHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookmarkScreensTest {


    @Before
    public void countPoolWork() throws Exception {
        BackgroundWork.countPoolWork();
    }

    /** The bus and the managers are process-wide singletons that keep the first test's context. */
    @After
    public void dropSingletons() throws Exception {
        // Fields are matched by type rather than by name: any field declared with the class's own
        // type is cleared, so the field's name need not be known.
        for (Class<?> type : new Class<?>[] { OttoBus.class, BookmarkManager.class, FolderManager.class, IconManager.class }) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) throws InterruptedException {
        // Builds the activity through its full lifecycle, then settles the background loads it
        // started, so its lists are filled when the caller looks.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        BackgroundWork.settle();
        return activity;
    }

    private static BookmarksActivity bookmarksScreen() throws InterruptedException {
        // Starts the brand package's BookmarksActivity with the brand helper's intent; returning
        // it as the shared BookmarksActivity compiles only because it extends that class.
        return start(com.fennenex.genactiv.browser.ui.activity.BookmarksActivity.class,
                ApplicationHelper.getBrandHelper().createBookmarksIntent());
    }

    /** The names of the rows listed, folders and bookmarks alike. */
    private static List<String> rows(BookmarksActivity screen) {
        List<String> names = new ArrayList<>();
        ListView list = screen.findViewById(R.id.bookmarksListView);
        // Reads the adapter rather than the child views, so rows not laid out still count; any
        // item that is not a Folder is cast to Bookmark.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            names.add(item instanceof Folder ? ((Folder) item).getName() : ((Bookmark) item).getName());
        }
        return names;
    }

    private static void tap(BookmarksActivity screen, String name, boolean longPress) {
        ListView list = screen.findViewById(R.id.bookmarksListView);
        // A missing name gives -1, which is passed on unchanged, so the name must be present and
        // unique among the rows.
        int position = rows(screen).indexOf(name);
        if (longPress) {
            // The long-click listener is called directly with a null view, and the position is
            // reused as the row id.
            list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        } else {
            // performItemClick likewise gets a null view, with the position reused as the id.
            list.performItemClick(null, position, position);
        }
    }

    private static void saveBookmark(String url, String name, int folderId) throws InterruptedException {
        // Writes through the manager instead of a screen, then settles so the row is stored before
        // a screen loads it.
        BookmarkManager.getInstance(RuntimeEnvironment.getApplication()).saveBookmark(url, name, folderId, null);
        BackgroundWork.settle();
    }

    private static Activity addScreen(String url, String title, Bitmap favicon) throws InterruptedException {
        // The favicon may be null, as the cancel and edit tests pass.
        return start(com.fennenex.genactiv.browser.ui.activity.AddEditBookmarkActivity.class,
                ApplicationHelper.getBrandHelper().createAddEditBookmarkIntent(url, title, favicon));
    }

    @Test
    public void aBookmarkSavedFromTheAddScreenIsListedInItsFolderAndCancelStoresNothing() throws Exception {
        FolderManager folders = FolderManager.getInstance(RuntimeEnvironment.getApplication());
        // Adds a folder under the root, so the add screen's folder list holds two entries: the
        // root, shown as Bookmarks, and Pets.
        folders.addFolder("Pets", folders.getRootFolder());
        BackgroundWork.settle();

        Activity add = addScreen("http://cats.example/", "Cats", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        assertEquals("Bookmarks", ((TextView) add.findViewById(R.id.bookmarkParentFolderName)).getText().toString());
        // Opens the folder picker; position 1 is Pets, since position 0 is the root.
        add.findViewById(R.id.bookmarkFolderShowFolders).performClick();
        ListView folderList = add.findViewById(R.id.bookmarksFolderHolder);
        assertEquals(2, folderList.getAdapter().getCount());
        folderList.performItemClick(null, 1, 1);
        assertEquals("Pets", ((TextView) add.findViewById(R.id.bookmarkParentFolderName)).getText().toString());
        // The right button saves and finishes the screen; settle lets the store writes finish.
        add.findViewById(R.id.rightButton).performClick();
        assertTrue(add.isFinishing());
        BackgroundWork.settle();

        Activity cancelled = addScreen("http://dogs.example/", "Dogs", null);
        // The left button cancels: the screen finishes, and the later list shows that no Dogs
        // bookmark was stored.
        cancelled.findViewById(R.id.leftButton).performClick();
        assertTrue(cancelled.isFinishing());
        BackgroundWork.settle();

        BookmarksActivity screen = bookmarksScreen();
        // Only the folder shows at the root because Cats went into Pets; opening Pets lists Cats,
        // and the favicon was kept under its URL.
        assertEquals(List.of("Pets"), rows(screen));
        tap(screen, "Pets", false);
        BackgroundWork.settle();
        assertEquals(List.of("Cats"), rows(screen));
        assertNotNull(IconManager.getInstance(screen).getFavicon("http://cats.example/"));
    }

    @Test
    public void editingABookmarkFromTheDialogRenamesItAndBookmarkingThePageAgainShowsThatName() throws Exception {
        // Folder id 1 is used as the root in these tests: bookmarks saved there appear at the top
        // of the list screen, and getChildrenFolders(1) lists the root's folders.
        saveBookmark("http://old.example/", "Old name", 1);
        BookmarksActivity screen = bookmarksScreen();
        // A long press opens the edit/delete dialog, which is found by its fragment tag.
        tap(screen, "Old name", true);
        BackgroundWork.settle();
        EditDeleteDialog dialog = (EditDeleteDialog) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        dialog.getView().findViewById(R.id.dialogEdit).performClick();

        // The dialog's edit button starts the add/edit screen; its intent is taken from the list
        // screen's shadow and started here.
        Activity edit = start(com.fennenex.genactiv.browser.ui.activity.AddEditBookmarkActivity.class,
                shadowOf(screen).getNextStartedActivity());
        EditText name = edit.findViewById(R.id.bookmarkNameEditText);
        assertEquals("Old name", name.getText().toString());
        name.setText("New name");
        edit.findViewById(R.id.rightButton).performClick();
        BackgroundWork.settle();

        assertEquals(List.of("New name"), rows(bookmarksScreen()));
        // Bookmarking the same URL again prefills the stored name, not the page title passed in.
        Activity again = addScreen("http://old.example/", "Page title", null);
        assertEquals("New name", ((EditText) again.findViewById(R.id.bookmarkNameEditText)).getText().toString());
    }

    @Test
    public void emptyingTheNameOrTheUrlDisablesSave() throws Exception {
        Activity add = addScreen("http://cats.example/", "Cats", null);
        EditText name = add.findViewById(R.id.bookmarkNameEditText);
        EditText url = add.findViewById(R.id.bookmarkUrlEditText);
        // Each change is checked without settling, so the save button's state follows text edits
        // at once.
        assertTrue(add.findViewById(R.id.rightButton).isEnabled());

        name.setText("");
        assertFalse(add.findViewById(R.id.rightButton).isEnabled());
        name.setText("Cats");
        url.setText("");
        assertFalse(add.findViewById(R.id.rightButton).isEnabled());
        url.setText("http://cats.example/");
        assertTrue(add.findViewById(R.id.rightButton).isEnabled());
    }

    @Test
    public void aNewSubfolderIsListedUnderItsParentAndOpensToItsBookmarks() throws Exception {
        BookmarksActivity screen = bookmarksScreen();
        assertEquals("Bookmarks", ((TextView) screen.findViewById(R.id.bookmarksTitle)).getText().toString());

        // The add-folder button starts the folder screen, whose save stays disabled until a name
        // is typed.
        screen.findViewById(R.id.bookmarksAddFolder).performClick();
        Activity folderScreen = start(com.fennenex.genactiv.browser.ui.activity.AddEditFolderActivity.class,
                shadowOf(screen).getNextStartedActivity());
        assertFalse(folderScreen.findViewById(R.id.rightButton).isEnabled());
        ((EditText) folderScreen.findViewById(R.id.folderNameEditText)).setText("Recipes");
        assertTrue(folderScreen.findViewById(R.id.rightButton).isEnabled());
        folderScreen.findViewById(R.id.rightButton).performClick();
        assertTrue(folderScreen.isFinishing());
        BackgroundWork.settle();

        // The open list screen shows the new folder after the save and settle, without being
        // restarted.
        assertEquals(List.of("Recipes"), rows(screen));
        // Looks up the new folder's id among the root's children so a bookmark can be saved into
        // it.
        int recipesId = FolderManager.getInstance(screen).getChildrenFolders(1).stream()
                .mapToInt(folder -> ((Folder) folder).getFolderId()).findFirst().getAsInt();
        saveBookmark("http://soup.example/", "Soup", recipesId);

        tap(screen, "Recipes", false);
        BackgroundWork.settle();
        assertEquals("Recipes", ((TextView) screen.findViewById(R.id.bookmarksTitle)).getText().toString());
        assertEquals(List.of("Soup"), rows(screen));

        // Tapping the caret title returns to the parent folder's list.
        screen.findViewById(R.id.bookmarksCaretTitleLayout).performClick();
        BackgroundWork.settle();
        assertEquals(List.of("Recipes"), rows(screen));
    }

    @Test
    public void tappingABookmarkLaunchesItsUrlAndClosesTheScreen() throws Exception {
        // Mixed case and a query string are kept so the test shows the launched URL passes through
        // unchanged.
        saveBookmark("http://news.example/Today?id=AbC", "News", 1);
        BookmarksActivity screen = bookmarksScreen();
        // Registered on the same bus the screen posts to; its urls field is read below.
        Launches receiver = new Launches();
        OttoBus.getInstance().register(receiver);

        tap(screen, "News", false);
        BackgroundWork.settle();

        // One tap launches the URL once and finishes the list screen.
        assertEquals(List.of("http://news.example/Today?id=AbC"), receiver.urls);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deletingABookmarkOrAFolderRemovesItAndWhatItHolds() throws Exception {
        saveBookmark("http://old.example/", "Old", 1);
        FolderManager folders = FolderManager.getInstance(RuntimeEnvironment.getApplication());
        folders.addFolder("Trips", folders.getRootFolder());
        BackgroundWork.settle();
        // Takes the root's first child folder; Trips is the only one here.
        int tripsId = ((Folder) folders.getChildrenFolders(1).get(0)).getFolderId();
        saveBookmark("http://trip.example/", "Trip", tripsId);
        BookmarksActivity screen = bookmarksScreen();
        // The folder is listed before the bookmark even though it was added later.
        assertEquals(List.of("Trips", "Old"), rows(screen));

        tap(screen, "Old", true);
        BackgroundWork.settle();
        EditDeleteDialog dialog = (EditDeleteDialog) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        // The dialog's title shows the pressed row's name.
        assertEquals("Old", ((TextView) dialog.getView().findViewById(R.id.editDeleteTitle)).getText().toString());
        dialog.getView().findViewById(R.id.dialogDelete).performClick();
        BackgroundWork.settle();
        assertEquals(List.of("Trips"), rows(screen));

        tap(screen, "Trips", true);
        BackgroundWork.settle();
        dialog = (EditDeleteDialog) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        // Deleting a folder also removes the bookmarks inside it, checked through the manager once
        // the list is empty.
        dialog.getView().findViewById(R.id.dialogDelete).performClick();
        BackgroundWork.settle();
        assertEquals(List.of(), rows(screen));
        assertEquals(0, BookmarkManager.getInstance(screen).getBookmarksFromFolderId(tripsId).size());
    }
}
