/*
 * Shows the end-of-game result screen: a cheque-style panel scaled to the screen with labels for
 * the prize, the date and the player's name, an ad view inside it, and three image buttons below
 * it. The lifecycle methods at the top build a process-wide BA on the first start, poll until the
 * root layout has a width, then build an activity BA and raise the globals, activity_create and
 * activity_resume events by name; the underscore methods further down are the handlers those names
 * reach. State is shared through static fields and the mostCurrent instance, which onCreate and
 * onResume set and onPause clears, so every handler that goes through mostCurrent needs an
 * instance in front. The buttons, told apart by tags 1 to 3, save a row to the result table, open
 * the score screen, or write the cheque to a JPEG and share it.
 */
package com.ralmelin.millionquestions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One instance at a time is live. A newer instance finishes an older, merely paused one through
 * previousOne, and the event handlers reach the live one through mostCurrent.
 */
public class myresult extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, ResumeMessage and the
	 * underscore handlers all read it, so it must be non-null while they run.
	 */
	public static myresult mostCurrent;
	/**
	 * Reset to false in every onCreate so each new instance waits for its own layout again. It
	 * becomes true once WaitForLayout has seen a non-zero width.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised. It picks between
	 * building processBA and finishing a previous instance, and it is the first-time flag passed
	 * to activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once on the first create and kept across instances. Nearly every event and hook in
	 * this class is raised through it.
	 */
	public static BA processBA;
	/**
	 * Null until afterFirstLayout builds it. onResume uses that null to tell a first layout still
	 * pending from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing. The next onCreate finishes it if it is
     * still alive and is not the new instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress handler exists. Null means not looked up yet; the lookup
     * runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the very first create builds processBA and loads its handler table. Later creates
        // only close a stale paused instance, so two copies of this screen never stay open.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.ralmelin.millionquestions", "com.ralmelin.millionquestions.myresult");
			processBA.loadHtSubs(this.getClass());
			// The device density is applied once per process, from the first create.
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this check stops an instance from finishing itself when previousOne still
			// points at it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (myresult).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        // Android only accepts requestFeature before any content is set, so this has to come ahead
        // of setContentView below.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        
		mostCurrent = this;
        // Clears the shared activityBA reference so nothing uses the old instance's BA until
        // afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout wait is posted here, after 5 ms, only when startFromActivity returns true. On
        // false this method posts nothing, and wl stays with that call, which received it.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the root layout has been measured. It then fixes
	 * the layout to that size and hands over to afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops polling once the layout step is done, or when no instance is in front because
			// onPause cleared mostCurrent.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured height and width into the layout params, so the root keeps the
			// size the later sizing code reads.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA, then raises globals, activity_create and activity_resume in that
	 * order, for the instance that is still mostCurrent.
	 */
	private void afterFirstLayout() {
        // Another instance may have become mostCurrent during the wait; only the current one goes
        // on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ralmelin.millionquestions", "com.ralmelin.millionquestions.myresult");
        // Published as a weak reference, so the shared process BA does not keep this instance
        // alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode gets its own SHELL and CREATE events, and the activity wrapper is
        // re-initialized afterwards.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.ralmelin.millionquestions.myresult", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals, run through the main module, come before this module's globals.
        // _globals in turn creates the label, panel, player and ad wrappers that _activity_create
        // initializes; without it those fields would still be null there.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (myresult) Create, isFirst = " + isFirst + " **");
        // isFirst goes to activity_create before it is cleared, so the handler sees true only on
        // the first create of the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish this instance or let another take over, so resume is raised
		// only if this one is still mostCurrent.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (myresult) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection on API 11 and later. A failure there is
        // only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    @Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. It is reached by reflection, and errors are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that returns true has built the menu itself, so the items below are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no items means Android shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Called through reflection and only on API 11 and later.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul. A click then raises that name plus
			// _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	@Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar home button goes to activity_actionbarhomeclick. Every other item falls
        // back to the default handling.
        if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and true is always returned so the menu is shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, with the focus flag as its one argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Bound to one menu item. It raises that item's click event with the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// Returning true marks the click as consumed, so Android does no further handling of
			// it.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return myresult.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The handler lookup is done once and cached in onKeySubExist.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and handled one message later through
			// HandleKeyDelayed. Other keys are handled inline and fall through to the default only
			// when runDirectly returns false.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // A null result counts as handled, as does true; only an explicit false lets the
            // default key-up handling run.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }  
        return super.onKeyUp(keyCode, event);
    }
	/**
	 * Raises activity_keypress for one key code, either inline or later on the main handler with
	 * kc set.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
            runDirectly(kc);
		}
        public boolean runDirectly(int keyCode) {
            // A null or true result consumes the key. A false result on Back still finishes the
            // activity and consumes it, so Back always closes the screen once a keypress handler
            // exists. Traced with _activity_keypress below: Back finishes and returns true, while
            // other keys return false and reach super.onKeyDown.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
	    	if (res == null || res == true) {
                return true;
	    	}
	    	else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
		
	}
    @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the new intent, not the one that created
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so no pause event is raised for an
        // instance that was never created on the event side.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (myresult) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The UserClosed argument is isFinishing(). It is true when the activity is closing, false
        // when it is only moving to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops a pending WaitForLayout or ResumeMessage from acting on this
        // instance.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference on destroy means the next onCreate does not try to finish a
		// destroyed activity.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event goes through the handler, not inline, and ResumeMessage drops it if
        	// the activity paused again before it ran.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Keeps only a weak reference to the activity. It raises activity_resume only if that activity
     * is still mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (myresult) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// processBA receives the full result. The hook gets only the request and result codes, not
		// the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises this module's globals event by name with no arguments, landing in _globals below.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	// Process globals are initialized by the main module.
	public static void initializeProcessGlobals() {
		try {
			// The main class is found by appending .main to the application package name. Any
			// reflection failure is rethrown unchecked, which stops the create.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static Timer _giftimer = null;
/**
 * One connection shared by all instances. It is opened on quz.db in the internal folder only when
 * not already initialized, then read by _savescore.
 */
