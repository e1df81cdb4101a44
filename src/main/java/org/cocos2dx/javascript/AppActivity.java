/*
 * The game's activity: after the engine activity's own setup it hands itself to PlatformUtils,
 * TrackingHelper, RangerAppLogHelper and OpenAdsHelper in that order. It forwards resume and pause
 * to RangerAppLogHelper and ends tracking on destroy.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.rentebex.utils.OpenAdsHelper;
import com.rentebex.utils.PlatformUtils;
import com.rentebex.utils.RangerAppLogHelper;
import com.rentebex.utils.TrackingHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes first so that getDeviceID already works for the helpers started after it.
        PlatformUtils.init(this);
        TrackingHelper.initTacking(this);
        RangerAppLogHelper.init(this);
        OpenAdsHelper.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RangerAppLogHelper.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RangerAppLogHelper.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TrackingHelper.exit();
    }
}
