/*
 * Helpers for achievement screens. They pick a localized string out of a JSON object keyed by
 * language code and build the gradient background and the icons. They also test an action's count
 * against its thresholds, remember which actions have already animated, and format the total data
 * earned in MB or GB. The set of animated ids is static and kept only in memory, so every caller
 * shares it for the life of the process.
 */
package com.fennenex.browser.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.fennenex.browser.R;
import com.fennenex.browser.bonus.achievements.Achievement;
import com.fennenex.browser.bonus.achievements.Action;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;

import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AchievementUtils {

    /**
     * Holds the ids of actions whose animation has played. flagActionAsAnimated adds to it and
     * shouldAnimateForAction reads it. Adding the same id twice has no extra effect.
     */
    private static Set starActionIds = new HashSet();
    /**
     * Kept as a double so that dividing an int MB total by it gives a fractional GB value.
     */
    private static final double MB_PER_GB = 1024F;
    /**
     * Shows at most one decimal digit and drops a trailing zero: 1536 MB gives "1.5", 2048 MB
     * gives "2" and 1100 MB gives "1.1". The decimal separator follows the default locale at the
     * time the class is initialized.
     */
    private static final DecimalFormat oneDecimalFormatter = new DecimalFormat("#.#");

    /**
     * The argument is JSON text whose keys are language codes. The device language is tried first,
     * then the language stored in the achievements default-language setting. Malformed JSON, or no
     * match for either language, gives an empty string.
     */
    public static String getLocalizedString(Context context, String localization) {
        String localized = "";
        try {
            JSONObject json = new JSONObject(localization);

            localized = jsonIterator(json, context.getResources().getConfiguration().locale.getLanguage());

            // if we do not have a localized string for the device language,
            // fall back to the configured default achievements language.
            if (localized.length() <= 0) {
                localized = jsonIterator(json, SettingsManager.getInstance().readString(SettingDefinition.ACHIEVEMENTS_DEFAULT_LANG));
                if (localized.length() <= 0) {
                    localized = "";
                }
            }
        }
        catch (JSONException e) {
            localized = "";
        }
        return localized;
    }

    /**
     * Walks the keys in order and compares each one to the target without regard to case,
     * returning the first match's value cast to String. If nothing matches it returns an empty
     * string.
     */
    private static String jsonIterator(JSONObject json, String targetKey) {
        try {
            Iterator keys = json.keys();
            while(keys.hasNext()){
                String currentKey = (String) keys.next();
                if(currentKey.equalsIgnoreCase(targetKey)){
                    String value = (String) json.get(currentKey);
                    return value;
                }
            }

        }
        catch (JSONException e) {
            // Nothing to do here - this will just return empty string
        }

        return "";
    }

    public static Drawable createAchievementBackground() {
        int[] gradientColors = new int[4];
        gradientColors[0] = Color.parseColor("#434191");
        gradientColors[1] = Color.parseColor("#ac3576");
        gradientColors[2] = Color.parseColor("#d73a56");
        gradientColors[3] = Color.parseColor("#ec6a3f");

        // The four colours are spaced evenly, in array order, from the bottom-left corner to the
        // top-right corner.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);

        return drawable;
    }

    public static Drawable getIconForAchievement(Context context, Achievement achievement) {
        Drawable drawable;
        // SEARCH_STREAK has no case here, so it falls to the generic achievements icon, unlike in
        // the large-icon variant.
        switch (achievement.getImageType()) {
            case USERS_SESSION:
                drawable = context.getResources().getDrawable(R.drawable.ntent_ic_usersession);
                break;
            case VIEW_WEB_PAGES:
                drawable = context.getResources().getDrawable(R.drawable.ntent_ic_viewweb);
                break;
            case SEARCH:
                drawable = context.getResources().getDrawable(R.drawable.ntent_ic_searchtitle);
                break;
            case SAVE_TO_QUICKSTART:
                drawable = context.getResources().getDrawable(R.drawable.ntent_ic_savetoquickstart);
                break;
            case SHARE:
                drawable = context.getResources().getDrawable(R.drawable.ntent_ic_sharetitle);
                break;
            default:
                drawable = context.getResources().getDrawable(R.drawable.ntent_ic_achievements);
                break;
        }

        return drawable;
    }

    public static Drawable getLargeIconForAchievement(Context context, Achievement achievement) {
        Drawable drawable;
        switch (achievement.getImageType()) {
            case USERS_SESSION:
                drawable = context.getResources().getDrawable(R.drawable.ntent_ic_usersessionlg);
                break;
            case VIEW_WEB_PAGES:
                drawable = context.getResources().getDrawable(R.drawable.ntent_ic_viewweblg);
                break;
            case SEARCH:
                drawable = context.getResources().getDrawable(R.drawable.ntent_ic_searchtitlelg);
                break;
            case SAVE_TO_QUICKSTART:
                drawable = context.getResources().getDrawable(R.drawable.ntent_ic_savetoquickstartlg);
                break;
            case SHARE:
                drawable = context.getResources().getDrawable(R.drawable.ntent_ic_sharetitlelg);
                break;
            case SEARCH_STREAK:
                drawable = context.getResources().getDrawable(R.drawable.ntent_ic_searchstreaklg);
                break;
            default:
                drawable = context.getResources().getDrawable(R.drawable.ntent_ic_achievementslg);
                break;
        }

        return drawable;
    }

    /**
     * An action is earned once its count reaches the next threshold; for example, count 10 with
     * threshold 10 gives true.
     */
    public static boolean isEarned(Action action) {
        return action.getCurrentCount() >= action.getNextThreshold();
    }

    /**
     * The range is half-open. With min 5 and max 10, a count of 5 is in the current tier and a
     * count of 10 is not.
     */
    public static boolean isCurrentTier(Action action) {
        return (action.getCurrentCount() >= action.getRangeMin() &&
                action.getCurrentCount() < action.getRangeMax());
    }

    public static boolean shouldAnimateForAction(String actionId) {
        return !starActionIds.contains(actionId);
    }

    public static void flagActionAsAnimated(String actionId) {
        starActionIds.add(actionId);
    }

    public static boolean shouldShowEarnedAchievements(List highTierAchievements) {
        for (Achievement achievement : (List<Achievement>) highTierAchievements) {
            // Only the action at index 2 is checked, so every achievement passed in needs at least
            // three actions.
            Action actionInQuestion = (Action) achievement.getActions().get(2);
            if (actionInQuestion.isCompleted() && !actionInQuestion.isShown()) {
                return true;
            }
        }

        return false;
    }

    /**
     * The plural template is used for 0 or more than 1 achievements, and the singular one for
     * exactly 1. Totals under 1024 MB are shown as whole MB. Larger totals are shown in GB: 1536
     * MB with 3 achievements uses the plural GB string with 3 and "1.5".
     */
    public static String getTotalDataEarnedMessage(Context context, int totalDataEarned, int achievementsCount) {
        if (totalDataEarned < MB_PER_GB) {
            return context.getString(achievementsCount > 1 || achievementsCount == 0 ?
                            R.string.ntent_bonus_my_rewards_completed_count_mb :
                            R.string.ntent_bonus_my_rewards_completed_count_single_mb,
                    achievementsCount,
                    totalDataEarned);
        }
        else {
            return context.getString(achievementsCount > 1 || achievementsCount == 0 ?
                            R.string.ntent_bonus_my_rewards_completed_count_gb :
                            R.string.ntent_bonus_my_rewards_completed_count_single_gb,
                    achievementsCount,
                    oneDecimalFormatter.format(totalDataEarned / MB_PER_GB));
        }
    }
}
