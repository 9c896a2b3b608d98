/*
 * Builds and drives the main menu of a memory game on an AndEngine scene. LoadAllResources loads
 * the textures, two pool sounds and looping piano music first. PopulateBackgroundToScene then lays
 * out the background, drifting parachutes, a category container, a language panel hidden below the
 * screen, optional web buttons, the current-language flag and the logo, and starts the music.
 * PopulateIconsToScene fills the container with one button per game category and makes those
 * buttons touchable 1.5 s later. Taps on a purchased category or on a language flag become
 * scene-change requests sent to every registered LoadNewSceneInterface, and MoveEntity swaps the
 * category grid with the language panel.
 */
package com.belmenex.tikokidsmemorygame;

import android.content.Context;
import android.content.res.AssetManager;

import com.belmenex.tikokidsmemorygame.util.IabHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * The fields tie the public calls together, so LoadAllResources must run before both Populate
 * methods. Those fields are texture regions, pending touch lists, which panel is visible and
 * whether the music was paused.
 */
public class MainMenuController {

	/**
	 * Picks the logo file in LoadAllResources: FULL gets its own image, and every other value gets
	 * the other one.
	 */
	private AppVersion pAppVersion;
	/**
	 * Handed to every button and to GameData; PopulateIconsToScene uses its own engine parameter
	 * for the timer instead.
	 */
	private Engine mEngine;

	private ITextureRegion BGpicture;
	private ITextureRegion LogoButton;

	/**
	 * Two tiles in one row: MakeFullButton shows tile 1 while a finger is down and sets tile 0
	 * back when the press is abandoned.
	 */
	private TiledTextureRegion FullButtonBackground;
	private ITextureRegion AnimalIcon;
	private ITextureRegion NumberIcon;
	private ITextureRegion ToysIcon;
	private ITextureRegion ColorsIcon;
	private ITextureRegion FruitsIcon;
	private ITextureRegion LettersIcon;
	private ITextureRegion SweetsIcon;
	private ITextureRegion SeaWorldIcon;
	private ITextureRegion NatureIcon;
	private ITextureRegion MixtureIcon;

	private ITextureRegion earth;
	private ITextureRegion flags;

	private TiledTextureRegion Parachute;
	
	private ITextureRegion Logo;

	private ITextureRegion CarrotForButtons;
	private ITextureRegion LockedButton;

	/**
	 * Success and Wind hold the ids returned by MenuSoundPool.prepareSoundFile, which are later
	 * passed back to MenuSoundPool or to GameData.
	 */
	private int Success;
	private int Wind;
	/**
	 * Looping menu music; it stays null if the asset fails to open, and PlayMusic, PauseMusic and
	 * ResumeMusic each check for null first.
	 */
	private Music Piano;

	/**
	 * Set in LoadAllResources and read by many later methods, including the flag touch handlers,
	 * so that call must come first.
	 */
	private Context pContext;

	/**
	 * The full button currently shown pressed (tile 1). It is shared by all full buttons so a move
	 * or release on another one can reset it, and it is null when none is pressed.
	 */
	private TiledSprite touchedDown = null;
	/**
	 * Buttons built by GenerateCategories wait here until the 1.5 s timer registers them as touch
	 * areas; MakeButtonsTouchable then empties both lists.
	 */
	private List<TiledSprite> ListOfButtonsFull = new ArrayList<TiledSprite>();
	private List<LiteMenuButton> ListOfButtonLite = new ArrayList<LiteMenuButton>();

	/**
	 * Captured so the timer callback in PopulateIconsToScene can reach the scene later.
	 */
	private Scene pscene;
	
	/**
	 * Chooses the LARGE coordinates or the smaller layout, the asset subpath, and through
	 * GetHeight the offset used to hide a panel.
	 */
	private DeviceResolution pDeviceR;

	public MainMenuController(AppVersion appVersion, Engine engine,
			DeviceResolution DeviceR) {
		ListOfButtonsFull.clear();
		ListOfButtonLite.clear();
		mEngine = engine;
		pAppVersion = appVersion;
		// Created here so addListener works right away, but PopulateBackgroundToScene clears the
		// list, so listeners must be added after that call to receive any event.
		listeners = new ArrayList<LoadNewSceneInterface>();
		pDeviceR = DeviceR;
	}

	public void Clean() {

	}

