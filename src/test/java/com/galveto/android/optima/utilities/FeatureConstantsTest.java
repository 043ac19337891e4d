/*
 * Pins how FeatureConstants.isFeatureAvailable reads the feature list saved through PrefUtils. A
 * feature counts only when it is listed and marked available, and a missing list or a null context
 * gives false rather than an exception.
 */
package com.galveto.android.optima.utilities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeatureConstantsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aFeatureIsAvailableOnlyWhenItsIdIsStoredAsAvailable() {
        PrefUtils.saveToPrefs(context, "KEY_FEATURES_JSONLIST",
                "[{\"featureId\":6,\"feature\":\"MemberIDCard\",\"permission\":\"Available\"},"
                        + "{\"featureId\":15,\"feature\":\"BehavioralHealthClaims\",\"permission\":\"unavailable\"}]");
        assertTrue(FeatureConstants.isFeatureAvailable(context, FeatureConstants.FEATURE_MEMBER_ID_CARD));
        // A listed entry whose permission is "unavailable" must not count, and the next assertion
        // covers a feature that is absent from the list.
        assertFalse(FeatureConstants.isFeatureAvailable(context, FeatureConstants.FEATURE_BEHAVIORAL_HEALTH_CLAIMS));
        assertFalse(FeatureConstants.isFeatureAvailable(context, FeatureConstants.FEATURE_LIVE_CHAT));
    }

    @Test
    public void noStoredFeaturesMeansNothingIsAvailable() {
        // Relies on Robolectric giving each test fresh preferences, so the list saved by the other
        // test is not seen here.
        assertFalse(FeatureConstants.isFeatureAvailable(context, FeatureConstants.FEATURE_MEMBER_ID_CARD));
        assertFalse(FeatureConstants.isFeatureAvailable(null, FeatureConstants.FEATURE_MEMBER_ID_CARD));
    }
}
