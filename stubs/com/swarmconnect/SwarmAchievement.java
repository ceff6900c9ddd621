// Stand-in for the Swarm SDK's achievements: the ones unlocked, in memory.
package com.swarmconnect;

import java.util.HashSet;
import java.util.Set;

public class SwarmAchievement {
    public static final Set<Integer> unlocked = new HashSet<Integer>();

    public static void unlock(int achievementId) {
        unlocked.add(achievementId);
    }
}
