/*
 * Routes an app's ad requests to per-network adapters and to the splash, reward-video,
 * interstitial, banner and native handlers, all through one lazily built instance. The private
 * constructor fills a static table from platform keys to adapter class names and creates the empty
 * static adapter registry. initAdSdk then walks the platforms that AdConfigManager reports, builds
 * each adapter by reflection, registers it and starts its SDK with that platform's config. Every
 * other public method passes its arguments unchanged to the matching format singleton or to
 * AdConfigManager. Each method body steps through a switch on a state string's hash code XORed
 * with constants, where a case sets the next state, makes the real call, or returns.
 */
package com.wm.common.ad;

import android.app.Activity;
import android.app.Application;

import com.wm.common.CommonConfig;
import com.wm.common.ad.banner.Banner;
import com.wm.common.ad.banner.BannerAdapter;
import com.wm.common.ad.banner.BannerLayout;
import com.wm.common.ad.interstitial.Interstitial;
import com.wm.common.ad.interstitial.InterstitialAdapter;
import com.wm.common.ad.nativead.NativeAd;
import com.wm.common.ad.nativead.NativeAdapter;
import com.wm.common.ad.nativead.NativeLayout;
import com.wm.common.ad.rewardvideo.RewardVideo;
import com.wm.common.ad.rewardvideo.RewardVideoAdapter;
import com.wm.common.ad.splash.Splash;
import com.wm.common.ad.splash.SplashAdapter;
import com.wm.common.ad.splash.SplashLayout;
import com.wm.common.util.AppInfoUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 广告类统一管理类
 */
public final class AdManager {

    /**
     * Maps a platform key to a fully qualified adapter class name. A key must equal the one
     * AdConfigManager.getPlatforms() returns, character for character, because HashMap lookup is
     * case-sensitive: "baidu" and "baiduLM" are separate entries. The field is static but assigned
     * in the private constructor, so it stays null until AdManagerHolder has been initialised.
     */
    public static HashMap<String, String> adManagerClassNames;
    /**
     * Holds the adapters created by initAdSdk, keyed by platform, and is filled only in that
     * method's loop. An adapter is put here before its SDK is started, so one whose start fails
     * stays registered. The constructor creates it empty, and it is null before the singleton
     * exists.
     */
    public static HashMap<String, AdAdapter> adManagers;

