/*
 * Runs a one- or two-page onboarding pager: an optional bonus page, shown only when
 * Features.supportsBonus() is true, followed by a location page that ends onboarding. getAdapter
 * builds the page list, stores it in mPages and hands it to OnboardingAdapter, which inflates each
 * page's view by its enum value. The page-change listener registered in onCreate reads mPages and
 * mScrollView, so it relies on getAdapter and the end screen having set them. Tapping next on the
 * location page opens the browser, records ONBOARDING_SHOWN and closes the activity.
 */
package com.fennenex.genactiv.browser.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.featureswitcher.Features;
import com.fennenex.browser.permissions.PermissionManager;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.ui.view.BulletSpan;
import com.fennenex.browser.utils.ApplicationHelper;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public class OnboardingActivity extends com.fennenex.browser.ui.activity.OnboardingActivity {

    /**
     * Root of the most recently inflated location page, which is itself the ScrollView; null until
     * that page is first built, and replaced each time the adapter builds it again.
     */
    ScrollView mScrollView;
    /**
     * Same list the adapter holds, so a pager position indexes the same page in both.
     */
    List mPages;

    @Override
    public boolean hasOnboarding() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses onboardingViewpager right after super.onCreate, so that field must be non-null by
        // then.
        onboardingViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // scroll the location page to its bottom once it is shown
                if (mPages.get(position) == PAGES.LOCATION_PAGE && mScrollView != null) {
                    // Posting queues the scroll on the UI thread instead of running it inside the
                    // selection callback, so the view can be laid out before fullScroll runs.
                    mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            mScrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public PagerAdapter getAdapter() {
        // With bonus support the list is [BONUS_PAGE, LOCATION_PAGE] and the location page sits at
        // index 1; without it the list is [LOCATION_PAGE] at index 0.
        final List<PAGES> list = new ArrayList<PAGES>();

        if (Features.supportsBonus()) {
            list.add(PAGES.BONUS_PAGE);
        }

        list.add(PAGES.LOCATION_PAGE);

        // Kept so the page-change listener can map a selected position back to its page type.
        mPages = list;

        return new OnboardingAdapter(list);
    }

    @Override
    public void onBackPressed() {
        // Back steps to the previous page, for example from index 1 to 0; only on the first page
        // does it fall through to the default back handling.
        if (this.onboardingViewpager.getCurrentItem() > 0) {
            this.onboardingViewpager.setCurrentItem(this.onboardingViewpager.getCurrentItem() - 1);
        } else {
            super.onBackPressed();
        }
    }

    final View getOnboardingEndScreen() {
        // Inflated with no parent, because instantiateItem adds the view to the pager container
        // itself.
        final View inflate = LayoutInflater.from(this).inflate(R.layout.ntent_view_onboarding_end, null);

        inflate.findViewById(R.id.page_end).setBackground(createBrandBackground(this));

        // The cast requires this layout's root to be a ScrollView, or it throws
        // ClassCastException.
        mScrollView = (ScrollView) inflate;

        View buttonNext = inflate.findViewById(R.id.next);

        TextView body = (TextView) inflate.findViewById(R.id.placeholder_body);
        Resources resources = getResources();
        String[] placeholderBodies = new String[] {
                resources.getString(R.string.ntent_onboarding_generic_body1),
                resources.getString(R.string.ntent_onboarding_generic_body2),
                resources.getString(R.string.ntent_onboarding_generic_body3)
        };

        CharSequence concat = "";

        for (String segment : placeholderBodies) {
            SpannableString spannableString = new SpannableString(segment + "\n");
            // The bullet span covers the segment's text but not its trailing newline, and
            // TextUtils.concat keeps each span, so three segments become three bulleted lines.
            spannableString.setSpan(new BulletSpan(this, 20), 0, segment.length(), 0);
            concat = TextUtils.concat(concat, spannableString);
        }

        body.setText(concat);

        TextView allowLocation = (TextView) inflate.findViewById(R.id.allow_location);
        // The extra location bullet appears only on API 23 or later and only while location
        // permission is missing; Context.getColor(int) needs API 23, which this check guarantees.
        // Otherwise the view is removed from its parent so it takes up no space.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionManager.getInstance().hasLocationPermissions(this)) {
            allowLocation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            allowLocation.setTextColor(getColor(R.color.white));
            String segment = resources.getString(R.string.ntent_onboarding_generic_body4);
            SpannableString spannableString = new SpannableString(segment + "\n");
            spannableString.setSpan(new BulletSpan(this, 20, false), 0, segment.length(), 0);
            allowLocation.setText(spannableString);
        } else {
            ((ViewGroup) allowLocation.getParent()).removeView(allowLocation);
        }

        buttonNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Order here: launch the browser, mark onboarding as shown, then finish so that
                // back does not return to this screen.
                startActivity(ApplicationHelper.getBrandHelper().createBrowserIntent());

                SettingsManager.getInstance()
                        .getSetting(SettingDefinition.ONBOARDING_SHOWN)
                        .set(true);

                finish();
            }
        });

        return inflate;
    }

    final View getOnboardingBonusScreen() {
        View view = LayoutInflater.from(this).inflate(R.layout.ntent_view_onboarding_bonus_screen, null);
        view.findViewById(R.id.onboarding_first_screen).setBackground(createBonusBackground(this));
        view.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1 is the location page, because this bonus page exists only when it sits
                // at index 0.
                OnboardingActivity.this.onboardingViewpager.setCurrentItem(1,true);
            }
        });
        return view;
    }

    /**
     * Four-color gradient running from bottom-left to top-right, used behind the bonus page.
     */
    private Drawable createBonusBackground(Context context) {
        Resources resources = context.getResources();
        int[] colors = new int[]{
                resources.getColor(R.color.ntent_onboarding_gradient_3),
                resources.getColor(R.color.ntent_onboarding_gradient_4),
                resources.getColor(R.color.ntent_onboarding_gradient_5),
                resources.getColor(R.color.ntent_onboarding_gradient_6)
        };
        return new GradientDrawable(GradientDrawable.Orientation.BL_TR,
                colors);
    }

    /**
     * Two-color gradient running bottom-left to top-right, used behind the location page.
     */
    private Drawable createBrandBackground(Context context) {
        Resources resources = context.getResources();
        int[] colors = new int[]{
                resources.getColor(R.color.ntent_onboarding_gradient_1),
                resources.getColor(R.color.ntent_onboarding_gradient_2)
        };
        return new GradientDrawable(GradientDrawable.Orientation.BL_TR,
                colors);
    }

    public enum PAGES {
        BONUS_PAGE,
        LOCATION_PAGE
    }

    class OnboardingAdapter extends PagerAdapter {

        private List mPages;

        public OnboardingAdapter(List pages) {
            this.mPages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public int getCount() {
            return this.mPages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key object, so a plain identity
            // check is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v;
            // Each call inflates a fresh view for the page type at this position; building the
            // location page also resets mScrollView.
            switch ((PAGES)mPages.get(position)) {
                case BONUS_PAGE:
                    v = getOnboardingBonusScreen();
                    break;
                case LOCATION_PAGE:
                    v = getOnboardingEndScreen();
                    break;
                default:
                    // Thrown for any value other than the two handled constants.
                    throw new InvalidParameterException();
            }

            v.setVisibility(View.VISIBLE);

            container.addView(v);

            return v;
        }
    }
}
