// Stand-in for the Play Install Referrer library, which is not served here. There is no
// store on this host: startConnection answers later on the main thread, as the service does,
// OK with the referrer taken from the system property "install.referrer" when that is set,
// else FEATURE_NOT_SUPPORTED. There is no service binding, so endConnection has nothing to end.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class InstallReferrerClient {
    public static final String REFERRER_PROPERTY = "install.referrer";

    public static final class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
    }

    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstallReferrerSetupFinished(
                System.getProperty(REFERRER_PROPERTY) != null
                        ? InstallReferrerResponse.OK : InstallReferrerResponse.FEATURE_NOT_SUPPORTED));
    }

    public void endConnection() {
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        String referrer = System.getProperty(REFERRER_PROPERTY);
        if (referrer == null) {
            throw new RemoteException("no install referrer");
        }
        return new ReferrerDetails(referrer);
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
