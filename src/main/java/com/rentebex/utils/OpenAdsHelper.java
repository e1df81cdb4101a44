/*
 * Wraps the ad SDK for the Cocos2d-x game: init builds the SDK config, creates the shared
 * TTAdNative and, one second later, preloads one interstitial placement and a fixed list of
 * rewarded-video placements. Loaded ads are cached per placement id in two static maps. The show
 * methods run on the UI thread, take the ad out of its map and request a fresh load, either at
 * once when nothing is cached or when the shown ad closes. When a rewarded video closes, the
 * result goes back to JavaScript on the GL thread with a flag telling whether the video played to
 * the end. init must run before any other method, since each one uses context or mTTAdNative.
 */
package com.rentebex.utils;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class OpenAdsHelper {
    private static String TAG = "OPEN_ADS";

    /**
     * Set by init and used as the Context for SDK calls and to reach the UI and GL threads.
     */
    private static AppActivity context;
    private static TTAdManager adManager;
    private static String appid = "YOUR_APP_ID";
    private static String appname = "这个星球不太平";
    private static TTAdNative mTTAdNative;

    /**
     * Interstitial ads loaded and not yet shown, keyed by placement id; a later load for the same
     * id replaces the earlier entry.
     */
    private static Map<String, TTNativeExpressAd> interAdsMap = new HashMap<String, TTNativeExpressAd>();
    private static Map<String, TTRewardVideoAd> rdAdsMap = new HashMap<String, TTRewardVideoAd>();

    /**
     * Shared by every rewarded placement: cleared when a video starts showing, set when it plays
     * to the end, and read in onAdClose. Being one static flag, it holds the state of the last
     * video shown.
     */
    private static boolean gotRdReward = false;

    public static void init(AppActivity _context) {
        context = _context;
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(appid)
                .useTextureView(false)
                .appName(appname)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(GameConfig.DEBUG_OPEN)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)
                .build();
        adManager = TTAdSdk.init(context, config);
        adManager.requestPermissionIfNecessary(context);

        mTTAdNative = adManager.createAdNative(context);

        // A no-argument Handler binds to the calling thread's Looper, so init must be called from
        // a thread that has one, such as the activity's main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "===>开始加载所有广告.");
                loadAllAds();
            }
        }, 1000);
    }

    private static void loadAllAds() {
        loadExpressAd("941627740");

        // Each id is loaded on its own; a failed load retries itself after 5 seconds, so every id
        // keeps loading until it succeeds.
        String[] rdAds = {"941627716", "941627750", "941627756", "941627759", "941630566", "942161521"};
        for (String placeId : rdAds) {
            Log.d(TAG, "===>开始加载视频广告:" + placeId);
            loadRewardAds(placeId);
        }
    }

    /**
     * True only between a successful load and the next showInteractionAds call for that id, which
     * removes the entry.
     */
    public static boolean isInteractionReady(String pid) {
        return interAdsMap.containsKey(pid);
    }

    public static void loadExpressAd(String pid) {
        Log.d(TAG, "加载插屏广告: " + pid);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(pid)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(350, 0) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .build();

        // Only the first ad of the result is stored. A failed load shows a toast and is not
        // retried here, so the placement stays empty until a show request or a dismiss starts
        // another load.
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, "load error : " + code + ", " + message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    Log.d(TAG, "插屏广告没有找到");
                    return;
                }
                interAdsMap.put(pid, ads.get(0));
                Log.d(TAG, "插屏广告找到(加载成功)");
            }
        });
    }

    /**
     * 展示插屏广告
     */
    public static void showInteractionAds(final String pid) {
        // If nothing is cached for pid, this call shows nothing and only starts a load, so the
        // caller has to ask again later.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "展示插屏广告:" + pid);
                if (!interAdsMap.containsKey(pid)) {
                    Log.d(TAG, "插屏广告没有加载好无法展示");
                    loadExpressAd(pid);
                    return;
                }

                TTNativeExpressAd ad = interAdsMap.get(pid);
                // The listener is attached before render so that onRenderSuccess can display the
                // ad; a dismiss loads the next ad for the same id.
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        Log.d(TAG, "插屏广告关闭");
                        loadExpressAd(pid);
                    }

                    @Override
                    public void onAdClicked(View view, int i) {
                        Log.d(TAG, "插屏广告被点击");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        Log.d(TAG, "插屏广告展示");
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        Log.e("ExpressView", "插屏render fail:" + message);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.e("ExpressView","render suc");
                        //返回view的宽高 单位 dp
                        Log.d(TAG, "插屏渲染成功");
                        ad.showInteractionExpressAd(context);
                    }
                });

                //在渲染成功回调时展示广告
                ad.render();
                // The entry is removed right after render is requested, so isInteractionReady
                // turns false at once and a second show call for this id loads a new ad instead of
                // reusing this one.
                interAdsMap.remove(pid);
            }
        });
    }

    /**
     * Loads one rewarded video for placeId, tagged with the device id as user id. On success the
     * ad, already wired to report back to JavaScript, is cached in rdAdsMap. This method runs
     * again after each error, after each close, and when a show finds nothing cached.
     */
    public static void loadRewardAds(final String placeId) {
        String uid = PlatformUtils.getDeviceID();
        Log.d(TAG, "开始加载视频激励广告:" + placeId + ", uid:" + uid);

        //穿山甲激励视频参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("normal") //奖励的名称
                .setRewardAmount(0)   //奖励的数量
                .setUserID(uid)//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(1) //期望视频的播放方向
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "视频激励广告加载失败：" + message + ", placeId:" + placeId);
                // Retries after 5 seconds, with no limit on the number of attempts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "重新加载视频激励广告：" + placeId);
                        loadRewardAds(placeId);
                    }
                }, 5000);
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(TAG, "视频激励广告缓存本地成功：" + placeId);
            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ttRewardVideoAd) {
                Log.d(TAG, "rewardVideoAd loaded：" + placeId);

                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "rewardVideoAd show");
                        gotRdReward = false;
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "rewardVideoAd close");
                        // The next ad for this placement is requested as soon as the current one
                        // closes.
                        loadRewardAds(placeId);
                        // placeId is spliced into the script unquoted, so for id 941627716 after a
                        // finished video JavaScript receives
                        // zy.AdHelper.onOpenAdsReward(941627716, true), with the id as a number.
                        context.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("zy.AdHelper.onOpenAdsReward(" + placeId + ", " + gotRdReward + ")");
                            }
                        });
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "rewardVideoAd complete");
                        gotRdReward = true;
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.d(TAG, "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "rewardVideoAd has onSkippedVideo");
                    }
                });
                // Cached only after the listener is set, so any ad taken from rdAdsMap already
                // reports its close to JavaScript.
                rdAdsMap.put(placeId, ttRewardVideoAd);
            }
        });
    }

    /**
     * True from a successful load until showRewardAds takes the ad out.
     */
    public static boolean isRewardAdsReady(String placeId) {
        return rdAdsMap.containsKey(placeId);
    }

    public static void showRewardAds(final String pid) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The ad is removed as it is shown, so each loaded ad plays once and its
                // replacement comes from onAdClose. With nothing cached, only a load starts and no
                // result reaches JavaScript for this request.
                if (isRewardAdsReady(pid)) {
                    TTRewardVideoAd ad = rdAdsMap.get(pid);
                    ad.showRewardVideoAd(context);
                    rdAdsMap.remove(pid);
                } else {
                    Log.d(TAG, "reward ads没有加载好" + pid);
                    loadRewardAds(pid);
                }
            }
        });

    }
}