	/**
	 * Loads every menu asset from the APK assets: images under Game/ plus the resolution subpath,
	 * category icons from GameName.GetIcon, two sounds through MenuSoundPool, and the piano
	 * through MManager. An image that fails to load leaves its field null instead of throwing.
	 * SManager is only forwarded to LoadPiano.
	 */
	public void LoadAllResources(TextureManager TManager,
			AssetManager AManager, SoundManager SManager,
			MusicManager MManager, Context context) {
		pContext = context;
		// The subpath selects the asset folder, so the same file name resolves to a different
		// image for each resolution.
		String sbpath = pDeviceR.GetSubpath();

		// Two columns in one row, matching the tile indices 0 and 1 used by MakeFullButton.
		FullButtonBackground = LoadTiledTextureRegion("Game/"+sbpath+"/ButonForMainMenu1405.png", TManager,
				AManager, 2);
		BGpicture = LoadITextureRegion("Game/"+sbpath+"/pozadiProMenu2-bezloga-bezHamstera.png", TManager, AManager);

		if (pAppVersion == AppVersion.FULL) {
			Logo = LoadITextureRegion("Game/"+sbpath+"/logo2full.png", TManager, AManager);
		} else {
			Logo = LoadITextureRegion("Game/"+sbpath+"/logo3.png", TManager, AManager);
		}

		LogoButton = LoadITextureRegion("Game/"+sbpath+"/smallLogotype.png", TManager, AManager);

		// LockedButton backs the LiteMenuButtons of games not bought, and CarrotForButtons goes to
		// GameData.AttachRating for bought ones.
		LockedButton = LoadITextureRegion("Game/"+sbpath+"/lockedButtonForMenu2.png", TManager, AManager);
		CarrotForButtons = LoadITextureRegion("Game/"+sbpath+"/carrotForButtons3.png", TManager, AManager);

		// Both regions are handed to EarthButton in PopulateBackgroundToScene.
		earth = LoadITextureRegion("Game/"+sbpath+"/earth.png", TManager, AManager);
		flags = LoadITextureRegion("Game/"+sbpath+"/flags.png", TManager, AManager);
		// Three tiles, matching frame indices 0 to 2 used in GenerateParachute.
		Parachute = LoadTiledTextureRegion("Game/"+sbpath+"/parachute3.png", TManager, AManager, 3);

		// Success plays when a full button is pressed. Wind is handed to GameData.AttachRating.
		Success = LoadSound("Game/audio/success4.ogg", pContext);
		Wind = LoadSound("Game/audio/wind.ogg", pContext);
		// Loaded as a looping Music stream through MusicFactory, unlike the two sounds, which go
		// into MenuSoundPool.
		LoadPiano(SManager, MManager, context);

		// Each category's icon path comes from its GameName for the current resolution, and
		// GenerateCategories pairs each icon with that same GameName.
		AnimalIcon = LoadITextureRegion(GameName.ANIMALS.GetIcon(pDeviceR), TManager, AManager);
		NumberIcon = LoadITextureRegion(GameName.NUMBERS.GetIcon(pDeviceR), TManager, AManager);
		ToysIcon = LoadITextureRegion(GameName.TOYS.GetIcon(pDeviceR), TManager, AManager);
		ColorsIcon = LoadITextureRegion(GameName.COLORS.GetIcon(pDeviceR), TManager, AManager);
		FruitsIcon = LoadITextureRegion(GameName.FRUITS.GetIcon(pDeviceR), TManager, AManager);
		LettersIcon = LoadITextureRegion(GameName.LETTERS.GetIcon(pDeviceR), TManager, AManager);
		SweetsIcon = LoadITextureRegion(GameName.SWEETS.GetIcon(pDeviceR), TManager, AManager);
		SeaWorldIcon = LoadITextureRegion(GameName.SEAWORLD.GetIcon(pDeviceR), TManager, AManager);
		NatureIcon = LoadITextureRegion(GameName.NATURE.GetIcon(pDeviceR), TManager, AManager);
		MixtureIcon = LoadITextureRegion(GameName.MIXTURE.GetIcon(pDeviceR), TManager, AManager);
		
		

	}

	/**
	 * Replaces Piano with a new looping Music, or with null if the asset cannot be opened.
	 */
	public void LoadPiano(SoundManager SManager, MusicManager MManager,
			Context context) {

		this.Piano = LoadMusic(SManager, MManager,
				"Game/audio/cutePiano.ogg", context);
	}

	public void CleanAllAttached() {

	}

	/**
	 * Nulls six of the region fields; the icons, earth, flags, Parachute and the sound ids are
	 * left as they are. A Populate call after this has no regions for those six until
	 * LoadAllResources runs again.
	 */
	public void CleanAllTextures() {
		FullButtonBackground = null;
		BGpicture = null;
		Logo = null;
		LogoButton= null ;
		LockedButton= null ;
		CarrotForButtons= null ;
	}


	/**
	 * Loads the image into a new texture and splits it into equal tiles in a single row. For
	 * example, a 400-pixel-wide strip with columns 2 gives two 200-pixel tiles. Returns null if
	 * creating or opening the texture throws IOException.
	 */
	private TiledTextureRegion LoadTiledTextureRegion(String ImagePath,
			TextureManager TManager, final AssetManager AManager, int columns) {
		TiledTextureRegion returnValue = null;
		try {
			final ITexture itemPicture = new BitmapTexture(TManager,
					new IInputStreamOpener() {

						@Override
						public InputStream open() throws IOException {
							// Returns a new stream on every call, since BitmapTexture may open the
							// image more than once.
							return AManager.open(ImagePath);
						}
					});

			// load() hands the texture to the TextureManager for upload, and the region can be cut
			// from it right away.
			itemPicture.load();
			returnValue = TextureRegionFactory.extractTiledFromTexture(
					itemPicture, columns, 1);

		} catch (IOException e) {

		}
		return returnValue;
	}

	/**
	 * Same as LoadTiledTextureRegion, but returns one region covering the whole texture, or null
	 * on IOException.
	 */
	private ITextureRegion LoadITextureRegion(String ImagePath,
			TextureManager TManager, final AssetManager AManager) {
		ITextureRegion returnValue = null;
		try {
			final ITexture itemPicture = new BitmapTexture(TManager,
					new IInputStreamOpener() {

						@Override
						public InputStream open() throws IOException {
							return AManager.open(ImagePath);
						}
					});

			itemPicture.load();
			returnValue = TextureRegionFactory.extractFromTexture(itemPicture);

		} catch (IOException e) {

		}
		return returnValue;
	}

