/*
 * Runs the achievements sign-in flow as a small state machine on the view's message queue.
 * onFinishInflate binds the views and Wi-Fi manager, then picks the intro or goes straight to
 * signIn depending on the intro-accepted setting. signIn records the Wi-Fi state and may switch
 * Wi-Fi off; getMSISDNAndAchievementsRunnable then polls until a phone number and achievements
 * exist. Results arrive through the observer callback onAchievementsChanged or a timer, and end in
 * showAchievementsPage or showError. Those two, onDetachedFromWindow and cleanupWiFi share
 * wasWifiEnabled, hasCompleted and the two posted runnables, and each removes whichever of them it
 * no longer needs.
 */
package com.fennenex.browser.bonus.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsConstants;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.analytics.AnalyticsService;
import com.fennenex.browser.animation.AnimationFactory;
import com.fennenex.browser.bonus.achievements.AchievementQueryFlags;
import com.fennenex.browser.bonus.achievements.AchievementsManager;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.AchievementClickedEvent;
import com.fennenex.browser.features.balancecheck.MSISDNHelper;
import com.fennenex.browser.features.balancecheck.MSISDNRequest;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.utils.AchievementUtils;
import com.fennenex.browser.utils.ConnectivityHelper;
import com.fennenex.browser.utils.NtentThreadPool;

import java.util.List;

import org.chromium.base.ThreadUtils;

/**
 * Sign-in screen for achievements. It shows an intro page, briefly switches Wi-Fi off so the phone
 * number can be looked up over cellular, fetches achievements, and then replaces itself with the
 * achievements popup. Any Wi-Fi it switched off is restored when it finishes or fails, or when
 * its screen closes first.
 */
public class AchievementSignInView extends RelativeLayout implements AchievementsManager.AchievementObserver {
    /**
     * Milliseconds before errorTimeoutRunnable shows the error page with type "timeout". The count
     * starts only when the fade-out in showLoading ends, so 20000 means 20 s after the loading
     * animation, not after the tap.
     */
    private static final int ERROR_TIMEOUT = 20000;

    private ImageView achievementSigninImage;
    TextView achievementSigninTitle;
    private TextView achievementSigninBody;
    private View achievementSigninDivider;
    private LinearLayout achievementSigninButtonContainer;
    private Button achievementSigninButtonCancel;
    private Button achievementSigninButtonForward;
    ProgressBar achievementSigninProgressBar;

    /**
     * Fetched in onFinishInflate and null before it, so signIn and cleanupWiFi depend on inflation
     * having run first.
     */
    private WifiManager wifiManager;
    /**
     * Overwritten by every signIn call with the Wi-Fi state at that moment. cleanupWiFi turns
     * Wi-Fi back on only when this is true, so a radio the user had off stays off.
     */
    private boolean wasWifiEnabled = false;
    /**
     * Makes showAchievementsPage run its teardown and popup once. Volatile, so a write made on one
     * thread is seen by the others.
     */
    private volatile boolean hasCompleted = false;

    public AchievementSignInView(final Context context) {
        super(context);
    }

