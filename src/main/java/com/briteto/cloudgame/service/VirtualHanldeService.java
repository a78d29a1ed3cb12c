/*
 * A bound service whose onBind returns one plain Binder created with the service, the same object
 * for every bind.
 */
package com.briteto.cloudgame.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * The service that keeps the engine's virtual handles alive while WhaleCloud is bound to it.
 */
public class VirtualHanldeService extends Service {
    private final IBinder mBinder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
