/*
 * Runs the game's start screen: an Android activity that passes its lifecycle callbacks, key
 * presses and menu taps to named event subs through a process-wide BA, and builds a logo, four
 * image buttons, a banner ad, an intro sound and a timed star animation. onCreate sets up the
 * window and lets WaitForLayout poll until the root layout has a size. afterFirstLayout then
 * creates the activity BA, runs the once-per-process globals for every module and then this
 * activity's globals, and raises activity_create followed by activity_resume. Static fields
 * (timers, animation counters, mostCurrent) outlive activity instances, while the instance fields
 * are rebuilt by _globals on every creation. Button taps are routed by panel tag in _btpan1_click
 * to other activities, a score dialog or a share intent.
 */
package com.ralmelin.millionquestions;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The live instance: set in onCreate and onResume and cleared in onPause, so it is null while
	 * the screen is paused. Static event subs reach the instance fields only through it.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout, so later pending runs of it
	 * return at once. onCreate resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It is passed to that
	 * event as FirstTime and also decides whether onCreate builds processBA.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run the module globals only once per process, however many
     * activity instances are created.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to the last instance that paused without finishing; the next onCreate
     * finishes it if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of looking up activity_keypress: null means not yet checked, so the sub table
     * is searched on the first key press only. onKeyUpSubExist works the same way for
     * activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static boolean isAnyActivityVisible() {
        // True while any of the six activities has a current, unpaused instance, since each clears
        // its mostCurrent on pause. The non-short-circuit | evaluates every operand but gives the
        // same result as ||.
        return  mostCurrent != null |   qshow.mostCurrent != null |   myresult.mostCurrent != null |   swscore.mostCurrent != null |   gamehelp.mostCurrent != null |   showwiners.mostCurrent != null;
    }

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA and the table of event subs from
        // this class. Later creations reuse it and instead finish a stale previous instance.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.ralmelin.millionquestions", "com.ralmelin.millionquestions.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // Drops the old activity BA reference so nothing reaches the previous instance's views
        // until afterFirstLayout stores a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted only when this call returns true; it starts 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then pins the layout params
	 * to the measured size, so percentage sizes computed in activity_create use the real screen
	 * area, and starts the rest of creation. It stops quietly if the activity has paused in the
	 * meantime.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation, run once the layout is measured. It returns early if another
	 * instance has become current since the poll was posted.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ralmelin.millionquestions", "com.ralmelin.millionquestions.main");
        
        // Shared BA now points weakly at this activity's BA, so a finished activity can still be
        // garbage collected.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at zero for each new activity's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.ralmelin.millionquestions.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must run before the activity globals and before activity_create, because
        // the create sub uses the static timers that _process_globals allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has run, so that sub sees FirstTime true exactly once
		// per process.
		isFirst = false;
		// activity_create may have led to another instance becoming current. In that case the
		// resume event is skipped for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is invalidated by reflection so that items added during
        // activity_create appear. Any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects menu items until onCreateOptionsMenu turns them into platform menu entries; the
	 * list is created lazily on the first add.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only if an activity_actionbarhomeclick sub
            // exists. It is called by reflection and any failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu entirely. With no collected items the
        // method returns false and no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul so they match the lowercased sub names, e.g.
			// menuPrivacy raises menuprivacy_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action-bar home icon is consumed here. Other items are left to the listeners set in
    // onCreateOptionsMenu.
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
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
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
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// With a keypress sub on API 18 and later, Back is consumed at once and the sub runs later
		// through a posted HandleKeyDelayed. Other keys run the sub now and fall through to the
		// default handling only when it returns false.
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress. A true or null result consumes the key. A false result on Back
		 * finishes the activity, and on other keys lets the default handling run.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause during the layout wait
        // raises no pause event.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing tells a user close (Back or finish) apart from a system pause and is passed
        // to activity_pause as UserClosed.
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a pause without finishing keeps a reference, which the next onCreate uses to finish
        // this instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted instead of raised here, so it runs after the current
        // lifecycle step. The first resume after creation comes from afterFirstLayout.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later, but only if the same instance is still current when it runs.
     * The weak reference keeps a pending message from holding a destroyed activity.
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
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to the BA first, then to any onactivityresult hook with the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising the globals event runs _globals, which recreates this instance's view and player
		// wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}



