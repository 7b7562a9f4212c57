/*
 * Binder interface for a session manager: a version query, access and permission checks with
 * integer results, and calls that create or open a session. The checks and session calls are keyed
 * by a ParcelHandle token, and every call can throw RemoteException.
 */
package ipc.session;

import android.os.IInterface;
import android.os.RemoteException;

import parcel.ParcelHandle;

public interface ISessionManager extends IInterface {
    int getVersion() throws RemoteException;

    int verifyAccess(ParcelHandle token, String packageName, boolean strict) throws RemoteException;

    int checkPermission(ParcelHandle token, String name, boolean strict) throws RemoteException;

    ParcelHandle createSession(ParcelHandle token, String packageName, int mode) throws RemoteException;

    ParcelHandle openSession(ParcelHandle token, String packageName, int mode) throws RemoteException;
}