public static SQL _sql1 = null;
/**
 * Copied from datasource._finalres in activity_create. _checkprice maps it to a prize.
 */
public static int _qlevelid = 0;
public static int _gifcounter = 0;
public static int _gifframeno = 0;
public static String _gifftext = "";
/**
 * _globals sizes it at 20 entries of "". _fillqnotext fills entries 1 to 15 with prize amounts as
 * text, so the question level is the index and entry 0 stays "".
 */
public static String[] _qnotext = null;
/**
 * Together with _playend, drives the sound chain in _mediaplayer1_complete. Zero means no
 * follow-up sound.
 */
public static int _soundid = 0;
public static boolean _playend = false;
public static int _ihavenothing = 0;
public static String _finalmsg = "";
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _chqpnl = null;
/**
 * Reused for two sizes: 60 dip cut from the screen height to size the cheque panel, then 40 dip as
 * the button height.
 */
public static int _bth = 0;
/**
 * Horizontal scale from the cheque image's pixel grid to the panel, used to place the labels.
 * _ratioy does the same vertically.
 */
public static double _ratiox = 0;
public static double _ratioy = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl3 = null;
/**
 * Empty until _getname stores a name. _btpan1_click refuses every button while it is empty.
 */
public static String _playername = "";
/**
 * Set by _savecheck after the JPEG is written, and read by _share1 to build the stream URI.
 */
public static String _checkfname = "";
public b4a.lib.startappplus.StartAppPlus _myadsource = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public com.ralmelin.millionquestions.main _main = null;
public com.ralmelin.millionquestions.qshow _qshow = null;
public com.ralmelin.millionquestions.dbutils _dbutils = null;
public com.ralmelin.millionquestions.swscore _swscore = null;
public com.ralmelin.millionquestions.statemanager _statemanager = null;
public com.ralmelin.millionquestions.datasource _datasource = null;
public com.ralmelin.millionquestions.charts _charts = null;
public com.ralmelin.millionquestions.gamehelp _gamehelp = null;
public com.ralmelin.millionquestions.showwiners _showwiners = null;
/**
 * Setup order matters. The database is opened and the ad view and player initialized before
 * _adjustview, which adds the ad view to the panel and loads an ad; _fillqnotext also runs before
 * anything reads the prize table.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"newb1.jpg").getObject()));
// Because _sql1 is static, a second instance finds it already open and skips Initialize.
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"quz.db",anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","ca-app-pub-0000000000000000/0000000000");
mostCurrent._mediaplayer1.Initialize2(processBA,"MediaPlayer1");
_fillqnotext();
_qlevelid = mostCurrent._datasource._finalres;
_adjustview();
mostCurrent._myadsource.Initialize(mostCurrent.activityBA,"YOUR_DEVELOPER_ID","YOUR_APP_ID");
mostCurrent._myadsource.ShowSlider();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back finishes the screen and returns true. Any other key returns false, so onKeyDown passes it
// on to Android.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The second ad source is paused only when the screen is closing, not when it goes to the
// background.
if (_userclosed) { 
mostCurrent._myadsource.onPause();};
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Builds the whole screen from the current size: the centred cheque panel with the ad and three
 * labels, then three equal buttons centred in the strip below it. For a 1000×600 px screen at
 * density 1: the panel is 540 high and 972 wide at x = 14, the buttons are 140×40 with gaps of 145
 * at x = 145, 430 and 715, and the buttons start at y = (600 − 540 − 40) / 2 + 540 = 550.
 */