/**
 * Instance fields are rebuilt by _globals for each new activity. The static ones below keep their
 * values across activity instances for the life of the process.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.Timer _motiontimer = null;
public static anywheresoftware.b4a.objects.Timer _timer2 = null;
public static int _motionid = 0;
public static int _motionwidth = 0;
public static int _motionheight = 0;
public static boolean _motionstart = false;
public static int _motionx = 0;
public static int _motiony = 0;
public static int _motionwh = 0;
public static int _imgstep = 0;
public static boolean _imgdir = false;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public b4a.lib.startappplus.StartAppPlus _myadsource = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _soundctl1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _motionimg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _qwinpnl = null;
public com.ralmelin.millionquestions.qshow _qshow = null;
public com.ralmelin.millionquestions.myresult _myresult = null;
public com.ralmelin.millionquestions.dbutils _dbutils = null;
public com.ralmelin.millionquestions.swscore _swscore = null;
public com.ralmelin.millionquestions.statemanager _statemanager = null;
public com.ralmelin.millionquestions.datasource _datasource = null;
public com.ralmelin.millionquestions.charts _charts = null;
public com.ralmelin.millionquestions.gamehelp _gamehelp = null;
public com.ralmelin.millionquestions.showwiners _showwiners = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
double _screenwidth = 0;
String _adleft = "";
// The background and title are set before the logo and buttons are added, so those are drawn over
// the background.
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"newb1.jpg").getObject()));
mostCurrent._activity.setTitle("مسابقة المليون");
// The question database ships in the assets and is copied out once
if (!anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"quz.db")) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"quz.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"quz.db");
 };
_adjustview();
mostCurrent._soundctl1.Initialize2(processBA,"SoundCtl1");
mostCurrent._soundctl1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/intro.mp3");
mostCurrent._soundctl1.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._soundctl1.SetVolume((float) (0.8),(float) (0.8));
if (_firsttime) { 
mostCurrent._soundctl1.Play();};
// Full screen size in pixels, used by the star animation to choose random positions.
_motionwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA);
_motionheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA);
// Only the first creation in the process sets up the star timer, at 500 ms per tick and disabled;
// activity_resume enables it. Later creations keep the same timer, and _motionimg, renewed by
// _globals, is initialised lazily in the tick.
if (!_motiontimer.IsInitialized()) { 
_motiontimer.Initialize(processBA,"MotionTimer",(long) (1000/2));
_motiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_motionstart = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._motionimg.Initialize(mostCurrent.activityBA,"");
 };
// Timer2 is initialised again on every creation; the shown code never enables it.
_timer2.Initialize(processBA,"Timer2",(long) (50));
// Horizontal offset that centres the banner, never negative
_screenwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA);
// With a 1080 px wide screen at density 3, the 320 dip banner is 960 px, so the left edge is
// (1080-960)/2 = 60. On a 720 px screen the result would be -120, which is clamped to 0.
_adleft = BA.NumberToString((_screenwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)))/(double)2);
if ((double)(Double.parseDouble(_adleft))<0) { 
_adleft = BA.NumberToString(0);};
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","ca-app-pub-0000000000000000/0000000000");
// The banner is 320x50 dip, placed at the bottom edge: its top is the full height minus 50 dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int)(Double.parseDouble(_adleft)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview1.LoadAd();
mostCurrent._myadsource.Initialize(mostCurrent.activityBA,"YOUR_DEVELOPER_ID","YOUR_APP_ID");
mostCurrent._myadsource.ShowSlider();
mostCurrent._myadsource.ShowSplash2(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._activity.getTitle()));
// The menu item's event name is menuPrivacy, which leads to _menuprivacy_click.
mostCurrent._activity.AddMenuItem("سياسة الخصوصية","menuPrivacy");
return "";
}
/**
 * The sound is released only when the user closes the activity. The star timer always stops.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
mostCurrent._soundctl1.Release();};
_motiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Restarts the star animation that activity_pause stopped. This sub also runs right after each
 * activity_create.
 */
