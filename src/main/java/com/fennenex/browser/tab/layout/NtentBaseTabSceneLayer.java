/*
 * Supplies the drawables and colors that AbstractTabSceneLayer uses. The shared tab switcher
 * drawables come from the imported Chromium R, and the app's own resources come from the fully
 * named com.fennenex.browser.R. Incognito tabs get a separate close button, border frame and
 * border color.
 */
package com.fennenex.browser.tab.layout;

import org.chromium.chrome.R;

public class NtentBaseTabSceneLayer extends AbstractTabSceneLayer {

    @Override
    protected int getToolbarResourceId() {
        // An id resource, not a drawable, is returned as the toolbar resource.
        return com.fennenex.browser.R.id.ntentOmnibar;
    }

    @Override
    protected int getCloseButtonResourceId(boolean incognito) {
        return incognito ? R.drawable.btn_tab_close_white_normal : R.drawable.btn_tab_close_normal;
    }

    @Override
    protected int getShadowResourceId() {
        return R.drawable.tabswitcher_border_frame_shadow;
    }

    @Override
    protected int getContourResourceId() {
        return R.drawable.tabswitcher_border_frame_decoration;
    }

    @Override
    protected int getBackLogoResourceId() {
        return com.fennenex.browser.R.drawable.ntent_icon_ntent;
    }

    @Override
    protected int getBorderResourceId(boolean incognito) {
        return incognito ? com.fennenex.browser.R.drawable.ntent_tabswitcher_border_frame_incognito : R.drawable.tabswitcher_border_frame;
    }

    @Override
    protected int getBorderColorResourceId(boolean incognito) {
        // These are color resources, because pushLayers resolves this value with getColor.
        return incognito ? com.fennenex.browser.R.color.ntent_fragment_omnibar_incognito_color : com.fennenex.browser.R.color.white;
    }

    @Override
    protected int getBackgroundColorResourceId() {
        return com.fennenex.browser.R.color.black;
    }
}