public static String  _adjustview() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
int _i = 0;
int _left = 0;
int _space = 0;
int _width = 0;
int _pnlheight = 0;
int _pnlwidth = 0;
_bth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
mostCurrent._chqpnl.Initialize(mostCurrent.activityBA,"ChqPnl");
// All views are removed first, so the panel and buttons are not stacked twice if the layout is
// built again.
mostCurrent._activity.RemoveAllViews();
_pnlheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_bth);
// The panel width is 1.8 times its height. For example, 540 high gives 972 wide before the
// screen-width cap.
_pnlwidth = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_bth)*1.8);
// the check panel never gets wider than the screen
if (_pnlwidth>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)) { 
_pnlwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA);
 };
// The panel is centred horizontally at the top: x = (screen width − panel width) / 2.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._chqpnl.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_pnlwidth)/(double)2),(int) (0),_pnlwidth,_pnlheight);
mostCurrent._chqpnl.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/check3.jpg").getObject()));
// The ad view sits along the bottom 50 dip of the panel at 320 dip wide, placed from the panel
// height just set.
mostCurrent._chqpnl.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) (0),(int) (mostCurrent._chqpnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview1.LoadAd();
// scale factors from the 725x411 check image to the panel size
_ratiox = _pnlwidth/(double)725;
_ratioy = _pnlheight/(double)411;
mostCurrent._lbl1.Initialize(mostCurrent.activityBA,"");
// Each label is placed in the cheque image's own pixel coordinates times the two ratios. With
// ratio x 1.341, lbl1 starts at about 522 × 1.341 = 700.
mostCurrent._chqpnl.AddView((android.view.View)(mostCurrent._lbl1.getObject()),(int) (522*_ratiox),(int) (107*_ratioy),(int) (211*_ratiox),(int) (50*_ratioy));
mostCurrent._lbl1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidnaskh-bold.ttf"));
mostCurrent._lbl1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lbl1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._lbl1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
// The text is set before _checkmyfontsize runs, because the fitting measures this text.
mostCurrent._lbl1.setText(BA.NumberToString(mostCurrent._datasource._winvalue)+" \u0631\u064a\u0627\u0644");
_checkmyfontsize(mostCurrent._lbl1);
mostCurrent._lbl2.Initialize(mostCurrent.activityBA,"");
mostCurrent._chqpnl.AddView((android.view.View)(mostCurrent._lbl2.getObject()),(int) (522*_ratiox),(int) (15*_ratioy),(int) (212*_ratiox),(int) (48*_ratioy));
mostCurrent._lbl2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidnaskh-bold.ttf"));
mostCurrent._lbl2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lbl2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._lbl2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
// The date uses the DateTime format in force at that moment.
mostCurrent._lbl2.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
// Only lbl3 gets an event name, so taps on it reach _lbl3_click. lbl1 and lbl2 get an empty name.
mostCurrent._lbl3.Initialize(mostCurrent.activityBA,"Lbl3");
mostCurrent._chqpnl.AddView((android.view.View)(mostCurrent._lbl3.getObject()),(int) (144*_ratiox),(int) (106*_ratioy),(int) (340*_ratiox),(int) (40*_ratioy));
mostCurrent._lbl3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidnaskh-bold.ttf"));
mostCurrent._lbl3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lbl3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._lbl3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._lbl3.setText("\u0627\u0636\u063a\u0637 \u0647\u0646\u0627 \u0644\u0627\u062f\u062e\u0627\u0644 \u0627\u0644\u0627\u0633\u0645");
_bth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
// The buttons start 3.5 times as wide as they are high: 40 dip gives 140.
_width = (int) (_bth*3.5);
// shrink the buttons until three of them fit in 90% of the screen width
while (!(_width*3<anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*0.9)) {
_width = (int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 }
;
_left = 0;
// Three buttons leave four equal gaps, one at each edge and two between them.
_space = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_width*3)/(double)4);
_left = _space;
{
final int step44 = 1;
final int limit44 = 3;
_i = (int) (1) ;
// All three panels share the BtPan1 event name, so a single click handler serves them. The tag set
// below tells them apart.
for (;_i <= limit44 ;_i = _i + step44 ) {
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_panel1.Initialize(mostCurrent.activityBA,"BtPan1");
mostCurrent._activity.AddView((android.view.View)(_panel1.getObject()),_left,(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._chqpnl.getHeight()-_bth)/(double)2+mostCurrent._chqpnl.getHeight()),_width,_bth);
_left = (int) (_left+_width+_space);
// Tags 1 to 3 pick the action in _btpan1_click.
_panel1.setTag((Object)(_i));
// Each tag gets its own pair of normal and pressed images.
switch (_i) {
case 1: {
_setpanelback(_panel1,"img/sbt1.png","img/sbt1-p.png");
 break; }
case 2: {
_setpanelback(_panel1,"img/sbt2.png","img/sbt2-p.png");
 break; }
case 3: {
_setpanelback(_panel1,"img/sbt3.png","img/sbt3-p.png");
 break; }
}
;
 }
};
return "";
}
/**
 * Checks run in order. A zero prize and an empty player name each show a message and stop;
 * otherwise the tag of the tapped panel, taken from Sender, picks the action.
 */
