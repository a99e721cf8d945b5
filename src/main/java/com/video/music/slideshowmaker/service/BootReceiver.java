/*
 * Starts ad setup when the device finishes booting and ignores every other broadcast action.
 */
package com.video.music.slideshowmaker.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import setup.AdsInitializer;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Concatenating with "" turns a null action into the text "null", so the equals check
        // below is false instead of throwing.
        String action = "" + intent.getAction();
        if (action.equals("android.intent.action.BOOT_COMPLETED")) {
            AdsInitializer.initialize(context);
        }
    }
}
