/*
 * Builds one context menu group with id 0 for a video. The group holds the save entry only when
 * includeSaveVideo is true, and the other arguments do not change the result.
 */
package com.fennenex.browser.tab;

import android.util.Pair;

import com.fennenex.browser.NtentBaseApplication;
import com.fennenex.browser.R;

import java.util.ArrayList;
import java.util.List;

import org.chromium.chrome.browser.contextmenu.ContextMenuItem;
import org.chromium.chrome.browser.contextmenu.ContextMenuItemId;
import org.chromium.chrome.browser.contextmenu.ContextMenuItemWithIcon;

/**
 * The context menu of a video: save it, when saving is allowed.
 */
public class NtentVideoContextMenuItemBuilder {

    public List<Pair<Integer, List<ContextMenuItem>>> getContextMenuGroups(String linkText, String linkUrl,
            String referrerUrl, boolean isLink, boolean includeSaveVideo, String pageUrl) {
        List<ContextMenuItem> items = new ArrayList<>();
        if (includeSaveVideo) {
            items.add(new ContextMenuItemWithIcon(ContextMenuItemId.SAVE_VIDEO,
                    NtentBaseApplication.getAppContext().getString(R.string.ntent_contextmenu_save_video), true, 0));
        }
        List<Pair<Integer, List<ContextMenuItem>>> groups = new ArrayList<>();
        // When saving is off the group is still returned but empty, so the caller always gets
        // exactly one group.
        groups.add(Pair.create(0, items));
        return groups;
    }
}
