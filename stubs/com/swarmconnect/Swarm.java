// Stand-in for the Swarm service SDK (sign-in, leaderboards, achievements, cloud data and store
// are not rebuilt): it keeps what it is given in memory and answers from it; nothing leaves the
// phone. showLogin signs a user in at once.
package com.swarmconnect;

import android.app.Activity;

public class Swarm {
    public static SwarmActiveUser user;
    public static int appId;
    public static String appKey;
    public static Activity activeActivity;
    public static boolean allowGuests;
    public static boolean alternativeMarket;
    /** The last screen asked for: "dashboard", "login", "leaderboards", "leaderboard <id>", "achievements", "store". */
    public static String lastScreen;

    public static void init(Activity activity, int id, String key) {
        appId = id;
        appKey = key;
        activeActivity = activity;
    }

    public static void enableAlternativeMarketCompatability() { alternativeMarket = true; }
    public static void setActive(Activity activity) { activeActivity = activity; }

    public static void setInactive(Activity activity) {
        if (activeActivity == activity)
            activeActivity = null;
    }

    public static void setAllowGuests(boolean value) { allowGuests = value; }
    public static boolean isLoggedIn() { return user != null; }
    public static void showDashboard() { lastScreen = "dashboard"; }

    public static void showLogin() {
        lastScreen = "login";
        if (user == null)
            user = new SwarmActiveUser();
    }

    public static void showLeaderboards() { lastScreen = "leaderboards"; }
    public static void showAchievements() { lastScreen = "achievements"; }
    public static void showStore() { lastScreen = "store"; }
}
