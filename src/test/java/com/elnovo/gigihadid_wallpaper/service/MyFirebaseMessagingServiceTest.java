/*
 * Feeds raw intents to MyFirebaseMessagingService.handleIntent, the entry through which the
 * messaging library delivers a data message and a new token. The test checks that both are
 * accepted without error, and that a NEW_TOKEN intent lacking the token extra throws
 * NullPointerException.
 */
package com.elnovo.gigihadid_wallpaper.service;

import static org.junit.Assert.assertThrows;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push messages: the library hands messages and new tokens to the app's service. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    @After
    public void stopKoin() {
        // Stopping Koin lets the next test's application start a new context.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theServiceReceivesMessagesAndNewTokens() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message_type", "gcm")
                .putExtra("google.message_id", "1").putExtra("body", "Good night"));
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"));
        // A token is required.
        assertThrows(NullPointerException.class, () -> service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN")));
    }
}