public static String  _btpan1_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _s = null;
if (mostCurrent._datasource._winvalue==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("\u0644\u0627\u064a\u0645\u0643\u0646\u0643 \u0627\u0644\u0645\u0634\u0627\u0631\u0643\u0629 \u0644\u0627\u0646\u0643 \u0644\u0645 \u062a\u0631\u0628\u062d \u0634\u064a\u0626\u0627 \u062d\u0627\u0648\u0644 \u0645\u0631\u0629 \u0627\u062e\u0631\u0649","\u0627\u0644\u0645\u0634\u0627\u0631\u0643\u0629",mostCurrent.activityBA);
 }else {
if ((_playername).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("\u0645\u0646 \u0641\u0636\u0644\u0643 \u0642\u0645 \u0628\u0623\u062f\u062e\u0627\u0644 \u0627\u0644\u0627\u0633\u0645 \u0644\u0627\u062a\u0645\u0627\u0645 \u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u0646\u062a\u064a\u062c\u0629","\u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u0646\u062a\u064a\u062c\u0629",mostCurrent.activityBA);
 }else {
_s = new anywheresoftware.b4a.objects.PanelWrapper();
_s.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_s.getTag()));
// switchObjectToInt returns the position of the matching value, so tag 1 maps to case 0, tag 2 to
// case 1, and tag 3 to case 2.
switch (BA.switchObjectToInt(_s.getTag(),(Object)(1),(Object)(2),(Object)(3))) {
case 0: {
_savescore();
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._swscore.getObject());
 break; }
case 2: {
// _savecheck must come first, because _share1 reads the _checkfname it sets.
_savecheck();
_share1();
 break; }
}
;
 }}
;
return "";
}
/**
 * Tries sizes 15 to 40 until the measured text height reaches the label height, then sets the size
 * three points smaller. If 22 is the first to fill the label, the size ends at 19. If no size
 * fills it, the size stays at 40, and a label of height 0 ends at 12.
 */
