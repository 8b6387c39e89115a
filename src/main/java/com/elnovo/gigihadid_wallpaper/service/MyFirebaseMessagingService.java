package com.elnovo.gigihadid_wallpaper.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import s3.i;

import app.task.v_2;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void d(v_2 message) {
    }

    @Override
    public final void e(String token) {
        // The token is not stored or sent anywhere in this method.
        i.f(token, "token");
        i.f(i.i("onNewToken: ", token), "message");
    }
}
