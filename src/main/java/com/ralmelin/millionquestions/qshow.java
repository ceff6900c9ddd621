/*
 * Runs one game of a fifteen-step quiz ladder as a full-screen Android activity: it shows a
 * question from a local database file, times the answer, reacts with sounds and animations, and
 * hands the final result to the myresult module before finishing. The lifecycle methods build
 * processBA once per process, wait until the root layout has a size, and then raise the globals,
 * activity_create and activity_resume events through processBA; the static subs below carry the
 * same names with a leading underscore. A round moves forward through timer ticks and
 * media-completion events, not through loops. The ladder audio ends and loads a question; an
 * answer press arms CheckTimer, which starts FlashTimer, whose first tick plays a right or wrong
 * sound; MediaQ's completion then either shows the ladder again or records the result and
 * finishes. Game state sits in static fields shared by these subs, and the subs reach views
 * through mostCurrent, so they expect the activity to be created and current.
 */
package com.ralmelin.millionquestions;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android creates a new instance for each creation, while processBA, the timers, the database
 * handle and the game fields are static and outlive any one instance.
 */
public class qshow extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static subs use. onCreate and onResume set it and onPause
	 * clears it, so subs that touch views need it to be non-null, which holds between resume and
	 * pause.
	 */
	public static qshow mostCurrent;
	/**
	 * Set true by WaitForLayout once it has seen a measured layout for the current creation;
	 * onCreate sets it false again, and the poll stops as soon as it is true.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout has raised activity_create, which receives it as its
	 * first-time argument. While it is true, onCreate builds processBA and stores the device
	 * scale; later creations reuse both.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * that instance if it is still alive, so an older copy does not stay behind the new one;
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * onCreate reads both constants: with these values the title bar is removed and the window is
     * made full-screen.
     */
    public static final boolean fullScreen= true;
	public static final boolean includeTitle= false;
    /**
     * Created on the first onCreate and shared by every instance; each hook and event below is
     * raised through it, so it must exist before any other method here runs.
     */
    public static BA processBA;
    /**
     * Built in afterFirstLayout around this activity and its layout; it stays null until then, and
     * onResume tests for that.
     */
    BA activityBA;
    /**
     * Root view set as content in onCreate; WaitForLayout polls its measured width.
     */
    BALayout layout;
    /**
     * Stays null until afterFirstLayout, and onPause returns early while it is null.
     */
    ActivityWrapper _activity;
    /**
     * Null until the first addMenuItem call; onCreateOptionsMenu turns the entries into Android
     * menu items.
     */
    ArrayList<B4AMenuItem> menuItems;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.ralmelin.millionquestions", "com.ralmelin.millionquestions.qshow");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// Reached only on later creations: a paused instance that did not finish is closed
			// here, unless it is the object now being created.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (qshow).");
				p.finish();
			}
		}
		// The hook's result is ignored; it runs after processBA exists and before the window flags
		// are set.
		processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before content is set, so these flag
		// steps must stay ahead of setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // mostCurrent is set before the poll is posted, because WaitForLayout reads the layout
        // through it and quits while it is null.
        mostCurrent = this;
        // Drops the earlier instance's activity object; afterFirstLayout stores the new one, so
        // sharedProcessBA holds none in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for each creation, so the new poll does not stop at once because an earlier
		// instance had already finished its layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The poll is posted with a 5 ms delay only when startFromActivity returns true; with
        // false, this method does not post it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself with a 5 ms delay until mostCurrent's root layout has a nonzero width, then
	 * fixes the layout params to the measured size and calls afterFirstLayout. It quits without
	 * re-posting when the layout is already done or no instance is current, for example after
	 * onPause.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the first measure pass has not happened yet.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured height and width into the layout params pins the root to the
			// size measured on this pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation, run from WaitForLayout. The order matters: activityBA and _activity
	 * must exist before any event, process globals come before this activity's globals, and
	 * globals come before activity_create, whose sub writes into arrays that _globals allocates.
	 * Resume is raised directly at the end because onResume skipped it while activityBA was null.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll waited; the stale one then does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ralmelin.millionquestions", "com.ralmelin.millionquestions.qshow");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // ViewWrapper.lastId is reset to 0 for each new activity, before activity_create loads its
        // layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode only: SHELL is raised on the first creation, CREATE is raised with the
        // runtime objects, and _activity is set up again.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.ralmelin.millionquestions.qshow", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are fetched from main's initializeProcessGlobals by reflection, and that
        // happens on every creation, not just the first.
        initializeProcessGlobals();		
        // The globals event comes before activity_create because _globals allocates _methoduse and
        // _qnotext and fresh view wrappers, which _activity_create then writes to.
        initializeGlobals();
        
        BA.LogInfo("** Activity (qshow) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst turns false only after activity_create has seen it; if mostCurrent changed while
		// that sub ran, resume is left to the newer instance.
		isFirst = false;
		if (this != mostCurrent)
			return;
        // The process is marked as not paused before activity_resume, as ResumeMessage does on
        // later resumes.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (qshow) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is reached by reflection so that
        // onCreateOptionsMenu runs again; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items are kept in call order, which becomes the order of menu entries; duplicates are kept
	 * too.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled by reflection only when a sub for the home click exists;
            // any exception, such as a null action bar, is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
	    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			// Entries get no ids, so clicks reach each item's own listener instead of
			// onOptionsItemSelected.
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // addToBar items go into the action bar when there is room; setShowAsAction is
                    // reached by reflection because it exists only from API 11.
                    if (bmi.addToBar) {
					    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Example: an event name of "Save" gives a listener that raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // android.R.id.home is the action bar's home button; any other item falls through to the
    // default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored and true is returned, so Android always shows the menu.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 } 
 /**
  * Forwards to the onstart hook only; no game state changes on start.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 /**
  * Forwards to the onstop hook only; pausing the game is left to onPause.
  */
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when its sub exists, and it carries the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Holds one item's lower-cased event name and raises "<name>_click" with the item title as
	 * sender; returning true tells Android the click was handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself, not an instance.
     */
    public static Class<?> getObject() {
		return qshow.class;
	}
	/**
	 * Tri-state caches: null until the first key event, then whether activity_keypress or
	 * activity_keyup exists, so subExists runs once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// This throwaway object serves only to call runDirectly; its kc is never set.
				if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for one key code, either posted through run with kc set beforehand,
	 * or inline through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key. A false result on Back finishes the activity
			// here, because on the posted path onKeyDown already returned true and Android will
			// not close it. Example: the sub returns false for KEYCODE_BACK, so finish() runs and
			// true is returned.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this intent instead of the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (qshow) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true,  "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops posted ResumeMessages and WaitForLayout from acting on this
        // instance; an instance that is not finishing is remembered so that the next onCreate can
        // finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the remembered instance on any destroy, even when it points to another instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	@Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is restored first so that the posted ResumeMessage finds this instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume one message later, and only if the instance it was made for is still
     * current; a pause in between clears mostCurrent and the message does nothing. The weak
     * reference keeps a pending message from holding a finished activity.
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
            BA.LogInfo("** Activity (qshow) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// processBA gets the full result first; the hook then gets only the request and result
		// codes, not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises globals with no arguments; _globals below shows what gets reset.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Looks up <package>.main by name at runtime and calls its static initializeProcessGlobals;
     * any lookup or call failure becomes a RuntimeException that propagates out of
     * afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * View wrappers of this instance; _globals replaces each with a new, empty wrapper, and
 * _adjustview sizes them after _activity_create loads the QuzFrm layout.
 */
public anywheresoftware.b4a.objects.PanelWrapper _qpnl = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _cpnl = null;
public anywheresoftware.b4a.objects.LabelWrapper _a1lbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _a2lbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _a3lbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _a4lbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _timelbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _qnopnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _qwinpnl = null;
/**
 * Players with separate jobs: mediaplayer1 plays the intro, thinking, countdown and time-out
 * sounds; mediaq plays the right or wrong result; mediaplayer2 plays the answer click; imgmedia
 * plays lifeline sounds; qplayer1 plays the ladder audio. The completion subs of four of them
 * drive the game.
 */
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer1 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaq = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer2 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _imgmedia = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _qplayer1 = null;
public com.ralmelin.millionquestions.progresscircle _pcircle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _gifview1 = null;
public anywheresoftware.b4a.phone.Phone.PhoneVibrate _vibrate = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _priceimg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _talkimg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _fireimg = null;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _phonewake = null;
/**
 * Process-wide, so they survive a new instance: _process_globals creates them, the database is
 * opened only if not already open, and the timers are initialized again on each creation.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Tick intervals set in _activity_create: CheckTimer 2000 ms before the flash, FlashTimer 500 ms,
 * QTimer 1000 ms countdown, QNoTimer 5000 ms, SubTimer 500 ms, GifTimer, TalkTimer and FireTimer
 * 200 ms, MediaTimer 100 ms.
 */
public static anywheresoftware.b4a.objects.Timer _checktimer = null;
public static anywheresoftware.b4a.objects.Timer _flashtimer = null;
public static anywheresoftware.b4a.objects.Timer _qtimer = null;
public static anywheresoftware.b4a.objects.Timer _qnotimer = null;
public static anywheresoftware.b4a.objects.Timer _giftimer = null;
public static anywheresoftware.b4a.objects.Timer _subtimer = null;
public static anywheresoftware.b4a.objects.Timer _talktimer = null;
public static anywheresoftware.b4a.objects.Timer _mediatimer = null;
public static anywheresoftware.b4a.objects.Timer _firetimer = null;
public static int _totalq = 0;
/**
 * Decoded texts of the current question and its four answers, as read in _getque.
 */
public static String _tq1 = "";
public static String _ans1 = "";
public static String _ans2 = "";
public static String _ans3 = "";
public static String _ans4 = "";
/**
 * QID of the question on screen; _modifyqrecord uses it to mark the row as used.
 */
public static int _tqid = 0;
/**
 * Position of the correct answer, 1 to 4, from the Answer column. _ansidres holds the position the
 * player pressed, and the two are compared when the flash starts and when MediaQ completes.
 */
public static int _crrans = 0;
/**
 * Blocks further answer presses until _getnextq or the third lifeline resets it for a new
 * question.
 */
public static boolean _pnlpress = false;
public static int _ansidres = 0;
/**
 * Counts FlashTimer ticks for the current answer; its parity picks the flash look, and the timer
 * stops after it passes 6.
 */
public static int _flashcheck = 0;
/**
 * Ladder step: 0 before the first question, then 1 to 15. Results record one less than the step
 * reached, except a full win, which records 15.
 */
public static int _qlevelid = 0;
/**
 * QTimer ticks on the current question, compared against _timervalue seconds.
 */
public static int _timercount = 0;
/**
 * Slots 1 to 3 record whether imageview1 to imageview3's lifelines were spent in this game.
 */
public static boolean[] _methoduse = null;
/**
 * _anssttime is the millisecond time a question appeared; _anstotaltime adds up whole seconds of
 * answer time over the game; _lasttime holds the seconds of the latest answer, which the recorded
 * time leaves out.
 */
public static long _anssttime = 0L;
public static long _anstotaltime = 0L;
public static long _lasttime = 0L;
/**
 * Tells _imgmedia_complete which lifeline's sound just ended, 1 to 4.
 */
public static int _imgmediaaction = 0;
public static boolean _qplaynow = false;
/**
 * Ensures that only the first FlashTimer tick of a run plays the result sound.
 */
public static boolean _flashtimerplay = false;
/**
 * State of mediaplayer1: 1 while the intro plays, 2 for the thinking loop, 100 for the time-out
 * sound, 0 otherwise; _mediaplayer1_complete and _qtimer_tick branch on it.
 */
public static int _soundaction = 0;
/**
 * Frame counter for the ladder animation, which shows fastgorg/<_gifftext><n>.png for n from 1 to
 * _gifframeno.
 */
public static int _gifcounter = 0;
public static int _gifframeno = 0;
public static String _gifftext = "";
public static int _gifloop = 0;
/**
 * Answer time in seconds; _activity_create sets it to 30.
 */
public static int _timervalue = 0;
/**
 * Prize texts at indices 1 to 15; the other slots stay empty strings.
 */
public static String[] _qnotext = null;
/**
 * Counts SubTimer ticks while the correct answer flashes after the game is ended early.
 */
public static int _subtimertage = 0;
public static int _talkframeno = 0;
public static String _talktext = "";
public static int _talkcounter = 0;
/**
 * Fireworks frame counter used after a full win.
 */
public static int _firecounter = 0;
/**
 * References to the app's other modules: myresult gets the result, datasource holds values shared
 * with it, dbutils updates rows, and _showcurveold uses charts.
 */
public com.ralmelin.millionquestions.main _main = null;
public com.ralmelin.millionquestions.myresult _myresult = null;
public com.ralmelin.millionquestions.dbutils _dbutils = null;
public com.ralmelin.millionquestions.swscore _swscore = null;
public com.ralmelin.millionquestions.statemanager _statemanager = null;
public com.ralmelin.millionquestions.datasource _datasource = null;
public com.ralmelin.millionquestions.charts _charts = null;
public com.ralmelin.millionquestions.gamehelp _gamehelp = null;
public com.ralmelin.millionquestions.showwiners _showwiners = null;
/**
 * Builds the game screen and starts the first round: it loads the layout, makes sure the database
 * exists and opens it, sets up timers and players, resets the lifelines, sizes the views with
 * _adjustview, and shows the ladder for step 1 through _makeqnopnl, whose audio leads to the first
 * question. The banner is added last.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("QuzFrm",mostCurrent.activityBA);
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"newb1.jpg").getObject()));
mostCurrent._activity.setTitle(mostCurrent._datasource._apptitle);
// The database ships in assets and is copied to internal storage only when absent, so the
// used-question marks written later carry over to later games and launches, and an existing file
// is never replaced.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"quz.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"quz.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"quz.db");
 };
_soundaction = (int) (0);
// Must run before _makeqnopnl, which prints these prize texts.
_fillqnotext();
// In this file _iamout is set true only on the early-exit path in _imgmedia_complete.
mostCurrent._datasource._iamout = anywheresoftware.b4a.keywords.Common.False;
// The handle is process-wide, so a later creation keeps the database that is already open.
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"quz.db",anywheresoftware.b4a.keywords.Common.False);};
// Each timer's event prefix matches its tick sub, for example "QTimer" and _qtimer_tick.
_checktimer.Initialize(processBA,"CheckTimer",(long) (2000));
_flashtimer.Initialize(processBA,"FlashTimer",(long) (500));
_qtimer.Initialize(processBA,"QTimer",(long) (1000));
_qnotimer.Initialize(processBA,"QNoTimer",(long) (5000));
mostCurrent._mediaplayer1.Initialize2(processBA,"MediaPlayer1");
mostCurrent._mediaplayer2.Initialize2(processBA,"MediaPlayer2");
mostCurrent._mediaq.Initialize2(processBA,"MediaQ");
mostCurrent._imgmedia.Initialize2(processBA,"ImgMedia");
mostCurrent._qplayer1.Initialize2(processBA,"QPlayer1");
_subtimer.Initialize(processBA,"SubTimer",(long) (500));
_talktimer.Initialize(processBA,"TalkTimer",(long) (200));
_mediatimer.Initialize(processBA,"MediaTimer",(long) (100));
_firetimer.Initialize(processBA,"FireTimer",(long) (200));
// Lifelines 1 to 3 can be used again in each new game.
_methoduse[(int) (1)] = anywheresoftware.b4a.keywords.Common.False;
_methoduse[(int) (2)] = anywheresoftware.b4a.keywords.Common.False;
_methoduse[(int) (3)] = anywheresoftware.b4a.keywords.Common.False;
_adjustview();
// Set before the ladder starts, so the first question counts down from 30.
_timervalue = (int) (30);
_giftimer.Initialize(processBA,"GifTimer",(long) (200));
// The ladder animation uses seven frames, fastgorg/gorge1.png to gorge7.png.
_gifframeno = (int) (7);
mostCurrent._gifftext = "gorge";
// Level 0 makes _makeqnopnl highlight step 1 and play its audio.
_qlevelid = (int) (0);
_makeqnopnl();
// center the 320dip banner horizontally, never left of the screen edge
String _adleft = BA.NumberToString((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)))/(double)2);
// Example: on a 1080 px wide screen at density 3, 320 dip is 960 px and the banner starts at 60;
// on a 720 px screen at the same density the value is -120 and becomes 0.
if ((double)(Double.parseDouble(_adleft))<0) { 
_adleft = BA.NumberToString(0);};
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","ca-app-pub-0000000000000000/0000000000");
// The banner is 320 by 50 dip and sits on the bottom 50 dip of the screen, in the free strip that
// _adjustview leaves below the answer rows.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int)(Double.parseDouble(_adleft)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview1.LoadAd();
return "";
}
/**
 * Wake locks are released on every pause, and the next resume takes them again.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._phonewake.ReleaseKeepAlive();
mostCurrent._phonewake.ReleasePartialLock();
// Only a closing activity pauses the music and finishes; any other pause leaves players and timers
// as they are.
if (_userclosed) { 
if (mostCurrent._mediaplayer1.IsPlaying()) { 
mostCurrent._mediaplayer1.Pause();};
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._phonewake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._phonewake.PartialLock(processBA);
return "";
}
/**
 * Lays out the loaded views in code from the screen size: a command bar with four lifeline icons
 * and the timer label at the top, the question panel, two rows of two answer panels, and a
 * progress circle between the rows. Every size comes from the screen's width and height, so this
 * must run after the layout is loaded and activityBA exists.
 */
public static String  _adjustview() throws Exception{
double _totalw = 0;
double _padd = 0;
double _psize = 0;
double _qtop = 0;
double _ptop = 0;
double _tt = 0;
double _ptop2 = 0;
int _answ = 0;
int _ansleft = 0;
int _ansh = 0;
int _anstop = 0;
int _ich = 0;
int _ic = 0;
int _paddic = 0;
int _ic1left = 0;
int _ic2left = 0;
int _ic3left = 0;
int _psized = 0;
int _acirctop = 0;
// The content column takes 80% of the screen width.
_totalw = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*0.8;
_padd = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4));
// six rows share the screen height: command bar, question (two rows), two answer rows, the rest
_psize = (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_padd*5)/(double)6;
// Example: a 720 px tall screen at density 1 gives padd 4 and psize (720 - 20) / 6 = 116.67, so
// the command bar is 116 high at top 4, and the question panel below it is 233 high.
mostCurrent._cpnl.setWidth((int) (_totalw));
mostCurrent._cpnl.setHeight((int) (_psize));
// Centered: the left margin is half of the remaining 20%, which is 10% of the width.
mostCurrent._cpnl.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_totalw)/(double)2));
mostCurrent._cpnl.setTop((int) (_padd));
// qtop is the bar height plus two gaps; with the bar at top padd this equals its bottom plus one
// gap, 124 in the example.
_qtop = mostCurrent._cpnl.getHeight()+_padd+_padd;
mostCurrent._qpnl.setWidth((int) (_totalw));
mostCurrent._qpnl.setHeight((int) (_psize*2));
mostCurrent._qpnl.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_totalw)/(double)2));
mostCurrent._qpnl.setTop((int) (_qtop));
// The answer rows start one gap below the question panel: 124 + 233 + 4 = 361 in the example.
_ptop = mostCurrent._qpnl.getTop()+mostCurrent._qpnl.getHeight()+_padd;
mostCurrent._panel1.setWidth((int) (_totalw/(double)2));
mostCurrent._panel1.setHeight((int) (_psize));
// The left column starts at (W/2 - 0.4W) / 2, which is 5% of the width; for W = 1280 it starts at
// 64 and its 512-wide panels end at 576.
mostCurrent._panel1.setLeft((int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2)-_totalw/(double)2)/(double)2));
mostCurrent._panel1.setTop((int) (_ptop));
mostCurrent._panel2.setWidth((int) (_totalw/(double)2));
mostCurrent._panel2.setHeight((int) (_psize));
_tt = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*0.1;
// _tt is 10% of the width, so the right column starts at W - 0.4W - 0.05W, which is 55%: 704 for W
// = 1280. The two columns mirror each other around a 10% gap in the middle.
mostCurrent._panel2.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_totalw/(double)2-_tt/(double)2));
mostCurrent._panel2.setTop((int) (_ptop));
// The second row sits one gap below the first, at 481 in the example. Its bottom lands at about 5
// psize + 4 padd, which leaves roughly psize + padd (123 px here) free at the foot of the screen.
_ptop2 = mostCurrent._panel2.getTop()+mostCurrent._panel1.getHeight()+_padd;
mostCurrent._panel3.setWidth((int) (_totalw/(double)2));
mostCurrent._panel3.setHeight((int) (_psize));
mostCurrent._panel3.setLeft((int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2)-_totalw/(double)2)/(double)2));
mostCurrent._panel3.setTop((int) (_ptop2));
mostCurrent._panel4.setWidth((int) (_totalw/(double)2));
mostCurrent._panel4.setHeight((int) (_psize));
mostCurrent._panel4.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_totalw/(double)2-_tt/(double)2));
mostCurrent._panel4.setTop((int) (_ptop2));
// The question label is 80% of the panel width, centered with 10% on each side, and as tall as the
// panel, which is the height _getque's shrink loop measures against.
mostCurrent._label1.setWidth((int) (_totalw*0.8));
mostCurrent._label1.setHeight(mostCurrent._qpnl.getHeight());
mostCurrent._label1.setTop((int) (0));
mostCurrent._label1.setLeft((int) ((_totalw*0.2)/(double)2));
mostCurrent._label1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._qpnl.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"graybu.png").getObject()));
// Answer labels fill 90% of their panel's width and of a row's height, centered with 5% margins;
// for a 512-wide panel and psize 116.67 that gives a 460 by 105 label at left 25, top 5.
_answ = (int) ((_totalw/(double)2)*0.9);
_ansleft = (int) ((_totalw/(double)2)*0.1/(double)2);
_ansh = (int) (_psize*0.9);
_anstop = (int) ((_psize*0.1)/(double)2);
mostCurrent._panel1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/ansback3.png").getObject()));
mostCurrent._a1lbl.setWidth(_answ);
mostCurrent._a1lbl.setHeight(_ansh);
mostCurrent._a1lbl.setTop(_anstop);
mostCurrent._a1lbl.setLeft(_ansleft);
mostCurrent._a1lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._panel2.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/ansback3.png").getObject()));
mostCurrent._a2lbl.setWidth(_answ);
mostCurrent._a2lbl.setHeight(_ansh);
mostCurrent._a2lbl.setTop(_anstop);
mostCurrent._a2lbl.setLeft(_ansleft);
mostCurrent._a2lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._panel3.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/ansback3.png").getObject()));
mostCurrent._a3lbl.setWidth(_answ);
mostCurrent._a3lbl.setHeight(_ansh);
mostCurrent._a3lbl.setTop(_anstop);
mostCurrent._a3lbl.setLeft(_ansleft);
mostCurrent._a3lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._panel4.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/ansback3.png").getObject()));
mostCurrent._a4lbl.setWidth(_answ);
mostCurrent._a4lbl.setHeight(_ansh);
mostCurrent._a4lbl.setTop(_anstop);
mostCurrent._a4lbl.setLeft(_ansleft);
mostCurrent._a4lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._label1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidNaskh-Regular.ttf"));
mostCurrent._a1lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidNaskh-Regular.ttf"));
mostCurrent._a2lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidNaskh-Regular.ttf"));
mostCurrent._a3lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidNaskh-Regular.ttf"));
mostCurrent._a4lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidNaskh-Regular.ttf"));
mostCurrent._cpnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Each icon is 80% of a row high and 1.3 times that wide, with five equal gaps across the bar.
// Example: psize 116.67 gives ich 93 and ic 120; for a 1024-wide bar the gaps are (1024 - 480) / 5
// = 108, so the icons start at 108, 336, 564 and 792.
_ich = (int) (_psize*0.8);
_ic = (int) (_ich*1.3);
_paddic = (int) ((mostCurrent._cpnl.getWidth()-_ic*4)/(double)5);
mostCurrent._imageview1.setHeight(_ich);
mostCurrent._imageview1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/m1.png").getObject()));
mostCurrent._imageview1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._imageview1.setWidth(_ic);
mostCurrent._imageview1.setLeft(_paddic);
_ic1left = _paddic+_ic+_paddic;
mostCurrent._imageview2.setHeight(_ich);
mostCurrent._imageview2.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/m2.png").getObject()));
mostCurrent._imageview2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._imageview2.setWidth(_ic);
mostCurrent._imageview2.setLeft(_ic1left);
_ic2left = _ic1left+_ic+_paddic;
mostCurrent._imageview3.setHeight(_ich);
mostCurrent._imageview3.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/m3.png").getObject()));
mostCurrent._imageview3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._imageview3.setWidth(_ic);
mostCurrent._imageview3.setLeft(_ic2left);
_ic3left = _ic2left+_ic+_paddic;
mostCurrent._imageview4.setHeight(_ich);
mostCurrent._imageview4.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/m4.png").getObject()));
mostCurrent._imageview4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._imageview4.setWidth(_ic);
mostCurrent._imageview4.setLeft(_ic3left);
mostCurrent._timelbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._timelbl.setTop((int) (0));
// The timer label is pushed to the right end of the bar and hidden, yet _getque and _qtimer_tick
// still write its text, and _qtimer_tick reads it back each second.
mostCurrent._timelbl.setLeft((int) (mostCurrent._cpnl.getWidth()-mostCurrent._timelbl.getWidth()));
mostCurrent._timelbl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_psized = (int) (_psize*1.2);
// the progress circle sits between the two answer rows
_acirctop = (int) (mostCurrent._panel2.getTop()+mostCurrent._panel1.getHeight()+_padd/(double)2-_psized/(double)2);
// psized is 1.2 rows, so the circle overlaps both answer rows; its left is W/2 - psized/2,
// centering it in the gap between the columns. Example: psize 116.67 gives psized 140 and a top of
// 361 + 116 + 2 - 70 = 409.
mostCurrent._pcircle._initialize(mostCurrent.activityBA,mostCurrent._activity,(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2)-_psized/(double)2),_acirctop,_psized,(int) (10),anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.Colors.Yellow,(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
mostCurrent._pcircle._bringtofront();
// Cleared and set to 0 so the first question starts with no progress shown.
mostCurrent._pcircle._clearprogress();
mostCurrent._pcircle._setprogress((int) (0));
return "";
}
/**
 * Click on the button under the audience chart (prefix BCurve, set in _showcurve): removes the
 * whole overlay and re-enables the answers and lifelines that _imageview2_click disabled.
 */