public static String  _checkmyfontsize(anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.objects.StringUtils _st = null;
int _labelheight = 0;
int _fontsize = 0;
_st = new anywheresoftware.b4a.objects.StringUtils();
_labelheight = 0;
_labelheight = _lbl.getHeight();
{
final int step3 = 1;
final int limit3 = (int) (40);
_fontsize = (int) (15) ;
for (;_fontsize <= limit3 ;_fontsize = _fontsize + step3 ) {
_lbl.setTextSize((float) (_fontsize));
if (_st.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText())>=_labelheight) { 
_lbl.setTextSize((float) (_fontsize-3));
break;
 };
 }
};
return "";
}
/**
 * Picks the prize from _qlevelid and datasource._iamout, then writes it to datasource, plays a
 * clip and updates the labels. When the player is out, level 7 pays the table entry, 4000, with
 * sound 7; otherwise the pay is level band based: below 5 pays nothing, 5–9 pays 1000, 10–14 pays
 * 32000, and 15 pays 1000000. Above 15 no branch runs, and only _ihavenothing and the log change.
 */
public static String  _checkprice() throws Exception{
_ihavenothing = (int) (1);
anywheresoftware.b4a.keywords.Common.Log("QLevelID :"+BA.NumberToString(_qlevelid));
if (mostCurrent._datasource._iamout) { 
// When the player is out, the level itself becomes the follow-up sound number played after the
// first clip.
_soundid = _qlevelid;
_playend = anywheresoftware.b4a.keywords.Common.False;
if (_qlevelid>0) { 
mostCurrent._mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/mabrok.mp3");
mostCurrent._mediaplayer1.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mediaplayer1.SetVolume((float) (0.5),(float) (0.5));
mostCurrent._mediaplayer1.Play();
mostCurrent._finalmsg = mostCurrent._qnotext[_qlevelid]+" \u0631\u064a\u0627\u0644";
mostCurrent._datasource._winmsg = mostCurrent._qnotext[_qlevelid]+" \u0631\u064a\u0627\u0644";
// The prize value is parsed back from the text table, so entry 7 gives 4000.0.
mostCurrent._datasource._winvalue = (float) (Double.parseDouble(mostCurrent._qnotext[_qlevelid]));
_makegif();
mostCurrent._lbl1.setText(BA.NumberToString(mostCurrent._datasource._winvalue)+" \u0631\u064a\u0627\u0644");
mostCurrent._lbl2.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 }else {
mostCurrent._datasource._winmsg = "\u0644\u0645 \u064a\u0631\u0628\u062d \u0634\u0626";
mostCurrent._datasource._winvalue = (float) (0);
mostCurrent._mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/end1.mp3");
mostCurrent._mediaplayer1.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mediaplayer1.SetVolume((float) (0.5),(float) (0.5));
mostCurrent._mediaplayer1.Play();
// _ihavenothing is 2 on each path that pays nothing and stays 1 on paying paths.
_ihavenothing = (int) (2);
_makegif();
mostCurrent._lbl1.setText("\u0644\u0645 \u062a\u0631\u0628\u062d \u0634\u064a\u0626\u0627");
mostCurrent._lbl2.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
 }else if(_qlevelid<5) { 
mostCurrent._datasource._winmsg = "\u0644\u0645 \u064a\u0631\u0628\u062d \u0634\u0626";
mostCurrent._datasource._winvalue = (float) (0);
_soundid = (int) (0);
mostCurrent._mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/end1.mp3");
mostCurrent._mediaplayer1.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mediaplayer1.SetVolume((float) (0.5),(float) (0.5));
mostCurrent._mediaplayer1.Play();
_ihavenothing = (int) (2);
_makegif();
mostCurrent._lbl1.setText("\u0644\u0645 \u062a\u0631\u0628\u062d \u0634\u064a\u0626\u0627");
mostCurrent._lbl2.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 }else if(_qlevelid<10) { 
// The follow-up sound names the lowest level of the band, 5, rather than the actual level.
_soundid = (int) (5);
_playend = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/mabrok.mp3");
mostCurrent._mediaplayer1.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mediaplayer1.SetVolume((float) (0.5),(float) (0.5));
mostCurrent._mediaplayer1.Play();
mostCurrent._finalmsg = "1000"+" \u0631\u064a\u0627\u0644";
mostCurrent._datasource._winmsg = "1000 \u0631\u064a\u0627\u0644";
mostCurrent._datasource._winvalue = (float) (1000);
_makegif();
mostCurrent._lbl1.setText(BA.NumberToString(mostCurrent._datasource._winvalue)+" \u0631\u064a\u0627\u0644");
mostCurrent._lbl2.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 }else if(_qlevelid<15) { 
_soundid = (int) (10);
_playend = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/mabrok.mp3");
mostCurrent._mediaplayer1.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mediaplayer1.SetVolume((float) (0.5),(float) (0.5));
mostCurrent._mediaplayer1.Play();
mostCurrent._datasource._winmsg = "32000"+" \u0631\u064a\u0627\u0644";
mostCurrent._finalmsg = "32000"+" \u0631\u064a\u0627\u0644";
mostCurrent._datasource._winvalue = (float) (32000);
_makegif();
mostCurrent._lbl1.setText(BA.NumberToString(mostCurrent._datasource._winvalue)+" \u0631\u064a\u0627\u0644");
mostCurrent._lbl2.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 }else if(_qlevelid==15) { 
// Sound id 0 means _mediaplayer1_complete plays nothing after end1.mp3 for the top level.
_soundid = (int) (0);
_playend = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/end1.mp3");
mostCurrent._mediaplayer1.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mediaplayer1.SetVolume((float) (0.5),(float) (0.5));
mostCurrent._mediaplayer1.Play();
mostCurrent._datasource._winmsg = "\u0645\u0644\u064a\u0648\u0646 \u0631\u064a\u0627\u0644";
mostCurrent._finalmsg = "\u0645\u0644\u064a\u0648\u0646 \u0631\u064a\u0627\u0644";
mostCurrent._datasource._winvalue = (float) (1000000);
_makegif();
mostCurrent._lbl1.setText(BA.NumberToString(mostCurrent._datasource._winvalue)+" \u0631\u064a\u0627\u0644");
mostCurrent._lbl2.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
return "";
}
/**
 * Entry n holds the prize for level n, from 100 at 1 up to 1000000 at 15. _checkprice indexes the
 * table with _qlevelid.
 */
public static String  _fillqnotext() throws Exception{
mostCurrent._qnotext[(int) (1)] = "100";
mostCurrent._qnotext[(int) (2)] = "200";
mostCurrent._qnotext[(int) (3)] = "300";
mostCurrent._qnotext[(int) (4)] = "500";
mostCurrent._qnotext[(int) (5)] = "1000";
mostCurrent._qnotext[(int) (6)] = "2000";
mostCurrent._qnotext[(int) (7)] = "4000";
mostCurrent._qnotext[(int) (8)] = "8000";
mostCurrent._qnotext[(int) (9)] = "16000";
mostCurrent._qnotext[(int) (10)] = "32000";
mostCurrent._qnotext[(int) (11)] = "64000";
mostCurrent._qnotext[(int) (12)] = "125000";
mostCurrent._qnotext[(int) (13)] = "250000";
mostCurrent._qnotext[(int) (14)] = "500000";
mostCurrent._qnotext[(int) (15)] = "1000000";
return "";
}
/**
 * The dialog is pre-filled with the saved LastName setting. On the positive answer with text, the
 * name is saved to settings, stored in _playername and shown on lbl3; an empty input only shows a
 * toast, and any other answer changes nothing.
 */
public static String  _getname() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _ip = null;
int _resl = 0;
_ip = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_resl = 0;
_ip.setInput(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"LastName",""));
_resl = _ip.Show("\u0645\u0646 \u0641\u0636\u0644\u0643 \u0642\u0645 \u0628\u0623\u062f\u062e\u0627\u0644 \u0623\u0633\u0645\u0643","\u0627\u062f\u062e\u0644 \u0627\u0644\u0627\u0633\u0645","\u0627\u0633\u062a\u0645\u0631\u0627\u0631","\u062e\u0631\u0648\u062c","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_resl==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if ((_ip.getInput()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0644\u0627\u0628\u062f \u0645\u0646 \u0627\u0636\u0627\u0641\u0629 \u0627\u0644\u0627\u0633\u0645 \u0644\u0644\u0627\u0633\u062a\u0645\u0631\u0627\u0631",anywheresoftware.b4a.keywords.Common.True);
 }else {
// The setting is written and then saved right away, so the name is pre-filled next time.
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"LastName",_ip.getInput());
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
_playername = _ip.getInput();
mostCurrent._lbl3.setText(_ip.getInput());
 };
 };