    public AchievementSignInView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public AchievementSignInView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AchievementSignInView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Get the Wi-Fi manager
        wifiManager = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);

        achievementSigninImage = (ImageView)   findViewById(R.id.achievementSigninImage);
        achievementSigninTitle = (TextView)    findViewById(R.id.achievementSigninTitle);
        achievementSigninBody  = (TextView)    findViewById(R.id.achievementSigninBody);
        achievementSigninDivider         = findViewById(R.id.achievementSigninDivider);
        achievementSigninButtonContainer = (LinearLayout) findViewById(R.id.achievementSigninButtonContainer);
        achievementSigninButtonCancel    = (Button)       findViewById(R.id.achievementSigninButtonCancel);
        achievementSigninButtonForward   = (Button)       findViewById(R.id.achievementSigninButtonForward);
        achievementSigninProgressBar     = (ProgressBar)  findViewById(R.id.achievementSigninProgressBar);

        setBackground(AchievementUtils.createAchievementBackground());

        achievementSigninButtonCancel.setText(getResources().getString(R.string.ntent_cancel));
        // Logs the cancel and hands off to the hosting screen's back handling. The cast requires
        // the inflating context to be an Activity.
        achievementSigninButtonCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getInstance(getContext()).addEvent(AnalyticsConstants.Analytics.EVENT_BONUS_CANCEL);
                ((Activity) getContext()).onBackPressed();
            }
        });

        achievementSigninBody.setTextColor(getResources().getColor(R.color.black));

        if(!SettingsManager.getInstance().readBoolean(SettingDefinition.ACHIEVEMENT_INTRO_ACCEPTED)) {
            showIntro();
        }else {
            AchievementsManager.getInstance(getContext()).registerObserver(this);
            showSignIn();
        }
    }

    /**
     * With no stored number, this shows the welcome page and waits for the start button. With a
     * number already stored, the intro is skipped: it registers as an observer, shows loading and
     * signs in at once.
     */
    private void showIntro() {

        if (!MSISDNHelper.hasMSISDN(getContext())) {
        	AnalyticsManager.getInstance(getContext()).addEvent(AnalyticsConstants.Analytics.EVENT_BONUS_WELCOME_PAGE);
        	
        	achievementSigninTitle.setTextColor(Color.parseColor("#F76F1F"));
            achievementSigninTitle.setText(getResources().getString(R.string.ntent_bonus_signin_intro_title));
            achievementSigninBody.setText(getResources().getString(R.string.ntent_bonus_signin_intro_body));
            achievementSigninImage.setImageDrawable(getResources().getDrawable(R.drawable.ntent_ic_achievementsxlg));

            achievementSigninProgressBar.setVisibility(INVISIBLE);
            achievementSigninButtonCancel.setVisibility(INVISIBLE);

            achievementSigninButtonForward.setText(getResources().getString(R.string.ntent_bonus_signin_intro_start));
            achievementSigninButtonForward.setTextColor(Color.parseColor("#77388B"));
            achievementSigninButtonForward.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accepting here makes the next inflation skip the intro. showError writes
                    // false again, so a failed attempt brings the intro back next time.
                    SettingsManager.getInstance().getSetting(SettingDefinition.ACHIEVEMENT_INTRO_ACCEPTED).set(true);
                    AnalyticsManager.getInstance(getContext()).addEvent(AnalyticsConstants.Analytics.EVENT_BONUS_LETS_GO);

                    // No cached achievements: register first so onAchievementsChanged can end the
                    // flow. Then either start the number lookup (showSignIn) or, with a number
                    // known, only show loading. Cached achievements: signIn posts the runnable,
                    // which takes the "number known, achievements present" branch or starts a
                    // lookup.
                    if (AchievementsManager.getInstance(getContext()).getAchievements(AchievementQueryFlags.ALL).size() == 0) {
                    	// Register AchievementsManager observer
                        AchievementsManager.getInstance(getContext()).registerObserver(AchievementSignInView.this);
                    	
                        if (!MSISDNHelper.hasMSISDN(getContext())) {
	                    	showSignIn();
	                    } else {
	                    	showLoading();
	                    }
                    } else {
                        signIn();
                    }
                }
            });

            achievementSigninButtonCancel.setVisibility(GONE);
        } else {
            AchievementsManager.getInstance(getContext()).registerObserver(this);
            showLoading();
            signIn();
        }
    }

    /**
     * Re-checks state each time it runs, from post or postDelayed. Number known with no
     * achievements: fetch on the pool, and the result comes back through onAchievementsChanged.
     * Number known with achievements cached: loading, then the page after 2000 ms. No number but
     * on cellular: look the number up. No number and not yet on cellular: check again in 1000 ms.
     */
    Runnable getMSISDNAndAchievementsRunnable = new Runnable() {
        @Override
        public void run() {
            if (MSISDNHelper.hasMSISDN(getContext())) {
                if (AchievementsManager.getInstance(getContext()).getAchievements(AchievementQueryFlags.ALL).size() == 0) {
                	achievementSigninTitle.setText(getResources().getString(R.string.ntent_bonus_signin_loading_title_data));

                    // updateAchievements runs on the thread pool, keeping the fetch off the UI
                    // thread. This branch ignores its return value and relies on the observer
                    // callback or the error timeout.
                    NtentThreadPool.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            AchievementsManager.getInstance(getContext()).updateAchievements();
                        }
                    });
                } else {
                    showLoading();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showAchievementsPage();
                        }
                    }, 2000);
                }
            } else {
                // signIn switched Wi-Fi off before posting this, so isCell becomes true only once
                // the phone has fallen back to mobile data.
                if (ConnectivityHelper.isCell(getContext())) {
                    if (!MSISDNHelper.hasMSISDN(getContext())) {
                    	achievementSigninTitle.setText(getResources().getString(R.string.ntent_bonus_signin_loading_title_id));

                        // The listener may be called off the UI thread. That is why the title
                        // change below is posted and why onError goes through showError, which
                        // hops threads itself.
                        MSISDNHelper.checkAndStoreMSISDN(getContext(), new MSISDNRequest.MSISDNListener() {
                            @Override
                            public void onMSDISDN(String in) {
                                // Wi-Fi is restored as soon as the number is known; the fetch that
                                // follows does not wait for it.
                                cleanupWiFi();
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                    	achievementSigninTitle.setText(getResources().getString(R.string.ntent_bonus_signin_loading_title_data));
                                    }
                                });

                                NtentThreadPool.getInstance().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // we are in the cellular network so fetch the achievements
                                        if (!AchievementsManager.getInstance(getContext()).updateAchievements()){
                                            // the update did not go through, so run the sign-in flow again
                                            post(getMSISDNAndAchievementsRunnable);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(String in) {
                                // Error text from the lookup becomes the analytics error_type.
                                // showError also stops the polling and the timeout.
                                showError(in);
                            }
                        });
                    } else {
                    	achievementSigninTitle.setText(getResources().getString(R.string.ntent_bonus_signin_loading_title_data));

                        // we are in the cellular network so fetch the achievements
                        NtentThreadPool.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                AchievementsManager.getInstance(getContext()).updateAchievements();

                            }
                        });
                    }
                } else {
                    // Not on cellular yet, so poll again in one second. Only errorTimeoutRunnable,
                    // showAchievementsPage or detaching ends this loop, each by calling
                    // removeCallbacks on it.
                    postDelayed(this, 1000);
                }
            }
        }
    };

    /**
     * signIn runs before the fade starts, so the Wi-Fi switch-off and lookup begin while the
     * loading animation plays.
     */
    final void showSignIn() {
        signIn();
        showLoading();
    }

    final void showLoading() {
        achievementSigninImage.setImageDrawable(getResources().getDrawable(R.drawable.ntent_ic_achievementsxlg));
        // A known number shows the loading-data title; otherwise it shows the identifying title.
        // The runnable switches this to the data title once the number arrives.
        achievementSigninTitle.setText(getResources().getString(MSISDNHelper.hasMSISDN(getContext()) ? R.string.ntent_bonus_signin_loading_title_data : R.string.ntent_bonus_signin_loading_title_id));
        achievementSigninTitle.setTextColor(Color.parseColor("#F76F1F"));


        // Body, divider and buttons fade together. Only when the set ends do the spinner appear
        // and the error timeout get armed. showError later resets their alpha to 1.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(AnimationFactory.createFadeOutAnimator(achievementSigninBody),
                AnimationFactory.createFadeOutAnimator(achievementSigninDivider),
                AnimationFactory.createFadeOutAnimator(achievementSigninButtonContainer));

        AnimatorSet.AnimatorListener listener = new AnimatorSet.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                achievementSigninProgressBar.setVisibility(VISIBLE);
                postDelayed(errorTimeoutRunnable, ERROR_TIMEOUT);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        };

        set.addListener(listener);
        set.start();
    }

    /**
     * Removed by showAchievementsPage, showError and onDetachedFromWindow, so it fires only if
     * none of them ran within ERROR_TIMEOUT.
     */
    Runnable errorTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            showError("timeout");
        }
    };

    final void showError(final String errorType) {
        // Written before the thread check, so it runs on the first call and again on the reposted
        // one. Either way the next opening shows the intro again.
        SettingsManager.getInstance().getSetting(SettingDefinition.ACHIEVEMENT_INTRO_ACCEPTED).set(false);

        // Everything below touches views, so a call from a worker thread reposts itself to the UI
        // thread and returns.
        if (!ThreadUtils.runningOnUiThread()) {
            post(new Runnable() {
                @Override
                public void run() {
                    showError(errorType);
                }
            });
            return;
        }

        AnalyticsConstants.Analytics analytics = AnalyticsConstants.Analytics.EVENT_BONUS_ERROR_PAGE;
        analytics.addKeyValueProperty("error_type", errorType);
        AnalyticsManager.getInstance(getContext()).addEvent(analytics);
        
        // Teardown happens before the UI changes: stop polling and the timeout, restore Wi-Fi,
        // then unregister so a late achievements callback cannot replace the error page.
        removeCallbacks(getMSISDNAndAchievementsRunnable);
        removeCallbacks(errorTimeoutRunnable);
        cleanupWiFi();
        
        // Unregister AchievementsManager observer
        AchievementsManager.getInstance(getContext()).removeObserver(this);

        // showLoading faded these views to zero alpha, so they must be made opaque again or the
        // error page would show empty.
        achievementSigninButtonContainer.setAlpha(1);

        achievementSigninProgressBar.setVisibility(INVISIBLE);
        achievementSigninImage.setImageDrawable(getResources().getDrawable(R.drawable.ntent_ic_errorxlg));
        achievementSigninTitle.setText(getResources().getString(R.string.ntent_bonus_signin_error_title));
        achievementSigninTitle.setTextColor(Color.parseColor("#EA3500"));

        achievementSigninBody.setText(getResources().getString(R.string.ntent_bonus_signin_error_body));
        achievementSigninBody.setAlpha(1);
        achievementSigninButtonCancel.setAlpha(1);
        achievementSigninButtonCancel.setVisibility(VISIBLE);

        achievementSigninButtonForward.setText(getResources().getString(R.string.ntent_retry));
        achievementSigninButtonForward.setTextColor(Color.parseColor("#EA3500"));
        achievementSigninButtonForward.setCompoundDrawables(null, null, null, null);

        // Retry re-registers the observer removed above, then calls signIn before showLoading, in
        // the same order as showSignIn.
        achievementSigninButtonForward.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getInstance(getContext()).addEvent(AnalyticsConstants.Analytics.EVENT_BONUS_RETRY);
                AchievementsManager.getInstance(getContext()).registerObserver(AchievementSignInView.this);
                signIn();
                showLoading();
            }
        });

        achievementSigninDivider.setAlpha(1);
        achievementSigninDivider.setVisibility(VISIBLE);
    }

    final void signIn() {
        // ENABLING counts as on, so Wi-Fi that is still coming up is also switched off and later
        // restored.
        wasWifiEnabled = wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED
                || wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING;


        // No number with Wi-Fi on: switch Wi-Fi off and check after one second for cellular. No
        // number with Wi-Fi off: start a lookup with no listener and post no runnable. Number
        // known: run the runnable right away.
        if (!MSISDNHelper.hasMSISDN(getContext())) {
            if (wasWifiEnabled) {
                wifiManager.setWifiEnabled(false);
                postDelayed(getMSISDNAndAchievementsRunnable, 1000);
            } else {
                MSISDNHelper.checkAndStoreMSISDN(getContext());
            }
        } else {
            post(getMSISDNAndAchievementsRunnable);
        }
    }

    /**
     * Called when the amount of achievements the user has acquired for a particular point type changes
     *
     * @param type         String: the type of achievement changed
     * @param achievements List: over all new achievements for type
     */
    @Override
    // Called when achievements changes
    public void onAchievementsChanged(String type, List achievements) {
        // Ignores both arguments and re-queries all achievements. An empty result leaves the
        // loading screen up until the timeout.
        if (AchievementsManager.getInstance(getContext()).getAchievements(AchievementQueryFlags.ALL).size() > 0) {
            showAchievementsPage();
        }
    }

    /**
     * Whichever path arrives first (observer, delayed runnable) finishes the flow. hasCompleted
     * turns later calls into no-ops.
     */
    final void showAchievementsPage() {
        if(!hasCompleted) {
        	hasCompleted = true;
        	// Success writes true, undoing a false left by an earlier showError.
        	SettingsManager.getInstance().getSetting(SettingDefinition.ACHIEVEMENT_INTRO_ACCEPTED).set(true);

            cleanupWiFi();

            AnalyticsManager.getInstance(getContext()).addEvent(AnalyticsConstants.Analytics.EVENT_BONUS_MY_REWARDS_PAGE);
            AnalyticsService.fireOffAnalyticsRequest(getContext());

            // Unregister AchievementsManager observer
            AchievementsManager.getInstance(getContext()).removeObserver(this);

            // Remove runnables
            removeCallbacks(errorTimeoutRunnable);
            removeCallbacks(getMSISDNAndAchievementsRunnable);
            
            // This fades out the whole view, not single children. Removal and the popup happen
            // only when the fade ends.
            final Animator animator = AnimationFactory.createFadeOutAnimator(this);
            
            // Attach animator listener
            animator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator arg0) {
				}
				
				@Override
				public void onAnimationRepeat(Animator arg0) {
				}
				
				@Override
				public void onAnimationEnd(Animator arg0) {
					// Remove view from its parent
					if(AchievementSignInView.this.getParent() != null) {
						((ViewGroup) AchievementSignInView.this.getParent()).removeView(AchievementSignInView.this);
						
						// Display pop up
		                OttoBus.getInstance().post(new AchievementClickedEvent(null,
		        				LayoutInflater.from(getContext()).inflate(R.layout.ntent_view_achievement_intro_popup, null)));
					}
				}
				
				@Override
				public void onAnimationCancel(Animator arg0) {
				}
			});

            
            // Start the fade-out animator
            post(new Runnable() {
                @Override
                public void run() {
                	animator.start();
                }
            });
        }
    }
    
    /**
     * The screen closed: a sign-in still running stops here, its observer and runnables are let
     * go, and Wi-Fi it switched off is restored.
     */
    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(getMSISDNAndAchievementsRunnable);
        removeCallbacks(errorTimeoutRunnable);
        AchievementsManager.getInstance(getContext()).removeObserver(this);
        cleanupWiFi();
        // super runs last, after the callbacks have been removed from this view.
        super.onDetachedFromWindow();
    }

    /**
     * Reached from the number callback, success, error and detach, so it can run several times. It
     * only turns Wi-Fi on when wasWifiEnabled is true and Wi-Fi is currently off, so repeat calls
     * change nothing.
     */
    final void cleanupWiFi() {
        if (wasWifiEnabled) {
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }
        }
    }
}