public static String  _bcurve_click() throws Exception{
mostCurrent._qwinpnl.RemoveView();
_enacommand();
return "";
}
/**
 * Only starts the flash; the result sound and the right-or-wrong decision come on the first
 * FlashTimer tick.
 */
public static String  _checkanswer() throws Exception{
_flashtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Sets the largest text size that still fits the label's height, minus 3. Example: if sizes 15 to
 * 22 fit and 23 first reaches the height, the label ends at 20. If 15 already reaches it, the
 * label gets 12; if 40 still fits, the loop ends without a break and the size stays 40.
 */
public static String  _checkmyfontsize(anywheresoftware.b4a.objects.LabelWrapper _mylabel) throws Exception{
anywheresoftware.b4a.objects.StringUtils _mystr = null;
double _labelheight = 0;
int _fontsize = 0;
_mystr = new anywheresoftware.b4a.objects.StringUtils();
_labelheight = _mylabel.getHeight();
// grow the text until it no longer fits, then step back a little
{
final int step3 = 1;
final int limit3 = (int) (40);
_fontsize = (int) (15) ;
for (;_fontsize <= limit3 ;_fontsize = _fontsize + step3 ) {
_mylabel.setTextSize((float) (_fontsize));
if (_mystr.MeasureMultilineTextHeight(_mylabel.getObject(),_mylabel.getText())>=_labelheight) { 
_mylabel.setTextSize((float) (_fontsize-3));
if (true) break;};
 }
};
return "";
}
public static String  _checktimer_tick() throws Exception{
// The timer switches itself off first, so the 2 second pause after a press leads to exactly one
// _checkanswer call.
_checktimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_checkanswer();
return "";
}
/**
 * Updates row by row through dbutils with a one-entry map of QID to id, cleared for each row so
 * each update matches one QID. Rows of every difficulty are reset, not just those of the step that
 * ran out.
 */
public static String  _clearqmark() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mymap = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rst1 = null;
int _t1 = 0;
_mymap = new anywheresoftware.b4a.objects.collections.Map();
_mymap.Initialize();
_rst1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_t1 = 0;
_rst1.setObject(_sql1.ExecQuery("SELECT * FROM Que Where Answer <> 0"));
// mark every question as unused again
{
final int step2 = 1;
final int limit2 = (int) (_rst1.getRowCount()-1);
_t1 = (int) (0) ;
for (;_t1 <= limit2 ;_t1 = _t1 + step2 ) {
_rst1.setPosition(_t1);
_mymap.Clear();
_mymap.Put((Object)("QID"),(Object)(_rst1.GetInt("QID")));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,_sql1,"Que","Quse",0,_mymap);
 }
};
_rst1.Close();
return "";
}
/**
 * Question and answer columns are stored Base64-encoded; this decodes one value into a UTF-8
 * string.
 */
