/*
 * Acts as the application object: it sets up the app's SDKs in onCreate and holds small pieces of
 * session state for the rest of the app. Startup runs in a fixed order: Crashlytics and Analytics,
 * the LaunchDarkly client, the event-posting view model, Dynatrace privacy options, a portrait
 * lock on every activity, then Marketing Cloud with two in-app message listeners. Both listeners
 * share showInAppMsg and blockedMsgId, which other code sets through the accessors to let one
 * in-app message through, and both report message events through ApiCallForEventData. Feature
 * flags are read through the LaunchDarkly helpers, and flag changes go to one optional callback.
 */
package com.galveto.android.optima;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.dynatrace.android.agent.Dynatrace;
import com.dynatrace.android.agent.conf.DataCollectionLevel;
import com.dynatrace.android.agent.conf.UserPrivacyOptions;
import com.dynatrace.android.callback.Callback;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonElement;
import com.launchdarkly.android.ConnectionInformation;
import com.launchdarkly.android.LDAllFlagsListener;
import com.launchdarkly.android.LDClient;
import com.launchdarkly.android.LDConfig;
import com.launchdarkly.android.LDFailure;
import com.launchdarkly.android.LDStatusListener;
import com.launchdarkly.android.LDUser;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.analytics.AnalyticsManager;
import com.salesforce.marketingcloud.messages.RegionMessageManager;
import com.salesforce.marketingcloud.messages.iam.InAppMessage;
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;
import com.salesforce.marketingcloud.registration.Registration;
import com.salesforce.marketingcloud.registration.RegistrationManager;
import com.galveto.android.optima.callbacks.onFlagsUpdated;
import com.galveto.android.optima.core.CheckForeground;
import com.galveto.android.optima.models.EventModel;
import com.galveto.android.optima.models.PostEventDataModel;
import com.galveto.android.optima.utilities.PeerCertificateExtractor;
import com.galveto.android.optima.view.activity.SplashActivity;
import com.galveto.android.optima.viewmodel.PostEventDataViewModel;

import io.multimoon.colorful.ColorfulKt;
import io.multimoon.colorful.Defaults;
import io.multimoon.colorful.ThemeColor;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

public class OptimaApplication extends Application implements RegistrationManager.RegistrationEventListener, NotificationManager.NotificationLaunchIntentProvider, NotificationManager.NotificationChannelIdProvider, PostEventDataViewModel.PostEventDataModelListener {
    /**
     * Passed to the Marketing Cloud config as its analytics setting; INBOX_ENABLED below does the
     * same for the inbox.
     */
    public static final boolean ANALYTICS_ENABLED = true;
    public static final boolean INBOX_ENABLED = true;
    public static final String TAG = OptimaApplication.class.getSimpleName();
    /**
     * Set in onCreate, so getInstance returns null until the platform has created the application.
     */
    private static OptimaApplication sInstance;
    /**
     * Static so that the static sendevent can reach it; it stays null until onCreate runs, and
     * events sent before then are dropped.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;
    private LDClient client;
    private LDAllFlagsListener ldListener;
    private long loginTime;
    /**
     * Single optional receiver for flag changes. The LaunchDarkly listener reads this field at
     * each change, so a receiver set later still gets notified.
     */
    private onFlagsUpdated onFlagsUpdated;
    /**
     * Computed once in onCreate and handed out unchanged by getCertificate.
     */
    private String peerCertificate;

    private boolean clickLogin = false;
    private boolean isDialogShown = false;

    PostEventDataViewModel postEventDataViewModel;


    /**
     * Id of the last in-app message held back by shouldShowMessage, or null once a message has
     * been let through.
     */
    String blockedMsgId = null;

    public String getBlockedMsgId() {
        return blockedMsgId;
    }

    public void setBlockedMsgId(String blockedMsgId) {
        this.blockedMsgId = blockedMsgId;
    }

    /**
     * One-shot gate for in-app messages: while false, every message is suppressed; a true value
     * lets exactly the next message through and is then reset to false by the listener.
     */
    private Boolean showInAppMsg = false;
     /**
      * Id of the most recently shown in-app message, used by the URL handler to tag link-open
      * events.
      */
     String inAppEventMsgID = null;


    public Boolean getShowInAppMsg() {
        return showInAppMsg;
    }

    public void setShowInAppMsg(Boolean showInAppMsg) {
        this.showInAppMsg = showInAppMsg;
    }