return "";
}
/**
 * Runs on each new instance. It resets the static fields, including _playername, and creates fresh
 * wrappers that _activity_create then initializes.
 */
public static String  _globals() throws Exception{
_qlevelid = 0;
mostCurrent._mediaplayer1 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_gifcounter = 0;
_gifframeno = 0;
_gifftext = "";
// 20 slots filled with "", so unset entries read as empty strings, not null.
_qnotext = new String[(int) (20)];
java.util.Arrays.fill(_qnotext,"");
_soundid = 0;
_playend = anywheresoftware.b4a.keywords.Common.False;
_ihavenothing = 0;
_finalmsg = "";
mostCurrent._chqpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_bth = 0;
_ratiox = 0;
_ratioy = 0;
mostCurrent._lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl3 = new anywheresoftware.b4a.objects.LabelWrapper();
_playername = "";
_checkfname = "";
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._myadsource = new b4a.lib.startappplus.StartAppPlus();
return "";
}
public static String  _lbl3_click() throws Exception{
_getname();
return "";
}
public static String  _makegif() throws Exception{
return "";
}
/**
 * Plays a chain of up to three clips. When the first clip ends with _soundid non-zero and _playend
 * false, checksound/<id>.mp3 plays and _playend becomes true; when that ends, end1.mp3 plays and
 * _soundid drops to 0, so the next completion plays nothing. With _soundid 5 the order is the
 * first clip, then checksound/5.mp3, then end1.mp3.
 */