public static String  _activity_resume() throws Exception{
_motiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Lays out the logo and four button panels from the screen size. It is called once from
 * activity_create.
 */
public static String  _adjustview() throws Exception{
double _edge = 0;
double _lx = 0;
double _ly = 0;
anywheresoftware.b4a.objects.PanelWrapper _pan1 = null;
double _yy = 0;
double _hh = 0;
double _ww = 0;
double _panh = 0;
int _i = 0;
// Logo on the left half of the screen
_edge = (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2)*0.7;
_lx = (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2)*0.3/(double)2;
_ly = (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_edge)/(double)2;
mostCurrent._img1.Initialize(mostCurrent.activityBA,"");
mostCurrent._img1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mlogo.png").getObject()));
mostCurrent._img1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img1.getObject()),(int) _lx,(int) _ly,(int) _edge,(int) _edge);
// Column of menu buttons centred on the right half
_yy = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4));
// Buttons are 80% of the half width and 22% of that tall. On a 1080x1920 screen at density 3: hh =
// 432, ww = 54+540 = 594, panh = 95.04, gap = 12 px, and the first top is (1920-380.16-48)/2 =
// 745.92.
_hh = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2*0.8;
_ww = (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2-_hh)/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2;
_panh = 0.22*_hh;
_ly = (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(4*_panh)-(4*_yy))/(double)2;
{
final int step31 = 1;
final int limit31 = 4;
// Runs for i = 1 to 4. Each panel is placed at the current top, and then the top moves down by one
// panel height plus the gap.
for (_i = 1 ; (step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31); _i = ((int)(0 + _i + step31))  ) {
_pan1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pan1.Initialize(mostCurrent.activityBA,"BtPan1");
mostCurrent._activity.AddView((android.view.View)(_pan1.getObject()),(int) _ww,(int) _ly,(int) _hh,(int) _panh);
_ly = _ly+_panh+_yy;
// The tag carries the button number that _btpan1_click uses to choose its action.
_pan1.setTag((Object)(_i));
switch (_i) {
case 1: {
_setpanelback(_pan1,"img/bt1.png","img/bt1-p.png");
 break; }
case 2: {
_setpanelback(_pan1,"img/bt2.png","img/bt2-p.png");
 break; }
case 3: {
_setpanelback(_pan1,"img/bt3.png","img/bt3-p.png");
 break; }
case 4: {
_setpanelback(_pan1,"img/bt4.png","img/bt4-p.png");
 break; }
case 5: {
_setpanelback(_pan1,"img/bt5.png","img/bt5-p.png");
 break; }
}
;
 }
};
return "";
}
/**
 * BCurve is the event name of the button under the audience picture in _showcurve, so tapping it
 * closes the whole popup panel.
 */
public static String  _bcurve_click() throws Exception{
mostCurrent._qwinpnl.RemoveView();
return "";
}
public static String  _btpan1_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan1 = null;
_pan1 = new anywheresoftware.b4a.objects.PanelWrapper();
// Sender is the panel that was tapped, since all four buttons share the BtPan1 event name.
_pan1.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_pan1.getTag()));
// switchObjectToInt returns the index of the matching value, so tag 1 gives case 0 and opens
// qshow, tag 2 the score choice, tag 3 gamehelp and tag 4 the share intent.
switch (BA.switchObjectToInt(_pan1.getTag(),(int)(1),(int)(2),(int)(3),(int)(4))) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._qshow.getObject()));
 break; }
case 1: {
_selectscore();
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._gamehelp.getObject()));
 break; }
case 3: {
_sharegame();
 break; }
}
;
return "";
}
/**
 * Runs on every activity creation through initializeGlobals. It makes new wrappers for this
 * instance's views and the player and resets the animation counters, but it does not touch the
 * static timers.
 */
public static String  _globals() throws Exception{
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._myadsource = new b4a.lib.startappplus.StartAppPlus();
mostCurrent._soundctl1 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_motionid = 0;
_motionwidth = 0;
_motionheight = 0;
_motionstart = false;
_motionx = 0;
_motiony = 0;
_motionwh = 0;
mostCurrent._motionimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgstep = 0;
_imgdir = false;
mostCurrent._qwinpnl = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Opens the privacy document in a viewer. If starting the activity throws, the error is logged and
 * the screen stays as it is.
 */
public static String  _menuprivacy_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
try { 
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"https://docs.google.com/document/d/YOUR_DOCUMENT_ID/pub");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Sets the final result to 10 in datasource and asks myresult to run CheckPrice. CallSubDelayed
 * delivers the call once myresult can receive it.
 */
public static String  _menutest_click() throws Exception{
mostCurrent._datasource._finalres = (int) (10);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,(Object)(mostCurrent._myresult.getObject()),"CheckPrice");
return "";
}
/**
 * Sets the win value to 32000 in datasource and opens the swscore screen.
 */