    @Override
    public void onCreate() {

        // The Dynatrace callback is called first, ahead of super.onCreate and every other setup
        // step.
        Callback.onCreate(this);

        super.onCreate();

        ColorfulKt.initColorful(
                this,
                new Defaults(ThemeColor.GREEN, ThemeColor.BLUE, false, true, R.style.AppThemeDark)
        );
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);


        CheckForeground.init(this);
        // Assigned only after Colorful, Firebase and CheckForeground are set up, so getInstance
        // stays null while those run.
        sInstance = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        peerCertificate = PeerCertificateExtractor.extract(this);
        setUpLaunchDarkly();
        // Must be created before the Marketing Cloud callbacks below can fire, since each of them
        // ends in ApiCallForEventData, which posts through this view model; this object is also
        // its listener.
        postEventDataViewModel = new PostEventDataViewModel(this,getApplicationContext());


        // Configure Dynatrace privacy options
        UserPrivacyOptions privacyOptions = UserPrivacyOptions.builder()
                .withDataCollectionLevel(DataCollectionLevel.USER_BEHAVIOR)
                .withCrashReportingOptedIn(true)
                .build();
        // Collects user behaviour data and opts in to crash reporting.
        Dynatrace.applyUserPrivacyOptions(privacyOptions);

        // Disable Auto Rotation
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                // Every activity is forced to portrait as it is created, so single screens do not
                // need to lock orientation themselves.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });

        // The SDK is built with the custom URL handler, delayed registration and launcher-icon
        // notifications; the second argument runs once initialization finishes.
        MarketingCloudSdk.init(this, MarketingCloudConfig.builder()
                .setApplicationId("YOUR_MC_APPLICATION_ID")
                .setAccessToken("YOUR_MC_ACCESS_TOKEN")
                .setSenderId("YOUR_MC_SENDER_ID")
                .setMarketingCloudServerUrl("https://mc-tenant.device.example/")
                .setMid("YOUR_MC_MID")
                .setAnalyticsEnabled(ANALYTICS_ENABLED)
                .setInboxEnabled(INBOX_ENABLED)
                .setMarkMessageReadOnInboxNotificationOpen(true)
                .setUrlHandler((context, url, id) -> {

                    Log.i(TAG,"In app msg url opening ::"+url);

                    // The event is reported under inAppEventMsgID. Both in-app listeners set it
                    // in didShowMessage, so it stays null until a message has been shown.
                    ApiCallForEventData(inAppEventMsgID,"InAppMessageWebAction");
                    // A random request code keeps this PendingIntent apart from earlier ones in
                    // almost every case, so FLAG_UPDATE_CURRENT does not overwrite a link already
                    // handed out.
                    return PendingIntent.getActivity(context, new Random().nextInt(), new Intent(Intent.ACTION_VIEW, Uri.parse(url)), PendingIntent.FLAG_UPDATE_CURRENT);
                })
                .setDelayRegistrationUntilContactKeyIsSet(true)
                .setNotificationCustomizationOptions(NotificationCustomizationOptions.create(R.mipmap.ic_launcher))
                .build(this), initializationStatus -> {

            // Analytics, the Play Services check and the in-app listener are set up only when the
            // SDK reports it is usable; otherwise this callback does nothing.
            if (initializationStatus.isUsable()) {
                MarketingCloudSdk cloudSdk = MarketingCloudSdk.getInstance();

                if (cloudSdk != null) {
                    AnalyticsManager analyticsManager = cloudSdk.getAnalyticsManager();
                    analyticsManager.trackPageView("data://ReadyAimFireCompleted", "Marketing Cloud SDK Initialization Complete");


                }

                if (initializationStatus.locationsError()) {
                    GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
                    // The system notification is shown only for Play Services problems the user
                    // can resolve, such as an out-of-date install.
                    if (apiAvailability.isUserResolvableError(initializationStatus.playServicesStatus())) {
                        apiAvailability.showErrorNotification(this, initializationStatus.playServicesStatus());
                    }

                }

                // Gate logic: with showInAppMsg false, message A is refused and blockedMsgId
                // becomes A; after setShowInAppMsg(true), message B is shown, blockedMsgId becomes
                // null and the gate closes again, so the next message C is refused.
                InAppMessageManager.EventListener eventListener = new InAppMessageManager.EventListener() {
                    @Override
                    public boolean shouldShowMessage(@NonNull InAppMessage message) {
                        Log.e(TAG,"cloudSdk shouldShowMessage  called init" + blockedMsgId);
                        if(!getShowInAppMsg()){
                            setBlockedMsgId(message.id());
                            return false;

                        }else {
                            setBlockedMsgId(null);

                            setShowInAppMsg(false);
                            return true;
                        }
                    }

                    @Override
                    public void didShowMessage(@NonNull InAppMessage message) {
                        Log.e(TAG,"cloudSdk didShowMessage");
                        // Recorded before the event is posted, so later link opens in this message
                        // are reported under its id.
                        inAppEventMsgID = message.id();
                        ApiCallForEventData(message.id(),"InAppMessageShown");
                    }

                    @Override
                    public void didCloseMessage(@NonNull InAppMessage message) {
                        Log.e(TAG,"cloudSdk didCloseMessage");
                        ApiCallForEventData(message.id(),"InAppMessageClosed");

                    }
                };
                InAppMessageManager inAppMessageManager = cloudSdk.getInAppMessageManager();
                inAppMessageManager.setInAppMessageListener(eventListener);
            }
        });