	/**
	 * Resets the panel state and the listener list, then builds the scene in draw order:
	 * parachutes, then categoriesEntity, the language panel, the buttons, and finally the logo. Must run
	 * before PopulateIconsToScene, which attaches buttons to categoriesEntity.
	 */
	public void PopulateBackgroundToScene(Scene scene,
			VertexBufferObjectManager vertexBufferObjectManager) {
		// categoriesEntity starts on screen and the language panel starts below it, which is state 1 in
		// MoveEntity.
		entityvisible = 1;
		listeners.clear();
		// The background sprite uses BGpicture at (1, 1), and SpriteBackground draws it behind
		// every attached child.
		SpriteBackground bg = new SpriteBackground(new Sprite(1, 1, BGpicture,
				vertexBufferObjectManager));
		scene.setBackground(bg);
		Sprite LogoSprite ;

		
		// Each parachute draws its own random end height and frame timing, and the fourth one also
		// draws its start height, so the layout differs on every build.
		final  Random randomGenerator = new Random();
		
		// Both branches build the same layout. In the other branch, the parachute coordinates and
		// random ranges are exactly half of the LARGE ones, and the button positions are roughly
		// half.
		if (pDeviceR == DeviceResolution.LARGE) {
			// Arguments are start x, end x, start y, end y, duration in seconds, tileDuration1 and
			// tileDuration2. Here the end y is 1100 plus 0 to 149, so this parachute drifts from
			// (180, 0) to (450, 1100..1249) over 20 s and then restarts.
			GenerateParachute(scene, 180, 450, 0,  1100 + randomGenerator.nextInt(150), 20, randomGenerator.nextInt(100), randomGenerator.nextInt(500), vertexBufferObjectManager);
			GenerateParachute(scene, 400, 850, 0,  900 + randomGenerator.nextInt(150), 20, randomGenerator.nextInt(100), randomGenerator.nextInt(500), vertexBufferObjectManager);
			GenerateParachute(scene, 650, 500, 0,  1200 + randomGenerator.nextInt(150), 25, randomGenerator.nextInt(100), randomGenerator.nextInt(500), vertexBufferObjectManager);
			// This is the only parachute with a negative start y, -700 minus 0 to 149. It begins
			// 700 to 849 pixels above the top edge, at x -200, so it shows up later in its 20 s
			// loop.
			GenerateParachute(scene, -200, 310, -700 - randomGenerator.nextInt(150),  900 + randomGenerator.nextInt(150), 20, randomGenerator.nextInt(100), randomGenerator.nextInt(500), vertexBufferObjectManager);

			GenerateParachute(scene, 780, 950, 0,  1100 + randomGenerator.nextInt(150), 20, randomGenerator.nextInt(100), randomGenerator.nextInt(500), vertexBufferObjectManager);
			GenerateParachute(scene, 800, 450, 0,  900 + randomGenerator.nextInt(150), 20, randomGenerator.nextInt(100), randomGenerator.nextInt(500), vertexBufferObjectManager);
			GenerateParachute(scene, 250, 350, 0,  1200 + randomGenerator.nextInt(150), 25, randomGenerator.nextInt(100), randomGenerator.nextInt(500), vertexBufferObjectManager);

			// Attached after the parachutes, so the category buttons that PopulateIconsToScene
			// adds later draw over them.
			categoriesEntity = new Entity(0, 0);
			scene.attachChild(categoriesEntity);
			
			// Attached after categoriesEntity, so the language panel draws above the category
			// container where the two overlap.
			BuildLanguagesEntity(scene, vertexBufferObjectManager);
		   LogoSprite = new Sprite(10, 2, Logo,
					vertexBufferObjectManager);
		   // The small logo button and the three link buttons are added only when
		   // GameActivity.provider is GOOGLEPLAY.
		   if (GameActivity.provider == AppStoreProvider.GOOGLEPLAY)
		   {
			WebLogoButton LogoButton = new WebLogoButton(1056, 20, this.LogoButton, vertexBufferObjectManager, mEngine, pContext);
	        LogoButton.AttachToScene(scene);
	        
	        // The three DoubleClickButtons each hold one web address and sit at x 0, each 120
	        // pixels below the one before.
	        DoubleClickButton TwitterButton = new DoubleClickButton(0, 235, SharedResources.Twitter, vertexBufferObjectManager, mEngine, pContext, "https://twitter.com/ExampleStudio");
	        TwitterButton.AttachToScene(scene);
	        
	        DoubleClickButton FBButton = new DoubleClickButton(0, 355, SharedResources.Facebook, vertexBufferObjectManager, mEngine, pContext, "https://www.facebook.com/pages/Example-studio/000000000000000");
	        FBButton.AttachToScene(scene);
	        
	        DoubleClickButton GoogleButton = new DoubleClickButton(0, 475, SharedResources.Google, vertexBufferObjectManager, mEngine, pContext, "https://plus.google.com/u/0/000000000000000000000");
	        GoogleButton.AttachToScene(scene);
		   }
		   
		   // The controller passes itself in, which gives EarthButton access to public members
		   // such as MoveEntity.
		   EarthButton earthButton = new EarthButton(1116, 150, earth, flags, vertexBufferObjectManager, mEngine, pContext, this);
		   earthButton.AttachToEntity(scene);
		   earthButton.RegisterTouchArea(scene);
		   
	        
	        // The current language id picks a flag drawn over the earth button. English, Czech and
	        // French use their small flag regions at natural size, while the other four scale a
	        // big region to 69 by 40. An id matching none of the seven draws no flag.
	        long LangID = LanguageNewSetupDialog.CurrentLanguage(pContext);
	        if (LangID == LanguageEnum.ENGLISH.GetID()) {
	        	Sprite flag = new Sprite(1145, 187, SharedResources.englishF,
	    				vertexBufferObjectManager);
	          scene.attachChild(flag);
	        }
	        else if (LangID == LanguageEnum.CZECH.GetID()) {
	        	Sprite flag = new Sprite(1145, 187, SharedResources.czechF,
	    				vertexBufferObjectManager);
	          scene.attachChild(flag);
	        }
	        else if (LangID == LanguageEnum.FRENCH.GetID()) {
	        	Sprite flag = new Sprite(1145, 187, SharedResources.frenchF,
	    				vertexBufferObjectManager);
	          scene.attachChild(flag);
	        }
	        else if (LangID == LanguageEnum.SPANISH.GetID()) {
	        	Sprite flag = new Sprite(1145, 187, 69, 40, SharedResources.spanishbig,
	    				vertexBufferObjectManager);
	          scene.attachChild(flag);
	        }
	        else if (LangID == LanguageEnum.ESTONIAN.GetID()) {
	        	Sprite flag = new Sprite(1145, 187, 69, 40, SharedResources.estonianbig,
	    				vertexBufferObjectManager);
	          scene.attachChild(flag);
	        }
	        else if (LangID == LanguageEnum.TURKISH.GetID()) {
	        	Sprite flag = new Sprite(1145, 187, 69, 40, SharedResources.turkishbig,
	    				vertexBufferObjectManager);
	          scene.attachChild(flag);
	        }
	        else if (LangID == LanguageEnum.GERMAN.GetID()) {
	        	Sprite flag = new Sprite(1145, 187, 69, 40, SharedResources.germanbig,
	    				vertexBufferObjectManager);
	          scene.attachChild(flag);
	        }
	        
			
		} else {
			// Same seven parachutes as the LARGE branch, with every coordinate and random range
			// halved but the 20 and 25 s durations kept. The first one drifts from (90, 0) to
			// (225, 550..624), at half the LARGE pixel speed.
			GenerateParachute(scene, 90, 225, 0,  550 + randomGenerator.nextInt(75), 20, randomGenerator.nextInt(50), randomGenerator.nextInt(250), vertexBufferObjectManager);
			GenerateParachute(scene, 200, 425, 0,  450 + randomGenerator.nextInt(75), 20, randomGenerator.nextInt(50), randomGenerator.nextInt(250), vertexBufferObjectManager);
			GenerateParachute(scene, 325, 250, 0,  600 + randomGenerator.nextInt(75), 25, randomGenerator.nextInt(50), randomGenerator.nextInt(250), vertexBufferObjectManager);
			GenerateParachute(scene, -100, 155, -350 - randomGenerator.nextInt(75),  450 + randomGenerator.nextInt(75), 20, randomGenerator.nextInt(50), randomGenerator.nextInt(250), vertexBufferObjectManager);

			GenerateParachute(scene, 390, 475, 0,  550 + randomGenerator.nextInt(75), 20, randomGenerator.nextInt(50), randomGenerator.nextInt(250), vertexBufferObjectManager);
			GenerateParachute(scene, 400, 225, 0,  450 + randomGenerator.nextInt(75), 20, randomGenerator.nextInt(50), randomGenerator.nextInt(250), vertexBufferObjectManager);
			GenerateParachute(scene, 125, 175, 0,  600 + randomGenerator.nextInt(75), 25, randomGenerator.nextInt(50), randomGenerator.nextInt(250), vertexBufferObjectManager);

			categoriesEntity = new Entity(0, 0);
			scene.attachChild(categoriesEntity);
			BuildLanguagesEntity(scene, vertexBufferObjectManager);
		   LogoSprite = new Sprite(5, 1, Logo,
					vertexBufferObjectManager);
		   // On smaller screens the link buttons step 60 pixels down from y 117.
		   if (GameActivity.provider == AppStoreProvider.GOOGLEPLAY)
		   {
			   WebLogoButton LogoButton = new WebLogoButton(528, 10, this.LogoButton, vertexBufferObjectManager, mEngine, pContext);
		        LogoButton.AttachToScene(scene);
		        
		        DoubleClickButton TwitterButton = new DoubleClickButton(0, 117, SharedResources.Twitter, vertexBufferObjectManager, mEngine, pContext, "https://twitter.com/ExampleStudio");
		        TwitterButton.AttachToScene(scene);
		        
		        DoubleClickButton FBButton = new DoubleClickButton(0, 177, SharedResources.Facebook, vertexBufferObjectManager, mEngine, pContext, "https://www.facebook.com/pages/Example-studio/000000000000000");
		        FBButton.AttachToScene(scene);
		        
		        DoubleClickButton GoogleButton = new DoubleClickButton(0, 237, SharedResources.Google, vertexBufferObjectManager, mEngine, pContext, "https://plus.google.com/u/0/000000000000000000000");
		        GoogleButton.AttachToScene(scene);
		   }
		   
		   EarthButton earthButton = new EarthButton(558, 70, earth, flags, vertexBufferObjectManager, mEngine, pContext, this);
		   earthButton.AttachToEntity(scene);
		   earthButton.RegisterTouchArea(scene);
		   
	        
	        long LangID = LanguageNewSetupDialog.CurrentLanguage(pContext);
	        if (LangID == LanguageEnum.ENGLISH.GetID()) {
	        	Sprite flag = new Sprite(572, 90, SharedResources.englishF,
	    				vertexBufferObjectManager);
	          scene.attachChild(flag);
	        }
	        else if (LangID == LanguageEnum.CZECH.GetID()) {
	        	Sprite flag = new Sprite(572, 90, SharedResources.czechF,
	    				vertexBufferObjectManager);
	          scene.attachChild(flag);
	        }
	        else if (LangID == LanguageEnum.FRENCH.GetID()) {
	        	Sprite flag = new Sprite(572, 90, SharedResources.frenchF,
	    				vertexBufferObjectManager);
	          scene.attachChild(flag);
	        }
	        else if (LangID == LanguageEnum.SPANISH.GetID()) {
	        	// Scaled big flags here are 34 by 20, half of the LARGE 69 by 40 rounded down.
	        	Sprite flag = new Sprite(572, 90, 34, 20, SharedResources.spanishbig,
	    				vertexBufferObjectManager);
	          scene.attachChild(flag);
	        }
	        else if (LangID == LanguageEnum.ESTONIAN.GetID()) {
	        	Sprite flag = new Sprite(572, 90, 34, 20, SharedResources.estonianbig,
	    				vertexBufferObjectManager);
	          scene.attachChild(flag);
	        }
	        else if (LangID == LanguageEnum.TURKISH.GetID()) {
	        	Sprite flag = new Sprite(572, 90, 34, 20, SharedResources.turkishbig,
	    				vertexBufferObjectManager);
	          scene.attachChild(flag);
	        }
	        else if (LangID == LanguageEnum.GERMAN.GetID()) {
	        	Sprite flag = new Sprite(572, 90, 34, 20, SharedResources.germanbig,
	    				vertexBufferObjectManager);
	          scene.attachChild(flag);
	        }

		}
		// Attached last, so the logo draws over everything added above, both panels included.
		scene.attachChild(LogoSprite);


		// After a game launch MusicPaused is true and the paused piano is resumed, so PlayMusic
		// then finds it playing and does nothing. On a first build, PlayMusic starts it from the
		// beginning.
		if (MusicPaused)
		{
		   ResumeMusic();
		}
		PlayMusic();

	}
	
