/*
 * Opens the QaSettings activity and clicks the QA radio button. It then checks that the choice is
 * stored, that the config endpoint URL switches to the qa path and that ConfigService is started
 * again.
 */
package com.fennenex.browser.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import com.fennenex.browser.R;
import com.fennenex.browser.Singletons;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.genactiv.browser.ui.activity.QaSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QaSettingsTest {

    /**
     * Runs both before and after each test, so the activity and any later test build their
     * singletons fresh.
     */
    @Before
    @After
    public void resetSingletons() throws ReflectiveOperationException {
        Singletons.reset();
    }

    /** Choosing QA stores 2, points the config URL at qa and starts the config service again. */
    @Test
    public void choosingQaStoresItAndRestartsTheConfigService() {
        QaSettings activity = Robolectric.buildActivity(QaSettings.class).setup().get();
        // Prod is the starting choice.
        assertTrue(((RadioButton) activity.findViewById(R.id.radio_prod)).isChecked());

        activity.findViewById(R.id.radio_qa).performClick();

        // The choice is stored as an int, and the URL that ConfigConstants builds follows it.
        assertEquals(ConfigConstants.QA_ENDPOINT, SettingsManager.getInstance().readInt(SettingDefinition.END_POINT_PRODUCTION));
        assertTrue(ConfigConstants.getEndpointUrl().contains("/qa/"));
        // The click starts the service through the application, so the shadow application records
        // the intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ConfigService.class.getName(), started.getComponent().getClassName());
    }
}
