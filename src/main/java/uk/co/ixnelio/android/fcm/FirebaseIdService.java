package uk.co.ixnelio.android.fcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.io.IOException;

import uk.co.ixnelio.android.IxnelioApp;
import uk.co.ixnelio.android.data.api.Rapi;

public class FirebaseIdService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        // Runs when the token changes, so the backend receives the new token.
        syncDeviceToken();
    }

    // Sends this install's push token to the backend for the signed in user
    public static void syncDeviceToken() {
        String token = FirebaseInstanceId.getInstance().getToken();
        // getToken returns null until a token exists; onTokenRefresh sends it once one is
        // generated.
        if (token != null) {
            Rapi.updateDeviceToken(IxnelioApp.getSession().getId(), token);
        }
    }

    // Forgets the push token, so that the next user gets a new one
    public static void reset() {
        try {
            // This call blocks on network I/O; a failure is only printed and the old id stays.
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