	/**
	 * Adds one looping parachute. It is created at y 0, but the move modifier places it at
	 * (startXPoint, startYPoint) when it starts. Frames show tile 0 for 600 ms, then tile 1, tile
	 * 0 for 50 ms, then tile 2, and tiles 1 and 2 each last tileDuration1 + 200 ms. With
	 * tileDuration1 = 40, one cycle is 600 + 240 + 50 + 240 = 1130 ms.
	 */
	private void GenerateParachute(Scene scene,int startXPoint, int endXPoint, int startYPoint, int endYPoint, float duration, int tileDuration1, int tileDuration2, VertexBufferObjectManager vertexBufferObjectManager) 	
	{
		AnimatedSprite ParachuteSprite = new AnimatedSprite(startXPoint, 0, Parachute,
				vertexBufferObjectManager);

		scene.attachChild(ParachuteSprite);
		
		 // The last argument repeats the four-frame sequence forever. With tileDuration1 drawn
		 // from nextInt(100), tiles 1 and 2 each last 200 to 299 ms.
		 ParachuteSprite.animate(new long[] { 600, tileDuration1+200, 50,
				 tileDuration1+200}, new int[] { 0, 1, 0, 2 }, true);
		 // A LoopEntityModifier without a count repeats the move indefinitely, so the sprite jumps
		 // back to its start point after every pass.
		 ParachuteSprite.registerEntityModifier(new LoopEntityModifier(new MoveModifier(duration, startXPoint,
					endXPoint, startYPoint, endYPoint)));
		 
	}

