/*
 * Wraps the Swarm game-service SDK for a B4A app. Initialize starts the SDK against the host
 * activity and keeps the BA and a lowercased event prefix, which later asynchronous replies depend
 * on. Most methods forward straight to static Swarm calls for dashboards, leaderboards,
 * achievements, cloud data and store purchases. Cloud data reads finish on a shared callback that
 * raises "<prefix>_recive" or "<prefix>_fail" events back to the app.
 */
package b4a.lib.swarm;

import anywheresoftware.b4a.BA;

import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmAchievement;
import com.swarmconnect.SwarmActiveUser;
import com.swarmconnect.SwarmActivity;
import com.swarmconnect.SwarmLeaderboard;
import com.swarmconnect.SwarmStoreListing;

@BA.ShortName("SwarmLib")
@BA.Version(2.0f)
@BA.Author("SampleAuthor")
@BA.ActivityObject
public class swarmlib extends SwarmActivity {
    private String eventName;
    private String ThisCloudStr;
    private BA ba;
	 
    /**
     * Must run before getCloudData or SWPurchase, because those read ba and eventName; for example
     * EventName "Swarm" makes the callback raise "swarm_recive" or "swarm_fail".
     */
    public void Initialize(BA ba, int SWARM_APP_ID, String SWARM_APP_KEY, String EventName) {
		
		Swarm.init(ba.activity,SWARM_APP_ID, SWARM_APP_KEY);
		this.ba=ba;
		this.eventName = EventName.toLowerCase(BA.cul);
		
	}
	/**
	 * Turns on alternative-market compatibility before init so the flag is in place when the SDK
	 * starts; unlike Initialize it stores neither ba nor an event prefix.
	 */
	public void IniAmazon(BA ba, int SWARM_APP_ID, String SWARM_APP_KEY) {
		
		Swarm.enableAlternativeMarketCompatability();
		Swarm.init(ba.activity,SWARM_APP_ID, SWARM_APP_KEY);
	}
	
	public void ShowDashboard() {
		Swarm.showDashboard();
	}
	
	public void ShowLogin() {
		Swarm.showLogin();
	}	
	
	public void ShowLeaderboards() {
		Swarm.showLeaderboards();
	}
	
	public void ShowAchievements() {
		Swarm.showAchievements();
	}
	
	public void ShowStore() {
		Swarm.showStore();
	}
	////////////////////Leaderboard//////////////////////
	public void SubmitScore(int LEADERBOARD_ID,float MyScore) {
		SwarmLeaderboard.submitScore(LEADERBOARD_ID, MyScore);
	}	
	
	public void ShowLeaderboardsID(int LEADERBOARD_ID) {
		SwarmLeaderboard.showLeaderboard(LEADERBOARD_ID);
	}
	
	/**
	 * One SDK call both submits the score and opens that leaderboard.
	 */
	public void SubmitScoreAndShow(int LEADERBOARD_ID,float MyScore) {
		SwarmLeaderboard.submitScoreAndShowLeaderboard(LEADERBOARD_ID, MyScore);
	}
	
	public void SetActive(BA ba) {
		Swarm.setActive(ba.activity);
	}
	
	public void SetInActive(BA ba) {
		Swarm.setInactive(ba.activity);
	}
	
	public void setAllowGuests(boolean bvalue) {
		Swarm.setAllowGuests(bvalue);
	}
	
	//////////////////////////////////Achievement////////////////////////
	public void AchievementsUnlock(int ACHIEVEMENT_ID) {
		SwarmAchievement.unlock(ACHIEVEMENT_ID);
	}
	public boolean SWisLoggedIn() {
		return Swarm.isLoggedIn();
	}

	public void saveCloudData(String CloudStr,String CloudValue) {
		Swarm.user.saveCloudData(CloudStr, CloudValue);
	}
	
	
		    
    /**
     * Shared by every getCloudData request. For example, data "" is raised as swarm_recive("0"),
     * while data "12" passes through unchanged.
     */
    SwarmActiveUser.GotCloudDataCB callback = new SwarmActiveUser.GotCloudDataCB() {
        public void gotData(String data) {
        	// A null reply is the failure signal, marshalled to the UI thread like the reply below.
        	if (data == null) {
        		 ba.raiseEventFromDifferentThread(this, null, 0, eventName+"_fail", false, null);
        	} else {
        		// an empty value is reported as "0"
        		String vstr ="";
        		if(data.length() == 0) {
        			vstr ="0";
        		} else {vstr = data;}
        	
	        	ba.raiseEventFromDifferentThread(this, null, 0, 
					 eventName+"_recive", true,new Object[] {vstr});
				
        	  }
            
        }

    };
	
    
	/**
	 * The value arrives later through callback, not as a return value, so the caller must handle
	 * the raised events.
	 */
	public void getCloudData(String CloudStr) {
		ThisCloudStr =CloudStr;
		Swarm.user.getCloudData(CloudStr, callback);
	}
	
	
	
	public void SWPurchase(int Store_Item_ID) {
		SwarmStoreListing.purchase(ba.context, Store_Item_ID);
	}

	public void SWPurchaseCall(int Store_Item_ID) {
		 // Both callback bodies are empty, so neither success nor failure raises an event to the
		 // app.
		 SwarmStoreListing.purchase(ba.context, Store_Item_ID, new SwarmStoreListing.ItemPurchaseCB() {
                 public void purchaseSuccess() {
                    
                 }
				 
                 public void purchaseFailed(int reason) {
                     
                 }
         });
	}

}
