/*
 * Turns the server's achievements JSON into Achievement objects, each carrying its Action list,
 * and passes the response's total awarded megabytes to the AchievementsManager singleton. While
 * building actions it looks up each action id in a previously loaded list of achievements to carry
 * over the shown flag, so a fresh parse keeps what the user has already seen. Each action's lower
 * threshold comes from the action before it in the same array.
 */
package com.fennenex.browser.bonus.achievements;

import com.fennenex.browser.utils.ApplicationHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AchievementParser {

    static ArrayList parse(JSONObject jsonToParse, List achievementsToCheck) {

        ArrayList achievements = new ArrayList();
        // If any field is missing or of the wrong type, the stack trace is printed and the method
        // returns normally: a failure inside parseAchievements leaves the empty list, while a
        // failure reading the total after a successful parse returns the full list without
        // updating the manager.
        try {
            JSONArray jsonAchievements = jsonToParse.getJSONArray("achievements");
            achievements = parseAchievements(jsonAchievements, achievementsToCheck);
            int totalDataEarned = jsonToParse.getInt("totalMegabytesAwarded");

            AchievementsManager mngr = AchievementsManager.getInstance(ApplicationHelper.getBaseApplication());
            mngr.updateTotalDataEarned(totalDataEarned);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return achievements;
    }

    private static ArrayList parseAchievements(JSONArray jsonAchievements, List achievementsToCheck) throws JSONException {
        ArrayList achievements = new ArrayList();

        for (int i = 0; i < jsonAchievements.length(); i++) {
            JSONObject jsonAchievement = jsonAchievements.getJSONObject(i);

            String achievementId = jsonAchievement.getString("id");
            int order = jsonAchievement.getInt("order");
            boolean isVisible = jsonAchievement.getBoolean("visible");
            long lastUpdateTime = jsonAchievement.getLong("lastUpdateTime");
            long startTime = jsonAchievement.getLong("startTime");
            long endTime = jsonAchievement.getLong("endTime");
            // Zero means no end date; the largest long keeps the achievement later than any
            // current time it is compared with.
            if (endTime == 0) {
                endTime = Long.MAX_VALUE;
            }
            String actionType = jsonAchievement.getString("achievementType");
            String imageType = jsonAchievement.getString("imageType");
            String jsonAchievementName = jsonAchievement.getString("name");
            String jsonAchievementDescription = jsonAchievement.getString("description");
            
            ArrayList actions = parseActions(jsonAchievement.getJSONArray("actions"), achievementId, achievementsToCheck);

            //add all the parsed data into an achievement object
            final Achievement achievement = new Achievement(achievementId, order, isVisible, lastUpdateTime,
            		startTime, endTime, jsonAchievementName, actionType, jsonAchievementDescription, imageType, actions);
            achievements.add(achievement);
        }
        return achievements;
    }

    private static ArrayList parseActions(JSONArray jsonActions, String achievementId, List achievementsToCheck) throws JSONException {
        ArrayList actions = new ArrayList();
        long preivousAwardMb = 0;
        for (int i = 0; i < jsonActions.length(); i++) {
            JSONObject jsonAction = jsonActions.getJSONObject(i);
            String actionId = jsonAction.getString("id");
            String actionType = jsonAction.getString("actionType");
            String description = jsonAction.getString("actionDescription");
            long currentAwardAmount = jsonAction.getLong("currentCount");
            long nextThreshold = jsonAction.getLong("nextThreshold");
            long awardMb = jsonAction.getLong("awardMb");
            // Reaching the threshold counts as complete, so a count of 25 against a threshold of
            // 25 is completed.
            boolean isCompleted = (currentAwardAmount >= nextThreshold);
            boolean isShownToUser = getPreviousIsShown(actionId, achievementsToCheck);

            long prevThreshold;
            // Each action's previous threshold is the next threshold of the action before it, and
            // the first starts at zero; thresholds 10, 25, 50 give previous thresholds 0, 10, 25.
            // After this step preivousAwardMb holds this action's own next threshold, which is
            // also passed to the Action.
            if (i == 0) {
                prevThreshold = 0;
                preivousAwardMb = nextThreshold;
            }
            else {
                prevThreshold = preivousAwardMb;
                preivousAwardMb = nextThreshold;
            }
            
            final Action action = new Action(actionId, actionType, description, currentAwardAmount, nextThreshold, 
                    achievementId, awardMb, isShownToUser, prevThreshold, preivousAwardMb, isCompleted);
            
            actions.add(action);
        }

        return actions;
    }

    /**
     * Searches every achievement in the list and, since the break leaves only the inner loop, the
     * last matching action wins; no match, or an empty list, gives false. The list must not be
     * null.
     */
    private static boolean getPreviousIsShown(String actionId, List achievementsToCheck) {
        //go through all previous achievements, and see if the shown variable is set to true for a matching actionId
        boolean isPreviousShown = false;
        for (int i = 0; i < achievementsToCheck.size(); i++) {
            Achievement achievement = (Achievement) achievementsToCheck.get(i);
            for (int j = 0; j < achievement.getActions().size(); j++) {
                Action action = (Action) achievement.getActions().get(j);
                if (action.getActionId().equals(actionId)) {
                    isPreviousShown = action.isShown();
                    break;
                }
            }
        }
        return isPreviousShown;
    }
}
