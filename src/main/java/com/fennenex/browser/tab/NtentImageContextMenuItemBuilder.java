package com.fennenex.browser.tab;

import android.content.Context;
import android.util.Pair;

import com.fennenex.browser.NtentBaseApplication;
import com.fennenex.browser.R;

import java.util.ArrayList;
import java.util.List;

import org.chromium.chrome.browser.contextmenu.ContextMenuItem;
import org.chromium.chrome.browser.contextmenu.ContextMenuItemId;
import org.chromium.chrome.browser.contextmenu.ContextMenuItemWithIcon;

/**
 * The context menu of an image: open it in a new tab and, when allowed, save it. The populator
 * swaps the first entry for "open image" where the image is not a link elsewhere.
 */
public class NtentImageContextMenuItemBuilder {

    public List<Pair<Integer, List<ContextMenuItem>>> getContextMenuGroups(String titleText, String srcUrl,
            String referrerUrl, boolean replaceOpenImage, boolean includeSaveImage, String pageUrl) {
        Context context = NtentBaseApplication.getAppContext();
        List<ContextMenuItem> items = new ArrayList<>();
        items.add(new ContextMenuItemWithIcon(ContextMenuItemId.OPEN_IMAGE_IN_NEW_TAB,
                context.getString(R.string.ntent_contextmenu_open_image_in_new_tab), true, R.drawable.open_in_browser));
        if (includeSaveImage) {
            items.add(new ContextMenuItemWithIcon(ContextMenuItemId.SAVE_IMAGE,
                    context.getString(R.string.ntent_contextmenu_save_image), true, 0));
        }
        List<Pair<Integer, List<ContextMenuItem>>> groups = new ArrayList<>();
        groups.add(Pair.create(0, items));
        return groups;
    }
}
