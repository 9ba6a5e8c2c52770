/*
 * Binder contract for controlling a wallpaper service across processes. Callers wrap an IBinder in
 * Stub.Proxy, which writes each call into a Parcel headed by the interface descriptor and sends it
 * under a fixed code. Stub.onTransact on the receiving side checks the descriptor and reads the
 * arguments in the same order. It then calls the subclass's reset, setVideoSource or
 * setTransparentMode, or answers directly from static WallPaperAliveService flags and settings.
 * Proxy and Stub must agree on codes 4, 5 and 6 and on the field order of each.
 */
package app.device.ui;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.storage.AppSettings;

import com.pelnerix.etool.tool.device.wallpaper.WallPaperAliveService;
import com.pelnerix.etool.tool.device.wallpaper.video.VideoWallpaperService;

public interface  IWallPaperInterface extends IInterface {
	void reset() throws RemoteException;
	void setTransparentMode(boolean z) throws RemoteException;
	void setVideoSource(Uri uri, boolean z) throws RemoteException;
	
	public static abstract class Stub extends Binder implements  IWallPaperInterface {

		/**
		 * Client side: each method obtains two pooled parcels, sends a blocking transaction and
		 * rethrows any exception the remote side wrote into the reply.
		 */
		public static class Proxy implements IWallPaperInterface {
			public IBinder remote;

			public Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return this.remote;
			}

			@Override
		    public void setTransparentMode(boolean enabled) throws RemoteException {
		      Parcel p = Parcel.obtain();
		      Parcel q = Parcel.obtain();

		      try {
		        p.writeInterfaceToken("com.pelnerix.etool.tool.device.IWallPaperInterface");
		        p.writeInt(enabled ? 1 : 0);
		        // Flags of 0 make this a two-way call, so transact blocks until the remote
		        // onTransact has filled the reply.
		        boolean succ = remote.transact(6, p, q, Stub.FLAGS_DEFAULT);

		        if (!succ) {
				int defaultImpl = Stub.FLAGS_DEFAULT;
				}

		        // Throws here any exception the remote side recorded in the reply, and returns
		        // normally after a writeNoException reply.
		        q.readException();
		      } finally {
		        // The parcels come from a pool, so both are recycled even when transact or
		        // readException throws.
		        q.recycle();
		        p.recycle();
		      }

		    }

		    @Override
		    public void setVideoSource(Uri uri, boolean isMute) throws RemoteException {
		      Parcel p = Parcel.obtain();
		      Parcel q = Parcel.obtain();

		      try {
		        p.writeInterfaceToken("com.pelnerix.etool.tool.device.IWallPaperInterface");
		        // A 1 marks a present Uri, matching the flag Stub reads before building the Uri; a
		        // null uri here throws NullPointerException before anything is sent.
		        p.writeInt(1);
		        uri.writeToParcel(p, 0);
		        p.writeInt(!isMute ? 0 : 1);
		        boolean succ = remote.transact(5, p, q, Stub.FLAGS_DEFAULT);

		        if (!succ) {
				int defaultImpl = Stub.FLAGS_DEFAULT;
				}

		        q.readException();
		      } finally {
		        q.recycle();
		        p.recycle();
		      }

		    }

			@Override
			public void reset() throws RemoteException {
				Parcel p = Parcel.obtain();
	      		Parcel q = Parcel.obtain();

	      		try {
	       		p.writeInterfaceToken("com.pelnerix.etool.tool.device.IWallPaperInterface");
	        		boolean succ = remote.transact(4, p, q, Stub.FLAGS_DEFAULT);

	        		if (!succ) {
					int defaultImpl = Stub.FLAGS_DEFAULT;
					}

	        		q.readException();
	      		} finally {
	        			q.recycle();
	        			p.recycle();
	      		}

			}
		}
		
	    public static final int FLAGS_DEFAULT;

	    static {
			FLAGS_DEFAULT = 0;
			}
	    
		public Stub() {
			// Registering the descriptor lets queryLocalInterface return this object directly to
			// callers in the same process.
			attachInterface(this, "com.pelnerix.etool.tool.device.IWallPaperInterface");
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
		
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// This one code is answered with the descriptor string alone; every other code goes
			// through the switch.
			if (code != 1598968902) {
				switch (code) {
					case 1:
						data.enforceInterface("com.pelnerix.etool.tool.device.IWallPaperInterface");
						boolean transparent = WallPaperAliveService.transparentRunning;
						reply.writeNoException();
						reply.writeInt(transparent ? 1 : 0);
						return true;
					case 2:
						data.enforceInterface("com.pelnerix.etool.tool.device.IWallPaperInterface");
						boolean video = WallPaperAliveService.videoRunning;
						reply.writeNoException();
						reply.writeInt(video ? 1 : 0);
						return true;
					case 3:
						data.enforceInterface("com.pelnerix.etool.tool.device.IWallPaperInterface");
						// the flag is read, but the reply is always 0
						boolean ignored = WallPaperAliveService.transparentRunning;
						reply.writeNoException();
						reply.writeInt(0);
						return true;
					case 4:
						data.enforceInterface("com.pelnerix.etool.tool.device.IWallPaperInterface");
						reset();
						reply.writeNoException();
						return true;
					case 5:
						data.enforceInterface("com.pelnerix.etool.tool.device.IWallPaperInterface");
						// A zero flag yields a null Uri, which is passed to setVideoSource as is.
						Uri uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
						boolean isMute = data.readInt() != 0;
						setVideoSource(uri, isMute);
						reply.writeNoException();
						return true;
					case 6:
						data.enforceInterface("com.pelnerix.etool.tool.device.IWallPaperInterface");
						boolean enabled = data.readInt() != 0;
						setTransparentMode(enabled);
						reply.writeNoException();
						return true;
					case 7:
						data.enforceInterface("com.pelnerix.etool.tool.device.IWallPaperInterface");
						// The string is read and discarded; the call only acknowledges with a
						// no-exception reply.
						data.readString();
						reply.writeNoException();
						return true;
					case 8:
						data.enforceInterface("com.pelnerix.etool.tool.device.IWallPaperInterface");
						boolean mute = data.readInt() != 0;
						// The mute choice is stored in settings even when no video engine exists;
						// a running engine is updated at once as well.
						AppSettings.INSTANCE.setMute(mute);
						VideoWallpaperService.WallpaperEngine engine = VideoWallpaperService.engine;
						if (engine != null) {
							engine.setMuted(mute);
						}
						reply.writeNoException();
						return true;
					default:
						// Unknown codes fall to Binder's default handling.
						return super.onTransact(code, data, reply, flags);
				}
			} else {
				reply.writeString("com.pelnerix.etool.tool.device.IWallPaperInterface");
				return true;
			}
		}
}
}
