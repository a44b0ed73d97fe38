/*
 * Fills fields marked with InjectView by turning the annotation's string into a view id through
 * getIdentifier, finding that view, and writing it into the field by reflection. inject() picks
 * the search root from the host's type. An Activity is searched as a whole, a View only beneath
 * itself, and a support Fragment beneath its own root view; any other host is ignored.
 */
package com.fennenex.browser.inject;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.View;

import java.lang.reflect.Field;

public final class Injector {
	public static final void inject(Object host) {
		try {
			if (host instanceof Activity) {
				injectViews(host, (Activity) host, host.getClass());
			} else if (host instanceof android.support.v4.app.Fragment) {
				injectViews((android.support.v4.app.Fragment) host);
			} else if (host instanceof View) {
				injectViews((View) host);
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static void injectViews(View host) throws IllegalAccessException {
		// Requires the view's context to be an Activity; otherwise this cast throws
		// ClassCastException.
		injectViews(host, (Activity) host.getContext(), host.getClass());
	}

	private static void injectViews(android.support.v4.app.Fragment host) throws IllegalAccessException {
		Activity activity = host.getActivity();
		View parent = host.getView();
		// Unlike the other two paths, only fields declared on the fragment's own class are filled,
		// not those inherited from superclasses.
		Field fields[] = host.getClass().getDeclaredFields();
		for (Field f : fields) {
			if (f.isAnnotationPresent(InjectView.class)) {
				Class injectIntoClass = f.getType();
				// Throws NullPointerException if the fragment has no view yet. The Activity is
				// only used to resolve the name.
				View view = parent.findViewById(convertStringToIdResource(activity, f.getAnnotation(InjectView.class).value()));
				f.setAccessible(true);
				// Class.cast accepts null but throws ClassCastException when the found view is not
				// of the field's type.
				f.set(host, injectIntoClass.cast(view));
			}
		}
	}

	// Walks the class hierarchy, filling annotated fields with views found under the given view
	private static void injectViews(View host, Activity parent, Class clickListenerClass)
			throws IllegalAccessException {
		do {
			Field fields[] = clickListenerClass.getDeclaredFields();
			for (Field f : fields) {
				if (f.isAnnotationPresent(InjectView.class)) {
					Class injectIntoClass = f.getType();
					View view = host.findViewById(convertStringToIdResource(parent, f.getAnnotation(InjectView.class).value()));
					f.setAccessible(true);
					f.set(host, injectIntoClass.cast(view));
				}
			}
			// Moves up one class per pass and stops before Object, so annotated fields in base
			// classes are filled too. The do-while always scans the starting class.
			clickListenerClass = clickListenerClass.getSuperclass();
		} while (null != clickListenerClass && Object.class != clickListenerClass);
	}

	// Walks the class hierarchy, filling annotated fields with views found in the activity
	private static void injectViews(Object host, Activity parent, Class clickListenerClass)
			throws IllegalAccessException {
		do {

			Field fields[] = clickListenerClass.getDeclaredFields();
			for (Field f : fields) {
				if (f.isAnnotationPresent(InjectView.class)) {
					Class injectIntoClass = f.getType();
					View view = parent.findViewById(convertStringToIdResource(parent, f.getAnnotation(InjectView.class).value()));
					f.setAccessible(true);
					f.set(host, injectIntoClass.cast(view));
				}
			}
			clickListenerClass = clickListenerClass.getSuperclass();
		} while (null != clickListenerClass && Object.class != clickListenerClass);
	}

	/**
	 * Each convert method looks up a name of one resource type in the context's package and
	 * returns its id, or 0 when no such resource exists.
	 */
	public static int convertStringToLayoutResource(Context context, String resource) {
		Resources resources = context.getResources();

		int layoutResource = resources.getIdentifier(resource, "layout", context.getPackageName());
		return layoutResource;
	}

	public static int convertStringToDrawableResource(Context context, String resource) {
		Resources resources = context.getResources();

		int drawableResourceId = resources.getIdentifier(resource, "drawable", context.getPackageName());
		return drawableResourceId;
	}

	public static int convertStringToIdResource(Context context, String resource) {
		Resources resources = context.getResources();

		int layoutResource = resources.getIdentifier(resource, "id", context.getPackageName());
		return layoutResource;
	}
	public static int convertStringToStringResource(Context context, String resource) {
		Resources resources = context.getResources();

		int layoutResource = resources.getIdentifier(resource, "string", context.getPackageName());
		return layoutResource;
	}
}