public static String  _menutest2_click() throws Exception{
mostCurrent._datasource._winvalue = (float) (32000);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._swscore.getObject()));
return "";
}
public static String  _mnushare_click() throws Exception{
return "";
}
public static String  _motiontimer_tick() throws Exception{
// Plays the star animation (stars/e1..e9) at a random spot, one frame per tick
try { 
// _globals gives each new activity an uninitialised image wrapper, while the timer setup in
// activity_create runs only once per process, so the image is initialised here when needed.
if (!mostCurrent._motionimg.IsInitialized()) { 
mostCurrent._motionimg.Initialize(mostCurrent.activityBA,"");};
if (_motionstart==anywheresoftware.b4a.keywords.Common.False) { 
_motionstart = anywheresoftware.b4a.keywords.Common.True;
// The position is random within 10% to 90% of each screen dimension and the size is 20% of the
// width. On 1080 px, x is between 108 and 972 and the image is 216 px square.
_motionx = anywheresoftware.b4a.keywords.Common.Rnd((int) (_motionwidth*0.1),(int) (_motionwidth*0.9));
_motiony = anywheresoftware.b4a.keywords.Common.Rnd((int) (_motionheight*0.1),(int) (_motionheight*0.9));
_motionwh = (int) (_motionwidth*0.2);
// The image is removed from any earlier parent before it is added again, since a view can have
// only one parent.
mostCurrent._motionimg.RemoveView();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._motionimg.getObject()),_motionx,_motiony,_motionwh,_motionwh);
mostCurrent._motionimg.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._motionimg.BringToFront();
_motionid = (int) (1);
mostCurrent._motionimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stars/e"+BA.NumberToString(_motionid)+".png").getObject()));
 }else {
// Ticks 2 to 9 show frames e2 to e9. On tick 10 the id becomes 10, the image hides and the cycle
// flag resets, so tick 11 starts a new burst: one cycle every 10 ticks, or 5 s at 500 ms.
_motionid = (int) (_motionid+1);
if (_motionid>9) { 
_motionstart = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._motionimg.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
mostCurrent._motionimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stars/e"+BA.NumberToString(_motionid)+".png").getObject()));
 };
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
 };
return "";
}
/**
 * Runs the process globals of this module and every other module once per process, in a fixed
 * order. A checked exception from any of them is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        _process_globals();
qshow._process_globals();
myresult._process_globals();
dbutils._process_globals();
swscore._process_globals();
statemanager._process_globals();
datasource._process_globals();
charts._process_globals();
gamehelp._process_globals();
showwiners._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Creates the two static timers once per process. activity_create initialises them later.
 */
public static String  _process_globals() throws Exception{
_motiontimer = new anywheresoftware.b4a.objects.Timer();
_timer2 = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _selectscore() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _n = 0;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)("النتائج المسجلة على الانترنت"));
_lst.Add((Object)("النتائج المسجلة على الهاتف"));
_n = anywheresoftware.b4a.keywords.Common.InputList(_lst,"خيارات عرض النتائج",(int) (0),mostCurrent.activityBA);
// The dialog returns the chosen index, or a negative value such as CANCEL when dismissed. Index 0
// opens swscore and index 1 opens showwiners.
if (_n==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL || _n<0) { 
if (true) return "";};
if (_n==0) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._swscore.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._showwiners.getObject()));
 };
return "";
}
/**
 * Gives a panel a background that shows pressedImg while it is pressed and regularImg otherwise.
 * Both images are loaded from the assets.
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
// The catch-all state is added after the pressed state so the pressed state is matched first.
_sd.AddCatchAllState((android.graphics.drawable.Drawable)(_regular.getObject()));
_pan.setBackground((android.graphics.drawable.Drawable)(_sd.getObject()));
return "";
}
/**
 * Shares the invite text together with the logo image. The logo is first copied from the assets to
 * the internal cache, because assets have no file path a provider can serve.
 */