public static String  _decrypt(String _ele) throws Exception{
anywheresoftware.b4a.agraham.encryption.Base64 _base64 = null;
_base64 = new anywheresoftware.b4a.agraham.encryption.Base64();
if (true) return _base64.DecodeStoS(_ele,"UTF8");
return "";
}
/**
 * Returns only after the given milliseconds have passed; events raised on the same thread, such as
 * timer ticks and taps, wait until it returns.
 */
public static String  _delay(int _milseconds) throws Exception{
long _t = 0L;
_t = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_milseconds);
// busy wait on the calling thread
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_t) {
 }
;
return "";
}
/**
 * Disables the four answer panels and the four lifeline icons; they stay visible.
 */
public static String  _disableall() throws Exception{
mostCurrent._panel1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Blocks all input once an answer, a lifeline or a time-out has been chosen, with the same effect
 * as _disableall.
 */
public static String  _discommand() throws Exception{
mostCurrent._panel1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Re-enables all eight views; a panel hidden by a lifeline stays hidden, since only its enabled
 * state changes.
 */
public static String  _enacommand() throws Exception{
mostCurrent._panel1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Display texts for ladder steps 1 to 15; _makeqnopnl prints each one next to its step number.
 */
public static String  _fillqnotext() throws Exception{
mostCurrent._qnotext[(int) (1)] = "100";
mostCurrent._qnotext[(int) (2)] = "200";
mostCurrent._qnotext[(int) (3)] = "300";
mostCurrent._qnotext[(int) (4)] = "500";
mostCurrent._qnotext[(int) (5)] = "1,000";
mostCurrent._qnotext[(int) (6)] = "2,000";
mostCurrent._qnotext[(int) (7)] = "4,000";
mostCurrent._qnotext[(int) (8)] = "8,000";
mostCurrent._qnotext[(int) (9)] = "16,000";
mostCurrent._qnotext[(int) (10)] = "32,000";
mostCurrent._qnotext[(int) (11)] = "64,000";
mostCurrent._qnotext[(int) (12)] = "125,000";
mostCurrent._qnotext[(int) (13)] = "250,000";
mostCurrent._qnotext[(int) (14)] = "500,000";
mostCurrent._qnotext[(int) (15)] = "1,000,000";
return "";
}
/**
 * Shows fire1 to fire12, then fire0 on the 13th tick and resets the counter, so one cycle is 13
 * frames of 200 ms; every tick also vibrates for 50 ms.
 */
public static String  _firetimer_tick() throws Exception{
_firecounter = (int) (_firecounter+1);
if (_firecounter>12) { 
mostCurrent._fireimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fireworks/fire0.png").getObject()));
_firecounter = (int) (0);
 }else {
mostCurrent._fireimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fireworks/fire"+BA.NumberToString(_firecounter)+".png").getObject()));
 };
mostCurrent._vibrate.Vibrate(processBA,50);
return "";
}
/**
 * Toggles one answer between two looks by the parity of _flashcheck: even gives blue text on the
 * red background, odd gives black text on the yellow one. The first tick passes 1, so the flash
 * starts yellow.
 */
public static String  _flashanswer(anywheresoftware.b4a.objects.LabelWrapper _mylabel,anywheresoftware.b4a.objects.PanelWrapper _mypanel) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Floor(_flashcheck/(double)2)==_flashcheck/(double)2) { 
_mylabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_mypanel.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/ansback3-red.png").getObject()));
 }else {
_mylabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_mypanel.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/ansback3-yel.png").getObject()));
 };
return "";
}
/**
 * Runs every 500 ms while enabled. The first tick of a run makes the right-or-wrong decision once,
 * guarded by _flashtimerplay; every tick then flashes the correct answer, so a wrong choice still
 * reveals the right one.
 */
public static String  _flashtimer_tick() throws Exception{
int _idmusic = 0;
if (_flashtimerplay==anywheresoftware.b4a.keywords.Common.False) { 
_flashtimerplay = anywheresoftware.b4a.keywords.Common.True;
// Correct: plays corsound/<step>.mp3, for example corsound/5.mp3 at step 5. At step 15 it also
// adds a full-screen fireworks image, starts MediaTimer, FireTimer and the talking animation, and
// disables all input.
if (_ansidres==_crrans) { 
mostCurrent._mediaq.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"corsound/"+BA.NumberToString(_qlevelid)+".mp3");
mostCurrent._mediaq.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mediaq.SetVolume((float) (0.8),(float) (0.8));
mostCurrent._mediaq.Play();
if (_qlevelid==15) { 
mostCurrent._fireimg.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._fireimg.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
_firecounter = (int) (0);
_mediatimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_firetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_showtalk(anywheresoftware.b4a.keywords.Common.True);
_disableall();
 };
 }else {
// Wrong: plays one of wrongsound/1.mp3 to 5.mp3 at random, with a 300 ms vibration.
_idmusic = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (6));
mostCurrent._mediaq.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wrongsound/"+BA.NumberToString(_idmusic)+".mp3");
mostCurrent._mediaq.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mediaq.SetVolume((float) (0.8),(float) (0.8));
mostCurrent._mediaq.Play();
mostCurrent._vibrate.Vibrate(processBA,300);
 };
 };