public static String  _mediaplayer1_complete() throws Exception{
if (_soundid!=0) { 
if (_playend==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"checksound/"+BA.NumberToString(_soundid)+".mp3");
mostCurrent._mediaplayer1.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mediaplayer1.SetVolume((float) (0.5),(float) (0.5));
mostCurrent._mediaplayer1.Play();
_playend = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/end1.mp3");
mostCurrent._mediaplayer1.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mediaplayer1.SetVolume((float) (0.5),(float) (0.5));
mostCurrent._mediaplayer1.Play();
_soundid = (int) (0);
 };
 };
return "";
}
/**
 * Creates the timer and the SQL wrapper shared by the process. Activity_create then opens the
 * database through _sql1.
 */
public static String  _process_globals() throws Exception{
_giftimer = new anywheresoftware.b4a.objects.Timer();
_sql1 = new anywheresoftware.b4a.sql.SQL();
return "";
}
public static String  _savecheck() throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
String _fname = "";
String _olddateformat = "";
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// setDateFormat changes the shared DateTime format, so the format in force is kept and set back
// once the 12-digit name is made (the lbl2 date and _savescore's Date column read it later).
_olddateformat = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyMMddHHmmss");
// The digits are parsed as a double, cut to a long and printed again. Any leading zero is dropped,
// and the name is Res plus up to 12 digits plus .jpg.
_fname = "Res"+BA.NumberToString((long) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))))+".jpg";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_olddateformat);
// Opened with append off, so two saves in the same second write to the same file.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_fname,anywheresoftware.b4a.keywords.Common.False);
// The panel, ad and labels included, is drawn to a bitmap of its size and written as JPEG at
// quality 100 to the internal cache.
_viewasbitmap((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._chqpnl.getObject())))).WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
// The name is stored only after the stream is closed, so _share1 never gets a half-written file.
_checkfname = _fname;
return "";
}
/**
 * Inserts one result row with the next free ID. An aggregate query returns one row even on an
 * empty table, so the row count of 0 branch runs only when the cursor has no rows.
 */
