package com.ralmelin.millionquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private main activity;

    @Before
    public void startApp() throws Exception {
        Device.newProcess();
        activity = Device.start(main.class);
    }

    private List<View> menuButtons() {
        List<View> buttons = new ArrayList<>();
        ViewGroup root = main.mostCurrent.layout;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getTag() instanceof Integer)
                buttons.add(root.getChildAt(i));
        }
        return buttons;
    }

    @Test
    public void startShowsTheMenuPlaysTheIntroAndCopiesTheQuestions() {
        List<View> buttons = menuButtons();
        assertEquals(4, buttons.size());
        for (int i = 0; i < 4; i++)
            assertEquals(i + 1, buttons.get(i).getTag());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(main.mostCurrent._soundctl1.getObject()).getState());
        assertTrue(new File(activity.getFilesDir(), "quz.db").length() > 0);
        assertEquals("menuPrivacy", activity.menuItems.get(0).eventName);
    }
}
