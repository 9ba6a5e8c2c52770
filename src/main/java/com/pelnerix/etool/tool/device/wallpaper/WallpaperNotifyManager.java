/*
 * Connects an activity to WallPaperAliveService and keeps its interface while connected. service
 * stays null until bindWallpaperService has been called and onServiceConnected has run. It returns
 * to null when the connection is lost.
 */
package com.pelnerix.etool.tool.device.wallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.device.ui.IWallPaperInterface;

/**
 * Binds a screen to {@link WallPaperAliveService}; {@link #service} is its interface while bound.
 */
public final class WallpaperNotifyManager {
    public final Context context;
    public IWallPaperInterface service;

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            android.os.IInterface local = binder.queryLocalInterface("com.pelnerix.etool.tool.device.IWallPaperInterface");
            // When the stub's descriptor matches and it lives in this process, queryLocalInterface
            // returns the stub itself, so calls skip marshalling. Otherwise a Proxy sends them
            // through the binder.
            service = local instanceof IWallPaperInterface ? (IWallPaperInterface) local : new IWallPaperInterface.Stub.Proxy(binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public WallpaperNotifyManager(Activity activity) {
        this.context = activity;
    }

    public final void bindWallpaperService() {
        // BIND_AUTO_CREATE starts the service if it is not running. The connection arrives later,
        // so service is still null right after this call.
        context.bindService(new Intent(context, WallPaperAliveService.class), connection, Context.BIND_AUTO_CREATE);
    }
}
