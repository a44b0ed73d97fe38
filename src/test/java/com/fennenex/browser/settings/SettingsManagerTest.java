package com.fennenex.browser.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsManagerTest {

    /** Each type starts at its definition's default and keeps a set value across a reload. */
    @Test
    public void eachSettingTypeKeepsItsDefaultUntilSetAndItsValueAfterAReload() {
        SettingsManager settings = SettingsManager.getInstance();
        assertTrue(settings.readBoolean(SettingDefinition.SHOW_SEARCH_SUGGESTIONS));
        assertEquals(0, settings.readInt(SettingDefinition.END_POINT_PRODUCTION));
        assertEquals(0f, settings.readFloat(SettingDefinition.EASTER_EGG_LAT), 0f);
        assertEquals(Long.valueOf(-1L), settings.readLong(SettingDefinition.TOC_LAST_ACCEPT_TIME));
        assertEquals(SettingsConstants.LOCAL_KZ, settings.readString(SettingDefinition.END_POINT_LOCAL));

        settings.getSetting(SettingDefinition.SHOW_SEARCH_SUGGESTIONS).set(false);
        settings.getSetting(SettingDefinition.END_POINT_PRODUCTION).set(2);
        settings.getSetting(SettingDefinition.EASTER_EGG_LAT).set(43.25f);
        settings.getSetting(SettingDefinition.TOC_LAST_ACCEPT_TIME).set(1234L);
        settings.getSetting(SettingDefinition.END_POINT_LOCAL).set("us");

        settings.init();
        assertFalse(settings.readBoolean(SettingDefinition.SHOW_SEARCH_SUGGESTIONS));
        assertEquals(2, settings.readInt(SettingDefinition.END_POINT_PRODUCTION));
        assertEquals(43.25f, settings.readFloat(SettingDefinition.EASTER_EGG_LAT), 0f);
        assertEquals(Long.valueOf(1234L), settings.readLong(SettingDefinition.TOC_LAST_ACCEPT_TIME));
        assertEquals("us", settings.readString(SettingDefinition.END_POINT_LOCAL));
    }
}