// The counter rises before the flash, so the ticks show 1 to 7 and the timer stops after the
// seventh, about 3.5 s in; _mediaq_complete also stops it if the sound ends first.
_flashcheck = (int) (_flashcheck+1);
switch (_crrans) {
case 1:
_flashanswer(mostCurrent._a1lbl,mostCurrent._panel1);
 break;
case 2:
_flashanswer(mostCurrent._a2lbl,mostCurrent._panel2);
 break;
case 3:
_flashanswer(mostCurrent._a3lbl,mostCurrent._panel3);
 break;
case 4:
_flashanswer(mostCurrent._a4lbl,mostCurrent._panel4);
 break;
}
;
if (_flashcheck>6) { 
_flashtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_flashtimerplay = anywheresoftware.b4a.keywords.Common.False;};
return "";
}
public static String  _getdata() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rst1 = null;
int _t1 = 0;
_rst1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_t1 = 0;
_rst1.setObject(_sql1.ExecQuery(""));
{
final int step2 = 1;
final int limit2 = (int) (_rst1.getRowCount()-1);
_t1 = (int) (0) ;
for (;_t1 <= limit2 ;_t1 = _t1 + step2 ) {
_rst1.setPosition(_t1);
 }
};
_rst1.Close();
return "";
}
/**
 * Moves the ladder one step up and loads that step's question; the press guard and flash counter
 * are reset first so the new question accepts one answer.
 */
public static String  _getnextq() throws Exception{
_qlevelid = (int) (_qlevelid+1);
_flashcheck = (int) (0);
_pnlpress = anywheresoftware.b4a.keywords.Common.False;
_resetlabel();
_getque(_qlevelid);
return "";
}
public static String  _getnextqprev() throws Exception{
return "";
}
/**
 * Loads a random unused question for the given step, shows it, starts the countdown and marks the
 * question as used. The step picks the pool: steps 1-3 take Diff 1 with QID below 1500, steps 4-6
 * take Diff 1 above 1500, steps 7-11 take Diff 2, and steps 12-15 take Diff 3.
 */
public static String  _getque(int _qlevelid) throws Exception{
String _qtext = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _rst1 = null;
anywheresoftware.b4a.objects.StringUtils _mystr = null;
double _textheight = 0;
int _fontsizequ = 0;
_qtext = "";
_rst1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
switch (_qlevelid) {
case 1: case 2: case 3:
_qtext = "SELECT * FROM Que Where Diff=1 And Quse <> 1 And QID < 1500";
 break;
case 4: case 5: case 6:
_qtext = "SELECT * FROM Que Where Diff=1 And Quse <> 1 And QID > 1500";
 break;
case 7: case 8: case 9: case 10: case 11:
_qtext = "SELECT * FROM Que Where Diff=2 And Quse <> 1 And QID > 100";
 break;
case 12: case 13: case 14: case 15:
_qtext = "SELECT * FROM Que Where Diff=3 And Quse <> 1 And QID > 100";
 break;
}
;
_rst1.setObject(_sql1.ExecQuery(_qtext));
// every question of this level was used: reset the marks and query again
if (_rst1.getRowCount()<1) { 
anywheresoftware.b4a.keywords.Common.Log("clear:"+BA.NumberToString(_rst1.getRowCount()));
_clearqmark();};
_rst1.Close();
// The query runs again after any reset; when rows already existed it returns the same set.
_rst1.setObject(_sql1.ExecQuery(_qtext));
try {
// Rnd(0, n) returns 0 to n - 1, a valid row. If this fails, for example with n = 0, the exception
// is recorded and the first row with QID above 2000 is shown instead.
_rst1.setPosition(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_rst1.getRowCount()));
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
_rst1.Close();
_rst1.setObject(_sql1.ExecQuery("SELECT * FROM Que Where QID > 2000"));
_rst1.setPosition((int) (0));
 };
anywheresoftware.b4a.keywords.Common.Log("Pos:"+BA.NumberToString(_rst1.getPosition()));
_mystr = new anywheresoftware.b4a.objects.StringUtils();
// Title holds the question text, columns 1 to 4 hold the answers, and Answer holds the correct
// position.
_tq1 = _decrypt(_rst1.GetString("Title"));
_tq1 = _tq1.trim();
// Starts from size 22 every time, because an earlier question may have shrunk the label.
mostCurrent._label1.setTextSize((float) (22));
mostCurrent._label1.setText(BA.ObjectToCharSequence(_tq1));
_textheight = _mystr.MeasureMultilineTextHeight(mostCurrent._label1.getObject(),mostCurrent._label1.getText());
_fontsizequ = (int) (22);
// shrink the question text until it fits the question panel
while (!(_textheight<mostCurrent._qpnl.getHeight())) {
_fontsizequ = (int) (_fontsizequ-1);
mostCurrent._label1.setTextSize((float) (_fontsizequ));
_textheight = _mystr.MeasureMultilineTextHeight(mostCurrent._label1.getObject(),mostCurrent._label1.getText());
 }
