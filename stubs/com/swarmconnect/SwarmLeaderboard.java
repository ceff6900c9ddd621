// Stand-in for the Swarm SDK's leaderboards: the scores submitted, per leaderboard, in memory.
package com.swarmconnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SwarmLeaderboard {
    public static final HashMap<Integer, List<Float>> scores = new HashMap<Integer, List<Float>>();

    public static void submitScore(int leaderboardId, float score) {
        if (!scores.containsKey(leaderboardId))
            scores.put(leaderboardId, new ArrayList<Float>());
        scores.get(leaderboardId).add(score);
    }

    public static void showLeaderboard(int leaderboardId) {
        Swarm.lastScreen = "leaderboard " + leaderboardId;
    }

    public static void submitScoreAndShowLeaderboard(int leaderboardId, float score) {
        submitScore(leaderboardId, score);
        showLeaderboard(leaderboardId);
    }
}
