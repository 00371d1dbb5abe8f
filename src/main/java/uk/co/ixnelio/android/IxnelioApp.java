/*
 * Application subclass that sets up the app-wide libraries once per process in onCreate and
 * exposes itself through a static instance, from which the shared Session and GeneralPreferences
 * are obtained. Logout reverses this: it signs out of Facebook, resets the messaging id, wipes the
 * local Realm database and both preference files, then restarts at the welcome screen.
 */
package uk.co.ixnelio.android;

import android.app.Application;
import android.content.Intent;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.firebase.FirebaseApp;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import jonathanfinerty.once.Once;

import uk.co.ixnelio.android.data.GeneralPreferences;
import uk.co.ixnelio.android.data.Session;
import uk.co.ixnelio.android.fcm.FirebaseIdService;
import uk.co.ixnelio.android.ui.flow_welcome.screen_welcome.WelcomeActivity;
import uk.co.ixnelio.android.util.Tost;
import uk.co.ixnelio.android.util.UtilScreen;

public class IxnelioApp extends Application {
    private static IxnelioApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting is set up before the other steps, so failures in later initialisation
        // can be reported.
        initFabric();
        // Until this runs, getInstance returns null, so getSession and getPreferences would pass a
        // null context.
        instance = this;
        initStetho();
        initRealm();
        UtilScreen.init(this);
        Once.initialise(this);
        initFirebase();
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks.MAIN);
    }

    public static IxnelioApp getInstance() {
        return instance;
    }

    public static Session getSession() {
        return Session.getInstance(getInstance());
    }

    public static GeneralPreferences getPreferences() {
        return GeneralPreferences.getInstance(getInstance());
    }

    private void initFabric() {
        CrashlyticsCore crashlyticsCore = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();
        Fabric.with(this, new Crashlytics.Builder().core(crashlyticsCore).build(), new Crashlytics());
    }

    private void initRealm() {
        // deleteRealmIfMigrationNeeded drops the stored database when the schema changes instead
        // of migrating it, so cached data is lost then.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder(this)
                .deleteRealmIfMigrationNeeded()
                .name("ixnelio.realm")
                .build();

        Realm.setDefaultConfiguration(realmConfiguration);
    }

    private void initStetho() {
    }

    private void initFirebase() {
        FirebaseApp.initializeApp(this);
    }

    public void logout() {
        logout(0);
    }

    /**
     * A msgResId of 0 means no toast; any other value must be a string resource id, shown before
     * the welcome screen opens.
     */
    public void logout(int msgResId) {
        if (FacebookSdk.isInitialized() && AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }
        FirebaseIdService.reset();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(r -> r.deleteAll());
        realm.close();
        getSession().deleteSession();
        getPreferences().deleteSession();
        if (msgResId != 0) {
            Tost.makeToast(instance.getString(msgResId));
        }
        Intent intent = new Intent(IxnelioApp.this, WelcomeActivity.class);
        // NEW_TASK is required to start an activity from an Application context; CLEAR_TASK drops
        // the existing back stack so Back cannot return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