public static String  _sharegame() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
String _st = "";
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_st = "حمل لعبة مسابقة المليون وتحدى اصدقائك لتعرف من الاقوى فى المعلومات"+"\n"+"https://play.google.com/store/apps/details?id=com.ralmelin.millionquestions";
_in.Initialize(_in.ACTION_SEND,"");
_in.SetType("*/*");
_in.PutExtra("android.intent.extra.TEXT",(Object)(_st));
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mlogo.png",anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"mlogo.png");
_uri.setObject((android.net.Uri)(fileprovider._getfileuri(mostCurrent.activityBA,"mlogo.png")));
_in.PutExtra("android.intent.extra.STREAM",(Object)(_uri.getObject()));
_in.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
return "";
}
/**
 * Shares the store link for the given package with a caption, through a chooser dialog. If
 * starting it throws, a message box is shown.
 */
public static String  _sharemyapk(String _myapp,String _myname) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _shareit = null;
_shareit = new anywheresoftware.b4a.objects.IntentWrapper();
try { 
_shareit.Initialize("android.intent.action.SEND","");
_shareit.SetType("text/plain");
_shareit.PutExtra("android.intent.extra.TEXT",(Object)(_myname+"\n"+"https://play.google.com/store/apps/details?id="+_myapp));
_shareit.WrapAsIntentChooser("شارك");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_shareit.getObject()));
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.Msgbox("تعذر المشاركة من فضلك حاول مرة أخرى","مشاركة",mostCurrent.activityBA);
 };
return "";
}
/**
 * Builds a popup that covers 80% of the screen with a 10% margin. The left half holds four bars
 * drawn on a canvas and the right half an audience picture with a button under it that closes the
 * popup.
 */
