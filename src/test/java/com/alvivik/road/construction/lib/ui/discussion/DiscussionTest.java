/*
 * Drives the discussion tab under Robolectric. DiscussionGroupFragment is hosted through
 * RoadScreenSupport.host, each tap is checked through the intent the host activity started, and
 * that intent then builds the next activity. Each step therefore tests both where a tap leads and
 * the screen it opens. Neither test logs in or registers server data.
 */
package com.alvivik.road.construction.lib.ui.discussion;

import static com.alvivik.road.construction.lib.RoadScreenSupport.clickText;
import static com.alvivik.road.construction.lib.RoadScreenSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadScreenSupport;
import com.alvivik.road.construction.lib.ui.discussion.group.CommunicateGroupActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Discussion tab: a group opens the group chat, where a message is sent; the contacts row opens
 * the contact list, where a contact is called.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscussionTest {

    /**
     * Drains work still queued on the main looper after each test.
     */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void groupChatSendsAMessage() {
        DiscussionGroupFragment fragment = RoadScreenSupport.host(new DiscussionGroupFragment());
        // The trailing space is part of the row's text. findText matches the whole text exactly,
        // so without the space waitFor would never find the row.
        clickText(fragment.getActivity(), "工作交流群二群 ");
        Intent chat = started(fragment.getActivity());
        assertEquals(CommunicateGroupActivity.class.getName(), chat.getComponent().getClassName());

        // Building the chat from the started intent passes on the extras the fragment put in it.
        Activity group = Robolectric.buildActivity(CommunicateGroupActivity.class, chat).setup().get();
        EditText input = group.findViewById(R.id.edit_content);
        input.setText("明天开工");
        group.findViewById(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The message text appearing in the message list and the empty input together show that a
        // send both adds the message and clears the box.
        assertNotNull(RoadScreenSupport.findText(group.findViewById(R.id.recycleview_message), "明天开工"));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void contactIsCalled() {
        DiscussionGroupFragment fragment = RoadScreenSupport.host(new DiscussionGroupFragment());
        clickText(fragment.getActivity(), "通讯录");
        Intent contacts = started(fragment.getActivity());
        Activity list = Robolectric.buildActivity(ContractActivity.class, contacts).setup().get();

        clickText(list, "联系人二");
        // The confirmation dialog shows the contact's number before any call starts.
        assertEquals("12345678901", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_number)).getText().toString());
        // Grants CALL_PHONE to the application before the confirm tap, whose result is checked
        // below as an ACTION_CALL with a tel: URI for the same number.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_yes).performClick();
        Intent call = started(list);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:12345678901", call.getData().toString());
    }
}