public static String  _savescore() throws Exception{
int _lastid = 0;
anywheresoftware.b4a.objects.collections.List _col = null;
anywheresoftware.b4a.objects.collections.Map _rmap = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_lastid = (int) (0);
_col = new anywheresoftware.b4a.objects.collections.List();
_rmap = new anywheresoftware.b4a.objects.collections.Map();
_col.Initialize();
_col.Clear();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT max(ID) FROM result")));
if (_cur.getRowCount()==0) { 
_lastid = (int) (_lastid+1);
 }else {
_cur.setPosition((int) (0));
// The next ID is the stored maximum plus one; with 41 as the maximum, the new row gets 42.
_lastid = (int) (_cur.GetDouble2((int) (0))+1);
 };
_cur.Close();
_rmap.Initialize();
// The map keys are the column names of the result table. Img is left empty, and Date joins the
// current date and time formats with a space.
_rmap.Put((Object)("ID"),(Object)(_lastid));
_rmap.Put((Object)("Name"),(Object)(_playername));
_rmap.Put((Object)("Gift"),(Object)(mostCurrent._datasource._winvalue));
_rmap.Put((Object)("QTime"),(Object)(mostCurrent._datasource._finaltime));
_rmap.Put((Object)("Img"),(Object)(""));
_rmap.Put((Object)("Date"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
_col.Add((Object)(_rmap.getObject()));
// The single map is wrapped in a list because the insert helper takes a list of rows.
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,_sql1,"result",_col);
anywheresoftware.b4a.keywords.Common.Log("SAve Score");
return "";
}
/**
 * Gives a panel a pressed image and a normal image. The catch-all state is added last because a
 * state list uses the first state that matches, so adding it first would hide the pressed image.
 */
public static String  _setpanelback(anywheresoftware.b4a.objects.PanelWrapper _pan,String _regularimg,String _pressedimg) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _sd = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _pressed = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _regular = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _regularbmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pressedbmp = null;
_sd = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_pressed = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_regular = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_regularbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pressedbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_regularbmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_regularimg);
_pressedbmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_pressedimg);
_regular.Initialize((android.graphics.Bitmap)(_regularbmp.getObject()));
_pressed.Initialize((android.graphics.Bitmap)(_pressedbmp.getObject()));
_sd.Initialize();
_sd.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_pressed.getObject()));
_sd.AddCatchAllState((android.graphics.drawable.Drawable)(_regular.getObject()));
_pan.setBackground(_sd.getObject());
return "";
}
/**
 * Sends the saved cheque with a fixed text through ACTION_SEND. The file URI comes from
 * fileprovider for _checkfname, and the read-permission flag lets the receiving app open it.
 */
public static String  _share1() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i1 = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _ur = null;
_i1 = new anywheresoftware.b4a.objects.IntentWrapper();
_i1.Initialize(_i1.ACTION_SEND,"");
_i1.SetType("*/*");
_i1.PutExtra("android.intent.extra.TEXT","\u0645\u0633\u0627\u0628\u0642\u0629 \u0627\u0644\u0645\u0644\u064a\u0648\u0646");
_ur = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_ur.setObject((android.net.Uri)(fileprovider._getfileuri(mostCurrent.activityBA,_checkfname)));
_i1.PutExtra("android.intent.extra.STREAM",(Object)(_ur.getObject()));
_i1.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i1.getObject()));
return "";
}
public static String  _sharemultipleimages(anywheresoftware.b4a.objects.collections.List _keys) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4a.objects.collections.List _uris = null;
int _i1 = 0;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _ur = null;
String _png = "";
anywheresoftware.b4j.object.JavaObject _javaobject = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.SEND_MULTIPLE","");
_i.SetType("image/jpeg");
_uris = new anywheresoftware.b4a.objects.collections.List();
_uris.Initialize();
{
final int size15 = _keys.getSize();
for (_i1 = 0;_i1 < size15 ;_i1++ ) {
_png = BA.ObjectToString(_keys.Get(_i1));
_ur = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_ur.Parse("file://"+_png);
_uris.Add((Object)(_ur.getObject()));
 }
};
// the stream list is attached through reflection on the native intent
_javaobject = new anywheresoftware.b4j.object.JavaObject();
_javaobject.setObject(_i.getObject());
_javaobject.RunMethod("putParcelableArrayListExtra",new Object[]{(Object)("android.intent.extra.STREAM"),_uris.getObject()});
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
return "";
}
/**
 * Renders a view into a new mutable bitmap of the view's current size. The native Canvas is read
 * by reflection from the wrapper's canvas field, and the view's draw method is invoked with it.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _viewasbitmap(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
Object[] _args = null;
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_b.InitializeMutable(_v.getWidth(),_v.getHeight());
_c.Initialize2((android.graphics.Bitmap)(_b.getObject()));
// draw the view onto the bitmap through the wrapper's native canvas
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = _c;
// The canvas is read while Target is still the canvas wrapper, before Target switches to the view
// below.
_args = new Object[]{_ref.GetField("canvas")};
_ref.Target = _v.getObject();
_ref.RunMethod4("draw",_args,new String[]{"android.graphics.Canvas"});
return _b;
}
}