;
_ans1 = _decrypt(""+_rst1.GetString("1"));
_ans2 = _decrypt(""+_rst1.GetString("2"));
_ans3 = _decrypt(""+_rst1.GetString("3"));
_ans4 = _decrypt(""+_rst1.GetString("4"));
// These values are read before the cursor is closed on the next line.
_tqid = _rst1.GetInt("QID");
_crrans = _rst1.GetInt("Answer");
_rst1.Close();
anywheresoftware.b4a.keywords.Common.Log("Answer :"+BA.NumberToString(_crrans));
mostCurrent._a1lbl.setText(BA.ObjectToCharSequence(_ans1.trim()));
mostCurrent._a2lbl.setText(BA.ObjectToCharSequence(_ans2.trim()));
// An empty third or fourth answer hides its panel, so a two-answer question shows only two
// choices.
if ((_ans3.trim()).equals("")) { 
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);}
else {
mostCurrent._a3lbl.setText(BA.ObjectToCharSequence(_ans3.trim()));
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_ans4.trim()).equals("")) { 
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.False);}
else {
mostCurrent._a4lbl.setText(BA.ObjectToCharSequence(_ans4.trim()));
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.True);};
_timercount = (int) (0);
// The label starts at _timervalue (30), and _qtimer_tick counts down from whatever text the label
// holds.
mostCurrent._timelbl.setText(BA.ObjectToCharSequence(_timervalue));
mostCurrent._pcircle._setprogress((int) (0));
// The countdown starts here, and answer time is measured from the same moment in milliseconds.
_qtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_anssttime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_enacommand();
// sound2 is the intro; _soundaction 1 tells _mediaplayer1_complete to follow it with the thinking
// loop.
mostCurrent._mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/sound2.mp3");
mostCurrent._mediaplayer1.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mediaplayer1.SetVolume((float) (0.8),(float) (0.8));
mostCurrent._mediaplayer1.Play();
_soundaction = (int) (1);
// The question is marked used as soon as it is shown, so it stays out of every query until its
// pool runs dry and _clearqmark resets the marks.
_modifyqrecord();
// Answer sizes are fitted after the texts are set, because the measurement uses the current text.
_checkmyfontsize(mostCurrent._a1lbl);
_checkmyfontsize(mostCurrent._a2lbl);
_checkmyfontsize(mostCurrent._a3lbl);
_checkmyfontsize(mostCurrent._a4lbl);
return "";
}
/**
 * Cycles fastgorg/<_gifftext>1 to N every 200 ms, with N = _gifframeno. With 7 frames, ticks 1 to
 * 7 show frames 1 to 7, and tick 8 shows frame 1 and resets the counter, so frame 1 appears on two
 * ticks in a row.
 */
public static String  _giftimer_tick() throws Exception{
_gifcounter = (int) (_gifcounter+1);
if (_gifcounter>_gifframeno) { 
mostCurrent._priceimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fastgorg/"+_gifftext+"1.png").getObject()));
_gifcounter = (int) (0);
 }else {
mostCurrent._priceimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fastgorg/"+_gifftext+BA.NumberToString(_gifcounter)+".png").getObject()));
 };
return "";
}
/**
 * Resets the game fields and replaces the view and media wrappers with new, uninitialized ones. It
 * creates _methoduse with 4 slots and _qnotext with 20 empty strings, and both must exist before
 * _activity_create writes to them.
 */
public static String  _globals() throws Exception{
_totalq = 0;
mostCurrent._tq1 = "";
mostCurrent._ans1 = "";
mostCurrent._ans2 = "";
mostCurrent._ans3 = "";
mostCurrent._ans4 = "";
_tqid = 0;
_crrans = 0;
mostCurrent._qpnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cpnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._a1lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._a2lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._a3lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._a4lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlpress = anywheresoftware.b4a.keywords.Common.False;
_ansidres = (int) (0);
_flashcheck = (int) (0);
_qlevelid = (int) (0);
_timercount = (int) (0);
mostCurrent._timelbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_methoduse = new boolean[(int) (4)];
;
mostCurrent._qnopnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._qwinpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_anssttime = 0L;
_anstotaltime = 0L;
_lasttime = 0L;
mostCurrent._mediaplayer1 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._mediaq = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._mediaplayer2 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._imgmedia = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_imgmediaaction = 0;
mostCurrent._qplayer1 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_qplaynow = false;
_flashtimerplay = false;
mostCurrent._pcircle = new com.ralmelin.millionquestions.progresscircle();
_soundaction = (int) (0);
mostCurrent._gifview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_gifcounter = (int) (0);
_gifframeno = (int) (0);
mostCurrent._gifftext = "";
_gifloop = (int) (0);
mostCurrent._vibrate = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_timervalue = (int) (0);
mostCurrent._qnotext = new String[(int) (20)];
java.util.Arrays.fill(mostCurrent._qnotext,"");
;
_subtimertage = 0;
mostCurrent._priceimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._talkimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_talkframeno = (int) (0);
mostCurrent._talktext = "";
_talkcounter = (int) (0);
_firecounter = (int) (0);
mostCurrent._fireimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._phonewake = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
return "";
}
/**
 * First lifeline, usable once per game: it marks itself spent, shows its pressed image, stops
 * mediaplayer1 and plays remove2.mp3 with the talking animation. Two wrong answers disappear only
 * when that sound ends (action 1), and the countdown keeps running meanwhile.
 */
public static String  _imageview1_click() throws Exception{
if (_methoduse[(int) (1)]==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._imageview1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/m1-p.png").getObject()));
mostCurrent._imageview1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_methoduse[(int) (1)] = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._mediaplayer1.IsPlaying()) { 
mostCurrent._mediaplayer1.Stop();};
_imgmediaaction = (int) (1);
mostCurrent._imgmedia.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/remove2.mp3");
mostCurrent._imgmedia.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgmedia.SetVolume((float) (0.8),(float) (0.8));
mostCurrent._imgmedia.Play();
_showtalk(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Second lifeline, usable once per game: it disables all input, stops the countdown and plays
 * pepole.mp3; the audience chart appears when that sound ends (action 2).
 */
public static String  _imageview2_click() throws Exception{
if (_methoduse[(int) (2)]==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._imageview2.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/m2-p.png").getObject()));
mostCurrent._imageview2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_methoduse[(int) (2)] = anywheresoftware.b4a.keywords.Common.True;
_discommand();
if (mostCurrent._mediaplayer1.IsPlaying()) { 
mostCurrent._mediaplayer1.Stop();};
_imgmediaaction = (int) (2);
mostCurrent._imgmedia.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/pepole.mp3");
mostCurrent._imgmedia.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgmedia.SetVolume((float) (0.8),(float) (0.8));
mostCurrent._imgmedia.Play();
_qtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Third lifeline, usable once per game: it stops the countdown and, once changq.mp3 ends (action
 * 3), replaces the question with another one from the same step without moving up the ladder.
 */
public static String  _imageview3_click() throws Exception{
if (_methoduse[(int) (3)]==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._imageview3.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/m3-p.png").getObject()));
mostCurrent._imageview3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_methoduse[(int) (3)] = anywheresoftware.b4a.keywords.Common.True;
_qtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._mediaplayer1.IsPlaying()) { 
mostCurrent._mediaplayer1.Stop();};
_imgmediaaction = (int) (3);
mostCurrent._imgmedia.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/changq.mp3");
mostCurrent._imgmedia.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgmedia.SetVolume((float) (0.8),(float) (0.8));
mostCurrent._imgmedia.Play();
_showtalk(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Ends the game at the player's request, with no once-only guard: it stops the countdown, plays
 * getout.mp3 and starts SubTimer to flash the correct answer; the game finishes when the sound
 * ends (action 4).
 */
public static String  _imageview4_click() throws Exception{
mostCurrent._imageview4.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/m4-p.png").getObject()));
mostCurrent._imageview4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_qtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_flashcheck = (int) (0);
_pnlpress = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._mediaplayer1.IsPlaying()) { 
mostCurrent._mediaplayer1.Stop();};
_imgmediaaction = (int) (4);
mostCurrent._imgmedia.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/getout.mp3");
mostCurrent._imgmedia.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgmedia.SetVolume((float) (0.8),(float) (0.8));
mostCurrent._imgmedia.Play();
_subtimertage = (int) (0);
_subtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Completes whichever lifeline's sound just ended, as chosen by _imgmediaaction.
 */
public static String  _imgmedia_complete() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("ImgMedia_Complete");
switch (_imgmediaaction) {
case 1:
// The talking animation is removed before two wrong answers are hidden.
_showtalk(anywheresoftware.b4a.keywords.Common.False);
_remove2que();
 break;
case 2:
_showcurve();
 break;
// The step stays the same: _getque gets the current _qlevelid, and the new question is marked used
// like any other.
case 3:
_showtalk(anywheresoftware.b4a.keywords.Common.False);
_qtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_flashcheck = (int) (0);
_pnlpress = anywheresoftware.b4a.keywords.Common.False;
_resetlabel();
_getque(_qlevelid);
 break;
case 4:
// Records the last completed step, so ending the game during step 6 records 5. The 2 s busy wait
// runs before the call to myresult's CheckPrice is queued and this activity finishes.
mostCurrent._datasource._finalres = (int) (_qlevelid-1);
mostCurrent._datasource._finaltime = _anstotaltime-_lasttime;
_anstotaltime = (long) (0);
mostCurrent._datasource._iamout = anywheresoftware.b4a.keywords.Common.True;
_delay((int) (2000));
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,(Object)(mostCurrent._myresult.getObject()),"CheckPrice");
mostCurrent._activity.Finish();
 break;
}
;
return "";
}
/**
 * Plays sound/ans<n>.mp3 for the pressed position, for example ans3.mp3 for the third; a load or
 * play failure is logged and ignored, so the press still counts.
 */
public static String  _makeclicksound(int _idnum) throws Exception{
String _myfilename = "";
try {
_myfilename = "ans"+BA.NumberToString(_idnum)+".mp3";
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/"+_myfilename);
mostCurrent._mediaplayer2.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mediaplayer2.SetVolume((float) (0.8),(float) (0.8));
mostCurrent._mediaplayer2.Play();
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.Log("MakeClickSound error");
 };
return "";
}
/**
 * Shows the prize ladder as a centered overlay covering 80% of the screen and starts the audio for
 * the next step. A new panel and image are initialized and added on each call; _qplayer1_complete
 * removes the panel once the audio ends and loads the question.
 */
public static String  _makeqnopnl() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
int _i = 0;
int _myh = 0;
double _t = 0;
int _maxnoqtop = 0;
int _imgleft = 0;
mostCurrent._qnopnl.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._qnopnl.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*0.2/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)*0.2/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*0.8),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)*0.8));
mostCurrent._qnopnl.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"background_208.jpg").getObject()));
// Example: a 720 px tall screen at density 1 gives myh = 576 - 10 = 566, so each of the 15 labels
// is about 37.7 px tall, the first one 5 px down.
_myh = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)*0.8-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_t = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
// one label per prize level, the next level highlighted in red
{
final int step6 = 1;
final int limit6 = (int) (15);
_i = (int) (1) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"");
mostCurrent._qnopnl.AddView((android.view.View)(_lbl1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_t),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (_myh/(double)15));
_t = _t+_myh/(double)15;
_lbl1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbl1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_lbl1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
_lbl1.setText(BA.ObjectToCharSequence(BA.NumberToString(_i)+" "+mostCurrent._qnotext[_i]));
// Step _qlevelid + 1 is the one about to be played: at level 0 step 1 turns red, and after step 5
// is answered correctly step 6 does.
if (_i==_qlevelid+1) { 
_lbl1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);};
 }
};
mostCurrent._priceimg.Initialize(mostCurrent.activityBA,"");
mostCurrent._priceimg.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._priceimg.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fastgorg/gorge1.png").getObject()));
_maxnoqtop = (int) (_myh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// The animated image is 80% as wide as it is tall and centered in the space to the right of the
// 100 dip label column. Example: a 1024-wide panel at density 1 gives maxnoqtop 556, a width of
// 444 and a left of 100 + (1024 - 100 - 444.8) / 2 = 339.
_imgleft = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))+(mostCurrent._qnopnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))-_maxnoqtop*0.8)/(double)2);
mostCurrent._qnopnl.AddView((android.view.View)(mostCurrent._priceimg.getObject()),_imgleft,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_maxnoqtop*0.8),_maxnoqtop);
mostCurrent._priceimg.BringToFront();
// Plays qaudio/<n>.mp3 with n = _qlevelid + 1, for example qaudio/1.mp3 before the first question.
mostCurrent._qplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"qaudio/"+BA.NumberToString(_qlevelid+1)+".mp3");
mostCurrent._qplayer1.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._qplayer1.SetVolume((float) (0.8),(float) (0.8));
_qplaynow = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._qplayer1.Play();
_giftimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * ANDs the colour with a mask that keeps the RGB bits and puts the low 8 bits of the transparency
 * into the alpha byte. For an opaque colour the alpha becomes the transparency: Colors.Blue,
 * 0xFF0000FF, with 230 gives 0xE60000FF.
 */
