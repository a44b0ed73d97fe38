/*
 * Shows onboarding pages in a ViewPager with a row of dots marking the current page. When
 * hasOnboarding is false, it instead marks onboarding as shown and starts the browser. Page
 * content and the decision to show it come from hasOnboarding and getAdapter; as written these
 * return false and null, so the skip path runs unless a subclass overrides them. On the showing
 * path, onCreate sets the adapter before building one dot per page, and the page listener
 * recolours the dots via setSelectedPage. locationRequested asks for both location permissions
 * through PermissionManager, and onRequestPermissionsResult handles results under request code
 * 100.
 */
package com.fennenex.browser.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fennenex.browser.R;
import com.fennenex.browser.permissions.PermissionManager;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.ui.adapter.OnboardingAdapter;
import com.fennenex.browser.utils.ApplicationHelper;

import org.chromium.ui.widget.Toast;

/**
 * Onboarding activity - clients may choose to override it completely in brand specific code.
 * See layout/ntent_activity_onboarding.xml for the layout used.
 */
public class OnboardingActivity extends BaseActivity  implements OnboardingAdapter{

    /**
     * Child n of viewpagerIndicator is treated as the dot for page n by setSelectedPage.
     */
    protected LinearLayout viewpagerIndicator;
    public ViewPager onboardingViewpager;
    private static final int DOT_DP= 8;

    private int dotDp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dot size in pixels. For example, 8 dp at density 3.0 gives 24 px per side.
        dotDp = (int) (getResources().getDisplayMetrics().density * DOT_DP);
        //If clients does not need onboarding then finish this activity
        if(!hasOnboarding()){
            // Setting ONBOARDING_SHOWN here is what LaunchActivity reads, so later launches go
            // straight to the browser.
            finish();
            startActivity(ApplicationHelper.getBrandHelper().createBrowserIntent());
            //Disabling animations
            overridePendingTransition(0,0);
            //marking that done with onboarding.
            SettingsManager.getInstance().getSetting(SettingDefinition.ONBOARDING_SHOWN).set(true);
        }else { //not finishing - showing onboarding
            // The layout and views exist only on the showing path. setupDots and setSelectedPage
            // depend on them.
            setContentView(R.layout.ntent_activity_onboarding);

            //Viewpager and other views needed
            onboardingViewpager = (ViewPager) findViewById(R.id.onboarding_tutorial);
            viewpagerIndicator = (LinearLayout) findViewById(R.id.viewpager_dots);

            onboardingViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    setSelectedPage(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
       //Getting "pager" adapter for the UI from the onboarding interface
       onboardingViewpager.setAdapter(getAdapter());
       //Setting up dots for the pages
       setupDots();
     }
   }

    /**
     * Gives the dot at position the selected drawable and every other dot the unselected one. For
     * example, with 3 pages and position 1, dots 0 and 2 are unselected.
     */
    final void setSelectedPage(int position) {
        for (int n = 0; n < viewpagerIndicator.getChildCount(); n++) {
            View child = viewpagerIndicator.getChildAt(n);
            if (n == position) {
                child.setBackgroundResource(R.drawable.view_pager_dot_selected);
            } else {
                child.setBackgroundResource(R.drawable.view_pager_dot_unselected);
            }
        }
    }

    /**
     * Takes the page count from the adapter already set on the pager, so it must run after
     * setAdapter. Returning true from hasOnboarding therefore requires getAdapter to return
     * non-null.
     */
    protected void setupDots() {
        int dots = onboardingViewpager.getAdapter().getCount();

        int dps = 16;
        int dots_margin_right = (int) (getResources().getDisplayMetrics().density * dps);

        for (int i = 0; i < dots; i++) {

            View v = new View(this);
            v.setBackgroundResource(R.drawable.view_pager_dot_unselected);
            viewpagerIndicator.addView(v, new ViewGroup.LayoutParams(dotDp, dotDp));

            // The cast works because LinearLayout converts the plain params passed to addView into
            // its own type.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
            // Every dot except the last gets a 16 dp right margin, so gaps appear only between
            // dots. For example, 3 dots at density 2.0 gives two 32 px gaps.
            if (dots - 1 != i) {
                params.rightMargin = dots_margin_right;
            }

        }
        // Newly added dots are all unselected, so page 0 is marked here to match the pager's
        // starting page.
        setSelectedPage(0);
    }


    /**
     * Asks for coarse and fine location together in one request.
     */
    public void locationRequested() {
        String[] permissions = new String[] {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        PermissionManager.getInstance().requestPermissions(OnboardingActivity.this, true, permissions);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100: {
                // Checks each permission separately. A denial acts only on Android M and up, where
                // a false rationale result leads to removeRequestPermissionOption. Each grant
                // shows its own toast, so granting both shows two.
                for (int i = 0, len = permissions.length; i < len; i++) {
                    String permission = permissions[i];
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        boolean showRationale = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showRationale = shouldShowRequestPermissionRationale(permission);
                            if (!showRationale) {
                                //got never ask again
                                removeRequestPermissionOption();
                            }
                        }

                    } else if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        //got granted
                        Toast.makeText(getBaseContext(), "Location permission granted", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }

    private void removeRequestPermissionOption() {

    }

    /**
     * Should we show onboarding to the user
     * @return  true if onboarding should be shown and false otherwise
     */
    @Override
    public boolean hasOnboarding(){
      // Defaults to false, which sends onCreate down the skip path.
      return false;
    }

    /**
     * This is the adapter that will provide the activity with the onboarding pages
     * @return the pager adapter, or null if there is none
     */
    @Override
    public PagerAdapter getAdapter(){
        // Defaults to null; a subclass that enables onboarding must supply the pages here.
        return null;
    }
}