    /**
     * Builds and starts one adapter per configured platform. The outer switch either reaches the
     * platform loop or breaks out to return, depending on which state the main-process check
     * selects. Once the loop is running, it returns only after the iterator reports no more keys.
     * A failure for one platform is printed and the loop moves on, so one broken network does not
     * stop the others. The singleton must already exist so that both static maps are non-null.
     */
    public void initAdSdk(Application application) {
        String state = "\u06df\u06e4\u06d7\u06e6\u06d9\u06d8\u06d8\u06da\u06d9\u06db\u06e0\u06e2\u06e5\u06d8\u06eb\u06d7\u06e5";

        while (true) {
            // Each pass hashes the current state string and XORs it with a fixed mask. A matching
            // case either picks the next state and continues, breaks out to the final return, or
            // enters the platform loop. Any other value continues with the state unchanged.
            switch (state.hashCode() ^ 0x7989b170) {
                case 928769731:
                    {
                        // The map's keys are platform names. Its values are the per-platform
                        // config strings handed to each adapter's initAdSdk.
                        Map<String, String> platforms = AdConfigManager.getPlatforms();
                        // One iterator serves the whole loop. continue platformLoop resumes this
                        // iterator rather than creating a new one, so each key is taken at most
                        // once, in the map's own iteration order.
                        Iterator<String> iterator = platforms.keySet().iterator();

                        platformLoop:
                        while (true) {
                            // Re-declared on every pass through platformLoop. Every platform,
                            // whether it succeeded, was skipped or threw, restarts the inner walk
                            // from this same state.
                            String loopState = "\u06d8\u06d6\u06ec\u06e4\u06e1\u06da\u06e5\u06eb\u06db\u06e0\u06e7\u06e7\u06d8\u06e6\u06d8\u06d7\u06e2\u06e6\u06d8\u06d7\u06da\u06e8\u06d8\u06e0\u06ec\u06e5\u06d8\u06dc\u06dc\u06e5";

                            while (true) {
                                switch (loopState.hashCode() ^ 0x31ccb15e) {
                                    case -916020365:
                                        loopState = "\u06e2\u06d9\u06d7\u06d6\u06e5\u06e6\u06d8\u06e7\u06da\u06e8\u06d8\u06e1\u06dc\u06d8\u06e7\u06e1\u06e1\u06e6\u06d8\u06da\u06e5";
                                        continue;
                                    case -339500808:
                                        // hasNext() chooses which of two states follows, so the
                                        // end of the loop is decided here. The check has to come
                                        // before next(), which would throw NoSuchElementException
                                        // once the keys run out.
                                        loopState = iterator.hasNext()
                                                ? "\u06e5\u06e2\u06e7\u06ec\u06e5\u06da\u06e8\u06e1\u06eb\u06e8\u06e5\u06d8\u06e0\u06db\u06e6\u06d8"
                                                : "\u06d6\u06e5\u06e1\u06d8\u06e5\u06e6\u06da\u06eb\u06da\u06d6\u06d8\u06d6\u06eb\u06e1\u06d8\u06e2\u06d9\u06e8\u06d8\u06e1\u06d6\u06dc\u06d8\u06df\u06dc\u06d8";
                                        continue;
                                    case 563735085:
                                        // The only return inside the platform loop, and so the
                                        // normal end of initAdSdk once iteration has begun.
                                        return;
                                    case 1569482773:
                                        {
                                            // Taken before the try block, so the key is used up
                                            // even if building its adapter fails, and the
                                            // following pass moves on to the next key.
                                            String platform = iterator.next();

                                            try {
                                                // Null for any platform key missing from the name
                                                // table. That happens for a platform named in config
                                                // but absent from the constructor's entries, and for
                                                // every key if the constructor left the table empty.
                                                String className = adManagerClassNames.get(platform);
                                                String classState = "\u06db\u06e1\u06e8\u06d8\u06e0\u06d7\u06eb\u06d7\u06d7\u06db\u06d9\u06e1\u06d6\u06d8\u06e0\u06df\u06dc\u06d6\u06e1\u06d6\u06e6\u06ec\u06e0\u06dc\u06db\u06e6\u06d8";

                                                while (true) {
                                                    switch (classState.hashCode() ^ 0xdd60dd25) {
                                                        case -1836225581:
                                                            // A null name selects a different state from a
                                                            // present one. The cases below include one branch
                                                            // that builds the adapter and another that only
                                                            // moves on to the next platform.
                                                            classState = className != null
                                                                    ? "\u06d8\u06e2\u06d8\u06d8\u06d7\u06d7\u06ec\u06e6\u06d6\u06df\u06df\u06e0\u06d9\u06e7\u06d6\u06d8"
                                                                    : "\u06db\u06e1\u06d8\u06df\u06d8\u06e0\u06d9\u06eb\u06e5\u06d8\u06d7\u06dc\u06dc\u06d8\u06e2\u06e8\u06d6\u06d8\u06d9\u06e7\u06d6\u06d8\u06db\u06d8\u06e2\u06d6\u06e5\u06da\u06df\u06e6\u06dc";
                                                            continue;
                                                        case 467531163:
                                                            classState = "\u06e4\u06e8\u06d6\u06d8\u06dc\u06e2\u06da\u06dc\u06e7\u06d6\u06d8\u06db\u06ec\u06e0\u06e7\u06d8\u06dc\u06d8";
                                                            continue;
                                                        case 693108740:
                                                            {
                                                                // Looked up with the same key, so a key mapped to a
                                                                // null value hands null config to the adapter.
                                                                String platformConfig = platforms.get(platform);
                                                                // Needs a public no-argument constructor and a class
                                                                // that implements AdAdapter. A missing class
                                                                // (ClassNotFoundException), a constructor that
                                                                // fails, or a wrong type (ClassCastException) all
                                                                // land in the catch below, and this platform is
                                                                // skipped.
                                                                AdAdapter adapter = (AdAdapter) Class.forName(className).newInstance();
                                                                // Registered before the native library load and the
                                                                // SDK start, so the adapter stays in adManagers even
                                                                // if either step fails afterwards. A repeated key
                                                                // replaces the earlier adapter.
                                                                adManagers.put(platform, adapter);
                                                                // This runs again for every platform that gets this
                                                                // far. A library already loaded by the same class
                                                                // loader is not loaded a second time. Where the
                                                                // library is missing, UnsatisfiedLinkError skips this
                                                                // platform's SDK start like an exception does.
                                                                System.loadLibrary("msaoaidsec");
                                                                // Hands over the Application and this platform's
                                                                // config string. Any Exception it throws is caught
                                                                // below and does not stop the later platforms.
                                                                adapter.initAdSdk(application, platformConfig);
                                                                // Jumps back to the top of platformLoop, which
                                                                // resets loopState and resumes the shared iterator.
                                                                continue platformLoop;
                                                            }
                                                        case 1756191001:
                                                            // Moves to the next platform without touching
                                                            // adManagers or loading anything.
                                                            continue platformLoop;
                                                        default:
                                                            continue;
                                                    }
                                                }
                                            } catch (Exception | UnsatisfiedLinkError e) {
                                                // Failures are only printed, and initAdSdk reports
                                                // nothing to its caller. A failed platform shows up
                                                // only as a missing adapter in adManagers or, if it
                                                // failed after registration, as an adapter whose SDK
                                                // never started. Errors other than
                                                // UnsatisfiedLinkError are not caught and leave the
                                                // method.
                                                e.printStackTrace();
                                                continue platformLoop;
                                            }
                                        }
                                    // Unmatched states loop again with loopState unchanged.
                                    default:
                                        continue;
                                }
                            }
                        }
                    }
                case 1460689501:
                    // Whether AppInfoUtil reports the main process picks the next state, and so
                    // whether the platform loop runs in this process at all.
                    state = !AppInfoUtil.isMainProcess()
                            ? "\u06d6\u06dc\u06dc\u06d8\u06d7\u06e7\u06db\u06df\u06ec\u06d6\u06eb\u06dc\u06d6\u06d8\u06d6\u06e4\u06db"
                            : "\u06d9\u06e6\u06e8\u06da\u06e1\u06d7\u06db\u06db\u06e6\u06d8\u06eb\u06df\u06e8\u06d8\u06df\u06d9\u06e1\u06eb\u06d7\u06db";
                    continue;
                case 2075517546:
                    state = "\u06ec\u06e1\u06e8\u06d8\u06df\u06d9\u06dc\u06d8\u06d9\u06e8\u06e2\u06e8\u06e6\u06da\u06d7\u06d9\u06da";
                    continue;
                case 2110351908:
                    // Leaves the switch and reaches the return below, ending initAdSdk without
                    // creating any adapter.
                    break;
                default:
                    continue;
            }
            return;
        }
    }

    /**
     * Runs once, from AdManagerHolder's static block. It creates the name table first and fills it
     * in whichever branch the isCN flag selects. Both breaking cases then reach the line that
     * creates adManagers, so the registry always exists when the constructor returns.
     */
    private AdManager() {
        // A static field assigned from an instance constructor, so each construction would replace
        // the table. The holder makes sure construction happens only once.
        adManagerClassNames = new HashMap<>();
        String state = "\u06e1\u06e2\u06e1\u06d8\u06d8\u06e8\u06d6\u06d7\u06e0\u06db\u06e7\u06da\u06e2\u06da\u06d8\u06d8";

        while (true) {
            // Same state-switch pattern with its own mask. Only a break leaves the loop, and every
            // break leads to the adManagers line after the switch.
            switch (state.hashCode() ^ 0xf58e9911) {
                case -1689744285:
                    state = "\u06da\u06e0\u06d8\u06d8\u06df\u06e2\u06e4\u06e1\u06d7\u06e5\u06d8\u06d7\u06e5\u06dc\u06d8\u06e2\u06e0\u06d9\u06d6\u06d7\u06e6\u06d8\u06eb\u06dc\u06dc\u06d9\u06e8\u06e2\u06e2\u06db\u06e5";
                    continue;
                case -548614114:
                    // CommonConfig's isCN flag picks the next state. This is the constructor's
                    // only branch, so it decides between the case that fills the table and the
                    // case that leaves it empty.
                    state = CommonConfig.getInstance().isCN()
                            ? "\u06df\u06e6\u06d6\u06d8\u06dc\u06e5\u06e7\u06d8\u06d7\u06d8\u06df\u06d7\u06dc\u06e6\u06d8\u06dc\u06e2\u06d8\u06d8\u06d8\u06d9\u06eb"
                            : "\u06e7\u06df\u06df\u06e4\u06df\u06e6\u06e8\u06e1\u06da\u06ec\u06e2\u06e5\u06d7\u06da\u06dc\u06d7\u06d9\u06eb";
                    continue;
                case 1132101877:
                    // Ten platform keys, each mapped to the adapter class that initAdSdk loads by
                    // reflection. "baidu" and "baiduLM" point to two distinct classes, so both can
                    // be configured side by side.
                    adManagerClassNames.put("tencent", "com.wm.adtencent.TencentAdManager");
                    adManagerClassNames.put("toutiao", "com.wm.adtoutiao.TouTiaoAdManager");
                    adManagerClassNames.put("oppo", "com.wm.adoppo.OppoAdManager");
                    adManagerClassNames.put("vivo", "com.wm.advivo.VivoAdManager");
                    adManagerClassNames.put("baidu", "com.wm.adbaidu.BaiduAdManager");
                    adManagerClassNames.put("garteto", "com.wm.adnetpower.GarteToAdManager");
                    adManagerClassNames.put("huawei", "com.wm.adhuawei.HuaweiAdManager");
                    adManagerClassNames.put("juhe", "com.wm.adjuhe.JuheAdManager");
                    adManagerClassNames.put("baiduLM", "com.wm.adbaidu.strengthen.BaiduAdManager");
                    adManagerClassNames.put("kuaishouLM", "com.wm.adkuaishou.KuaiShouAdManager");
                    break;
                // Breaks without adding entries, leaving the table empty, so initAdSdk finds no
                // class name for any platform.
                case 1617140435:
                    break;
                default:
                    continue;
            }
            // Reached from either break, so adManagers exists whichever branch filled, or skipped
            // filling, the name table.
            adManagers = new HashMap<>();
            return;
        }
    }