public static int  _maketransparent(int _color,int _transparency) throws Exception{
if (true) return anywheresoftware.b4a.keywords.Common.Bit.And(_color,anywheresoftware.b4a.keywords.Common.Bit.Or((int) (0xffffff),anywheresoftware.b4a.keywords.Common.Bit.ShiftLeft(_transparency,(int) (24))));
return 0;
}
/**
 * Closes the overlay, shows the ladder again and enables QNoTimer.
 */
public static String  _mbbt_click() throws Exception{
mostCurrent._qwinpnl.RemoveView();
_makeqnopnl();
_qnotimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Moves mediaplayer1's sound state along: after the intro (1) it starts the looping thinking sound
 * (2), and after the time-out sound (100) it records the result and ends the game. A looping
 * player does not report completion, so state 2 never reaches this sub.
 */
public static String  _mediaplayer1_complete() throws Exception{
if (_soundaction==1) { 
_soundaction = (int) (2);
mostCurrent._mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/think.mp3");
mostCurrent._mediaplayer1.setLooping(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mediaplayer1.SetVolume((float) (0.8),(float) (0.8));
mostCurrent._mediaplayer1.Play();
 };
if (_soundaction==100) { 
_soundaction = (int) (0);
// A time-out counts like a wrong answer and records the last completed step, for example 4 when
// time ran out on step 5.
mostCurrent._datasource._finalres = (int) (_qlevelid-1);
mostCurrent._datasource._finaltime = _anstotaltime-_lasttime;
_anstotaltime = (long) (0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,(Object)(mostCurrent._myresult.getObject()),"CheckPrice");
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Runs when the right or wrong sound ends and decides what follows: a correct answer below step 15
 * shows the ladder for the next step, a correct answer at step 15 removes the fireworks and
 * records 15, and a wrong answer records the step below.
 */
public static String  _mediaq_complete() throws Exception{
_flashtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_flashtimerplay = anywheresoftware.b4a.keywords.Common.False;
if (_ansidres==_crrans) { 
if (_qlevelid==15) { 
_mediatimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_firetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._fireimg.RemoveView();
mostCurrent._datasource._finalres = (int) (15);
mostCurrent._datasource._finaltime = _anstotaltime-_lasttime;
_anstotaltime = (long) (0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,(Object)(mostCurrent._myresult.getObject()),"CheckPrice");
mostCurrent._activity.Finish();
 }else {
_makeqnopnl();
 };
 }else {
mostCurrent._datasource._finalres = (int) (_qlevelid-1);
// The recorded time leaves out the last answer. Example: answers taking 12.7 s and 8.2 s give
// _anstotaltime 20 and _lasttime 8, so finaltime is 12.
mostCurrent._datasource._finaltime = _anstotaltime-_lasttime;
_anstotaltime = (long) (0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,(Object)(mostCurrent._myresult.getObject()),"CheckPrice");
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Polled every 100 ms during the winning sound; once playback passes 8000 ms the talking animation
 * is removed and polling stops, while the fireworks go on until the sound ends.
 */
public static String  _mediatimer_tick() throws Exception{
if (mostCurrent._mediaq.getPosition()>8000) { 
_showtalk(anywheresoftware.b4a.keywords.Common.False);
_mediatimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Sets Quse to 1 on the row whose QID is _tqid, which keeps it out of every step's query.
 */
public static String  _modifyqrecord() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mymap = null;
_mymap = new anywheresoftware.b4a.objects.collections.Map();
_mymap.Initialize();
_mymap.Clear();
_mymap.Put((Object)("QID"),(Object)(_tqid));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,_sql1,"Que","Quse",1,_mymap);
return "";
}
/**
 * Press on the first answer; the other three subs do the same for their own positions. Only the
 * first press per question counts: it disables input, marks the choice yellow, stops the countdown
 * and the thinking sound, adds the elapsed time and starts the 2 s CheckTimer pause before the
 * flash.
 */
public static String  _panel1_click() throws Exception{
if (_pnlpress==anywheresoftware.b4a.keywords.Common.False) { 
_makeclicksound((int) (1));
_discommand();
mostCurrent._a1lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panel1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/ansback3-yel.png").getObject()));
_pnlpress = anywheresoftware.b4a.keywords.Common.True;
_ansidres = (int) (1);
_checktimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_qtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._mediaplayer1.IsPlaying()) { 
mostCurrent._mediaplayer1.Stop();};
// Both values are in seconds: the elapsed milliseconds are divided by 1000 as a double, and the
// cast truncates after the addition. Example: answers of 12.7 s and then 8.2 s take the total to
// 12 and then 20.
_anstotaltime = (long) (_anstotaltime+(anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_anssttime)/(double)1000);
_lasttime = (long) ((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_anssttime)/(double)1000);
 };
return "";
}
/**
 * Same steps as _panel1_click for the second position; here input is disabled before the click
 * sound starts.
 */
public static String  _panel2_click() throws Exception{
if (_pnlpress==anywheresoftware.b4a.keywords.Common.False) { 
_discommand();
_makeclicksound((int) (2));
mostCurrent._a2lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panel2.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/ansback3-yel.png").getObject()));
_pnlpress = anywheresoftware.b4a.keywords.Common.True;
_ansidres = (int) (2);
_checktimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_qtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._mediaplayer1.IsPlaying()) { 
mostCurrent._mediaplayer1.Stop();};
_anstotaltime = (long) (_anstotaltime+(anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_anssttime)/(double)1000);
_lasttime = (long) ((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_anssttime)/(double)1000);
 };
return "";
}
/**
 * Same steps as _panel2_click for the third position.
 */
public static String  _panel3_click() throws Exception{
if (_pnlpress==anywheresoftware.b4a.keywords.Common.False) { 
_discommand();
_makeclicksound((int) (3));
mostCurrent._a3lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panel3.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/ansback3-yel.png").getObject()));
_pnlpress = anywheresoftware.b4a.keywords.Common.True;
_ansidres = (int) (3);
_checktimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_qtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._mediaplayer1.IsPlaying()) { 
mostCurrent._mediaplayer1.Stop();};
_anstotaltime = (long) (_anstotaltime+(anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_anssttime)/(double)1000);
_lasttime = (long) ((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_anssttime)/(double)1000);
 };
return "";
}
/**
 * Same steps as _panel2_click for the fourth position.
 */
public static String  _panel4_click() throws Exception{
if (_pnlpress==anywheresoftware.b4a.keywords.Common.False) { 
_discommand();
_makeclicksound((int) (4));
mostCurrent._a4lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panel4.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/ansback3-yel.png").getObject()));
_pnlpress = anywheresoftware.b4a.keywords.Common.True;
_ansidres = (int) (4);
_checktimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_qtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._mediaplayer1.IsPlaying()) { 
mostCurrent._mediaplayer1.Stop();};
_anstotaltime = (long) (_anstotaltime+(anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_anssttime)/(double)1000);
_lasttime = (long) ((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_anssttime)/(double)1000);
 };
return "";
}
/**
 * Creates the process-wide database handle and timer objects; _activity_create initializes them.
 */
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_checktimer = new anywheresoftware.b4a.objects.Timer();
_flashtimer = new anywheresoftware.b4a.objects.Timer();
_qtimer = new anywheresoftware.b4a.objects.Timer();
_qnotimer = new anywheresoftware.b4a.objects.Timer();
_giftimer = new anywheresoftware.b4a.objects.Timer();
_subtimer = new anywheresoftware.b4a.objects.Timer();
_talktimer = new anywheresoftware.b4a.objects.Timer();
_mediatimer = new anywheresoftware.b4a.objects.Timer();
_firetimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * End of the ladder audio: it stops the animation, resets its image, loads the next question and
 * then removes the ladder overlay.
 */
public static String  _qplayer1_complete() throws Exception{
_giftimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._priceimg.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fastgorg/gorge1.png").getObject()));
_getnextq();
mostCurrent._qnopnl.RemoveView();
return "";
}
/**
 * Once per second it counts the label down by one, moves the progress on by 12 (30 ticks reach
 * 360) and switches sounds after half time. At tick 16 the thinking loop (state 2) stops, and from
 * the next tick sound1 loops while nothing else is playing. At tick 30 input is disabled, the
 * timer stops and timeend.mp3 plays with state 100, whose completion ends the game.
 */
public static String  _qtimer_tick() throws Exception{
_timercount = (int) (_timercount+1);
// Each tick parses the label text as a number, so the label must keep holding numeric text.
mostCurrent._timelbl.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._timelbl.getText())-1));
mostCurrent._pcircle._setprogress((int) (12*_timercount));
if (_timercount>(_timervalue/(double)2)) { 
if (_soundaction==2) { 
_soundaction = (int) (0);
mostCurrent._mediaplayer1.Stop();
 }else if(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mediaplayer1.IsPlaying())) { 
mostCurrent._mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/sound1.mp3");
mostCurrent._mediaplayer1.setLooping(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mediaplayer1.SetVolume((float) (0.8),(float) (0.8));
mostCurrent._mediaplayer1.Play();
 };
 };
