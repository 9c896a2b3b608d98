/*
 * Runs one round of a pair-matching game on an AndEngine scene: twenty pexesos, two per picture,
 * each uncovered by touch, with matched pairs scored and a winning screen shown after all ten
 * pairs are found. Calls must come in a fixed order. First the constructor, then
 * LoadAllGameResources, which picks the theme's pictures and sounds and builds the Item list with
 * grid positions. Then GeneratePexeso, which wraps each Item in a touchable Pexeso, attaches it
 * and enables touch after a delay. Touches feed MarkAsUncovered, which fills two selection slots
 * guarded by SimpleLocks; a Timer registered on the scene then waits for both uncover animations
 * and either scores the pair or covers both again. Outcomes are broadcast to the registered
 * PexesoListenerInterface objects.
 */
package com.belmenex.tikokidsmemorygame;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class GameController 
{	
	//attributes
	private Context context;
	/**
	 * One Item per pexeso position, 20 after LoadAllGameResources; index i holds the picture and
	 * sound with Id i % NumberOftextures.
	 */
	private List<Item> ListOfItems = new ArrayList<Item>();
	/**
	 * Filled by CreateSpritesAndAnimateSprites in the same order as ListOfItems; GeneratePexeso
	 * attaches them and timerForHack later registers their touch areas.
	 */
	private List<Pexeso> ListOfPexesos = new ArrayList<Pexeso>();
	/**
	 * Number of distinct pictures. Twice this many items are built, the path arrays are sized by
	 * it, and the win check compares found pairs against it, so every theme case must fill exactly
	 * this many slots.
	 */
	private int NumberOftextures = 10; //controls number of pexesos
	/**
	 * Passed to TwoDimensionCoordinates as its row argument, together with the item count
	 * NumberOftextures*2.
	 */
	private int NumberOfrows = 4;
	//listener interface
	private List<PexesoListenerInterface> listeners = new ArrayList<PexesoListenerInterface>();
	//Background of the game
	private ITextureRegion GameBackground = null;
	//Path to box, a texture which will fill a pexeso space
	private ITextureRegion Box = null;
	//Path to sun
	private ITextureRegion Sun = null;
	//Tiled
	private TiledTextureRegion CoverPictureTiled;
	//Pictures of the selected theme
	private ITextureRegion[] Pictures;
	//Open and Close doors
	private int DoorOpen, DoorClose;
	//First and second pexeso selected
	private Pexeso FirstPexesoSelected, SecondPexesoSelected;
	//Success
	private int Success;
	//Correct locking
	private SimpleLock FirstPexesoSelectedLock = new SimpleLock();
	/**
	 * The two locks record which selection slot is occupied; MarkAsUncovered locks them and the
	 * touch handler ignores touches while both are locked. No code in this class unlocks them;
	 * each lock is handed to CoverIt or PairFound together with its pexeso.
	 */
	private SimpleLock SecondPexesoSelectedLock = new SimpleLock();
	//Timer used when from two oppened cards create again all covered
	private Timer timer;
	//Timed used for creating pexesos interactable after delay so that it blocks the pexeso hack - make pexeso interactable 2s after creation
	private Timer timerForHack;
	/**
	 * Created only in CheckIfFoundEverything, when the last pair is counted, to delay the winning
	 * screen.
	 */
	private Timer timerForWinningScreen;
	//Boolean which will tell if program finished
	private boolean gameFinished = false;
	/**
	 * Device width from DeviceResolution, passed to every PairFound call and to the winning
	 * screen.
	 */
	private int MaxSceneWidth;
	//scene
	private Scene pscene;
	//VertexBufferObjectManager
	private VertexBufferObjectManager vertexBufferObjectManager;
	//WinningController
	private WinningController winningController;
	/**
	 * Selects the theme case in LoadAllGameResources and is passed on to the winning screen.
	 */
	private GameName GName;
	/**
	 * Selects the LARGE or the other layout constants in several places. LARGE values are exactly
	 * double the others (344 vs 172, 880 vs 440), and LARGE picture sprites get an extra offset of
	 * 5.
	 */
	private DeviceResolution pDeviceR;
	
	/**
	 * Count of matched pairs. It is passed to PairFound before being incremented, so the first
	 * pair gets 0 and the tenth gets 9; reaching NumberOftextures schedules the win.
	 */
	private int numberOfPexesosFound;
	//score
	private int score;
	//Constructor
	public GameController(GameName gameName, WinningController pwinningController, DeviceResolution DeviceR)
	{
		MaxSceneWidth = DeviceR.GetWidth();
		this.winningController = pwinningController;
		this.GName = gameName;
		this.pDeviceR = DeviceR;
		this.ListOfItems.clear();
		numberOfPexesosFound = 0;
	}		
	//Loads all resouce for the game
	public void LoadAllGameResources(TextureManager TManager, AssetManager AManager, SoundManager SManager, Context pContext)
	{
		//Folder names
		String sbpath = pDeviceR.GetSubpath();
		// The language folder and audio ending come from the current language setting. Sound paths
		// therefore follow the chosen language, while picture paths follow the device subpath.
		final String langPath = LanguageNewSetupDialog.GetCurrentLanguageStringPath(pContext);
		final String audioEnding = LanguageNewSetupDialog.GetCurrentLanguage(pContext).GetAudioEnding();
		//Paths leading to every picture we use in the game + paths leading to every sound
		String[] PicturesPath = new String[this.NumberOftextures];
		// SoundPath[k] is paired with Pictures[k] when the items are built, so each theme must
		// list its sounds in the same order as its preloaded picture regions.
		String[] SoundPath = new String[this.NumberOftextures];
		//Set context
		this.context = pContext;
		// Each case fills all ten slots for one theme and points Pictures at that theme's regions
		// in SharedResources. A sound path is built as "Content/audio/" + language folder +
		// "/<theme>/<name>" + ending; for example, ANIMALS slot 0 ends in "/animals/crocodile" +
		// audioEnding. There is no default case. A GameName without a case leaves Pictures
		// unchanged, which is null on a first load, so building the items then fails at
		// Pictures[Id].
		switch (this.GName) 
    	{
	    	case NUMBERS: 		PicturesPath[0] = "Content/" + sbpath + "/numbers/jedna.png" ;	SoundPath[0] = "Content/audio/" + langPath + "/numbers/1" + audioEnding;
	    						PicturesPath[1] = "Content/" + sbpath + "/numbers/dva.png" ;	SoundPath[1] = "Content/audio/" + langPath + "/numbers/2" + audioEnding;
	    						PicturesPath[2] = "Content/" + sbpath + "/numbers/tri.png" ;	SoundPath[2] = "Content/audio/" + langPath + "/numbers/3" + audioEnding;
	    						PicturesPath[3] = "Content/" + sbpath + "/numbers/ctyri.png" ;	SoundPath[3] = "Content/audio/" + langPath + "/numbers/4" + audioEnding;
	    						PicturesPath[4] = "Content/" + sbpath + "/numbers/pet.png" ;	SoundPath[4] = "Content/audio/" + langPath + "/numbers/5" + audioEnding;
	    						PicturesPath[5] = "Content/" + sbpath + "/numbers/sest.png" ;	SoundPath[5] = "Content/audio/" + langPath + "/numbers/6" + audioEnding;
	    						PicturesPath[6] = "Content/" + sbpath + "/numbers/sedm.png" ;	SoundPath[6] = "Content/audio/" + langPath + "/numbers/7" + audioEnding;
	    						PicturesPath[7] = "Content/" + sbpath + "/numbers/osm.png" ;	SoundPath[7] = "Content/audio/" + langPath + "/numbers/8" + audioEnding;
	    						PicturesPath[8] = "Content/" + sbpath + "/numbers/devet.png" ;	SoundPath[8] = "Content/audio/" + langPath + "/numbers/9" + audioEnding;
	    						PicturesPath[9] = "Content/" + sbpath + "/numbers/deset.png" ;	SoundPath[9] = "Content/audio/" + langPath + "/numbers/10" + audioEnding;
	    						this.Pictures = SharedResources.PicturesPathNUMBERSITextureRegion;
	    						break;	    	
	    
	    	case ANIMALS: 		PicturesPath[0] = "Content/" + sbpath + "/animals/crocodile.png" ;	SoundPath[0] = "Content/audio/" + langPath + "/animals/crocodile" + audioEnding;
	    						PicturesPath[1] = "Content/" + sbpath + "/animals/giraf.png" ;		SoundPath[1] = "Content/audio/" + langPath + "/animals/giraf" + audioEnding;
	    						PicturesPath[2] = "Content/" + sbpath + "/animals/hippo.png" ;		SoundPath[2] = "Content/audio/" + langPath + "/animals/hippo" + audioEnding;
	    						PicturesPath[3] = "Content/" + sbpath + "/animals/horse.png" ;		SoundPath[3] = "Content/audio/" + langPath + "/animals/horse" + audioEnding;
	    						PicturesPath[4] = "Content/" + sbpath + "/animals/lion.png" ;		SoundPath[4] = "Content/audio/" + langPath + "/animals/lion" + audioEnding;
	    						PicturesPath[5] = "Content/" + sbpath + "/animals/monkey.png" ;		SoundPath[5] = "Content/audio/" + langPath + "/animals/monkey" + audioEnding;
	    						PicturesPath[6] = "Content/" + sbpath + "/animals/rooster.png" ;	SoundPath[6] = "Content/audio/" + langPath + "/animals/rooster" + audioEnding;
	    						PicturesPath[7] = "Content/" + sbpath + "/animals/shark.png" ;		SoundPath[7] = "Content/audio/" + langPath + "/animals/shark" + audioEnding;
	    						PicturesPath[8] = "Content/" + sbpath + "/animals/snake.png" ;		SoundPath[8] = "Content/audio/" + langPath + "/animals/snake" + audioEnding;
	    						PicturesPath[9] = "Content/" + sbpath + "/animals/zebra.png" ;		SoundPath[9] = "Content/audio/" + langPath + "/animals/zebra" + audioEnding;
	    						this.Pictures = SharedResources.PicturesPathANIMALSITextureRegion;
	    						break;
	    						
	    	case TOYS: 			PicturesPath[0] = "Content/" + sbpath + "/toys/ball.png" ;			SoundPath[0] = "Content/audio/" + langPath + "/toys/ball" + audioEnding;
	    						PicturesPath[1] = "Content/" + sbpath + "/toys/bear.png" ;			SoundPath[1] = "Content/audio/" + langPath + "/toys/bear" + audioEnding;
	    						PicturesPath[2] = "Content/" + sbpath + "/toys/car.png" ;			SoundPath[2] = "Content/audio/" + langPath + "/toys/car" + audioEnding;
	    						PicturesPath[3] = "Content/" + sbpath + "/toys/controler.png" ;		SoundPath[3] = "Content/audio/" + langPath + "/toys/controller" + audioEnding;
	    						PicturesPath[4] = "Content/" + sbpath + "/toys/doll.png" ;			SoundPath[4] = "Content/audio/" + langPath + "/toys/doll" + audioEnding;
	    						PicturesPath[5] = "Content/" + sbpath + "/toys/horse.png" ;			SoundPath[5] = "Content/audio/" + langPath + "/toys/horse" + audioEnding;
	    						PicturesPath[6] = "Content/" + sbpath + "/toys/kite.png" ;			SoundPath[6] = "Content/audio/" + langPath + "/toys/kite" + audioEnding;
	    						PicturesPath[7] = "Content/" + sbpath + "/toys/robot.png" ;			SoundPath[7] = "Content/audio/" + langPath + "/toys/robot" + audioEnding;
	    						PicturesPath[8] = "Content/" + sbpath + "/toys/train.png" ;			SoundPath[8] = "Content/audio/" + langPath + "/toys/train" + audioEnding;
	    						PicturesPath[9] = "Content/" + sbpath + "/toys/yoyo.png" ;			SoundPath[9] = "Content/audio/" + langPath + "/toys/yoyo" + audioEnding;
	    						this.Pictures = SharedResources.PicturesPathTOYSITextureRegion;
	    						break;
	    	
	    	case COLORS: 		PicturesPath[0] = "Content/" + sbpath + "/colors/black.png" ;		SoundPath[0] = "Content/audio/" + langPath + "/colors/black" + audioEnding;
	    						PicturesPath[1] = "Content/" + sbpath + "/colors/blue.png" ;		SoundPath[1] = "Content/audio/" + langPath + "/colors/blue" + audioEnding;
	    						PicturesPath[2] = "Content/" + sbpath + "/colors/green.png" ;		SoundPath[2] = "Content/audio/" + langPath + "/colors/green" + audioEnding;
	    						PicturesPath[3] = "Content/" + sbpath + "/colors/grey.png" ;		SoundPath[3] = "Content/audio/" + langPath + "/colors/grey" + audioEnding;
	    						PicturesPath[4] = "Content/" + sbpath + "/colors/orange.png" ;		SoundPath[4] = "Content/audio/" + langPath + "/colors/orange" + audioEnding;
	    						PicturesPath[5] = "Content/" + sbpath + "/colors/pink.png" ;		SoundPath[5] = "Content/audio/" + langPath + "/colors/pink" + audioEnding;
	    						PicturesPath[6] = "Content/" + sbpath + "/colors/purple.png" ;		SoundPath[6] = "Content/audio/" + langPath + "/colors/purple" + audioEnding;
	    						PicturesPath[7] = "Content/" + sbpath + "/colors/red.png" ;			SoundPath[7] = "Content/audio/" + langPath + "/colors/red" + audioEnding;
	    						PicturesPath[8] = "Content/" + sbpath + "/colors/white.png" ;		SoundPath[8] = "Content/audio/" + langPath + "/colors/white" + audioEnding;
	    						PicturesPath[9] = "Content/" + sbpath + "/colors/yellow.png" ;		SoundPath[9] = "Content/audio/" + langPath + "/colors/yellow" + audioEnding;
	    						this.Pictures = SharedResources.PicturesPathCOLORSITextureRegion;
	    						break;
	    	
	    	case FRUITS: 		PicturesPath[0] = "Content/" + sbpath + "/fruits/apple.png" ;		SoundPath[0] = "Content/audio/" + langPath + "/fruits/apple" + audioEnding;
	    						PicturesPath[1] = "Content/" + sbpath + "/fruits/apricot.png";		SoundPath[1] = "Content/audio/" + langPath + "/fruits/apricot" + audioEnding;
	    						PicturesPath[2] = "Content/" + sbpath + "/fruits/banana.png" ;		SoundPath[2] = "Content/audio/" + langPath + "/fruits/banana" + audioEnding;
	    						PicturesPath[3] = "Content/" + sbpath + "/fruits/cherry.png" ;		SoundPath[3] = "Content/audio/" + langPath + "/fruits/cherry" + audioEnding;
	    						PicturesPath[4] = "Content/" + sbpath + "/fruits/kiwi.png" ;		SoundPath[4] = "Content/audio/" + langPath + "/fruits/kiwi" + audioEnding;
	    						PicturesPath[5] = "Content/" + sbpath + "/fruits/lemon.png" ;		SoundPath[5] = "Content/audio/" + langPath + "/fruits/lemon" + audioEnding;
	    						PicturesPath[6] = "Content/" + sbpath + "/fruits/orange.png";		SoundPath[6] = "Content/audio/" + langPath + "/fruits/orange" + audioEnding;
	    						PicturesPath[7] = "Content/" + sbpath + "/fruits/pear.png" ;		SoundPath[7] = "Content/audio/" + langPath + "/fruits/pear" + audioEnding;
	    						PicturesPath[8] = "Content/" + sbpath + "/fruits/pineapple.png";	SoundPath[8] = "Content/audio/" + langPath + "/fruits/pineapple" + audioEnding;
	    						PicturesPath[9] = "Content/" + sbpath + "/fruits/strawberry.png";	SoundPath[9] = "Content/audio/" + langPath + "/fruits/strawberry" + audioEnding;
	    						this.Pictures = SharedResources.PicturesPathFRUITSITextureRegion;
	    						break; 	
	    						
	    	case LETTERS: 		PicturesPath[0] = "Content/" + sbpath + "/letters/a.png" ;			SoundPath[0] = "Content/audio/" + langPath + "/letters/a" + audioEnding;
	    						PicturesPath[1] = "Content/" + sbpath + "/letters/b.png" ;			SoundPath[1] = "Content/audio/" + langPath + "/letters/b" + audioEnding;
	    						PicturesPath[2] = "Content/" + sbpath + "/letters/c.png" ;			SoundPath[2] = "Content/audio/" + langPath + "/letters/c" + audioEnding;
	    						PicturesPath[3] = "Content/" + sbpath + "/letters/d.png" ;			SoundPath[3] = "Content/audio/" + langPath + "/letters/d" + audioEnding;
	    						PicturesPath[4] = "Content/" + sbpath + "/letters/e.png" ;			SoundPath[4] = "Content/audio/" + langPath + "/letters/e" + audioEnding;
	    						PicturesPath[5] = "Content/" + sbpath + "/letters/f.png" ;			SoundPath[5] = "Content/audio/" + langPath + "/letters/f" + audioEnding;
	    						PicturesPath[6] = "Content/" + sbpath + "/letters/g.png" ;			SoundPath[6] = "Content/audio/" + langPath + "/letters/g" + audioEnding;
	    						PicturesPath[7] = "Content/" + sbpath + "/letters/h.png" ;			SoundPath[7] = "Content/audio/" + langPath + "/letters/h" + audioEnding;
	    						PicturesPath[8] = "Content/" + sbpath + "/letters/i.png" ;			SoundPath[8] = "Content/audio/" + langPath + "/letters/i" + audioEnding;
	    						PicturesPath[9] = "Content/" + sbpath + "/letters/j.png" ;			SoundPath[9] = "Content/audio/" + langPath + "/letters/j" + audioEnding;
	    						this.Pictures = SharedResources.PicturesPathLETTERSITextureRegion;
	    						break; 		    	

	    	case SWEETS: 		PicturesPath[0] = "Content/" + sbpath + "/sweets/biscuit.png" ;		SoundPath[0] = "Content/audio/" + langPath + "/sweets/biscuit" + audioEnding;
	    						PicturesPath[1] = "Content/" + sbpath + "/sweets/cake.png" ;		SoundPath[1] = "Content/audio/" + langPath + "/sweets/cake" + audioEnding;
	    						PicturesPath[2] = "Content/" + sbpath + "/sweets/candy.png" ;		SoundPath[2] = "Content/audio/" + langPath + "/sweets/candy" + audioEnding;
	    						PicturesPath[3] = "Content/" + sbpath + "/sweets/chocolate.png" ;	SoundPath[3] = "Content/audio/" + langPath + "/sweets/chocolate" + audioEnding;
	    						PicturesPath[4] = "Content/" + sbpath + "/sweets/cottonCandy.png" ;	SoundPath[4] = "Content/audio/" + langPath + "/sweets/cottoncandy" + audioEnding;
	    						PicturesPath[5] = "Content/" + sbpath + "/sweets/cupCake.png" ;		SoundPath[5] = "Content/audio/" + langPath + "/sweets/cupcake" + audioEnding;
	    						PicturesPath[6] = "Content/" + sbpath + "/sweets/icecream.png" ;		SoundPath[6] = "Content/audio/" + langPath + "/sweets/ice-cream" + audioEnding;
	    						PicturesPath[7] = "Content/" + sbpath + "/sweets/jam.png" ;		SoundPath[7] = "Content/audio/" + langPath + "/sweets/jam" + audioEnding;
	    						PicturesPath[8] = "Content/" + sbpath + "/sweets/lollipop.png" ;	SoundPath[8] = "Content/audio/" + langPath + "/sweets/lollipop" + audioEnding;
	    						PicturesPath[9] = "Content/" + sbpath + "/sweets/pancakes.png" ;	SoundPath[9] = "Content/audio/" + langPath + "/sweets/pancakes" + audioEnding;
	    						this.Pictures = SharedResources.PicturesPathSWEETSITextureRegion;
	    						break; 	
	    						
	    	case SEAWORLD: 		PicturesPath[0] = "Content/" + sbpath + "/seaworld/coral.png" ;		SoundPath[0] = "Content/audio/" + langPath + "/seaworld/coral" + audioEnding;
	    						PicturesPath[1] = "Content/" + sbpath + "/seaworld/crab.png" ;		SoundPath[1] = "Content/audio/" + langPath + "/seaworld/crab" + audioEnding;
	    						PicturesPath[2] = "Content/" + sbpath + "/seaworld/dolphin.png" ;	SoundPath[2] = "Content/audio/" + langPath + "/seaworld/dolphin" + audioEnding;
	    						PicturesPath[3] = "Content/" + sbpath + "/seaworld/fish.png" ;		SoundPath[3] = "Content/audio/" + langPath + "/seaworld/fish" + audioEnding;
	    						PicturesPath[4] = "Content/" + sbpath + "/seaworld/jellyfish.png";	SoundPath[4] = "Content/audio/" + langPath + "/seaworld/jellyfish" + audioEnding;
	    						PicturesPath[5] = "Content/" + sbpath + "/seaworld/octopus.png" ;	SoundPath[5] = "Content/audio/" + langPath + "/seaworld/octopus" + audioEnding;
	    						PicturesPath[6] = "Content/" + sbpath + "/seaworld/shell.png" ;		SoundPath[6] = "Content/audio/" + langPath + "/seaworld/shell" + audioEnding;
	    						PicturesPath[7] = "Content/" + sbpath + "/seaworld/starfish.png" ;	SoundPath[7] = "Content/audio/" + langPath + "/seaworld/starfish" + audioEnding;
	    						PicturesPath[8] = "Content/" + sbpath + "/seaworld/turtle.png" ;	SoundPath[8] = "Content/audio/" + langPath + "/seaworld/turtle" + audioEnding;
	    						PicturesPath[9] = "Content/" + sbpath + "/seaworld/whale.png" ;		SoundPath[9] = "Content/audio/" + langPath + "/seaworld/whale" + audioEnding;
	    						this.Pictures = SharedResources.PicturesPathSEAWORLDITextureRegion;
	    						break; 		    							
	    						
	    	case NATURE: 		PicturesPath[0] = "Content/" + sbpath + "/nature/bee.png" ;			SoundPath[0] = "Content/audio/" + langPath + "/nature/bee" + audioEnding;
	    						PicturesPath[1] = "Content/" + sbpath + "/nature/bird.png" ;		SoundPath[1] = "Content/audio/" + langPath + "/nature/bird" + audioEnding;
	    						PicturesPath[2] = "Content/" + sbpath + "/nature/butterfly.png" ;	SoundPath[2] = "Content/audio/" + langPath + "/nature/butterfly" + audioEnding;
	    						PicturesPath[3] = "Content/" + sbpath + "/nature/caterpillar.png" ;	SoundPath[3] = "Content/audio/" + langPath + "/nature/caterpillar" + audioEnding;
	    						PicturesPath[4] = "Content/" + sbpath + "/nature/eggs.png";			SoundPath[4] = "Content/audio/" + langPath + "/nature/eggs" + audioEnding;
	    						PicturesPath[5] = "Content/" + sbpath + "/nature/flower.png" ;		SoundPath[5] = "Content/audio/" + langPath + "/nature/flower" + audioEnding;
	    						PicturesPath[6] = "Content/" + sbpath + "/nature/leaves.png" ;		SoundPath[6] = "Content/audio/" + langPath + "/nature/leaves" + audioEnding;
	    						PicturesPath[7] = "Content/" + sbpath + "/nature/mushroom.png" ;	SoundPath[7] = "Content/audio/" + langPath + "/nature/mushroom" + audioEnding;
	    						PicturesPath[8] = "Content/" + sbpath + "/nature/snail.png" ;		SoundPath[8] = "Content/audio/" + langPath + "/nature/snail" + audioEnding;
	    						PicturesPath[9] = "Content/" + sbpath + "/nature/tree.png" ;		SoundPath[9] = "Content/audio/" + langPath + "/nature/tree" + audioEnding;
	    						this.Pictures = SharedResources.PicturesPathNATUREITextureRegion;
	    						break; 		    						
	    		
	    	case MIXTURE: 		PicturesPath[0] = "Content/" + sbpath + "/mixture/aquarium.png" ;	SoundPath[0] = "Content/audio/" + langPath + "/mixture/aquarium" + audioEnding;
						    	PicturesPath[1] = "Content/" + sbpath + "/mixture/bread.png" ;		SoundPath[1] = "Content/audio/" + langPath + "/mixture/bread" + audioEnding;
						    	PicturesPath[2] = "Content/" + sbpath + "/mixture/duck.png" ;		SoundPath[2] = "Content/audio/" + langPath + "/mixture/duck" + audioEnding;
						    	PicturesPath[3] = "Content/" + sbpath + "/mixture/iron.png" ;		SoundPath[3] = "Content/audio/" + langPath + "/mixture/iron" + audioEnding;
						    	PicturesPath[4] = "Content/" + sbpath + "/mixture/lamp.png" ;		SoundPath[4] = "Content/audio/" + langPath + "/mixture/lamp" + audioEnding;
						    	PicturesPath[5] = "Content/" + sbpath + "/mixture/pig.png" ;		SoundPath[5] = "Content/audio/" + langPath + "/mixture/pig" + audioEnding;
						    	PicturesPath[6] = "Content/" + sbpath + "/mixture/sheep.png";		SoundPath[6] = "Content/audio/" + langPath + "/mixture/sheep" + audioEnding;
						    	PicturesPath[7] = "Content/" + sbpath + "/mixture/shue.png" ;		SoundPath[7] = "Content/audio/" + langPath + "/mixture/shue" + audioEnding;
						    	PicturesPath[8] = "Content/" + sbpath + "/mixture/snowman.png" ;	SoundPath[8] = "Content/audio/" + langPath + "/mixture/snowman" + audioEnding;
						    	PicturesPath[9] = "Content/" + sbpath + "/mixture/tshirt.png" ;	SoundPath[9] = "Content/audio/" + langPath + "/mixture/t-shirt" + audioEnding;
						   	 	this.Pictures = SharedResources.PicturesPathMIXTUREITextureRegion;
							    break; 

		}//end of switch
		//Initlalize cover image from SharedResources
		this.CoverPictureTiled = SharedResources.CoverPictureTiled;
		
		// The LARGE constants are exactly twice the others, so the grid layout doubles on large
		// devices. In both cases the generator is asked for NumberOftextures*2 = 20 positions,
		// consumed one per item below.
		TwoDimensionCoordinates Coords;
		if(pDeviceR == DeviceResolution.LARGE)
			Coords = new TwoDimensionCoordinates(this.pDeviceR, this.NumberOfrows, this.NumberOftextures*2 , 344, 30, 168, 20);
		else
			Coords = new TwoDimensionCoordinates(this.pDeviceR, this.NumberOfrows, this.NumberOftextures*2 , 172, 15, 84, 10);
		//create items for the game - each item in list = one sprite, or one possible uncovered pexeso
		for(int i = 0; i < this.NumberOftextures*2; i++)
		{
			// Starts null, so when GetNextCoordinates throws MyException it stays null; the
			// exception is only printed.
			Coordinates c = null;
			try {
				c = Coords.GetNextCoordinates();
			} catch (MyException e) {
				e.printStackTrace();
			}
			// Id repeats every NumberOftextures items: i = 3 and i = 13 both give Id 3. This
			// yields exactly two items per picture and sound, and it is the Id that CheckIfTheSame
			// later compares through the items.
			int Id = i % NumberOftextures;
			// This expects Coords to supply a coordinate for each of the 20 items. If
			// GetNextCoordinates throws, c stays null and reading c.pX throws a
			// NullPointerException.
			this.ListOfItems.add( new Item (Pictures[Id], SoundPath[Id], TManager, AManager, SManager, pContext, this.CoverPictureTiled, Id,c.pX, c.pY) );
		}	
		
		//Load all resources for WinningController
		winningController.LoadAllResources(TManager, SManager, this.context, AManager);
		
		//Background of the game
		this.GameBackground = SharedResources.GameBackground;
		//path to texture space that will be later used for filling up every space
		this.Box = SharedResources.Box;
		//path to Sun texture
		this.Sun = SharedResources.Sun;
		//Adding sounds
		DoorOpen = LoadSound("Game/audio/door-open.ogg", pContext);
		// These sound ids must be loaded before GeneratePexeso, because
		// CreateSpritesAndAnimateSprites passes DoorOpen and DoorClose into every Pexeso. Success
		// is played by fireEventPairFound on each match.
		DoorClose = LoadSound("Game/audio/door-closed.ogg", pContext);
		Success = LoadSound("Game/audio/success4.ogg", pContext);
	}//end of function
	
	public void CleanAllAttached()
	{
	}
	//Drops references to items, pexesos, listeners and textures
	public void CleanAllTextures()
	{
		// After these resets GeneratePexeso cannot build sprites until LoadAllGameResources runs
		// again, and listeners must be added again. Pictures, the timers, the selection slots and
		// the scene reference are left as they are.
		this.ListOfItems.clear();
		this.ListOfPexesos.clear();
		this.listeners.clear();
		this.GameBackground = null;
		this.Box = null;
		this.Sun = null;
		this.CoverPictureTiled = null;
	}//end of function
	

	/**
	 * Returns the sound id issued by MySoundPool. That id is what PlaySpecificSound and the Pexeso
	 * constructor expect.
	 */
	private int LoadSound(String Path, Context pContext)
	{
		return MySoundPool.prepareSoundFile(Path, pContext);
	}
	//Load one texture and get ITextureRegion access
	private ITextureRegion LoadItexture(TextureManager TManager, final AssetManager AManager, final String ImagePath)
	{
		// Null is returned when AManager.open throws IOException, because the exception is caught
		// and dropped.
		ITextureRegion returned = null; 
		try 
		{
			// BitmapTexture reads the image through this opener when load() is called, so
			// ImagePath is an AssetManager path relative to the assets folder.
			ITexture itemPicture = new BitmapTexture(TManager, new IInputStreamOpener() 
			{
				@Override
				public InputStream open() throws IOException 
				{
					return AManager.open(ImagePath);
				}
			});
			itemPicture.load();
			// The region covers the whole loaded texture.
			returned = TextureRegionFactory.extractFromTexture(itemPicture);
		} 
		catch (IOException e) 
		{
			
		}
		return returned; 
		
	}//end of function	
	
	/**
	 * Wraps the shared background region in a sprite at (1,1). GameBackground is set by
	 * LoadAllGameResources and reset to null by CleanAllTextures.
	 */
	public SpriteBackground GetScreenBackground(VertexBufferObjectManager vertexBufferObjectManager)
	{
		return new SpriteBackground(new Sprite(1, 1, this.GameBackground, vertexBufferObjectManager));
	}

	/**
	 * Splits the image into `column` equal tiles in a single row via
	 * extractTiledFromTexture(texture, column, 1); for example, column 4 on a 400-wide image gives
	 * four 100-wide tiles. Like LoadItexture, it returns null on IOException.
	 */
	private TiledTextureRegion CreateTiledTextureRegion(final String path, TextureManager TManager, final AssetManager AManager, final int column)
    {
            TiledTextureRegion coverPictureTiled = null; 
            try 
            {
                    ITexture itemPicture = new BitmapTexture(TManager, new IInputStreamOpener() 
                    {
                            @Override
                            public InputStream open() throws IOException 
                            {
                                    return AManager.open(path);
                            }
                    });
                    itemPicture.load();
                    coverPictureTiled = TextureRegionFactory.extractTiledFromTexture(itemPicture, column, 1);
            } 
            catch (IOException e) 
            {

            }
            return coverPictureTiled; 
    }//end of function
	//Creates sprite out of each Item in list of item and fills ListOfPexesos
	private void CreateSpritesAndAnimateSprites(VertexBufferObjectManager vertexBufferObjectManager)
	{
		// Kept for the winning screen, which the timer in CheckIfFoundEverything populates later
		// with this manager.
		this.vertexBufferObjectManager = vertexBufferObjectManager;
		for(int i = 0; i < this.ListOfItems.size(); i++)
		{
			Item OneItem = this.ListOfItems.get(i);
			Sprite picture; 
			// On LARGE the picture sits 5 units right of and below the box corner; otherwise it
			// sits exactly on the box corner.
			if(this.pDeviceR == DeviceResolution.LARGE)
				picture = new Sprite(OneItem.pX+5, OneItem.pY+5 , OneItem.getItemPicture(), vertexBufferObjectManager);
			else
				picture = new Sprite(OneItem.pX, OneItem.pY , OneItem.getItemPicture(), vertexBufferObjectManager);
			//Filling up space, box in background of pexeso
			Sprite BoxSprite = new Sprite(OneItem.pX, OneItem.pY, this.Box, vertexBufferObjectManager);	
			//Pexeso which reacts on touch by uncovering itself
			Pexeso AnimatedCover = new Pexeso(OneItem, picture, vertexBufferObjectManager, BoxSprite, this.DoorOpen, this.DoorClose, this.pDeviceR)
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
				{
					// Only the finger-up action counts, so one tap is one attempt. Interaction is
					// reported for every finger-up, even when both slots are busy and the touch is
					// then ignored.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) 
					{
						//we detected interaction
						fireEventInteractedWithPexeso();
						//while last pexeso was exposed and player clicks again on something stop him from uncovering anything else
						if(FirstPexesoSelectedAndSecondPexesoSelectedRegistered() == false)
						{
							//if I can Uncover
							if(this.Uncover())
							{
								// MarkAsUncovered runs before listeners are notified. By the time
								// PexesoUncovered fires, the slot is filled, and on a second pick
								// the evaluation timer is already registered.
								MarkAsUncovered(this);
								//notify listeners that a pexeso was uncovered
								firePexesoUncovered(this);
							}
							else
							{
								// Reached when Uncover returns false for this pexeso.
								fireEventClickedOnUncoveredField();
							}
						}
					}
					//touch is always reported as handled
					return true;
				}
			};
			//stored here, attached to scene in GeneratePexeso
			this.ListOfPexesos.add(AnimatedCover);			
		}//end of for		
	}

	//Stores uncovered pexeso as first or second selection; when both are selected, starts the timer which evaluates them
	private void MarkAsUncovered(Pexeso pexeso)
	{
		//if everything false - i will not uncover if one of "these" is true 
		if(this.FirstPexesoSelectedLock.isLocked() == false && this.SecondPexesoSelectedLock.isLocked() == false )
		{
			// Both slots free: this pexeso becomes the first pick, and nothing is evaluated yet.
			this.FirstPexesoSelected = pexeso;
			this.FirstPexesoSelectedLock.Lock();
		}
		else if(FirstPexesoSelectedLock.isLocked() == true && this.SecondPexesoSelectedLock.isLocked() == false)
		{
			// First slot held: this pexeso becomes the second pick, and the evaluation timer
			// starts.
			this.SecondPexesoSelected = pexeso;
			this.SecondPexesoSelectedLock.Lock();
			this.OnPickTwoPexesosCreateTimerWhichCoverThemAfterTimeOut();
		}
		else if(this.FirstPexesoSelectedLock.isLocked() == false && this.SecondPexesoSelectedLock.isLocked() == true)
		{
			// Only the second slot held: the new pick fills the first slot and evaluation starts
			// too, so a pair completes whichever slot became free first. The both-held case below
			// is not reached from the touch handler, which checks for it before calling.
			this.FirstPexesoSelected = pexeso;
			this.FirstPexesoSelectedLock.Lock();
			this.OnPickTwoPexesosCreateTimerWhichCoverThemAfterTimeOut();
		}
		else if(FirstPexesoSelectedLock.isLocked() == true && this.SecondPexesoSelectedLock.isLocked() == true)
		{

		}
	}//end of function
	
	private boolean FirstPexesoSelectedAndSecondPexesoSelectedRegistered()
	{
		// True from the second pick until a lock passed to CoverIt or PairFound is released;
		// during that time the touch handler ignores uncover attempts.
		return this.FirstPexesoSelectedLock.isLocked() && this.SecondPexesoSelectedLock.isLocked();
	}
	
	private void OnPickTwoPexesosCreateTimerWhichCoverThemAfterTimeOut()
	{	
		// Each call replaces this.timer with a fresh Timer. Both slots are non-null here because
		// MarkAsUncovered calls this only after filling the second slot. If either uncover
		// animation is still running, the tick returns without unregistering, so the check repeats
		// on later ticks. Once both are done, the pair is either scored or covered again, and only
		// then is the handler removed.
		this.timer = new Timer(1,new Timer.ITimerCallback() 
    	{
			@Override 
			public void onTick()
			{
				//First pexeso and second pexeso are already in
				if(FirstPexesoSelected.IsUncoverAnimationFinished() && SecondPexesoSelected.IsUncoverAnimationFinished() )
				{
					//Stop Updating process as soon as both of them finish
					if(FirstPexesoSelected.CheckIfTheSame(SecondPexesoSelected) == true)
					{
						//Set pair found to true
						fireEventPairFound();
					}//if pexesos dont match, close them now
					else
					{
						ChangeStateOfTwoItemsUncovered();
					}
					// Unregistering happens only inside the finished branch, so each pair of picks
					// is evaluated once.
					pscene.unregisterUpdateHandler(timer); 
				}
			}
		}); 
		pscene.registerUpdateHandler(timer);
	}//end of onPickTwoPexesos
	
	public void GeneratePexeso(Scene scene, Camera camera, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		//Creates sprite out of each Item, then stores it inside ListOfPexesos (which must be Pexesos)
		this.CreateSpritesAndAnimateSprites(pVertexBufferObjectManager);
		// pscene must be set here because the evaluation, touch-enable and winning timers all
		// register on it. Touch areas are enabled only after this method's delay timer, so no
		// pexeso can be touched before pscene exists.
		this.pscene = scene;
		this.pscene.setBackground(this.GetScreenBackground(pVertexBufferObjectManager));
		Sprite SunSprite;
		// The Sun origin is offset by minus half of 880 or 440, giving -440 or -220 on each axis.
		if(pDeviceR == DeviceResolution.LARGE)
			SunSprite = new Sprite(-880 /2, -880 /2, this.Sun, pVertexBufferObjectManager);
		else
			SunSprite = new Sprite(-440 /2, -440 /2, this.Sun, pVertexBufferObjectManager);
		// Scales from 1 to 3.9 on both axes over 0.1 seconds. The looped RotationModifier then
		// turns the sprite a full 360 degrees every 250 seconds for as long as it is attached.
		SunSprite.registerEntityModifier(new ScaleModifier(0.1f, 1, 3.9f, 1, 3.9f));
		SunSprite.registerEntityModifier(new LoopEntityModifier( new RotationModifier(250, 0, 360)));		
		// Attached before the pexesos, so they are drawn on top of it in AndEngine's attach order.
		this.pscene.attachChild(SunSprite);
		//attach every pexeso to the scene
		for (int i = 0; i < this.ListOfPexesos.size(); i++)
		{
			Pexeso pexesoForScene = this.ListOfPexesos.get(i);
			//AttachPexesoToSceneAndStartAnimation
			pexesoForScene.AttachPexesoToScene(scene);			
		}
		
		//Timed used for creating pexesos interactable after delay so that it blocks the pexeso hack - make pexeso interactable 2s after creation
		this.timerForHack = new Timer(2,new Timer.ITimerCallback() 
    	{
			@Override 
			public void onTick()
			{
				// Touch areas are registered only in this tick, so no pexeso reacts before it
				// fires. The handler then removes itself, so registration happens once per
				// GeneratePexeso call.
				for (int i = 0; i < ListOfPexesos.size(); i++)
				{
					Pexeso pexesoForScene = ListOfPexesos.get(i);
					pexesoForScene.RegisterTouchArea(pscene);
				}			
				//unreg timer
				pscene.unregisterUpdateHandler(timerForHack);
			}
		});
		pscene.registerUpdateHandler(timerForHack);		
	}//end of GeneratePexeso			
	
	//Covers the two uncovered items again
	private void ChangeStateOfTwoItemsUncovered()
	{
		// Covers only while both slots are still held. Each pexeso receives the lock of its own
		// slot.
		if(FirstPexesoSelectedAndSecondPexesoSelectedRegistered())
		{
			FirstPexesoSelected.CoverIt(FirstPexesoSelectedLock);
			SecondPexesoSelected.CoverIt(SecondPexesoSelectedLock);
		}
	}
	
	private void CheckIfFoundEverything()
	{
		// Uses equality, not >=, so the win is scheduled only at the moment the count reaches
		// NumberOftextures. fireEventPairFound increments the count before calling here.
		if(numberOfPexesosFound == NumberOftextures)
		{
			//Delayed game finish and winning controller populating to scene
			timerForWinningScreen = new Timer(2, new Timer.ITimerCallback() 
	    	{
				@Override 
				public void onTick()
				{
					// Runs after the timer's delay, in this order: the winning screen gets the
					// accumulated score, the pair count and the theme; listeners hide the hamster;
					// then gameFinished is set.
					winningController.PopulateToScene(MaxSceneWidth, pscene, vertexBufferObjectManager, score, NumberOftextures, context, GName);
					//unreg timer
					pscene.unregisterUpdateHandler(timerForWinningScreen);
					fireHideHamster();
					GameFinished();
				}
			});
			pscene.registerUpdateHandler(timerForWinningScreen);
		}
	}//end of function
	
	private void UpdateScore(int additionalToScore)
	{
		this.score += additionalToScore;
	}
		
	/**
	 * Stays false until the winning-screen timer has ticked, not merely until the last pair is
	 * found.
	 */
	public boolean IsGameFinished()
	{
		return gameFinished;
	}
	
	private void GameFinished()
	{
		this.gameFinished = true;
	}
	
	public void clearSound()
	{
		// Resets the shared MySoundPool that issued the DoorOpen, DoorClose and Success ids held
		// by this object.
		MySoundPool.Reset();
	}
	
	//Reaction on events
	//Container which holds listeners of type PexesoListener
	//adds a listener
	public void addListener(PexesoListenerInterface toAdd) 
	{
		// Listeners are called in insertion order, and a listener added twice is called twice.
		// Adding or removing a listener from inside a callback throws
		// ConcurrentModificationException from the ArrayList iterator.
		listeners.add(toAdd);
	}
	//removes a listener
	public void removeListener(PexesoListenerInterface toRemove) 
	{
		// Removes only the first occurrence of a listener that was added more than once.
		listeners.remove(toRemove);
	}	
	
	/**
	 * Fired from the touch handler when Uncover returns false.
	 */
	private void fireEventClickedOnUncoveredField() 
	{
		for (PexesoListenerInterface hl : listeners)
		{
			hl.ClickedOnUncoveredField();
		}

	}
	
	/**
	 * Fired on every finger-up on any pexeso, before the busy check.
	 */
	private void fireEventInteractedWithPexeso()
	{
		for (PexesoListenerInterface hl : listeners)
		{
			hl.InteractedWithPexeso();
		}
	}
	
	private void fireEventPairFound()
	{
		
		// Both pexesos' uncover counts are added to the score; for example, counts of 3 and 2 add
		// 5.
		this.UpdateScore(this.FirstPexesoSelected.getNumTimesUncovered());
		this.UpdateScore(this.SecondPexesoSelected.getNumTimesUncovered());
		
		// Both pexesos get the same index numberOfPexesosFound (0 for the first pair), plus
		// NumberOftextures, 10, MaxSceneWidth and their own slot's lock.
		this.FirstPexesoSelected.PairFound(numberOfPexesosFound, this.NumberOftextures, 10, this.MaxSceneWidth, this.FirstPexesoSelectedLock);
		this.SecondPexesoSelected.PairFound(numberOfPexesosFound, this.NumberOftextures, 10, this.MaxSceneWidth, this.SecondPexesoSelectedLock);
		
		// Incremented after PairFound and before CheckIfFoundEverything. The tenth pair is placed
		// with index 9 and brings the count to 10, which schedules the winning screen.
		numberOfPexesosFound++;
		MySoundPool.PlaySpecificSound(Success);
		
		for (PexesoListenerInterface hl : listeners)
		{
			hl.PairFound();
		}
		CheckIfFoundEverything();
	}
	
	/**
	 * Called only from the winning-screen timer, after PopulateToScene.
	 */
	private void fireHideHamster()
	{
		for (PexesoListenerInterface hl : listeners)
		{
			hl.HideHamster();
		}
	}
	
	/**
	 * Called from the touch handler right after MarkAsUncovered has stored the pexeso.
	 */
	private void firePexesoUncovered(Pexeso pexeso)
	{
		for (PexesoListenerInterface hl : listeners)
		{
			hl.PexesoUncovered(pexeso);
		}
	}		
}//end of class