        // Runs once the SDK instance is available, apart from the initialization callback above,
        // and installs a listener with the same gating and reporting.
        MarketingCloudSdk.requestSdk(cloudSdk -> {
            // Only proximity messaging depends on the location permission.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                //locations is granted, set up the RegionMessageManager
                RegionMessageManager regionMessageManager = cloudSdk.getRegionMessageManager();
                regionMessageManager.enableProximityMessaging();
            }

            RegistrationManager registrationManager = cloudSdk.getRegistrationManager();
            // Registration is held back until a contact key is set, so onRegistrationReceived
            // fires only after that.
            registrationManager.registerForRegistrationEvents(this);



            InAppMessageManager.EventListener eventListener = new InAppMessageManager.EventListener() {
                @Override
                public boolean shouldShowMessage(@NonNull InAppMessage message) {
                    Log.e(TAG,"requestSdk shouldShowMessage  called init" + blockedMsgId);
                    if(!getShowInAppMsg()){
                        setBlockedMsgId(message.id());
                        return false;

                    }else {
                        setBlockedMsgId(null);

                        setShowInAppMsg(false);
                        return true;
                    }
                }

                @Override
                public void didShowMessage(@NonNull InAppMessage message) {
                    Log.e(TAG,"requestSdk didShowMessage");
                    inAppEventMsgID = message.id();
                    ApiCallForEventData(message.id(),"InAppMessageShown");
                }

                @Override
                public void didCloseMessage(@NonNull InAppMessage message) {
                    Log.e(TAG,"requestSdk didCloseMessage");
                    ApiCallForEventData(message.id(),"InAppMessageClosed");

                }
            };
            InAppMessageManager inAppMessageManager = cloudSdk.getInAppMessageManager();
            inAppMessageManager.setInAppMessageListener(eventListener);
        });



    }

    @Override
    public void onTerminate() {
        // The platform does not call onTerminate on real devices, so this cleanup runs only in
        // emulated environments.
        super.onTerminate();
        // Unregistering uses the same listener instance stored in ldListener, and happens before
        // the client is closed.
        unregisterAllFlagsListener();
        closeLaunchDarly();
    }

    /**
     * Builds a fixed user and mobile key, then starts the client, waiting up to five seconds for
     * flags to load; the status listener only logs internal failures.
     */
    public void setUpLaunchDarkly() {
        // Creating a user
        LDUser user = new LDUser.Builder("user")
                .email("user@mail.example")
                .build();

        LDConfig ldConfig = new LDConfig.Builder()
                .setMobileKey("YOUR_LAUNCHDARKLY_MOBILE_KEY")
                .build();
        // Until this returns, client is null, so every flag helper below depends on onCreate
        // having run.
        client = LDClient.init(this, ldConfig, user, 5);

        LDStatusListener ldStatusListener = new LDStatusListener() {
            @Override
            public void onInternalFailure(LDFailure ldFailure) {
                Log.i(TAG,"Launchdarkly onInternalFailure ::"+ldFailure.getLocalizedMessage());
            }

            @Override
            public void onConnectionModeChanged(ConnectionInformation connectionInformation) {

            }
        };
        client.registerStatusListener(ldStatusListener);

        getAllFeatureKey();
        registerAllFlagsListener();
    }

    public void closeLaunchDarly() {
        try {
            // Close failures are logged and swallowed so termination continues.
            client.close();

        } catch (IOException e) {
            Log.e(TAG, "closeLaunchDarly exception :" + e.getLocalizedMessage());
        }
    }

    public LDClient getLDClient() {
        return client;
    }

    /**
     * Falls back to false when the flag is missing or cannot be evaluated as a boolean.
     */
    public Boolean getFeatureForKey(String key) {

        return client.boolVariation(key, false);

    }

    /**
     * Reads the boolean member "visible" of a JSON flag: a flag value of {"visible": true} gives
     * true, while a key with no JSON value gives the null default and so false.
     */
    public Boolean getFlagForKey(String key) {
        JsonElement jsonElement = client.jsonVariation(key, null);
        Boolean visibility = false;
        if (jsonElement != null) {
            visibility = jsonElement.getAsJsonObject().get("visible").getAsBoolean();
        }

        return visibility;
    }

    /**
     * Only logs the current flag map; nothing is returned.
     */
    public void getAllFeatureKey() {
        Log.e(TAG, "all flags " + client.allFlags());
    }

    public void registerAllFlagsListener() {
        // Ignores the changed flag keys and only signals that something changed; with no receiver
        // set, the update is dropped.
        ldListener = flags -> {
            if (onFlagsUpdated != null) {
                onFlagsUpdated.onFlagsUpdated();
            }
        };

        client.registerAllFlagsListener(ldListener);
    }

    public void unregisterAllFlagsListener() {
        client.unregisterAllFlagsListener(ldListener);
    }

    public void setonFlagsUpdated(onFlagsUpdated onFlagsUpdated) {
        this.onFlagsUpdated = onFlagsUpdated;
    }

    /**
     * Every notification tap opens SplashActivity, whatever the message contains; a random request
     * code keeps these intents distinct.
     */
    @Override
    public PendingIntent getNotificationPendingIntent(Context context, NotificationMessage notificationMessage) {
        return PendingIntent.getActivity(context, new Random().nextInt(), new Intent(this, SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

    }

    @Override
    public String getNotificationChannelId(Context context, NotificationMessage notificationMessage) {
        // Creates the SDK's default notification channel if needed and returns its id for every
        // message.
        return NotificationManager.createDefaultNotificationChannel(context);

    }

    @Override
    public void onRegistrationReceived(Registration registration) {
        MarketingCloudSdk cloudSdk = MarketingCloudSdk.getInstance();
        // Records that the device registration with Marketing Cloud has completed.
        cloudSdk.getAnalyticsManager().trackPageView("data://RegistrationEvent", "Registration Event Completed");

    }

    /**
     * Safe to call before onCreate: the event is silently skipped while the Analytics instance is
     * still null.
     */
    public static void sendevent(String eventName, Bundle bundle) {
        if (mFirebaseAnalytics != null) {

            mFirebaseAnalytics.logEvent(eventName, bundle);
        }
    }

    /**
     * Wall-clock time in milliseconds since the epoch, the same unit other code can store through
     * setLoginTime.
     */
    public long systemTime() {
        return System.currentTimeMillis();
    }

    public static synchronized OptimaApplication getInstance() {
        return sInstance;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public boolean isClickLogin() {
        return clickLogin;
    }

    public void setClickLogin(boolean clickLogin) {
        this.clickLogin = clickLogin;
    }

    public String getCertificate() {
        return peerCertificate;
    }

    public void setIsDialogShown(boolean isShow) {
        this.isDialogShown = isShow;
    }

    public boolean getIsDialogShown(){
        return isDialogShown;

    }

    /**
     * Builds and posts one event: the message id (which can be null for link opens before any
     * message was shown), the current local time, the event name passed in, such as
     * "InAppMessageShown", and the fixed event type "InAppWebURL".
     */
    final void ApiCallForEventData(String inAppEventMsgID,String InAppWebURL){
        PostEventDataModel postEventDataModel = new PostEventDataModel();

        postEventDataModel.setMessageId(inAppEventMsgID);
        Calendar calendar = Calendar.getInstance();
        // Month-day-year with a 24-hour clock followed by an AM/PM marker, in the device's default
        // locale and time zone.
        String dateTime = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss a").format(calendar.getTime());
        System.out.println("Format dateTime => "+dateTime);
        EventModel eventModel = new EventModel();
        eventModel.setEventDate(dateTime);
        eventModel.setEventString(InAppWebURL);
        eventModel.setEventType("InAppWebURL");
        postEventDataModel.setEvent(eventModel);
        Log.i(TAG,"ApiCallForEventData called"+ postEventDataModel);
        // Results come back asynchronously through postEventDataSucess or postEventDataFailure,
        // which only log.
        postEventDataViewModel.postEvenData(postEventDataModel);

    }
   
    @Override
    public void postEventDataSucess() {
        Log.i(TAG,"postEventDataSucess");

    }

    @Override
    public void postEventDataFailure(String error) {
        Log.i(TAG,"postEventDataFailure :: "+error);


    }
}