if (_timercount>=_timervalue) { 
mostCurrent._mediaplayer1.Pause();
_discommand();
_qtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_soundaction = (int) (100);
mostCurrent._mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/timeend.mp3");
mostCurrent._mediaplayer1.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mediaplayer1.SetVolume((float) (0.8),(float) (0.8));
mostCurrent._mediaplayer1.Play();
 };
return "";
}
public static String  _remove2que() throws Exception{
int _myrnd1 = 0;
int _myrnd2 = 0;
// pick two different wrong answers to hide
_myrnd1 = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (5));
// Rnd(1, 5) returns 1 to 4; each draw is repeated until it misses the correct position and, for
// the second, the first pick as well, so the two hidden panels are different wrong answers.
while (!(_myrnd1!=_crrans)) {
_myrnd1 = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (5));
 }
;
_myrnd2 = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (5));
while (!((_myrnd2!=_crrans) && (_myrnd2!=_myrnd1))) {
_myrnd2 = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (5));
 }
;
_removeq(_myrnd1);
_removeq(_myrnd2);
return "";
}
/**
 * Close button of the chart built in _showcurveold: it removes the overlay and re-enables input.
 */
public static String  _removemebt_click() throws Exception{
mostCurrent._qwinpnl.RemoveView();
_enacommand();
return "";
}
/**
 * Hides one answer panel by position; any value outside 1 to 4 does nothing.
 */
public static String  _removeq(int _myid) throws Exception{
switch (_myid) {
case 1:
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 2:
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 3:
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 4:
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
}
;
return "";
}
/**
 * Restores the neutral look of all four answers before a new question: transparent labels, light
 * text (RGB 245, 245, 220), visible panels, default backgrounds and no progress. Panels hidden
 * earlier become visible again until _getque hides empty ones.
 */
public static String  _resetlabel() throws Exception{
mostCurrent._a1lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._a1lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (245),(int) (245),(int) (220)));
mostCurrent._a2lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._a2lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (245),(int) (245),(int) (220)));
mostCurrent._a3lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._a3lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (245),(int) (245),(int) (220)));
mostCurrent._a4lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._a4lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (245),(int) (245),(int) (220)));
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pcircle._clearprogress();
mostCurrent._pcircle._setprogress((int) (0));
mostCurrent._panel1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/ansback3.png").getObject()));
mostCurrent._panel2.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/ansback3.png").getObject()));
mostCurrent._panel3.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/ansback3.png").getObject()));
mostCurrent._panel4.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/ansback3.png").getObject()));
return "";
}
/**
 * Gives a panel a background that changes when pressed, built from two asset images.
 */
public static String  _setpanelback(anywheresoftware.b4a.objects.PanelWrapper _pan,String _regularimg,String _pressedimg) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _sd = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _regular = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _pressed = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _regularbmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pressedbmp = null;
_sd = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_regular = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_pressed = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_regularbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pressedbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_regularbmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_regularimg);
_pressedbmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_pressedimg);
_regular.Initialize((android.graphics.Bitmap)(_regularbmp.getObject()));
_pressed.Initialize((android.graphics.Bitmap)(_pressedbmp.getObject()));
_sd.Initialize();
// The pressed state is added before the catch-all because a state list uses the first entry that
// matches; in the reverse order the pressed image would never show.
_sd.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_pressed.getObject()));
_sd.AddCatchAllState((android.graphics.drawable.Drawable)(_regular.getObject()));
_pan.setBackground((android.graphics.drawable.Drawable)(_sd.getObject()));
return "";
}
/**
 * Audience lifeline view: an overlay covering 80% of the screen, with bars for the four answers on
 * the left half and the audience image plus a close button (BCurve) on the right. The values are
 * drawn once onto the bar panel's canvas.
 */
public static String  _showcurve() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlbars = null;
anywheresoftware.b4a.objects.ImageViewWrapper _myimage = null;
anywheresoftware.b4a.objects.PanelWrapper _pcurve = null;
double _ratio = 0;
int _imgw = 0;
int _imgh = 0;
int _imgleft = 0;
int _imgtop = 0;
double[] _vals = null;
int _i = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
int _barh = 0;
int _bargap = 0;
int _bartop = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _icon = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
int _rectleft = 0;
int _barsbottom = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _qmark = null;
int _qmarkh = 0;
int _qmarkw = 0;
int _qmarktop = 0;
mostCurrent._qwinpnl.Initialize(mostCurrent.activityBA,"QWinpnl");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._qwinpnl.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*0.2/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)*0.2/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*0.8),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)*0.8));
mostCurrent._qwinpnl.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nback1.png").getObject()));
_pnlbars = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbars.Initialize(mostCurrent.activityBA,"pnlBars");
mostCurrent._qwinpnl.AddView((android.view.View)(_pnlbars.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) ((mostCurrent._qwinpnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))/(double)2),(int) (mostCurrent._qwinpnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_myimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_myimage.Initialize(mostCurrent.activityBA,"");
_ratio = 0.8;
// _imgw is 80% of half the panel width. The image is 0.7 of that tall, and the button 0.2 of it.
_imgw = (int) ((mostCurrent._qwinpnl.getWidth()/(double)2)*0.8);
_imgh = (int) (_imgw*0.7);
// Example with a 1024-wide overlay: imgw 409, imgh 286, and a left of (512 - 409) / 2 + 512 = 563.
_imgleft = (int) (((mostCurrent._qwinpnl.getWidth()/(double)2)-_imgw)/(double)2+mostCurrent._qwinpnl.getWidth()/(double)2);
// shrink the audience image and its button until both fit into the right half; until the image is
// placed, _imgtop holds the height that the two need
for (_imgtop = (int) (_imgh+_imgw*0.2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))); !(_imgtop<mostCurrent._qwinpnl.getHeight()*0.9); _imgtop = (int) (_imgh+_imgw*0.2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))) {
// Example with a 400-tall overlay: the 372 needed is not below 360, so the ratio drops to 0.7,
// giving imgw 358, imgh 250 and 326 needed, which fits.
anywheresoftware.b4a.keywords.Common.Log("gg:"+BA.NumberToString(_ratio));
_ratio = _ratio-0.1;
_imgw = (int) ((mostCurrent._qwinpnl.getWidth()/(double)2)*_ratio);
_imgh = (int) (_imgw*0.7);
_imgleft = (int) (((mostCurrent._qwinpnl.getWidth()/(double)2)-_imgw)/(double)2+mostCurrent._qwinpnl.getWidth()/(double)2);
 }
