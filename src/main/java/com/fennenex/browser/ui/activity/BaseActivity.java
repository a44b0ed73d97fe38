/*
 * Common base for the app's fragment activities. On creation it sets the layout named by the
 * nearest @ContentView up the class chain, runs the Injector, and fills @InjectFragment fields
 * with fragments found by ID. If the subclass is an EventReceiver, it is registered on the Otto
 * bus, and that registration is undone in onDestroy. Analytics is told of each start and stop.
 * Subclasses receive saved state and non-empty intent extras through hooks that do nothing here.
 */
package com.fennenex.browser.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.crashlytics.android.Crashlytics;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bus.EventReceiver;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.inject.ContentView;
import com.fennenex.browser.inject.InjectFragment;
import com.fennenex.browser.inject.Injector;
import com.fennenex.browser.utils.VersionUtils;

import io.fabric.sdk.android.e;

import java.lang.reflect.Field;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class BaseActivity extends FragmentActivity {

	/**
	 * The time (in millis) that this activity was created.
	 */
	private long startTime;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// start logging crashes as soon as possible before
		// doing anything else
		if (!VersionUtils.isDeveloperBuild()) {
			e.a(this, new Crashlytics());
		}

		startTime = System.currentTimeMillis();
		super.onCreate(savedInstanceState);

		// Order matters here. The layout must be set before injectFragments, because the fragments
		// are looked up by ID in it. Subclasses such as the bookmark and folder activities rely on
		// their injected bar being set once super.onCreate returns.
		loadContentView();
		Injector.inject(this);

		try {
			injectFragments(this.getClass());
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		if (this instanceof EventReceiver) {
			OttoBus.getInstance().register((EventReceiver) this);
		}

		// Hooks run after injection and bus registration, so overrides can use injected fields.
		if (savedInstanceState != null) {
			handleSavedInstanceState(savedInstanceState);
		}

		Bundle extras = getIntent().getExtras();
		// Subclasses hear about extras only when the intent carries at least one.
		if (extras != null && extras.size() > 0) {
			handleIntentExtras(extras);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		final AnalyticsManager analyticsManager = AnalyticsManager.getInstance(this);
		analyticsManager.onActivityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		final AnalyticsManager analyticsManager = AnalyticsManager.getInstance(this);
		analyticsManager.onActivityStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		checkForCrashes();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (this instanceof EventReceiver) {
			OttoBus.getInstance().unregister((EventReceiver) this);
		}
	}

	protected void checkForCrashes() {
	}

	// Walks up from the runtime class, so the most derived @ContentView wins. If no class before
	// Activity carries the annotation, no layout is set.
	private void loadContentView() {
		Class startClass = getClass();

		while (!startClass.isAnnotationPresent(ContentView.class)) {
			startClass = startClass.getSuperclass();
			if (startClass == Activity.class) {
				return;
			}
		}

		ContentView contentView = (ContentView) startClass.getAnnotation(ContentView.class);
		int layoutResource = Injector.convertStringToLayoutResource(this, contentView.value());

		setContentView(layoutResource);

	}

	// getDeclaredFields returns only one class's own fields, so the loop climbs the hierarchy. It
	// stops once a class is no longer BaseActivity or a subclass of it. setAccessible lets private
	// fields be filled. If no fragment has the ID, the field is set to null. A fragment of a
	// different type makes cast throw ClassCastException, which the caller does not catch.
	@SuppressLint("unchecked")
	private void injectFragments(Class clazz) throws IllegalAccessException {
		// Look for Fields annotated with @InjectFragment

		do {
			Field[] fields = clazz.getDeclaredFields();

			for (Field field : fields) {
				if (field.isAnnotationPresent(InjectFragment.class)) {
					Class fragmentType = field.getType();

					int fragmentId = Injector.convertStringToIdResource(this,
							field.getAnnotation(InjectFragment.class).value());
					Fragment instance = getSupportFragmentManager().findFragmentById(fragmentId);

					field.setAccessible(true);
					field.set(this, fragmentType.cast(instance));
				}
			}
			clazz = clazz.getSuperclass(); // go up the class hierarchy and apply injects
		} while (clazz != null && BaseActivity.class.isAssignableFrom(clazz));
	}

	protected void checkForUpdates() {
	}

	// Root of the content area, the parent of whatever setContentView installed.
	public ViewGroup getContentView() {
		return (ViewGroup) findViewById(android.R.id.content);
	}

	protected void handleSavedInstanceState(Bundle savedInstanceState) {
	}

	protected void handleIntentExtras(Bundle extras) {
	}
}
