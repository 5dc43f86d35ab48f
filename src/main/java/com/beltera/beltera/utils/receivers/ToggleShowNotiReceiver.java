/*
 * Relays any received broadcast as a plain showHideNoti broadcast, ignoring the incoming action
 * and extras; with a null context it does nothing.
 */
package com.beltera.beltera.utils.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 *
 * THIS RECEIVER WILL SHOW NOTIFICATIONS OR HIDE THEM.
 *
 */
public class ToggleShowNotiReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        if (context!=null){
            context.sendBroadcast(new Intent("showHideNoti"));
        }
    }
}