	/**
	 * Needs LoadAllResources to have set the icons and the pContext field, since
	 * GenerateCategories reads that field rather than this method's context parameter. Buttons are
	 * attached at once but become touchable only 1.5 s later.
	 */
	public void PopulateIconsToScene(final Engine mEngine, Scene scene,
			VertexBufferObjectManager vertexBufferObjectManager,
			Context pContext, TextureManager TManager, FontManager FManager, IabHelper mHelper) {
		GenerateCategories(scene, vertexBufferObjectManager, TManager,
				FManager, mHelper);
		pscene = scene;
		// The callback unregisters its own handler, so it fires once; until then, touches on the
		// new category buttons are not delivered to them.
		mEngine.registerUpdateHandler(new TimerHandler(1.5f,
				new ITimerCallback() {
					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						MakeButtonsTouchable(pscene);
						mEngine.unregisterUpdateHandler(pTimerHandler);
					}
				}));

	}

	/**
	 * Registers every pending button as a touch area and then empties both lists, so a second call
	 * does nothing until GenerateCategories fills them again.
	 */
	private void MakeButtonsTouchable(Scene scene) {
		{
			for (int i = 0; i < ListOfButtonsFull.size(); i++) {
				TiledSprite OneItem = ListOfButtonsFull.get(i);
				scene.registerTouchArea(OneItem);
			}
			ListOfButtonsFull.clear();
		}
		{
			for (int i = 0; i < ListOfButtonLite.size(); i++) {
				LiteMenuButton OneItem = ListOfButtonLite.get(i);
				scene.registerTouchArea(OneItem);
			}
			ListOfButtonLite.clear();
		}
	}

	/**
	 * Uses hdX/hdY on LARGE screens and LowX/LowY otherwise. A purchased game gets a full button
	 * with its rating, and any other game gets a locked LiteMenuButton showing the icon. Both
	 * kinds go into categoriesEntity and wait in a list for MakeButtonsTouchable, so categoriesEntity must already
	 * exist.
	 */
	private void MakePurchasableButtonForScene(GameData data, GameName game,
			ITextureRegion icon, int LowX, int LowY, int hdX, int hdY,
			Engine mEngine, Scene scene,
			VertexBufferObjectManager vertexBufferObjectManager,
			Context pContext, TextureManager TManager, FontManager FManager, IabHelper mHelper) {
		if (pDeviceR == DeviceResolution.LARGE) {
			if (PurchaseHandler.WasPurchased(game, pContext)) {
				TiledSprite button = MakeFullButton(FullButtonBackground, game, hdX,
						hdY, vertexBufferObjectManager);
				categoriesEntity.attachChild(button);
				ListOfButtonsFull.add(button);
				// AttachRating gets the category's icon, the Wind sound id, the carrot region and
				// the button to decorate. The same GameData instance serves all ten buttons of one
				// GenerateCategories call.
				data.AttachRating(

				icon, game, Wind, CarrotForButtons, button, 0, TManager,
						FManager, vertexBufferObjectManager, pContext);

			} else {

				// The locked button is given the scene, icon and IabHelper, but unlike a full
				// button it has no path to fireloadNewScene in this controller.
				LiteMenuButton button = MakeLiteButton(LockedButton, game,
						hdX, hdY,vertexBufferObjectManager, scene, TManager,
						FManager, icon, mHelper);
				categoriesEntity.attachChild(button);
				ListOfButtonLite.add(button);
			}
		} else {
			// Same two cases as the LARGE branch, placed at LowX and LowY.
			if (PurchaseHandler.WasPurchased(game, pContext)) {
				TiledSprite button = MakeFullButton(FullButtonBackground, game, LowX,
						LowY, vertexBufferObjectManager);
				categoriesEntity.attachChild(button);
				ListOfButtonsFull.add(button);
				data.AttachRating(icon, game, Wind, CarrotForButtons, button, 0, TManager,
						FManager, vertexBufferObjectManager, pContext);

			} else {

				LiteMenuButton button = MakeLiteButton(LockedButton, game,
						LowX, LowY,vertexBufferObjectManager, scene, TManager,
						FManager, icon, mHelper);
				categoriesEntity.attachChild(button);
				ListOfButtonLite.add(button);
			}
		}
	}

	/**
	 * Lays out the ten categories as two rows of five. On the smaller layout, x runs 100, 205,
	 * 310, 415, 520 in steps of 105, with rows at y 160 and 265. LARGE doubles every coordinate,
	 * for example NUMBERS at (200, 320) and MIXTURE at (1040, 530). The call order fixes which
	 * category takes each cell.
	 */
	private void GenerateCategories(Scene scene,
			VertexBufferObjectManager vertexBufferObjectManager,
			TextureManager TManager, FontManager FManager, IabHelper mHelper) {

		// One GameData is built per call and shared by all ten buttons; it needs the pContext set
		// by LoadAllResources.
		GameData data = new GameData(pContext,  mEngine, pDeviceR);

		MakePurchasableButtonForScene(data, GameName.NUMBERS, NumberIcon, 100,
				160, 200, 320, mEngine, scene, vertexBufferObjectManager,
				pContext, TManager, FManager, mHelper);
		MakePurchasableButtonForScene(data, GameName.ANIMALS, AnimalIcon, 205,
				160, 410, 320, mEngine, scene, vertexBufferObjectManager,
				pContext, TManager, FManager, mHelper);
		MakePurchasableButtonForScene(data, GameName.TOYS, ToysIcon, 310, 160,
				620, 320, mEngine, scene, vertexBufferObjectManager, pContext,
				TManager, FManager, mHelper);
		MakePurchasableButtonForScene(data, GameName.COLORS, ColorsIcon, 415,
				160, 830, 320, mEngine, scene, vertexBufferObjectManager,
				pContext, TManager, FManager, mHelper);
		MakePurchasableButtonForScene(data, GameName.FRUITS, FruitsIcon, 520,
				160, 1040, 320, mEngine, scene, vertexBufferObjectManager,
				pContext, TManager, FManager, mHelper);

		MakePurchasableButtonForScene(data, GameName.LETTERS, LettersIcon, 100,
				265, 200, 530, mEngine, scene, vertexBufferObjectManager,
				pContext, TManager, FManager, mHelper);
		MakePurchasableButtonForScene(data, GameName.SWEETS, SweetsIcon, 205,
				265, 410, 530, mEngine, scene, vertexBufferObjectManager,
				pContext, TManager, FManager, mHelper);
		MakePurchasableButtonForScene(data, GameName.SEAWORLD, SeaWorldIcon,
				310, 265, 620, 530, mEngine, scene, vertexBufferObjectManager,
				pContext, TManager, FManager, mHelper);
		MakePurchasableButtonForScene(data, GameName.NATURE, NatureIcon, 415,
				265, 830, 530, mEngine, scene, vertexBufferObjectManager,
				pContext, TManager, FManager, mHelper);
		MakePurchasableButtonForScene(data, GameName.MIXTURE, MixtureIcon, 520,
				265, 1040, 530, mEngine, scene, vertexBufferObjectManager,
				pContext, TManager, FManager, mHelper);

	}

	/**
	 * Builds a two-tile button whose touch handler launches the given game. Its mGrabbed flag
	 * belongs to each button, while touchedDown is shared through the controller.
	 */
	private TiledSprite MakeFullButton(
			TiledTextureRegion buttonbackground,
			final GameName game,
			int xPosition,
			int yPosition,
			VertexBufferObjectManager vertexBufferObjectManager) {
		TiledSprite button = new TiledSprite(xPosition, yPosition,
				buttonbackground, vertexBufferObjectManager) {
			// True from ACTION_DOWN on this button until ACTION_UP on it; only a release while it
			// is true launches the game.
			boolean mGrabbed = false;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {

				// A move over a button that was not pressed sets the pressed button back to tile 0
				// and forgets it. A move over the pressed button itself changes nothing.
				case TouchEvent.ACTION_MOVE:
					if (!mGrabbed) {
						if (touchedDown != null) {
							touchedDown.setCurrentTileIndex(0);
							touchedDown = null;
						}
					}
					break;
				// Releasing the pressed button pauses the piano, records MusicPaused so the next
				// menu build resumes the music, and asks listeners for GAMELOADING with this game.
				// A release on any other full button only resets the pressed one.
				case TouchEvent.ACTION_UP:
					if (mGrabbed) {
						mGrabbed = false;
						PauseMusic();
						MusicPaused=true;
						fireloadNewScene(SceneType.GAMELOADING, game);
						
					} else {
						if (touchedDown != null) {
							touchedDown.setCurrentTileIndex(0);
							touchedDown = null;
						}
					}

					break;

				// Pressing shows tile 1 and plays the Success sound at once, before the finger is
				// lifted.
				case TouchEvent.ACTION_DOWN:
					touchedDown = this;
					this.setCurrentTileIndex(1);
					MenuSoundPool.PlaySpecificSound(Success);
					mGrabbed = true;
					break;

				}
				// Returns true for every action, so the scene treats each event as handled by this
				// button.
				return true;
			}

		};

		return button;

	}
	
	/**
	 * Holds the category buttons; PopulateBackgroundToScene creates it at (0, 0), and MoveEntity
	 * moves it.
	 */
	private Entity categoriesEntity;

	/**
	 * Holds the language panel; BuildLanguagesEntity creates it one screen height down.
	 */
	private Entity languagesEntity;

	/**
	 * Set true when a full button launches a game, so PopulateBackgroundToScene resumes the music
	 * instead of starting it from the beginning.
	 */
	private boolean  MusicPaused = false;

	/**
	 * The language panel. languagesEntity starts one screen height below, out of view, and MoveEntity
	 * swaps it with categoriesEntity. Its flags and the cancel sprite are registered as touch areas
	 * immediately. Tapping a flag stores that language and reloads the menu scene, and cancel
	 * slides the panel away again.
	 */
	private void BuildLanguagesEntity(Scene scene,VertexBufferObjectManager vertexBufferObjectManager) {
		
		// Child positions below are relative to this entity, so while it sits at y GetHeight every
		// sprite is drawn that far below its listed y.
		languagesEntity = new Entity(0, pDeviceR.GetHeight());
		scene.attachChild(languagesEntity);
		if (pDeviceR == DeviceResolution.LARGE) {
		// Attached first, so the flags and the cancel sprite draw over it.
		Sprite entitytwo = new Sprite(200, 320, SharedResources.entitytwo, vertexBufferObjectManager);
		languagesEntity.attachChild(entitytwo);
		// Flags sit in two rows: y 351 with x 393, 578, 759 and 942, then y 476 with x 400, 584
		// and 759.
		Sprite britishbig = new Sprite(393,351, SharedResources.britishbig, vertexBufferObjectManager) 
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					LanguageNewSetupDialog.ChangeLanguage(pContext, LanguageEnum.ENGLISH.GetID());
					fireloadNewScene(SceneType.MENU);
				}
				return true;
			}
		};
		languagesEntity.attachChild(britishbig);
		scene.registerTouchArea(britishbig);
		
		Sprite czechbig = new Sprite(578,351, SharedResources.czechbig, vertexBufferObjectManager) 
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					LanguageNewSetupDialog.ChangeLanguage(pContext, LanguageEnum.CZECH.GetID());
					fireloadNewScene(SceneType.MENU);
				}
				return true;
			}
		};
		languagesEntity.attachChild(czechbig);
		scene.registerTouchArea(czechbig);
		
		
		Sprite frenchbig = new Sprite(759,351, SharedResources.frenchbig, vertexBufferObjectManager) 
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					LanguageNewSetupDialog.ChangeLanguage(pContext, LanguageEnum.FRENCH.GetID());
					fireloadNewScene(SceneType.MENU);
				}
				return true;
			}
		};
		languagesEntity.attachChild(frenchbig);
		scene.registerTouchArea(frenchbig);
		
		Sprite spanishbig = new Sprite(942, 351, SharedResources.spanishbig, vertexBufferObjectManager) 
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					LanguageNewSetupDialog.ChangeLanguage(pContext, LanguageEnum.SPANISH.GetID());
					fireloadNewScene(SceneType.MENU);
				}
				return true;
			}
		};
		languagesEntity.attachChild(spanishbig);
		scene.registerTouchArea(spanishbig);
		
		
		Sprite estonianbig = new Sprite(400, 476, SharedResources.estonianbig, vertexBufferObjectManager) 
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					LanguageNewSetupDialog.ChangeLanguage(pContext, LanguageEnum.ESTONIAN.GetID());
					fireloadNewScene(SceneType.MENU);
				}
				return true;
			}
		};
		languagesEntity.attachChild(estonianbig);
		scene.registerTouchArea(estonianbig);
		
		Sprite turkishbig = new Sprite(584, 476, SharedResources.turkishbig, vertexBufferObjectManager) 
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					LanguageNewSetupDialog.ChangeLanguage(pContext, LanguageEnum.TURKISH.GetID());
					fireloadNewScene(SceneType.MENU);
				}
				return true;
			}
		};
		languagesEntity.attachChild(turkishbig);
		scene.registerTouchArea(turkishbig);
		
		
		Sprite germanbig = new Sprite(759, 476, SharedResources.germanbig, vertexBufferObjectManager) 
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					LanguageNewSetupDialog.ChangeLanguage(pContext, LanguageEnum.GERMAN.GetID());
					fireloadNewScene(SceneType.MENU);
				}
				return true;
			}
		};
		languagesEntity.attachChild(germanbig);
		scene.registerTouchArea(germanbig);
		
		// MoveEntity toggles between the two states, and the panel is on screen only in state 2,
		// so a release here slides it back down and restores the category grid.
		Sprite cancel =  new Sprite(1122, 334, SharedResources.cancel, vertexBufferObjectManager) 
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					MoveEntity();
				}
				return true;
			}
		};
		languagesEntity.attachChild(cancel);
		scene.registerTouchArea(cancel);
		
		}
		else
		{
			// Same panel for smaller screens: the first sprite at (100, 160), flag rows at y 175
			// and 238, and cancel at (561, 167).
			Sprite entitytwo = new Sprite(100, 160, SharedResources.entitytwo, vertexBufferObjectManager);
			languagesEntity.attachChild(entitytwo);
			Sprite britishbig = new Sprite(196, 175, SharedResources.britishbig, vertexBufferObjectManager) 
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						LanguageNewSetupDialog.ChangeLanguage(pContext, LanguageEnum.ENGLISH.GetID());
						fireloadNewScene(SceneType.MENU);
					}
					return true;
				}
			};
			languagesEntity.attachChild(britishbig);
			scene.registerTouchArea(britishbig);
			
			Sprite czechbig = new Sprite(289, 175, SharedResources.czechbig, vertexBufferObjectManager) 
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						LanguageNewSetupDialog.ChangeLanguage(pContext, LanguageEnum.CZECH.GetID());
						fireloadNewScene(SceneType.MENU);
					}
					return true;
				}
			};
			languagesEntity.attachChild(czechbig);
			scene.registerTouchArea(czechbig);
			
			
			Sprite frenchbig = new Sprite(379, 175, SharedResources.frenchbig, vertexBufferObjectManager) 
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						LanguageNewSetupDialog.ChangeLanguage(pContext, LanguageEnum.FRENCH.GetID());
						fireloadNewScene(SceneType.MENU);
					}
					return true;
				}
			};
			languagesEntity.attachChild(frenchbig);
			scene.registerTouchArea(frenchbig);
			
			Sprite spanishbig = new Sprite(471, 175, SharedResources.spanishbig, vertexBufferObjectManager) 
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						LanguageNewSetupDialog.ChangeLanguage(pContext, LanguageEnum.SPANISH.GetID());
						fireloadNewScene(SceneType.MENU);
					}
					return true;
				}
			};
			languagesEntity.attachChild(spanishbig);
			scene.registerTouchArea(spanishbig);
			
			
			Sprite estonianbig = new Sprite(200, 238, SharedResources.estonianbig, vertexBufferObjectManager) 
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						LanguageNewSetupDialog.ChangeLanguage(pContext, LanguageEnum.ESTONIAN.GetID());
						fireloadNewScene(SceneType.MENU);
					}
					return true;
				}
			};
			languagesEntity.attachChild(estonianbig);
			scene.registerTouchArea(estonianbig);
			
			Sprite turkishbig = new Sprite(292, 238, SharedResources.turkishbig, vertexBufferObjectManager) 
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						LanguageNewSetupDialog.ChangeLanguage(pContext, LanguageEnum.TURKISH.GetID());
						fireloadNewScene(SceneType.MENU);
					}
					return true;
				}
			};
			languagesEntity.attachChild(turkishbig);
			scene.registerTouchArea(turkishbig);
			
			
			Sprite germanbig = new Sprite(379, 238, SharedResources.germanbig, vertexBufferObjectManager) 
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						LanguageNewSetupDialog.ChangeLanguage(pContext, LanguageEnum.GERMAN.GetID());
						fireloadNewScene(SceneType.MENU);
					}
					return true;
				}
			};
			languagesEntity.attachChild(germanbig);
			scene.registerTouchArea(germanbig);
			
			Sprite cancel =  new Sprite(561, 167, SharedResources.cancel, vertexBufferObjectManager) 
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						MoveEntity();
					}
					return true;
				}
			};
			languagesEntity.attachChild(cancel);
			scene.registerTouchArea(cancel);
		}
	
		
	}
	/**
	 * PopulateBackgroundToScene sets this back to 1 on every build, matching the fresh positions
	 * of both entities.
	 */
	private int entityvisible = 1;

	/**
	 * Shows one of categoriesEntity and languagesEntity by moving the other down by the device height.
	 * entityvisible is 1 while the category buttons show and 2 while the language panel shows.
	 */
	public void MoveEntity() {
		// With device height H, state 1 moves categoriesEntity to (0, H) and languagesEntity to
		// (0, 0) and becomes 2; the next call reverses this. Requires PopulateBackgroundToScene to
		// have created both entities.
		if (entityvisible ==1)
		{
			categoriesEntity.setPosition(0, pDeviceR.GetHeight());
			languagesEntity.setPosition(0, 0);
			entityvisible = 2;
		}
		else
		{
			languagesEntity.setPosition(0, pDeviceR.GetHeight());
			categoriesEntity.setPosition(0, 0);	
			entityvisible = 1;
		}
		
	}

	/**
	 * Only wraps the LiteMenuButton constructor, adding this controller's engine, device
	 * resolution and context.
	 */
	private LiteMenuButton MakeLiteButton(
			ITextureRegion buttonbackground,
			GameName game,
			int xPosition,
			int yPosition,
			VertexBufferObjectManager vertexBufferObjectManager,
			Scene scene, TextureManager TManager, FontManager FManager,
			ITextureRegion icon, IabHelper mHelper) {

		return new LiteMenuButton(game, xPosition, yPosition,
				buttonbackground, vertexBufferObjectManager, mEngine,
				pDeviceR, TManager, FManager, scene, icon, pContext, mHelper);
	}

	/**
	 * Registers the file with MenuSoundPool and returns the id later used to play it.
	 */
	private int LoadSound(String Path, Context pContext) {
		return MenuSoundPool.prepareSoundFile(Path, pContext);

	}

	/**
	 * Starts the piano only if it exists and is not already playing. Any exception from the player
	 * is caught and ignored, so a music failure never propagates into the menu.
	 */
	public void PlayMusic() {
		try {
			if (Piano != null && !Piano.isPlaying()) {
				Piano.play();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Pauses only a piano that is playing, so calling it twice does nothing the second time.
	 */
	public void PauseMusic() {
		try {
			if (Piano != null && Piano.isPlaying()) {
				Piano.pause();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Continues from the paused position, whereas PlayMusic calls play; both are skipped while the
	 * piano is playing.
	 */
	public void ResumeMusic() {
		try {
			if (Piano != null && !Piano.isPlaying()) {
				Piano.resume();
			}
		} catch (Exception e) {

		}
	}

	public void UnloadMusic() {
	}

	

	/**
	 * Creates the music from an asset and sets it to loop. If creation throws IOException, null is
	 * returned, and the music methods then skip it.
	 */
	private Music LoadMusic(SoundManager SManager, MusicManager MManager,
			String Path, Context pContext) {
		Music ItemMusic = null;
		try {

			ItemMusic = MusicFactory.createMusicFromAsset(MManager, pContext,
					Path);
			ItemMusic.setLooping(true);
		} catch (IOException e) {
		}
		return ItemMusic;
	}
	
	/**
	 * Receivers of scene-change requests; created in the constructor and cleared by
	 * PopulateBackgroundToScene.
	 */
	private List<LoadNewSceneInterface> listeners;

	public void addListener(LoadNewSceneInterface toAdd) {
		listeners.add(toAdd);
	}

	public void removeListener(LoadNewSceneInterface toRemove) {
		listeners.remove(toRemove);
	}

	/**
	 * Notifies listeners in the order they were added. A listener must not add or remove listeners
	 * while being notified, since the for-each iterator over an ArrayList can throw
	 * ConcurrentModificationException.
	 */
	private void fireloadNewScene(SceneType sceneType, GameName NewActualGame) {

		for (LoadNewSceneInterface hl : listeners)
			hl.loadNewScene(sceneType, NewActualGame);
	}

	/**
	 * Package-private variant without a game; the language flags use it to request the MENU scene.
	 */
	void fireloadNewScene(SceneType sceneType) {

		for (LoadNewSceneInterface hl : listeners)
			hl.loadNewScene(sceneType);
	}
}