;
// After the loop, _imgtop is the image's top, so that the image, the 5 dip gap and the button are
// centered vertically.
_imgtop = (int) ((mostCurrent._qwinpnl.getHeight()-_imgh-_imgw*0.2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))/(double)2);
_myimage.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/audience.png").getObject()));
_myimage.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._qwinpnl.AddView((android.view.View)(_myimage.getObject()),_imgleft,_imgtop,_imgw,_imgh);
_pcurve = new anywheresoftware.b4a.objects.PanelWrapper();
_pcurve.Initialize(mostCurrent.activityBA,"BCurve");
// The button sits 5 dip below the image, as wide as the image and a fifth of that width tall.
mostCurrent._qwinpnl.AddView((android.view.View)(_pcurve.getObject()),_imgleft,(int) (_myimage.getTop()+_myimage.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_imgw,(int) (_imgw*0.2));
_pcurve.setTag((Object)(1));
_setpanelback(_pcurve,"img/cubt.png","img/cubt-p.png");
_vals = new double[(int) (5)];
;
// the correct answer always gets the biggest share
{
final int step37 = 1;
final int limit37 = (int) (4);
_i = (int) (1) ;
for (;_i <= limit37 ;_i = _i + step37 ) {
if (_i==_crrans) { 
_vals[_i] = (double) (60);}
else {
_vals[_i] = anywheresoftware.b4a.keywords.Common.Rnd((int) (10),(int) (40));};
 }
};
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas.Initialize((android.view.View)(_pnlbars.getObject()));
// Bars use the top 80% of the panel: each is 9.6% of its height, with five equal gaps. Example: a
// 500-tall panel gives bars 48 high and gaps of (400 - 192) / 5 = 41.
_barh = (int) (_pnlbars.getHeight()*0.8*0.12);
_bargap = (int) ((_pnlbars.getHeight()*0.8-_barh*4)/(double)5);
_bartop = _bargap;
{
final int step50 = 1;
final int limit50 = (int) (4);
_i = (int) (1) ;
for (;_i <= limit50 ;_i = _i + step50 ) {
_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_icon.Initialize(mostCurrent.activityBA,"");
_icon.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/n"+BA.NumberToString(_i)+".png").getObject()));
_icon.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnlbars.AddView((android.view.View)(_icon.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_bartop,_barh,_barh);
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rectleft = (int) (_icon.getLeft()+_icon.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_vals[_i]/(double)100));
// A bar's length is its value as a percent of the width to the right of the icon: for a 400-wide
// panel and rectleft 63, a value of 60 gives (400 - 63) * 0.6 = 202.
_rect.Initialize(_rectleft,_bartop,(int) ((_pnlbars.getWidth()-_rectleft)*(_vals[_i]/(double)100))+_rectleft,(int) (_bartop+_barh));
_canvas.DrawRect((android.graphics.Rect)(_rect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Yellow,anywheresoftware.b4a.keywords.Common.True,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_bartop = (int) (_bartop+_barh+_bargap);
 }
};
// In the example _bartop ends at 397 and _barsbottom at 349.
_barsbottom = (int) (_bartop-_barh);
_qmark = new anywheresoftware.b4a.objects.ImageViewWrapper();
_qmark.Initialize(mostCurrent.activityBA,"");
// The question-mark image fills the space below the bars, 3.2 times as wide as it is tall but no
// wider than 90% of the panel. Example at density 1: height 450 - 349 - 5 = 96, width 307, top
// (500 - 349 - 96) / 2 + 349 = 376.
_qmarkh = (int) (_pnlbars.getHeight()*0.9-_barsbottom-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_qmarkw = (int) (_qmarkh*3.2);
if (_qmarkw>_pnlbars.getWidth()*0.9) { 
_qmarkw = (int) (_pnlbars.getWidth()*0.9);};
_qmarktop = (int) ((_pnlbars.getHeight()-_barsbottom-_qmarkh)/(double)2+_barsbottom);
_pnlbars.AddView((android.view.View)(_qmark.getObject()),(int) ((_pnlbars.getWidth()-_qmarkw)/(double)2),_qmarktop,_qmarkw,_qmarkh);
_qmark.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/qmark.png").getObject()));
_qmark.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// Invalidate makes the panel redraw, so the bars drawn on its canvas appear.
_pnlbars.Invalidate();
return "";
}
/**
 * Builds the audience view with the charts module instead: a bar chart of the four values on most
 * of the overlay, fixed title and axis texts, a RemoveMeBt button at the bottom, and vsound1.mp3
 * on mediaplayer1. The values follow the same rule as in _showcurve.
 */
public static String  _showcurveold() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlbars = null;
com.ralmelin.millionquestions.charts._bardata _bdata = null;
double[] _vals = null;
int _i = 0;
com.ralmelin.millionquestions.charts._graph _mygraph = null;
anywheresoftware.b4a.objects.ButtonWrapper _removemebt = null;
mostCurrent._qwinpnl.Initialize(mostCurrent.activityBA,"QWinpnl");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._qwinpnl.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*0.2/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)*0.2/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*0.8),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)*0.8));
mostCurrent._qwinpnl.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"background_208.jpg").getObject()));
_pnlbars = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbars.Initialize(mostCurrent.activityBA,"pnlBars");
mostCurrent._qwinpnl.AddView((android.view.View)(_pnlbars.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._qwinpnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (mostCurrent._qwinpnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
_bdata = new com.ralmelin.millionquestions.charts._bardata();
_i = 0;
_bdata.Initialize();
_bdata.Target = _pnlbars;
_bdata.BarsWidth = (int) (_pnlbars.getWidth()*0.2);
_bdata.Stacked = anywheresoftware.b4a.keywords.Common.False;
// Bar colours get alpha 230 through _maketransparent.
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bdata,_maketransparent(anywheresoftware.b4a.keywords.Common.Colors.Blue,(int) (230)));
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bdata,_maketransparent(anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (230)));
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bdata,_maketransparent(anywheresoftware.b4a.keywords.Common.Colors.Yellow,(int) (230)));
_vals = new double[(int) (5)];
;
{
final int step29 = 1;
final int limit29 = (int) (4);
_i = (int) (1) ;
for (;_i <= limit29 ;_i = _i + step29 ) {
if (_i==_crrans) { 
_vals[_i] = (double) (60);}
else {
_vals[_i] = anywheresoftware.b4a.keywords.Common.Rnd((int) (10),(int) (40));};
 }
};
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bdata,"1",new float[]{(float) (_vals[(int) (1)])});
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bdata,"2",new float[]{(float) (_vals[(int) (2)])});
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bdata,"3",new float[]{(float) (_vals[(int) (3)])});
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bdata,"4",new float[]{(float) (_vals[(int) (4)])});
_mygraph = new com.ralmelin.millionquestions.charts._graph();
_mygraph.Initialize();
_mygraph.Title = "\u0627\u062c\u0627\u0628\u0629 \u0627\u0644\u062c\u0645\u0647\u0648\u0631";
_mygraph.XAxis = "\u0631\u0642\u0645 \u0627\u0644\u0633\u0624\u0627\u0644";
_mygraph.YAxis = "\u0627\u0644\u0627\u062c\u0627\u0628\u0627\u062a";
_mygraph.YStart = (float) (0);
_mygraph.YEnd = (float) (100);
_mygraph.YInterval = (float) (10);
_mygraph.AxisColor = anywheresoftware.b4a.keywords.Common.Colors.Black;
mostCurrent._charts._drawbarschart(mostCurrent.activityBA,_mygraph,_bdata,anywheresoftware.b4a.keywords.Common.Colors.Gray);
_removemebt = new anywheresoftware.b4a.objects.ButtonWrapper();
_removemebt.Initialize(mostCurrent.activityBA,"RemoveMeBt");
_removemebt.setText(BA.ObjectToCharSequence("\u0625\u0636\u063a\u0637 \u0644\u0644\u0627\u0633\u062a\u0645\u0631\u0627\u0631"));
mostCurrent._qwinpnl.AddView((android.view.View)(_removemebt.getObject()),(int) (mostCurrent._qwinpnl.getWidth()*0.4/(double)2),(int) (mostCurrent._qwinpnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (mostCurrent._qwinpnl.getWidth()*0.6),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_removemebt.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/vsound1.mp3");
mostCurrent._mediaplayer1.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mediaplayer1.SetVolume((float) (0.8),(float) (0.8));
mostCurrent._mediaplayer1.Play();
return "";
}
/**
 * With true, it adds a centered image 90% of the screen height tall and 0.9 times that wide, and
 * starts TalkTimer on the gorge frames; with false, it stops the timer and removes the image. Each
 * true call initializes a new image view, so callers follow it with a false call, and errors are
 * logged and stop the timer.
 */
public static String  _showtalk(boolean _talkflag) throws Exception{
float _pwidth = 0f;
float _pheight = 0f;
try {
_pheight = (float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)*0.9);
// Example: on a 720 px tall screen the image is 648 high and 583 wide.
_pwidth = (float) (_pheight*0.9);
if (_talkflag==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._talkimg.Initialize(mostCurrent.activityBA,"");
mostCurrent._talkimg.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._talkimg.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fastgorg/gorge1.png").getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._talkimg.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_pwidth)/(double)2),(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_pheight)/(double)2),(int) (_pwidth),(int) (_pheight));
mostCurrent._talkimg.BringToFront();
_talkframeno = (int) (7);
mostCurrent._talktext = "gorge";
_talktimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_talktimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._talkimg.RemoveView();
 };
 } 
       catch (Exception e26) {
			processBA.setLastException(e26);
anywheresoftware.b4a.keywords.Common.Log("Talk error");
_talktimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Same toggle as _flashanswer, driven by _subtimertage: even gives blue on red and odd gives black
 * on yellow. The first tick passes 0, so this flash starts red.
 */
public static String  _subflashanswer(anywheresoftware.b4a.objects.LabelWrapper _mylabel,anywheresoftware.b4a.objects.PanelWrapper _mypanel) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Floor(_subtimertage/(double)2)==_subtimertage/(double)2) { 
_mylabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_mypanel.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/ansback3-red.png").getObject()));
 }else {
_mylabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_mypanel.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/ansback3-yel.png").getObject()));
 };
return "";
}
/**
 * Flashes the correct answer every 500 ms after the game is ended early: counter values 0 to 10
 * each flash once, and after the eleventh tick the timer stops and the counter resets, about 5.5 s
 * in.
 */
public static String  _subtimer_tick() throws Exception{
switch (_crrans) {
case 1:
_subflashanswer(mostCurrent._a1lbl,mostCurrent._panel1);
 break;
case 2:
_subflashanswer(mostCurrent._a2lbl,mostCurrent._panel2);
 break;
case 3:
_subflashanswer(mostCurrent._a3lbl,mostCurrent._panel3);
 break;
case 4:
_subflashanswer(mostCurrent._a4lbl,mostCurrent._panel4);
 break;
}
;
anywheresoftware.b4a.keywords.Common.Log("Timer:"+BA.NumberToString(_subtimertage));
_subtimertage = (int) (_subtimertage+1);
if (_subtimertage>10) { 
_subtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_subtimertage = (int) (0);};
return "";
}
/**
 * Same frame cycle as _giftimer_tick, applied to the talking image: with 7 frames the ticks show 1
 * to 7, then frame 1 again with a reset. Any failure is logged and the timer keeps running.
 */
public static String  _talktimer_tick() throws Exception{
try {
_talkcounter = (int) (_talkcounter+1);
if (_talkcounter>_talkframeno) { 
mostCurrent._talkimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fastgorg/"+_talktext+"1.png").getObject()));
_talkcounter = (int) (0);
 }else {
mostCurrent._talkimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fastgorg/"+_talktext+BA.NumberToString(_talkcounter)+".png").getObject()));
 };
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.Log("Talk error");
 };
return "";
}
}