    /**
     * The switch value is computed from a constant string, so every call takes the same path. The
     * one case returns the holder's instance, and reading it triggers the holder's class
     * initialisation, and with it the constructor, on first use.
     */
    public static AdManager getInstance() {
        while (true) {
            switch ("\u06df\u06df\u06d8\u06da\u06d6\u06e0\u06e7\u06d9\u06e1\u06d8\u06df\u06e1\u06e0\u06ec\u06e2\u06ec"
                    .hashCode() ^ 0x134 ^ 0x8b3de5a7) {
                case 640522398:
                    return AdManagerHolder.INSTANCE;
                default:
                    continue;
            }
        }
    }

    /**
     * Passes activity, scheme and splashListener unchanged to the Splash singleton, which does the
     * loading and reports through the listener. AdManager keeps no splash state of its own.
     */
    public void preloadSplash(Activity activity, String scheme, SplashAdapter.SplashListener splashListener) {
        String state = "\u06eb\u06ec\u06d8\u06d8\u06d9\u06e6\u06e0\u06ec\u06dc\u06e0\u06e7\u06e8\u06e8\u06d8\u06e1\u06eb\u06d8\u06e8\u06e7\u06e4\u06e4\u06e0\u06e5\u06d9\u06db\u06e5\u06d8";

        while (true) {
            // The state's hash is XORed with two constants in turn. The case holding the Splash
            // call assigns a new state afterwards and loops, and only the returning case ends the
            // method.
            switch (state.hashCode() ^ 0x95 ^ 0xf7fb28fe) {
                case -1899090633:
                    Splash.getInstance().preloadSplash(activity, scheme, splashListener);
                    state = "\u06e7\u06dc\u06e2\u06e8\u06ec\u06e1\u06d8\u06df\u06db\u06e7\u06d6\u06e7\u06d9\u06e2\u06da\u06d9\u06d7\u06e7\u06ec\u06d9\u06ec\u06d6\u06d8\u06e4\u06ec\u06d6\u06d8\u06e4\u06d8\u06e1";
                    continue;
                case -1515263997:
                    state = "\u06db\u06da\u06d9\u06e4\u06da\u06e8\u06d8\u06df\u06d6\u06e8\u06ec\u06e8\u06e5\u06d8\u06e2\u06dc\u06d7\u06df\u06e2\u06e5\u06ec\u06dc\u06df\u06e6\u06d7\u06d7";
                    continue;
                case -1281717275:
                    return;
                case 1623994347:
                    state = "\u06dc\u06df\u06ec\u06da\u06dc\u06e8\u06d9\u06e2\u06d9\u06e2\u06da\u06df\u06e4\u06d6\u06e5\u06d8\u06d7\u06e6\u06d7\u06dc\u06e4\u06d6\u06d8\u06df\u06e6\u06e8";
                    continue;
                case 1648619187:
                    state = "\u06e1\u06d6\u06d7\u06dc\u06e4\u06e2\u06d9\u06e5\u06e2\u06df\u06eb\u06da\u06e7\u06d7\u06d9\u06da\u06e7\u06e1\u06e8\u06e4\u06df";
                    continue;
                case 1878956451:
                    state = "\u06e2\u06e5\u06ec\u06db\u06e5\u06d8\u06ec\u06df\u06e6\u06da\u06dc\u06d8\u06df\u06df\u06eb\u06ec\u06d9\u06ec\u06d8\u06d6\u06da";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Shows a splash ad in the given layout by delegating to Splash. Whatever preloadSplash loaded
     * lives in that singleton, not here, so both calls rely on its shared state.
     */
    public void showSplash(SplashLayout splashLayout) {
        String state = "\u06d8\u06e1\u06df\u06d8\u06e8\u06d9\u06e0\u06db\u06eb\u06d8\u06e0\u06d8\u06df\u06e7";

        while (true) {
            // The case with the Splash call sets the next state rather than returning, so the
            // method ends only when a later state hits the return case.
            switch (state.hashCode() ^ 0x188 ^ 0x858a0043) {
                case -1688238867:
                    Splash.getInstance().showSplash(splashLayout);
                    state = "\u06e8\u06ec\u06e1\u06e8\u06eb\u06eb\u06e7\u06da\u06e1\u06e5\u06e8\u06eb\u06da\u06d7\u06e7\u06eb\u06e8\u06e4\u06db\u06e4\u06dc\u06d8\u06da\u06df\u06e4";
                    continue;
                case 442338434:
                    state = "\u06d7\u06e0\u06d9\u06d9\u06d8\u06d6\u06d6\u06da\u06d6\u06d8\u06e7\u06e6\u06ec\u06df\u06da\u06e1";
                    continue;
                case 1048072112:
                    state = "\u06e1\u06ec\u06dc\u06d8\u06d6\u06e8\u06da\u06da\u06eb\u06e7\u06db\u06df\u06eb\u06e6\u06d7\u06ec";
                    continue;
                case 1624155795:
                    return;
                default:
                    continue;
            }
        }
    }

    /**
     * Passes the listener and tagId untouched to the RewardVideo singleton. Results arrive through
     * rewardVideoListener, because this method returns nothing.
     */
    public void preloadRewardVideo(Activity activity, String scheme, RewardVideoAdapter.RewardVideoListener rewardVideoListener, String tagId) {
        String state = "\u06ec\u06e1\u06e5\u06e0\u06eb\u06e1\u06e2\u06d6\u06df\u06dc\u06df\u06eb\u06ec\u06dc\u06dc";

        while (true) {
            // Several cases only chain one state to the next. The RewardVideo call sits in its own
            // case, and the method ends only through the return case.
            switch (state.hashCode() ^ 0x188 ^ 0xec6a2594) {
                case -1839717146:
                    state = "\u06d8\u06da\u06dc\u06d9\u06df\u06ec\u06d9\u06db\u06e1\u06d8\u06db\u06eb\u06e8\u06d8\u06e2\u06e6\u06db\u06e7\u06e1\u06d7";
                    continue;
                case -1303989192:
                    state = "\u06e0\u06d8\u06e5\u06da\u06d6\u06ec\u06e5\u06e4\u06dc\u06dc\u06e1\u06ec\u06d9\u06d8\u06e0\u06d8\u06eb\u06e5\u06dc\u06d6\u06db\u06e2\u06e5\u06e7\u06d8\u06df\u06df\u06e8\u06d8";
                    continue;
                case -1121469381:
                    state = "\u06da\u06d8\u06db\u06e1\u06d8\u06e5\u06d9\u06e1\u06d6\u06d8\u06eb\u06dc\u06d6\u06d8\u06ec\u06e1\u06db\u06eb\u06d6\u06e1\u06d8";
                    continue;
                case -995535144:
                    return;
                case 1046277595:
                    state = "\u06e1\u06e0\u06e6\u06dc\u06ec\u06e6\u06e6\u06e7\u06d8\u06e0\u06e1\u06dc\u06d8\u06e0\u06db\u06e7\u06e2\u06e1\u06da\u06eb\u06d9\u06e6";
                    continue;
                case 1179727925:
                    state = "\u06da\u06e0\u06dc\u06d8\u06e4\u06e4\u06df\u06e0\u06e6\u06e0\u06d8\u06e1\u06da\u06dc\u06dc\u06d8\u06e1\u06df\u06db\u06ec\u06d9\u06d7\u06ec\u06dc\u06e8";
                    continue;
                case 1302762455:
                    RewardVideo.getInstance().preloadRewardVideo(activity, scheme, rewardVideoListener, tagId);
                    state = "\u06d9\u06eb\u06ec\u06ec\u06e6\u06dc\u06d6\u06e7\u06e5\u06e7\u06d8\u06e6\u06d8\u06e2\u06db\u06df\u06ec\u06e2\u06e6\u06dc\u06ec\u06e7\u06db\u06e6\u06d8\u06d8\u06ec\u06eb\u06ec";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Passes the request unchanged to the Interstitial singleton, which does the loading and calls
     * interstitialListener. tagId goes through as given.
     */
    public void preloadInterstitial(Activity activity, String scheme, InterstitialAdapter.InterstitialListener interstitialListener, String tagId) {
        String state = "\u06ec\u06e2\u06d8\u06d8\u06e6\u06e1\u06d8\u06d8\u06df\u06db\u06e8\u06e6\u06d9\u06e2\u06e5\u06d7\u06db\u06da\u06d6\u06d8\u06ec\u06e7";

        while (true) {
            // The interstitial request goes out from one case. The surrounding cases only move
            // between states until the return case is hit.
            switch (state.hashCode() ^ 0x281 ^ 0x2d99e612) {
                case -1374965151:
                    state = "\u06d6\u06d8\u06db\u06eb\u06e7\u06e8\u06eb\u06eb\u06ec\u06d7\u06eb\u06df\u06e6\u06dc\u06e4\u06e2\u06eb\u06e4\u06e2\u06ec\u06df";
                    continue;
                case -1129749797:
                    state = "\u06db\u06e8\u06eb\u06da\u06e1\u06d8\u06d8\u06d9\u06e0\u06e7\u06dc\u06db\u06e1\u06d8\u06da\u06dc\u06ec";
                    continue;
                case -592560655:
                    state = "\u06ec\u06e1\u06e6\u06e4\u06e0\u06dc\u06d8\u06e4\u06d8\u06e5\u06d8\u06d8\u06dc\u06e6\u06d8\u06d6\u06e5\u06e2\u06e2\u06d6\u06e7\u06d8";
                    continue;
                case -565637393:
                    Interstitial.getInstance().preloadInterstitial(activity, scheme, interstitialListener, tagId);
                    state = "\u06e0\u06e2\u06e4\u06d6\u06ec\u06e0\u06e4\u06e2\u06da\u06dc\u06ec\u06d9\u06e2\u06e6\u06e8\u06da\u06da\u06d7";
                    continue;
                case 574992165:
                    state = "\u06d6\u06e2\u06e5\u06d9\u06eb\u06e7\u06d6\u06dc\u06dc\u06d6\u06d9\u06df\u06e8\u06eb\u06d8\u06df\u06da\u06df\u06e5\u06e7\u06dc\u06d8\u06eb\u06d7\u06e6\u06dc\u06e8\u06e7\u06d8";
                    continue;
                case 1088999562:
                    state = "\u06dc\u06e5\u06d7\u06e0\u06ec\u06d6\u06d7\u06e2\u06e6\u06d8\u06d9\u06e7\u06e8\u06e1\u06e5\u06e8\u06da\u06e8\u06e6\u06d8\u06e8\u06e1\u06e7\u06d8\u06d9\u06d6\u06e8\u06dc\u06da";
                    continue;
                case 1306394331:
                    return;
                default:
                    continue;
            }
        }
    }

    /**
     * Takes no arguments, so whatever it shows comes from state that the Interstitial singleton
     * already holds.
     */
    public void showInterstitial() {
        String state = "\u06ec\u06db\u06d8\u06d8\u06e0\u06d7\u06d6\u06d8\u06e0\u06dc\u06e6\u06d8\u06d7\u06e5\u06e6\u06d8\u06eb\u06e8\u06df\u06db\u06e8\u06d8\u06d8\u06da\u06e8\u06e4";

        while (true) {
            // The show call is followed by a new state assignment. The method returns only from
            // the case with the return statement.
            switch (state.hashCode() ^ 0x277 ^ 0x14dd1662) {
                case 92821768:
                    state = "\u06e8\u06e4\u06e2\u06d8\u06e5\u06d9\u06df\u06e1\u06d9\u06d8\u06db\u06e5\u06ec\u06d6\u06d8";
                    continue;
                case 566857096:
                    Interstitial.getInstance().showInterstitial();
                    state = "\u06d6\u06d7\u06db\u06e5\u06db\u06db\u06ec\u06da\u06e2\u06e2\u06e8\u06e8\u06dc\u06d8";
                    continue;
                case 1732720416:
                    return;
                default:
                    continue;
            }
        }
    }

    /**
     * Asks the Interstitial singleton to release its interstitial. With no arguments, it acts on
     * whatever that singleton currently holds.
     */
    public void destroyInterstitial() {
        String state = "\u06eb\u06e4\u06e5\u06d8\u06ec\u06e0\u06e4\u06e0\u06e1\u06db\u06e7\u06df\u06eb\u06e7\u06e1\u06e4\u06d8\u06e5\u06e8";

        while (true) {
            switch (state.hashCode() ^ 0x250 ^ 0x33cb3454) {
                case -1564628534:
                    state = "\u06e0\u06dc\u06d9\u06ec\u06d7\u06d6\u06db\u06d8\u06d6\u06e1\u06d6\u06e1\u06d7\u06e5\u06e1\u06d8\u06db\u06e0\u06d6\u06d8\u06e0\u06d9\u06d7\u06e0\u06d9\u06e5";
                    continue;
                case -1456924417:
                    Interstitial.getInstance().destroyInterstitial();
                    state = "\u06e4\u06e4\u06dc\u06d8\u06eb\u06d6\u06d8\u06da\u06d9\u06d9\u06eb\u06e1\u06d7\u06dc\u06dc\u06e4\u06e7\u06ec\u06e2";
                    continue;
                case -589419531:
                    return;
                default:
                    continue;
            }
        }
    }

    /**
     * Shows the reward video through the RewardVideo singleton, using the given activity. The ad
     * itself comes from state kept inside that singleton.
     */
    public void showRewardVideo(Activity activity) {
        String state = "\u06eb\u06e2\u06e6\u06e2\u06d9\u06e8\u06e0\u06d9\u06e8\u06e5\u06eb\u06d8\u06eb\u06d7";

        while (true) {
            switch (state.hashCode() ^ 0xac ^ 0x381268de) {
                case 1002879965:
                    state = "\u06dc\u06dc\u06e4\u06d6\u06db\u06d9\u06df\u06d9\u06e0\u06df\u06db\u06e6\u06d8\u06e1\u06dc\u06dc\u06d8";
                    continue;
                case 1579792291:
                    state = "\u06ec\u06ec\u06df\u06d6\u06d8\u06e7\u06d8\u06e4\u06e6\u06e1\u06d7\u06e6\u06e6\u06d9\u06e4\u06e2\u06d7\u06e7\u06da\u06df\u06e8\u06dc\u06d8\u06e4\u06df\u06ec";
                    continue;
                case 1731558218:
                    return;
                case 1746575017:
                    RewardVideo.getInstance().showRewardVideo(activity);
                    state = "\u06e0\u06d6\u06e0\u06e8\u06d6\u06e4\u06e7\u06e0\u06e2\u06e8\u06e6\u06df\u06d7\u06e4\u06db\u06d6\u06e8\u06d8\u06e0\u06ec\u06e0";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Overload that passes a viewWidth float to Banner along with the container, listener and
     * extra string. Without a width, use the overload below.
     */
    public void showBanner(Activity activity, String scheme, BannerLayout bannerAdContainer, float viewWidth, BannerAdapter.BannerListener listener, String extra) {
        String state = "\u06e2\u06d8\u06e2\u06e4\u06e7\u06e1\u06d8\u06ec\u06dc\u06e8\u06d9\u06e0\u06e2\u06e5\u06d7\u06db\u06e5\u06e5\u06d6\u06d8\u06d8\u06e4\u06e5\u06d8\u06d8\u06d8";

        while (true) {
            // The Banner call sits in one case among several that only step the state forward. The
            // method ends when the return case matches.
            switch (state.hashCode() ^ 0x10f ^ 0x68daaca2) {
                case -1971795089:
                    state = "\u06dc\u06e5\u06ec\u06d6\u06e1\u06e5\u06e0\u06eb\u06d6\u06d6\u06d7\u06e1\u06eb\u06da\u06d6\u06dc\u06dc\u06e6";
                    continue;
                case -1886470381:
                    state = "\u06e4\u06e0\u06e5\u06d9\u06e8\u06d8\u06e2\u06eb\u06d8\u06d7\u06e6\u06dc\u06d9\u06db\u06d6\u06e7\u06e4\u06eb\u06e0\u06e8\u06d7\u06dc\u06d8\u06d6\u06d8\u06d7\u06e8\u06dc\u06d8";
                    continue;
                case -1131079874:
                    return;
                case 149123010:
                    state = "\u06d8\u06da\u06db\u06eb\u06db\u06eb\u06d6\u06e1\u06db\u06e7\u06e7\u06ec\u06ec\u06d7\u06d8\u06d8\u06db\u06e6\u06e7\u06d8\u06df\u06e4\u06da\u06db\u06ec\u06d9";
                    continue;
                case 254863570:
                    Banner.getInstance().showBanner(activity, scheme, bannerAdContainer, viewWidth, listener, extra);
                    state = "\u06df\u06e4\u06e5\u06d8\u06e4\u06ec\u06dc\u06d8\u06e6\u06e7\u06e5\u06d8\u06e0\u06da\u06dc\u06d8\u06d8\u06e4\u06e1\u06d8\u06e6\u06d7\u06eb\u06e5\u06db\u06e2\u06e1\u06df\u06ec";
                    continue;
                case 732807942:
                    state = "\u06eb\u06e0\u06e8\u06e6\u06eb\u06df\u06e2\u06ec\u06d8\u06d8\u06d7\u06e5\u06e2\u06e7\u06df\u06ec\u06d6\u06dc\u06d8\u06e7\u06e5\u06d6\u06d8\u06d8\u06db\u06e1\u06d8\u06d9\u06da\u06eb";
                    continue;
                case 874994452:
                    state = "\u06eb\u06e7\u06e4\u06e7\u06d6\u06e1\u06d7\u06e4\u06e0\u06db\u06ec\u06ec\u06d9\u06d8\u06df\u06eb\u06da\u06ec\u06da\u06e6\u06d9";
                    continue;
                case 1491766805:
                    state = "\u06ec\u06e4\u06e7\u06d9\u06d6\u06df\u06e7\u06df\u06d8\u06d8\u06d8\u06e4\u06d8\u06d8\u06e7\u06d9\u06d7\u06e1\u06e2\u06d6\u06d9\u06df\u06ec";
                    continue;
                case 1658228076:
                    state = "\u06d9\u06e7\u06e1\u06d8\u06e2\u06da\u06d9\u06e5\u06dc\u06db\u06e7\u06e8\u06db\u06da\u06d9\u06e7\u06eb\u06e6\u06d8\u06e4\u06ec\u06e5\u06d8\u06e6\u06e6\u06e0\u06d6\u06eb\u06ec";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Same banner request without a width. Banner's matching overload decides the size for the
     * given container.
     */
    public void showBanner(Activity activity, String scheme, BannerLayout bannerAdContainer, BannerAdapter.BannerListener listener, String extra) {
        String state = "\u06d7\u06e0\u06e2\u06ec\u06e5\u06e0\u06e7\u06d8\u06e2\u06d8\u06e1\u06e2\u06d9\u06e1\u06db\u06eb\u06db\u06e5\u06d8\u06db\u06e7\u06d6\u06d8";

        while (true) {
            // As in the width overload, the Banner call is one case and the return is another. The
            // remaining cases only chain states.
            switch (state.hashCode() ^ 0x2b9 ^ 0x6e4f5b50) {
                case -2128030773:
                    state = "\u06e4\u06e1\u06d6\u06eb\u06d6\u06e4\u06dc\u06e0\u06e8\u06e8\u06e1\u06e6\u06d8\u06d9\u06d7\u06e5\u06db\u06df\u06db";
                    continue;
                case -1718506980:
                    state = "\u06d9\u06e0\u06d6\u06d8\u06e4\u06e5\u06e5\u06d8\u06e1\u06e1\u06ec\u06d6\u06eb\u06e4\u06d8\u06e7\u06d6\u06d6\u06d7\u06d8\u06e6\u06e5\u06db";
                    continue;
                case -1171164330:
                    state = "\u06dc\u06e5\u06d7\u06da\u06e6\u06da\u06e7\u06e7\u06da\u06e7\u06dc\u06e5\u06d8\u06db\u06e6\u06e4";
                    continue;
                case -854764987:
                    state = "\u06df\u06eb\u06e2\u06e4\u06e6\u06ec\u06d6\u06ec\u06dc\u06d8\u06db\u06e7\u06e5\u06db\u06e2\u06e0\u06db\u06eb\u06d8";
                    continue;
                case -154687554:
                    Banner.getInstance().showBanner(activity, scheme, bannerAdContainer, listener, extra);
                    state = "\u06e5\u06d6\u06e2\u06e2\u06e1\u06d8\u06d6\u06d8\u06e0\u06e4\u06df\u06e5\u06e2\u06ec\u06e7\u06da\u06e6\u06d8\u06d7\u06da\u06da";
                    continue;
                case 694491325:
                    return;
                case 817917046:
                    state = "\u06eb\u06e4\u06e2\u06e6\u06d6\u06e8\u06db\u06d8\u06e1\u06da\u06db\u06da\u06d6\u06d7\u06da";
                    continue;
                case 1750163431:
                    state = "\u06e1\u06ec\u06e6\u06d8\u06d7\u06d8\u06e8\u06d8\u06d8\u06d8\u06d6\u06d7\u06d8\u06ec\u06e2\u06db\u06db";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Releases banners through the Banner singleton without naming a container. Use
     * destroyBannerByContainer to target a single layout.
     */
    public void destroyBanner() {
        String state = "\u06da\u06d8\u06da\u06db\u06e2\u06e0\u06e2\u06e5\u06d8\u06e8\u06e1\u06d6\u06d8\u06d6\u06e0\u06e8\u06e1\u06e8\u06dc\u06d9\u06db\u06eb";

        while (true) {
            switch (state.hashCode() ^ 0x270 ^ 0xe5ea76f7) {
                case -758837881:
                    Banner.getInstance().destroyBanner();
                    state = "\u06d9\u06e8\u06ec\u06eb\u06d7\u06e6\u06d8\u06e1\u06e5\u06e5\u06e5\u06df\u06e0\u06d6\u06e2\u06eb";
                    continue;
                case -667929544:
                    state = "\u06d8\u06df\u06db\u06eb\u06df\u06d8\u06d8\u06d8\u06e8\u06e1\u06d8\u06e5\u06ec\u06e6\u06d8\u06d6\u06da\u06ec\u06e5\u06db\u06ec\u06e1\u06e7\u06dc";
                    continue;
                case -579379816:
                    return;
                default:
                    continue;
            }
        }
    }

    /**
     * Releases only the banner tied to the given container, via Banner.destroyBannerByAdContainer.
     * Other banners held by Banner are left as they are.
     */
    public void destroyBannerByContainer(BannerLayout bannerAdContainer) {
        String state = "\u06e4\u06d6\u06e8\u06d8\u06d6\u06e6\u06eb\u06e2\u06e0\u06e6\u06e4\u06e8\u06e8\u06d8\u06e7\u06e2\u06e0";

        while (true) {
            switch (state.hashCode() ^ 0x1d5 ^ 0x6a0ff916) {
                case -781262079:
                    state = "\u06da\u06e6\u06d8\u06dc\u06da\u06e2\u06e6\u06df\u06d6\u06e0\u06e0\u06d8\u06d6\u06ec\u06d6\u06e7\u06e4\u06e0\u06e7\u06eb\u06d6\u06d8\u06e7\u06e8\u06dc\u06d8";
                    continue;
                case -95532102:
                    state = "\u06e4\u06db\u06e2\u06df\u06d6\u06e1\u06d8\u06e8\u06e7\u06d9\u06db\u06d6\u06db\u06df\u06d8\u06e1\u06d8\u06e2\u06e5\u06db\u06db\u06e2\u06e6\u06e5\u06db\u06e1";
                    continue;
                case 989231382:
                    Banner.getInstance().destroyBannerByAdContainer(bannerAdContainer);
                    state = "\u06e1\u06dc\u06eb\u06e2\u06e5\u06db\u06df\u06da\u06e7\u06d8\u06db\u06e0\u06ec\u06dc\u06da";
                    continue;
                case 1019104626:
                    return;
                default:
                    continue;
            }
        }
    }

    /**
     * Passes an int width, unlike the banner's float, together with the container, listener and
     * extra string, to the NativeAd singleton unchanged.
     */
    public void showNative(Activity activity, String scheme, int width, NativeLayout nativeAdContainer, NativeAdapter.NativeListener listener, String extra) {
        String state = "\u06e6\u06db\u06dc\u06d8\u06d6\u06d6\u06e1\u06e4\u06dc\u06e1\u06e2\u06d7\u06df\u06d6\u06d8\u06e1\u06e1\u06d8\u06e0\u06e7\u06dc";

        while (true) {
            // The NativeAd call sits in one case and sets the next state after it. Only the return
            // case ends the method.
            switch (state.hashCode() ^ 0x3d ^ 0x615e5620) {
                case -1298975805:
                    NativeAd.getInstance().showNative(activity, scheme, width, nativeAdContainer, listener, extra);
                    state = "\u06eb\u06eb\u06e6\u06e7\u06e1\u06df\u06d7\u06d6\u06e5\u06d8\u06e7\u06e1\u06e1\u06d8\u06eb\u06df\u06e1\u06da\u06e6\u06e6\u06d8\u06d8\u06d9\u06d7\u06df\u06e6\u06d9\u06e6\u06e5\u06d8";
                    continue;
                case -1202600852:
                    state = "\u06db\u06d9\u06e1\u06e4\u06dc\u06d7\u06d6\u06d6\u06d6\u06d8\u06e6\u06e0\u06dc\u06d8\u06e5\u06e8\u06e0";
                    continue;
                case 225676045:
                    state = "\u06e8\u06dc\u06d8\u06e4\u06ec\u06e8\u06d8\u06e1\u06d9\u06dc\u06d8\u06dc\u06eb\u06e2\u06e8\u06e5\u06e1";
                    continue;
                case 477516873:
                    return;
                case 607646590:
                    state = "\u06e1\u06e4\u06db\u06da\u06d9\u06d6\u06d8\u06e0\u06d6\u06d8\u06d8\u06d6\u06e0\u06e6\u06dc\u06d8\u06e0\u06e2\u06e2\u06eb\u06e8\u06e6\u06da\u06df\u06e5\u06ec";
                    continue;
                case 1083870972:
                    state = "\u06e7\u06eb\u06dc\u06d8\u06e0\u06da\u06d8\u06d8\u06d6\u06e0\u06e5\u06e4\u06db\u06e4\u06e7";
                    continue;
                case 1132927181:
                    state = "\u06d9\u06db\u06da\u06db\u06d9\u06ec\u06e4\u06e5\u06d8\u06d7\u06eb\u06ec\u06d9\u06d8\u06eb\u06d7\u06e6\u06dc\u06d8\u06d7\u06eb\u06e5";
                    continue;
                case 1453226982:
                    state = "\u06e8\u06e2\u06e0\u06d9\u06df\u06d6\u06d9\u06e1\u06e6\u06d6\u06df\u06d7\u06e2\u06e7\u06df\u06e4\u06ec\u06d7\u06e8\u06d8\u06e1\u06e0\u06e6\u06d8";
                    continue;
                case 1713827508:
                    state = "\u06da\u06ec\u06d9\u06e0\u06e5\u06e4\u06d8\u06e4\u06d7\u06dc\u06d7\u06d6\u06e5\u06e1\u06d8\u06d8\u06e6\u06d8\u06d9";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Releases native ads through the NativeAd singleton without naming a container.
     * destroyNativeByContainer targets one layout.
     */
    public void destroyNative() {
        String state = "\u06ec\u06dc\u06e1\u06da\u06ec\u06d6\u06d9\u06d6\u06eb\u06dc\u06eb\u06e5\u06d8\u06e6\u06df\u06dc\u06d8\u06e5\u06e0\u06d6\u06d8\u06e5\u06dc";

        while (true) {
            switch (state.hashCode() ^ 0x49 ^ 0x529f4d54) {
                case -2006867282:
                    NativeAd.getInstance().destroyNative();
                    state = "\u06e4\u06da\u06e6\u06d8\u06da\u06db\u06e4\u06db\u06e4\u06e8\u06d8\u06dc\u06e5\u06e8\u06e6\u06d8\u06d7\u06e0\u06d9\u06ec\u06d7\u06e6\u06e7\u06d6\u06e0\u06e8\u06eb\u06d6\u06d8";
                    continue;
                case 95588795:
                    state = "\u06e5\u06eb\u06ec\u06ec\u06da\u06e8\u06ec\u06db\u06e1\u06d8\u06e7\u06e5\u06e5\u06e6\u06d7\u06e1\u06e1\u06df\u06e6\u06d8";
                    continue;
                case 2050376755:
                    return;
                default:
                    continue;
            }
        }
    }

    /**
     * Releases only the native ad tied to the given layout, via
     * NativeAd.destroyNativeByAdContainer.
     */
    public void destroyNativeByContainer(NativeLayout layout) {
        String state = "\u06e5\u06d7\u06eb\u06e8\u06d6\u06e7\u06d8\u06dc\u06db\u06e1\u06d8\u06e6\u06d8\u06eb\u06d8\u06d6\u06e2";

        while (true) {
            switch (state.hashCode() ^ 0x24c ^ 0x92a5298b) {
                case -1349937381:
                    NativeAd.getInstance().destroyNativeByAdContainer(layout);
                    state = "\u06d7\u06df\u06d6\u06d8\u06ec\u06e0\u06e1\u06db\u06e4\u06df\u06ec\u06d8\u06d8\u06e0";
                    continue;
                case 291114981:
                    state = "\u06dc\u06dc\u06d8\u06d8\u06ec\u06e2\u06e5\u06d8\u06e8\u06e1\u06e4\u06dc\u06e1\u06d8\u06d8\u06d9\u06da\u06e4";
                    continue;
                case 1636755040:
                    return;
                case 2095379454:
                    state = "\u06e4\u06e6\u06e4\u06eb\u06e0\u06e6\u06d8\u06dc\u06e2\u06e6\u06d9\u06d9\u06e8\u06d8\u06e0\u06e2\u06eb";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Tells the Splash singleton to release its splash ad. The layout passed to showSplash is not
     * referenced here.
     */
    public void destroySplash() {
        String state = "\u06df\u06eb\u06e4\u06e2\u06d6\u06e6\u06d8\u06da\u06dc\u06d9\u06ec\u06ec\u06e1\u06e7\u06d9\u06df\u06eb\u06e6\u06e7\u06ec\u06dc\u06d8\u06d7\u06df\u06e7\u06e1\u06e6\u06e1";

        while (true) {
            switch (state.hashCode() ^ 0x2f9 ^ 0x7ddcac7c) {
                case -1041340172:
                    Splash.getInstance().destroySplash();
                    state = "\u06dc\u06eb\u06d6\u06d8\u06d6\u06dc\u06ec\u06ec\u06e0\u06e6\u06d8\u06e4\u06e8\u06d8\u06d8\u06e0\u06dc\u06dc\u06d8\u06d9\u06e0\u06d8\u06d9\u06e1\u06e8\u06d8\u06e5\u06e8\u06e4\u06e0\u06eb\u06df";
                    continue;
                case 1209361723:
                    state = "\u06ec\u06da\u06e6\u06d8\u06d7\u06da\u06da\u06dc\u06d8\u06e5\u06d6\u06dc\u06d7\u06e1\u06df\u06e0\u06d7\u06e6\u06df\u06df\u06da\u06dc\u06e0\u06e6\u06eb";
                    continue;
                case 2010353632:
                    return;
                default:
                    continue;
            }
        }
    }

    /**
     * Returns AdConfigManager.hasConfig(tagId) as is, so an answer for a null or unknown tagId is
     * whatever AdConfigManager gives.
     */
    public boolean hasAdConfig(String tagId) {
        String state = "\u06d8\u06d9\u06e8\u06d8\u06e8\u06e0\u06df\u06d7\u06d8\u06dc\u06d8\u06d7\u06df\u06e6\u06e1\u06dc\u06d8";

        while (true) {
            // The value is returned directly from its case. The other cases only move the state on
            // until that case matches.
            switch (state.hashCode() ^ 0x6d ^ 0x11edace7) {
                case -1005324401:
                    state = "\u06df\u06d8\u06e6\u06d8\u06e4\u06ec\u06da\u06e4\u06df\u06db\u06e8\u06d6\u06e8\u06e1\u06e2\u06e6\u06d8\u06e4\u06d8\u06ec";
                    continue;
                case 1062375950:
                    return AdConfigManager.hasConfig(tagId);
                case 2113542232:
                    state = "\u06e0\u06db\u06e1\u06da\u06e0\u06ec\u06dc\u06db\u06ec\u06df\u06d6\u06da\u06df\u06ec\u06e0\u06d8\u06d9\u06d8\u06d8\u06d9\u06db\u06e5";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Asks AdConfigManager.hasRewardConfig() without a tagId, so it cannot tell reward slots
     * apart. hasAdConfig(tagId) checks one specific tag.
     */
    @Deprecated
    public boolean hasRewardVideo() {
        String state = "\u06e6\u06ec\u06ec\u06db\u06e0\u06db\u06df\u06df\u06e6\u06d8\u06e0\u06d8\u06e4\u06eb\u06eb\u06e8\u06d8\u06eb\u06eb\u06da";

        while (true) {
            switch (state.hashCode() ^ 0x36c ^ 0xe3831db9) {
                case -385925913:
                    return AdConfigManager.hasRewardConfig();
                case 128854421:
                    state = "\u06e0\u06e5\u06da\u06e8\u06d7\u06e5\u06d8\u06e1\u06e5\u06e5\u06e0\u06df\u06e5\u06da\u06e6\u06da";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Releases the reward video held by the RewardVideo singleton. The activity given to
     * showRewardVideo is not needed here.
     */
    public void destroyRewardVideo() {
        String state = "\u06e1\u06e2\u06ec\u06eb\u06ec\u06e6\u06d9\u06d8\u06d6\u06d8\u06ec\u06db\u06dc\u06d8\u06d9\u06e5\u06d6\u06d8";

        while (true) {
            switch (state.hashCode() ^ 0x186 ^ 0x7ce6a5dd) {
                case -740719076:
                    return;
                case 547120970:
                    RewardVideo.getInstance().destroyRewardVideo();
                    state = "\u06eb\u06e8\u06eb\u06d6\u06e2\u06dc\u06dc\u06e5\u06d7\u06df\u06db\u06e4\u06d9\u06d8\u06dc\u06d8\u06df\u06d7\u06d6";
                    continue;
                case 1117194191:
                    state = "\u06e1\u06d7\u06db\u06e4\u06d6\u06d8\u06d8\u06e7\u06db\u06eb\u06db\u06d8\u06ec\u06d7\u06d9";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Holder for the single AdManager. The JVM runs its static block once, under
     * class-initialisation locking, the first time INSTANCE is read, so concurrent first calls to
     * getInstance still build only one instance.
     */
    public static final class AdManagerHolder {
        public static final AdManager INSTANCE;

        static {
            AdManager instance = null;
            String state = "\u06e5\u06e7\u06e1\u06d8\u06e6\u06e1\u06e1\u06d8\u06df\u06d7\u06d9\u06e8\u06da\u06d9\u06e0\u06d9\u06dc\u06e6\u06e1\u06eb";

            while (true) {
                switch (state.hashCode() ^ 0x3aa ^ 0xcbdd183b) {
                    case -331226001:
                        // The only place an AdManager is built, because the constructor is
                        // private. Building it also sets both static maps.
                        instance = new AdManager();
                        state = "\u06dc\u06eb\u06d6\u06ec\u06d7\u06d7\u06e4\u06e6\u06e6\u06e0\u06e0\u06e4\u06e1\u06ec\u06e1\u06e8\u06eb\u06e7\u06e6\u06d6\u06d8\u06da\u06e7\u06d6\u06d8\u06e4\u06ec\u06e1\u06d8";
                        continue;
                    case 673437906:
                        // Leaves the switch. The break after the switch then leaves the loop, so
                        // INSTANCE is set right after.
                        break;
                    default:
                        continue;
                }
                break;
            }
            // A blank final cannot be assigned inside the loop, so it is set once afterwards
            INSTANCE = instance;
        }
    }
}
