/*
 * Shows the results saved on the phone. It is an Android activity hosting the B4A runtime,
 * followed by its event subs. onCreate sets up a process-wide BA once and waits for the first
 * layout. afterFirstLayout then builds the activity BA and raises globals, activity_create and
 * activity_resume, which reach the subs at the bottom. activity_create opens quz.db through the
 * shared _sql1 if needed, styles the labels and calls _fillwinners, which reads the result table
 * and writes it as a ranked list. The statics mostCurrent, isFirst and previousOne decide which
 * instance gets events.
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class showwiners extends Activity implements B4AActivity{
	/**
	 * The instance that events go to. It is set in onCreate and onResume, cleared in onPause, and
	 * used by the static subs below.
	 */
	public static showwiners mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process. It also decides whether onCreate builds
	 * processBA.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * One per process and reused by every instance. All events and hooks pass through it.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout. onResume checks this to tell a fresh creation from a
	 * return.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Collected by addMenuItem for onCreateOptionsMenu, and null if nothing was added.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak, so holding a paused instance here does not stop it from being collected.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null until the first key event, then caches whether the sub exists.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The first creation builds processBA and loads this class's subs into its event table.
        // Later ones reuse it.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.ralmelin.millionquestions", "com.ralmelin.millionquestions.showwiners");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (showwiners).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        // requestFeature must run before setContentView below, or Android throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        
		// Set before layout so WaitForLayout and afterFirstLayout can tell whether this instance
		// is still current.
		mostCurrent = this;
        // Cleared here and set again in afterFirstLayout; in between, the shared process BA holds
        // no activity BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for each creation so the new WaitForLayout does not return at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted here only when the starter helper returns true. On false it
        // stays with the helper, which received it as an argument.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Checks the root layout until it has been measured, then calls afterFirstLayout on the
	 * current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// afterFirstLayout keeps this from running twice for one creation. A null mostCurrent
			// means the activity paused before its first layout.
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the root layout has not been measured yet, so the check re-posts
            // itself every 5 ms until it has a size.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the root layout's params to its first measured width and height.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become mostCurrent while this one waited for layout; only the
        // current one builds its BA.
        if (this != mostCurrent)
			return;
		// Links this instance and its layout to the shared processBA, so the screen's views and
		// events run through it.
		activityBA = new BA(this, layout, processBA, "com.ralmelin.millionquestions", "com.ralmelin.millionquestions.showwiners");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity BA.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        // Wraps the activity under the event prefix activity, which the activity_* sub names below
        // match.
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode: SHELL is raised on the first creation, CREATE with this instance's
        // objects, then _activity is rebound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.ralmelin.millionquestions.showwiners", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, then this activity's globals. _globals creates the view
        // wrappers that activity_create uses, so it must run before that event.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (showwiners) Create, isFirst = " + isFirst + " **");
        // isFirst reaches the sub as its _firsttime argument.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is cleared only after activity_create, so that event sees true once per process.
		// Every later onCreate sees false and finishes the instance held in previousOne.
		isFirst = false;
		// Checked again after activity_create. If this instance is no longer mostCurrent, resume
		// is not raised here.
		if (this != mostCurrent)
			return;
        // The first resume is raised directly here, since onResume ran while activityBA was still
        // null and posted nothing.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (showwiners) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection because invalidateOptionsMenu exists only from API 11. It
        // rebuilds the menu after activity_create may have added items.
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
            // The Home button is enabled only when activity_actionbarhomeclick exists. Reflection
            // keeps this off older APIs without ActionBar, and failures are only logged.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		} 
        // A true return from the hook means it built the menu, so menuItems are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no items and no hook result shows no menu.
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
			// Event names are lower-cased with BA.cul. A click raises "<name>_click" with the item
			// title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	@Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Home clicks on the action bar raise activity_actionbarhomeclick, and other items go to
        // super.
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
    // Returns true so the menu is shown after the hook has had a chance to change it.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 }
 protected void onStart() {
    super.onStart();
    // onStart and onStop just forward to hooks. The B4A events follow resume and pause.
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when the sub exists, passing whether the window now has focus.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lower-cased event name of one menu item.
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
     * The activity is referred to by its class, not by an instance.
     */
    public static Class<?> getObject() {
		return showwiners.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The sub lookup is done once per instance, on the first key press.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        // On API 18 and later the Back key is handled on a later handler pass and always consumed
        // here. Other keys are handled inline and reach super only when activity_keypress returns
        // false.
        if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
            else {
                // The runner is made only to call runDirectly and is never posted.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Cached per instance, like onKeySubExist.
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // The key code goes to the sub, whose boolean return decides whether the key is
            // consumed.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // As with key presses, a null result is treated as consumed.
            if (res == null || res == true)
                return true;
        }  
        return super.onKeyUp(keyCode, event);
    }
	/**
	 * Raises activity_keypress either later through run, whose result is dropped, or at once
	 * through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
            runDirectly(kc);
		}
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
	    	// A null result counts as handled. A false result for Back finishes the activity, so
	    	// once activity_keypress exists Back never goes to super.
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
		// Stores the new Intent so later getIntent calls return it rather than the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout skips the pause event entirely, because
        // _activity and activityBA are still unset.
        if (_activity == null)
            return;
        // Dialogs are dismissed before activity_pause is raised.
        Msgbox.dismiss(true);
        // UserClosed is the finishing flag: true when the activity is closing, as after Finish on
        // Back, and false when it is only covered or recreated.
        BA.LogInfo("** Activity (showwiners) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Marked paused only after activity_pause has run. ResumeMessage or afterFirstLayout
        // clears it again.
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runs return without
        // effect.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared for every destroyed instance, even when previousOne pointed at a different one.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Current again at once, so events raised before the posted resume reach this instance.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted so that activity_resume runs after onResume has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * The deferred activity_resume for an instance coming back from a pause.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Dropped when the activity paused again or another instance became current before the
			// post ran. The weak reference lets a finished activity be collected.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (showwiners) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// processBA receives the full result with its Intent before the hook runs.
		processBA.onActivityResult(requestCode, resultCode, data);
        // The hook receives only the request and result codes; the Intent goes to processBA alone.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises globals, which runs _globals to create the label wrappers used by activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	// Process globals are initialized by the main module.
	public static void initializeProcessGlobals() {
		try {
			// Looks up the main class of the app package by name. Any failure there is rethrown as
			// a RuntimeException.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One connection for the whole process. _process_globals creates it unopened, and the first
 * activity_create that finds it closed opens it. It then stays open across screen instances.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Title and list labels. _globals makes new wrappers each creation, and LoadLayout links them to
 * the test layout's views.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllist = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"newb1.jpg").getObject()));
mostCurrent._activity.LoadLayout("test",mostCurrent.activityBA);
// Opened only once, and later creations reuse the open connection. The False argument asks the
// library not to create the file if it is missing.
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"quz.db",anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidnaskh-bold.ttf"));
mostCurrent._lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Scales the layout's size by 1.5, for example 20 to 30. It runs once per creation on freshly
// loaded views, so it does not compound.
mostCurrent._lbltitle.setTextSize((float) (mostCurrent._lbltitle.getTextSize()*1.5));
mostCurrent._lbltitle.setText("النتائج المسجلة على الهاتف");
mostCurrent._lbllist.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidNaskh-Regular.ttf"));
mostCurrent._lbllist.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Called on every creation after the labels are styled, so each new instance reads the table
// afresh.
_fillwinners();
return "";
}
/**
 * Back finishes the screen and returns true, which counts as handled. Other keys return false and
 * so reach super.onKeyDown.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Reads every saved result and writes them into _lbllist as numbered lines.
 */
public static String  _fillwinners() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String _txt = "";
int _i = 0;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Highest Gift first. Among equal gifts the smaller QTime ranks higher, so a faster win of the
// same prize is listed above a slower one.
_cur.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT Name, Gift, QTime, Date FROM result ORDER BY Gift DESC, QTime")));
// An empty table shows a single message instead of a list.
if (_cur.getRowCount()==0) { 
_txt = "لا توجد نتائج مسجلة على الهاتف بعد";
 }else {
{
final int size1 = _cur.getRowCount();
for (_i = 0;_i < size1 ;_i++ ) {
// Moves the cursor to row i before its columns are read.
_cur.setPosition(_i);
// Each line starts with the right-to-left mark U+200F, so the line is laid out right to left even
// though it begins with a digit. A row reads as rank, Name, Gift, QTime and Date, separated by
// dashes.
_txt = _txt+"\u200f"+BA.NumberToString(_i+1)+". "+_cur.GetString("Name")+" - "+BA.NumberToString(_cur.GetDouble("Gift"))+" ريال - "+BA.NumberToString(_cur.GetDouble("QTime"))+" ثانية - "+_cur.GetString("Date")+"\n";
 }
};
 };
// The cursor is closed before the label is set, since only the built text is needed after this
// point.
_cur.Close();
// trim removes the newline left after the last row.
mostCurrent._lbllist.setText(_txt.trim());
return "";
}
/**
 * Runs before activity_create on every creation and gives it new label wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllist = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Only creates the SQL object. activity_create opens it.
 */
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
return "";
}
}
