/*
 * Binder interface for binding a session or attaching a callback; both calls take and return
 * ParcelHandle values and can throw RemoteException.
 */
package ipc.session;

import android.os.IInterface;
import android.os.RemoteException;

import parcel.ParcelHandle;

public interface ISessionBinder extends IInterface {
    ParcelHandle bindSession(ParcelHandle token, String packageName, int mode, ParcelHandle session) throws RemoteException;

    ParcelHandle attachCallback(ParcelHandle metadata, String packageName, int mode, ParcelHandle session) throws RemoteException;

}
