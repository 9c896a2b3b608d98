/*
 * Drives an AndEngine game through four screens (splash, menu, game loading and game), treating
 * the current SceneType as a small state machine. A switch goes through loadNewScene, which
 * records the old type, stores the new one, loads the new screen's controllers in
 * onCreateResources, disposes the current scene and then builds the new one in onCreateScene,
 * which first drops the controllers of the previous screen. The splash and loading screens each
 * move on by themselves through a one-shot 0.1 second engine timer. Building the menu also sets up
 * Parse and, for the Google Play provider, in-app billing, whose inventory query can reload the
 * menu when owned games are newly recorded.
 */
package com.belmenex.tikokidsmemorygame;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belmenex.tikokidsmemorygame.util.IabHelper;
import com.belmenex.tikokidsmemorygame.util.IabResult;
import com.belmenex.tikokidsmemorygame.util.Inventory;
import com.google.analytics.tracking.android.EasyTracker;
import com.parse.FunctionCallback;
import com.parse.Parse;
import com.parse.ParseAnalytics;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.PushService;

import java.util.HashMap;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.AudioOptions;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Implements LoadNewSceneInterface so the menu controller and the winning controller, which get
 * this activity as a listener, can ask for screen switches through loadNewScene.
 */
public class GameActivity extends SimpleBaseGameActivity implements
        LoadNewSceneInterface {

    /**
     * Passed to the shortcut helper, the app rater and the menu controller.
     */
    private static AppVersion actualAppVersion = AppVersion.FULL;
    /**
     * Chooses the Parse key pair, whether the app rater and billing setup run on Google Play, and
     * whether the KIDOZ version check runs.
     */
    public static AppStoreProvider provider = AppStoreProvider.GOOGLEPLAY;
    /**
     * Static, so it is shared by every instance in the process; it is set to true when billing
     * setup finishes after the helper was already disposed, and to false after a successful
     * inventory query, and GooglePlayStoreHandling builds a new helper while it is true.
     */
    public static boolean mHelperNeedSetup = true;
    /**
     * Starts at SPLASH, so the first onCreateResources and onCreateScene calls made by the engine
     * build the splash screen.
     */
    private SceneType actualScreenType = SceneType.SPLASH;
    /**
     * Null until the first switch, so cleanPreviousSceneAndResources does nothing for the splash
     * screen.
     */
    private SceneType previousScreenType = null;


    /**
     * The four managers are refetched in onCreateResources on every screen switch, except the
     * music manager, which is fetched only once.
     */
    private TextureManager TManager;
    private AssetManager AManager;
    private SoundManager SManager;
    private MusicManager MManager;

    /**
     * Set in onCreateEngineOptions, which runs before onCreateResources, and passed to every
     * controller so they pick assets for the device's size class.
     */
    private DeviceResolution DeviceR;
    private Camera camera;

    // Controllers
    private Splash SplashControl;
    /**
     * Built in onCreateResources when the game screen loads and set back to null by
     * cleanPreviousSceneAndResources once another screen replaces it.
     */
    private GameController GameControl;
    /**
     * The only controller that is never reset when leaving its screen, so menu resources load once
     * and are reused on each later return to the menu.
     */
    private MainMenuController MenuControl;
    private GameLoading GameLoadingController;
    private WinningController winningController;

    /**
     * Set only by the two-argument loadNewScene; the loading screen's timer switches with the
     * one-argument overload, which leaves it unchanged, so the chosen game survives until the game
     * resources load.
     */
    private GameName ActualGame;
    private Hamster hamster;

    /**
     * Created in GooglePlayStoreHandling, handed to the menu icons, and disposed and cleared in
     * onDestroy.
     */
    private IabHelper mHelper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (mHelper != null) {
            // The billing helper gets the result first, and the superclass sees it only when the
            // helper reports that it was not its request.
            if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
                // not handled, so handle it ourselves
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The helper is cleared after disposal so that a pending setup callback finds it null and
        // flags setup as needed again.
        super.onDestroy();

        if (mHelper != null) {
            mHelper.dispose();
            mHelper = null;
        }

    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        // The resolution class is decided first because the camera size depends on it.
        DeviceR = GetResolution();
        camera = new Camera(0, 0, DeviceR.GetWidth(), DeviceR.GetHeight());
        // Full screen, landscape only, and stretched to fill the display whatever its aspect
        // ratio.
        EngineOptions engineOptions = new EngineOptions(true,
                ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(),
                camera);
        /*
         * Enable Music and SoundManager
		 */
        AudioOptions audioOption = engineOptions.getAudioOptions();
        // Sound and music are requested here because onCreateResources uses both the sound manager
        // and the music manager.
        audioOption.setNeedsSound(true);
        audioOption.setNeedsMusic(true);
        return engineOptions;

    }

    @Override
    protected void onCreateResources() {
        // initialize managers globaly..
        TManager = this.getTextureManager();
        AManager = this.getAssets();
        SManager = this.getSoundManager();
        if (MManager == null) {
            MManager = this.getMusicManager();
        }
        // Only the controllers of the screen being entered are built; the controllers of the
        // screen being left are dropped later in onCreateScene.
        switch (actualScreenType) {
            case SPLASH:
                SplashControl = new Splash(DeviceR);
                SplashControl.LoadAllResources(TManager, AManager);
                break;
            case GAME:
                // The winning controller is built first because the game controller takes it in
                // its constructor.
                winningController = new WinningController(mEngine, DeviceR);
                GameControl = new GameController(ActualGame, winningController,
                        DeviceR);
                // Sounds from an earlier round are cleared before the new game's sounds are
                // loaded.
                GameControl.clearSound();
                GameControl.LoadAllGameResources(TManager, AManager, SManager,
                        this);
                hamster = new Hamster(mEngine, true, true, DeviceR);
                hamster.LoadAllHamsterResources(TManager, AManager, SManager,
                        this);
                break;
            case MENU:
                // menu resources are loaded only once, the first time the menu is shown
                if (MenuControl == null) {
                    // Shared resources load together with the menu, inside the same one-time
                    // check, so they too load only once.
                    SharedResources.LoadAllResources(TManager, AManager,
                            DeviceR, this);
                    MenuControl = new MainMenuController(actualAppVersion,
                            mEngine, DeviceR);
                    MenuControl.LoadAllResources(TManager, AManager, SManager,
                            MManager, this);
                }
                break;
            case GAMELOADING:
                GameLoadingController = new GameLoading(DeviceR);
                GameLoadingController.LoadAllResources(TManager, AManager);
                break;
            default:
                break;
        }

    }

    @Override
    protected Scene onCreateScene() {
        // Stays null for any scene type not handled below, and null is then returned.
        Scene scene = null;
        // Runs after onCreateResources has built the new screen's controllers, so only references
        // belonging to the previous screen are dropped.
        cleanPreviousSceneAndResources();
        switch (actualScreenType) {
            case SPLASH:
                scene = new Scene() {
                    @Override
                    public void onDetached() {

                    }
                };
                scene.setBackground(SplashControl.ScreenResources(this
                        .getVertexBufferObjectManager()));
                // The timer is registered on the engine, not on the scene, so ClearScene would not
                // remove it; it unregisters itself to fire exactly once before moving on to the
                // menu.
                mEngine.registerUpdateHandler(new TimerHandler(0.1f,
                        new ITimerCallback() {
                            @Override
                            public void onTimePassed(TimerHandler pTimerHandler) {
                                mEngine.unregisterUpdateHandler(pTimerHandler);
                                loadNewScene(SceneType.MENU);
                            }
                        }));

                ShortCutCreater.app_launched(this, actualAppVersion);
                // AppRater used for Google PLay STore
                if (provider == AppStoreProvider.GOOGLEPLAY) {
                    // This method can run on the engine's update thread through the timer
                    // callbacks, so the rater is posted to the UI thread.
                    this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            AppRater.app_launched(GameActivity.this,
                                    actualAppVersion);

                        }
                    });
                }
                break;
            case GAME:
                // When the game scene is detached it frees the game textures and disposes of
                // itself.
                scene = new Scene() {
                    @Override
                    public void onDetached() {
                        GameControl.CleanAllTextures();
                        this.dispose();
                    }
                };

                // The game controller lays the card board onto the new scene, using the camera's
                // size.
                GameControl.GeneratePexeso(scene, this.getEngine().getCamera(),
                        this.getVertexBufferObjectManager());

                // registration of hamster
                scene.setTouchAreaBindingOnActionDownEnabled(true);
                // The hamster attaches its own entities and touch areas after the board, with
                // touch binding enabled just before this call.
                hamster.AfterCreateScene(scene,
                        this.getVertexBufferObjectManager());

                // registration of listeners
                GameControl.addListener(hamster);
                // The winning controller gets this activity as a listener so the end of a round
                // can switch screens.
                winningController.addListener(this);

                break;
            case MENU:
                scene = new Scene() {
                    @Override
                    public void onDetached() {

                    }
                };
                // Runs on every menu build, including the menu reloads triggered by billing.
                ParseSettings();
                // Billing setup is attempted on every menu build, but GooglePlayStoreHandling does
                // nothing once a helper exists and setup is no longer flagged.
                if (provider == AppStoreProvider.GOOGLEPLAY) {
                    this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GooglePlayStoreHandling();
                        }
                    });
                }
                // The background is attached before the icons, so the icons are drawn on top of
                // it.
                MenuControl.PopulateBackgroundToScene(scene,
                        this.getVertexBufferObjectManager());
                MenuControl.addListener(this);
                MenuControl.PopulateIconsToScene(this.mEngine, scene,
                        this.getVertexBufferObjectManager(), this, TManager,
                        this.getFontManager(), mHelper);
                break;
            case GAMELOADING:
                scene = new Scene();
                scene.setBackground(GameLoadingController.ScreenResources(this
                        .getVertexBufferObjectManager()));
                // Same one-shot timer as the splash screen, but it leads to the game, which loads
                // with the game chosen earlier.
                mEngine.registerUpdateHandler(new TimerHandler(0.1f,
                        new ITimerCallback() {
                            @Override
                            public void onTimePassed(TimerHandler pTimerHandler) {
                                mEngine.unregisterUpdateHandler(pTimerHandler);
                                loadNewScene(SceneType.GAME);
                            }
                        }));
                break;
            default:
                break;
        }
        return scene;
    }

    /**
     * Chooses between two asset size classes from the display's pixel size.
     */
    private DeviceResolution GetResolution() {
        DisplayMetrics Display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(Display);
        // LOW only when both sides fit in 800 pixels: 800x480 gives LOW, while 1280x800 gives
        // LARGE because its width is over 800.
        if (Display.heightPixels <= 800 && Display.widthPixels <= 800) {
            return DeviceResolution.LOW;
        }
        return DeviceResolution.LARGE;
    }

    @Override
    public void onPauseGame() {
        super.onPauseGame();
        // Menu music is paused only while the menu is showing and its controller exists.
        if (actualScreenType == SceneType.MENU && MenuControl != null) {
            MenuControl.PauseMusic();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press of the back key is handled here; every other key event goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (actualScreenType) {
                // Back is consumed but ignored on the splash and loading screens, so their timers
                // cannot be interrupted.
                case SPLASH:
                    return true;
                case MENU:
                    CreateQuitAppDialog();
                    return true;
                case GAMELOADING:
                    return true;
                case GAME:
                    // A finished game returns straight to the menu after the sound pool is reset,
                    // while a running game first asks for confirmation.
                    if (GameControl.IsGameFinished()) {
                        MySoundPool.Reset();
                        loadNewScene(SceneType.MENU);
                        return true;
                    } else {
                        this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CreateQuitGameDialog();

                            }
                        });
                    }
                    return true;
                default:
                    break;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        // Reached only for a scene type not listed in the switch.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a two-button confirmation dialog by hand; tapping outside it or pressing No only
     * dismisses it.
     */
    private void CreateQuitAppDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle(getString(R.string.want_app_quit));
        // give dialog some button-row and custom background
        LinearLayout ll = new LinearLayout(this);

        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        ll.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);

        // Get the real screen width
        int width = metrics.widthPixels;

        // the good boy
        Button b1 = new Button(this);
        // The button is added to the layout before its width is set because getLayoutParams
        // returns null until a view has a parent.
        ll.addView(b1);
        // Each button takes a quarter of the screen width, so a 1280 pixel wide screen gives
        // buttons 320 pixels wide.
        b1.getLayoutParams().width = width / 4;
        b1.setText(getString(R.string.no));
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // the bad boy
        Button b2 = new Button(this);
        ll.addView(b2);
        b2.getLayoutParams().width = width / 4;
        b2.setText(getString(R.string.yes));
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                killTheapp();
            }
        });
        // The row's background color is parsed from a hex string.
        ll.setBackgroundColor(Color.parseColor("#702C8D"));
        dialog.setContentView(ll);
        dialog.show();
    }

    private void killTheapp() {
        // Finishing the activity leads to onDestroy, which also disposes of the billing helper.
        finish();
    }

    /**
     * Same layout as the quit-app dialog, but Yes leaves the game for the menu instead of closing
     * the app.
     */
    private void CreateQuitGameDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle(getString(R.string.want_quit));
        // give dialog some button-row and custom background
        LinearLayout ll = new LinearLayout(this);

        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        ll.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);

        // Get the real screen width
        int width = metrics.widthPixels;

        // the good boy
        Button b1 = new Button(this);
        ll.addView(b1);
        b1.getLayoutParams().width = width / 4;
        b1.setText(getString(R.string.no));
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // the bad boy
        Button b2 = new Button(this);
        ll.addView(b2);
        b2.getLayoutParams().width = width / 4;
        b2.setText(getString(R.string.yes));
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Game sounds are stopped before the switch, which later drops the game
                // controller.
                if (GameControl != null) {
                    GameControl.clearSound();
                }
                loadNewScene(SceneType.MENU);
            }
        });
        ll.setBackgroundColor(Color.parseColor("#702C8D"));
        dialog.setContentView(ll);
        dialog.show();

    }

    @Override
    public void loadNewScene(SceneType sceneType) {
        // The previous type must be saved before it is overwritten, because
        // cleanPreviousSceneAndResources reads it to know which controllers to drop.
        previousScreenType = actualScreenType;
        actualScreenType = sceneType;
        // The new screen's resources are loaded before the current scene is disposed, and the new
        // scene is built last.
        onCreateResources();

        ClearScene(mEngine.getScene());

        // new scene loading
        mEngine.setScene(onCreateScene());
    }

    @Override
    public void loadNewScene(SceneType sceneType, GameName NewActualGame) {
        // Leaving the menu through this overload also disposes of the shop resources; the
        // one-argument overload does not.
        if (actualScreenType == SceneType.MENU) {
            Newshopping.DisposeAll();
        }
        ActualGame = NewActualGame;
        previousScreenType = actualScreenType;
        actualScreenType = sceneType;
        onCreateResources();
        ClearScene(mEngine.getScene());
        // new scene loading
        mEngine.setScene(onCreateScene());
    }

    /**
     * Clears modifiers, touch areas and update handlers before disposing, so the old scene holds
     * nothing that the engine keeps running.
     */
    private void ClearScene(Scene scene) {
        scene.clearEntityModifiers();
        scene.clearTouchAreas();
        scene.clearUpdateHandlers();
        scene.dispose();
    }

    /**
     * There is no MENU case, so the menu controller and shared resources outlive every switch.
     */
    public void cleanPreviousSceneAndResources() {
        if (previousScreenType != null) {
            switch (previousScreenType) {
                case SPLASH:
                    SplashControl = null;
                    break;
                case GAME:
                    winningController = null;
                    GameControl = null;
                    hamster = null;
                    break;
                case GAMELOADING:
                    GameLoadingController = null;
                    break;
                default:
                    break;
            }
        }
    }

    // Parse.com setup; KIDOZ builds also check whether this version is allowed
    private void ParseSettings() {
        // Any exception from the Parse setup or the version check is caught and ignored, so the
        // menu is built anyway.
        try {
            // Each store provider has its own Parse application and client key pair.
            if (provider == AppStoreProvider.GOOGLEPLAY) {
                // Configure Google Play Parse.com
                Parse.initialize(this,
                        "YOUR_PARSE_APPLICATION_ID",
                        "YOUR_PARSE_CLIENT_KEY");
            }
            if (provider == AppStoreProvider.KIDOZ) {
                // Configure KIDOZ Parse.com
                Parse.initialize(this,
                        "YOUR_KIDOZ_PARSE_APPLICATION_ID",
                        "YOUR_KIDOZ_PARSE_CLIENT_KEY");
            }
            // Push notifications open this activity.
            PushService.setDefaultPushCallback(this, GameActivity.class);
            ParseInstallation.getCurrentInstallation().saveInBackground();
            ParseAnalytics.trackAppOpened(getIntent());
            // Only KIDOZ builds ask the server whether this version may run.
            if (provider == AppStoreProvider.KIDOZ) {
                IsAppLegal();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Caches a rejection in the private preference file "legal" under "isilegal", so once a
     * version has been refused the app closes at once on later menu builds without asking the
     * server again.
     */
    private void IsAppLegal() {
        final GameActivity activity = this;
        final SharedPreferences prefs = getSharedPreferences("legal",
                MODE_PRIVATE);
        boolean isilegal = prefs.getBoolean("isilegal", false);
        if (!isilegal) {
            PackageInfo pInfo = null;
            try {
                // The installed version name is sent to the cloud function as the "version"
                // parameter.
                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }
            String version = pInfo.versionName;
            HashMap<String, Object> params = new HashMap<String, Object>();

            params.put("version", version);

            ParseCloud.callFunctionInBackground("IsThisVersionAlowed", params,
                    new FunctionCallback<String>() {

                        @Override
                        public void done(String outputt, ParseException e) {
                            // Only a reply of exactly "NO" closes the app; any other reply or a
                            // failed call leaves it running.
                            if (e == null) {
                                if (outputt.equals("NO")) {
                                    SharedPreferences.Editor editor = prefs
                                            .edit();
                                    editor.putBoolean("isilegal", true);
                                    // The flag is written synchronously with commit before the app
                                    // is finished.
                                    editor.commit();
                                    Toast.makeText(activity, "ILLEGAL VERSION",
                                            Toast.LENGTH_LONG).show();

                                    killTheapp();
                                }
                            }
                        }
                    });
        } else {
            Toast.makeText(this, "ILLEGAL VERSION", Toast.LENGTH_LONG).show();
            killTheapp();
        }
    }

    public void GooglePlayStoreHandling() {
        // A helper is built when none exists, for example after the activity is recreated while
        // the static flag is false, or while setup is still flagged as needed.
        if (mHelperNeedSetup || mHelper == null) {
            String base64EncodedPublicKeyPartOne = "YOUR_LICENSE_KEY_PART_ONE";
            String base64EncodedPublicKeyPartTwo = "YOUR_LICENSE_KEY_PART_TWO";
            String base64EncodedPublicKeyPartthree = "YOUR_LICENSE_KEY_PART_THREE";
            // The public key is passed as the concatenation of its three parts.
            mHelper = new IabHelper(this, base64EncodedPublicKeyPartOne
                    + base64EncodedPublicKeyPartTwo
                    + base64EncodedPublicKeyPartthree);
            mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                @Override
                public void onIabSetupFinished(IabResult result) {
                    if (result.isSuccess()) {
                        // The helper may have been disposed in onDestroy while setup ran, so setup
                        // is flagged again instead of querying.
                        if (mHelper == null) {
                            mHelperNeedSetup = true;
                        } else {
                            CallQueryOwnedItems();
                        }
                    }
                }
            });
        }
    }

    private void CallQueryOwnedItems() {
        try {
            // queryInventoryAsync can throw IllegalStateException, which is caught and ignored so
            // the menu keeps running.
            mHelper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
                @Override
                public void onQueryInventoryFinished(IabResult result,
                                                     Inventory inventory) {
                    // The helper check covers a destroy that happened during the query, and a
                    // failed query leaves the setup flag unchanged.
                    if (mHelper != null && !result.isFailure()) {
                        mHelperNeedSetup = false;
                        boolean somethingChanged = false;
                        // All five purchasable games are checked one after another, and a true
                        // result from PurchaseCheck for any owned game marks a change.
                        if (inventory.hasPurchase(GameName.LETTERS.GetSKU())) {
                            if (PurchaseCheck(GameName.LETTERS)) {
                                somethingChanged = true;
                            }
                        }
                        if (inventory.hasPurchase(GameName.MIXTURE.GetSKU())) {
                            if (PurchaseCheck(GameName.MIXTURE)) {
                                somethingChanged = true;
                            }
                        }
                        if (inventory.hasPurchase(GameName.NATURE.GetSKU())) {
                            if (PurchaseCheck(GameName.NATURE)) {
                                somethingChanged = true;
                            }
                        }
                        if (inventory.hasPurchase(GameName.SEAWORLD.GetSKU())) {
                            if (PurchaseCheck(GameName.SEAWORLD)) {
                                somethingChanged = true;
                            }
                        }
                        if (inventory.hasPurchase(GameName.SWEETS.GetSKU())) {
                            if (PurchaseCheck(GameName.SWEETS)) {
                                somethingChanged = true;
                            }
                        }
                        // reload the menu so newly owned games show up
                        if (somethingChanged) {
                            // The menu is rebuilt only if it is still showing, so the newly owned
                            // games appear without disturbing any other screen.
                            if (actualScreenType == SceneType.MENU) {
                                loadNewScene(SceneType.MENU);
                            }

                        }
                    }
                }
            });
        } catch (IllegalStateException ex) {

        }
    }

    private boolean PurchaseCheck(GameName nam) {
        // Delegates to PurchaseHandler with this activity as the context.
        return PurchaseHandler.GamePurchased(nam, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Analytics tracking starts and stops together with the activity's visible lifetime.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }
}
