// Stand-in for the Swarm SDK's signed-in user: cloud data kept in memory, per key.
package com.swarmconnect;

import java.util.HashMap;

public class SwarmActiveUser {
    private final HashMap<String, String> cloudData = new HashMap<String, String>();

    public interface GotCloudDataCB {
        void gotData(String data);
    }

    public void saveCloudData(String key, String value) {
        cloudData.put(key, value);
    }

    /** Answers the stored value, or null when the key holds none. */
    public void getCloudData(String key, GotCloudDataCB callback) {
        // Calls back at once; the real SDK fetches asynchronously.
        callback.gotData(cloudData.get(key));
    }
}
