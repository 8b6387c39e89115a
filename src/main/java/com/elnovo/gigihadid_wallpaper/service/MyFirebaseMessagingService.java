/*
 * Receives Firebase Cloud Messaging callbacks: it ignores incoming messages and, for a new token,
 * only checks it for null without storing it.
 */
package com.elnovo.gigihadid_wallpaper.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.messaging.RemoteMessage;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public final void onNewToken(String token) {
        // Throws if the platform passes a null token.
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("onNewToken: ", token), "message");
    }
}