public static String  _showcurve() throws Exception{
int _imgw = 0;
int _imgh = 0;
double _ratio = 0;
int _imgleft = 0;
int _imgtop = 0;
int _hneed = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlbars = null;
anywheresoftware.b4a.objects.PanelWrapper _pcurve = null;
double[] _vals = null;
int _i = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
int _hsqr = 0;
int _topr = 0;
int _py = 0;
int _lx = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _lb = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rct = null;
mostCurrent._qwinpnl.Initialize(mostCurrent.activityBA,"QWinpnl");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._qwinpnl.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*0.2/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)*0.2/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*0.8),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)*0.8));
mostCurrent._qwinpnl.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nback1.png").getObject()));
_pnlbars = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbars.Initialize(mostCurrent.activityBA,"pnlBars");
// The bar panel sits 5 dip in from the edges and is half the popup width minus 10 dip wide.
mostCurrent._qwinpnl.AddView((android.view.View)(_pnlbars.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) ((mostCurrent._qwinpnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))/(double)2),(int) (mostCurrent._qwinpnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
// The starting ratio makes the picture 80% of the half width, with a height of 70% of its width.
_ratio = 0.8;
// With a 864 px panel: half = 432, imgw = 345, imgh = 241, imgleft = (432-345)/2+432 = 475.
_imgw = (int) (mostCurrent._qwinpnl.getWidth()/(double)2*0.8);
_imgh = (int) (_imgw*0.7);
_imgleft = (int) ((mostCurrent._qwinpnl.getWidth()/(double)2-_imgw)/(double)2+mostCurrent._qwinpnl.getWidth()/(double)2);
// Needed height is the image, the button (20% of imgw) and a 5 dip gap.
_hneed = (int) (_imgh+_imgw*0.2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// Shrink the image until it and the button below fit into 90% of the window height
while (!(_hneed<mostCurrent._qwinpnl.getHeight()*0.9)) {
anywheresoftware.b4a.keywords.Common.Log("gg:"+BA.NumberToString(_ratio));
// Each pass lowers the ratio by 0.1 and computes all sizes again. The gg log line records the
// ratio in use before each reduction.
_ratio = _ratio-0.1;
_imgw = (int) (mostCurrent._qwinpnl.getWidth()/(double)2*_ratio);
_imgh = (int) (_imgw*0.7);
_imgleft = (int) ((mostCurrent._qwinpnl.getWidth()/(double)2-_imgw)/(double)2+mostCurrent._qwinpnl.getWidth()/(double)2);
_hneed = (int) (_imgh+_imgw*0.2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 }
;
// The picture and button are centred vertically as one block, with the leftover height split
// equally above and below.
_imgtop = (int) ((mostCurrent._qwinpnl.getHeight()-_imgh-_imgw*0.2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))/(double)2);
_img.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/audience.png").getObject()));
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._qwinpnl.AddView((android.view.View)(_img.getObject()),_imgleft,_imgtop,_imgw,_imgh);
_pcurve = new anywheresoftware.b4a.objects.PanelWrapper();
_pcurve.Initialize(mostCurrent.activityBA,"BCurve");
mostCurrent._qwinpnl.AddView((android.view.View)(_pcurve.getObject()),_imgleft,(int) (_img.getTop()+_img.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_imgw,(int) (_imgw*0.2));
// The button gets background images through _setpanelback; its BCurve event closes the popup.
_pcurve.setTag((Object)(1));
_setpanelback(_pcurve,"img/CuBt.png","img/CuBt-p.png");
_vals = new double[(int) (5)];
;
{
final int step26 = 1;
final int limit26 = 4;
// Only indices 1 to 4 are filled. The first bar is always 60 and the other three are random,
// between 10 and 40.
for (_i = 1 ; (step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26); _i = ((int)(0 + _i + step26)) ) {
if (_i==1) { 
_vals[_i] = 60;}
else {
_vals[_i] = anywheresoftware.b4a.keywords.Common.Rnd((int) (10),(int) (40));};
 }
};
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cv.Initialize((android.view.View)(_pnlbars.getObject()));
_hsqr = (int) (_pnlbars.getHeight()*0.12);
// Four squares each 12% of the panel height, with the rest split into five equal gaps. At 1000 px:
// hsqr = 120 and topr = 104, so rows start at 104, 328, 552 and 776, and the last ends 104 px from
// the bottom.
_topr = (int) ((_pnlbars.getHeight()-_hsqr*4)/(double)5);
_py = _topr;
// One numbered label and a yellow bar per answer
{
final int step61 = 1;
final int limit61 = 4;
for (_i = 1 ; (step61 > 0 && _i <= limit61) || (step61 < 0 && _i >= limit61); _i = ((int)(0 + _i + step61)) ) {
_lb = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lb.Initialize(mostCurrent.activityBA,"");
_lb.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/n"+BA.NumberToString(_i)+".png").getObject()));
_lb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_pnlbars.AddView((android.view.View)(_lb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_py,_hsqr,_hsqr);
_rct = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_lx = (int) (_lb.getLeft()+_lb.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_vals[_i]/(double)100));
// The bar starts 5 dip right of the number label and fills vals/100 of the remaining width. A
// value of 60 on 400 px of remaining width draws 240 px.
_rct.Initialize(_lx,_py,(int) ((_pnlbars.getWidth()-_lx)*(_vals[_i]/(double)100))+_lx,(int) (_py+_hsqr));
_cv.DrawRect((android.graphics.Rect)(_rct.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Yellow,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_py = (int) (_py+_hsqr+_topr);
 }
};
// The canvas draws into the panel's background, so the panel is invalidated once after all bars
// are drawn to show them.
_pnlbars.Invalidate();
return "";
}
public static String  _timer2_tick() throws Exception{
try { 
// Each tick grows, or in the reverse phase shrinks, the logo width by imgstep dip, moving its left
// edge by half as much so it stays centred. Ten growing ticks add 1+2+...+10 = 55 dip, and the
// next ten take the same back.
_imgstep = (int) (_imgstep+1);
if (_imgdir==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._img1.setWidth((int) (mostCurrent._img1.getWidth()+_imgstep*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
mostCurrent._img1.setHeight((int) (mostCurrent._img1.getHeight()+_imgstep*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
mostCurrent._img1.setLeft((int) (mostCurrent._img1.getLeft()-(_imgstep*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))/(double)2));
mostCurrent._img1.setHeight((int) (mostCurrent._img1.getHeight()-(_imgstep*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))/(double)2));
// At step 10 the counter resets and the direction flips, so the growing and shrinking phases
// alternate every ten ticks.
if (_imgstep==10) { 
_imgstep = (int) (0);
_imgdir = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
mostCurrent._img1.setWidth((int) (mostCurrent._img1.getWidth()-_imgstep*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
mostCurrent._img1.setHeight((int) (mostCurrent._img1.getHeight()-_imgstep*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
mostCurrent._img1.setLeft((int) (mostCurrent._img1.getLeft()+(_imgstep*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))/(double)2));
mostCurrent._img1.setHeight((int) (mostCurrent._img1.getHeight()+(_imgstep*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))/(double)2));
if (_imgstep==10) { 
_imgstep = (int) (0);
_imgdir = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
 };
return "";
}
}
