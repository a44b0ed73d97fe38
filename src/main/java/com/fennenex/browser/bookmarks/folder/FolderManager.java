package com.fennenex.browser.bookmarks.folder;

import android.content.Context;

import com.fennenex.browser.bookmarks.bookmark.BookmarkManager;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.UpdateBookmarksEvent;
import com.fennenex.browser.utils.NtentThreadPool;
import com.fennenex.browser.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Singleton over FolderDbHelper. Lookups are offered both blocking and on NtentThreadPool with the
 * result handed to the UI thread; writes run on the pool and post an UpdateBookmarksEvent when
 * done.
 */
public class FolderManager {

    private static FolderManager manager = null;
    private static Context context = null;
    FolderDbHelper folderDbHelper = null;
    ExecutorService threadPool;

    private FolderManager(Context context) {
        FolderManager.context = context;
        folderDbHelper = new FolderDbHelper(context);
        threadPool = NtentThreadPool.getInstance();
    }

    /**
     * The first caller's context is kept for the process; contexts passed later are ignored.
     */
    public static FolderManager getInstance(Context context) {
        if (manager == null) {
            manager = new FolderManager(context);
        }
        return manager;
    }

    /**
     * Runs on the caller's thread and blocks on the database.
     */
    public Folder getRootFolder() {
        return folderDbHelper.getFolderFromFolderId(folderDbHelper.getRootFolderId());
    }

    /**
     * Runs on the caller's thread; null when no folder has this id.
     */
    public Folder getFolderFromFolderId(int folderId) {
        return folderDbHelper.getFolderFromFolderId(folderId);
    }

    public void getFolderFromFolderId(final int folderId, final ThreadUtils.ReceiveListener listener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                ThreadUtils.executeOnUi(listener, folderDbHelper.getFolderFromFolderId(folderId));
            }
        });
    }

    /**
     * Runs on the caller's thread and blocks on the database.
     */
    public ArrayList getChildrenFolders(int parentId) {
        return folderDbHelper.getChildrenFolders(parentId);
    }

    /**
     * Hands over every folder in tree order, the root first and each folder followed by its sub
     * folders, leaving out the folder with excludedFolderId and everything in it.
     */
    public void getFolderTree(final int excludedFolderId, final ThreadUtils.ReceiveListener listener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList tree = new ArrayList();
                addFolderTree(tree, getRootFolder(), excludedFolderId);
                ThreadUtils.executeOnUi(listener, tree);
            }
        });
    }

    final void addFolderTree(ArrayList tree, Folder folder, int excludedFolderId) {
        if (folder.getFolderId() == excludedFolderId) {
            return;
        }
        tree.add(folder);
        for (Object child : folderDbHelper.getChildrenFolders(folder.getFolderId())) {
            addFolderTree(tree, (Folder) child, excludedFolderId);
        }
    }

    public void addFolder(final String name, final Folder parentFolder) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                folderDbHelper.addFolder(name, parentFolder.getFolderId(), parentFolder.getFolderTreeLevel() + 1);
                OttoBus.getInstance().post(new UpdateBookmarksEvent());
            }
        });
    }

    /**
     * Renames the folder and puts it under parentFolder; the folders inside it take their new
     * tree levels.
     */
    public void updateFolder(final Folder folder, final String name, final Folder parentFolder) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                int treeLevel = parentFolder.getFolderTreeLevel() + 1;
                folderDbHelper.updateFolder(folder.getFolderId(), name, parentFolder.getFolderId(), treeLevel);
                if (treeLevel != folder.getFolderTreeLevel()) {
                    updateTreeLevels(folder.getFolderId(), treeLevel + 1);
                }
                OttoBus.getInstance().post(new UpdateBookmarksEvent());
            }
        });
    }

    final void updateTreeLevels(int parentId, int treeLevel) {
        for (Object object : folderDbHelper.getChildrenFolders(parentId)) {
            Folder child = (Folder) object;
            folderDbHelper.updateFolder(child.getFolderId(), child.getName(), parentId, treeLevel);
            updateTreeLevels(child.getFolderId(), treeLevel + 1);
        }
    }

    /**
     * Removes the folder, the folders inside it and the bookmarks of all of them.
     */
    public void removeFolder(final Folder folder) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                removeFolderTree(folder);
                OttoBus.getInstance().post(new UpdateBookmarksEvent());
            }
        });
    }

    final void removeFolderTree(Folder folder) {
        for (Object child : folderDbHelper.getChildrenFolders(folder.getFolderId())) {
            removeFolderTree((Folder) child);
        }
        BookmarkManager.getInstance(context).removeBookmarksFromFolderId(folder.getFolderId());
        folderDbHelper.deleteFolder(folder);
    }
}
