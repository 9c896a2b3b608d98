/*
 * Holds every texture region the game draws in public static fields and fills them in one pass.
 * LoadAllResources asks the given DeviceResolution for a subfolder name. It builds asset paths
 * under Content/<subfolder>/ for ten picture categories and under Game/<subfolder>/ for
 * backgrounds, buttons, flags and animations, and hands each path with the texture and asset
 * managers to Utilities. The ten category arrays get ten slots at class initialization and are
 * filled by loadAll, so slot i of a texture array comes from slot i of its path array. The
 * single-image fields stay null and the array slots stay empty until LoadAllResources has run, so
 * it must be called before any scene reads them; calling it again reassigns every field.
 */
package com.belmenex.tikokidsmemorygame;

import android.content.Context;
import android.content.res.AssetManager;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Used only through static members, so every reader sees the same regions once LoadAllResources
 * has assigned them.
 */
public class SharedResources 
{
	
	/**
	 * Single images from the Game/ folder; each is assigned once per LoadAllResources call and is
	 * null before the first call.
	 */
	public static ITextureRegion entitytwo;
	public static ITextureRegion czechbig;
	public static ITextureRegion frenchbig;
	public static ITextureRegion britishbig;
	public static ITextureRegion turkishbig;
	public static ITextureRegion estonianbig;
	public static ITextureRegion spanishbig;
	public static ITextureRegion germanbig;
	public static ITextureRegion arrow;
	public static ITextureRegion cancel;
	public static ITextureRegion fiveshop;
	public static ITextureRegion logothreethree;
	public static ITextureRegion oneshop;
	
	/**
	 * Each category array has ten slots to match the ten paths built per category and the literal
	 * bound in loadAll, so resizing a category means changing all three places.
	 */
	public static ITextureRegion [] PicturesPathNUMBERSITextureRegion = new ITextureRegion[10];
	public static ITextureRegion [] PicturesPathANIMALSITextureRegion = new ITextureRegion[10];
	public static ITextureRegion [] PicturesPathTOYSITextureRegion = new ITextureRegion[10];
	public static ITextureRegion [] PicturesPathCOLORSITextureRegion = new ITextureRegion[10];
	public static ITextureRegion [] PicturesPathFRUITSITextureRegion = new ITextureRegion[10];
	public static ITextureRegion [] PicturesPathLETTERSITextureRegion = new ITextureRegion[10];
	public static ITextureRegion [] PicturesPathSWEETSITextureRegion = new ITextureRegion[10];
	public static ITextureRegion [] PicturesPathSEAWORLDITextureRegion = new ITextureRegion[10];
	public static ITextureRegion [] PicturesPathNATUREITextureRegion = new ITextureRegion[10];
	public static ITextureRegion [] PicturesPathMIXTUREITextureRegion = new ITextureRegion[10];
	public static ITextureRegion GameBackground;
	public static ITextureRegion Box;
	public static ITextureRegion Sun;
	public static ITextureRegion winningTexture;
	public static ITextureRegion Google;
	public static ITextureRegion Facebook;
	public static ITextureRegion Twitter;
	public static ITextureRegion frenchF;
	public static ITextureRegion englishF;
	public static ITextureRegion czechF;
	public static ITextureRegion carrotTexture;
	public static ITextureRegion hamster;
	public static ITextureRegion empty;
	public static ITextureRegion Splash;
	
	/**
	 * Sprite sheets, loaded through LoadTiledTextureRegion with an extra integer per sheet instead
	 * of the plain region loader.
	 */
	public static TiledTextureRegion CoverPictureTiled;
	public static TiledTextureRegion clapping;
	public static TiledTextureRegion jumping;
	public static TiledTextureRegion sleeping;
		
	/**
	 * Loads in a fixed sequence: the ten picture categories first, then the single Game/ images,
	 * then the tiled sheets. Nothing is caught here, so if a Utilities call throws, the exception
	 * leaves this method and every field after that point keeps its previous value.
	 */
	public static void LoadAllResources(TextureManager TManager, AssetManager AManager, DeviceResolution pDeviceR, Context pContext)
	{
		// Queried once and reused in every path, so all assets come from the same resolution
		// folder; for a subpath S the first picture is read from Content/S/numbers/jedna.png.
		String PathToRightSubpathFolder = pDeviceR.GetSubpath();
		// Path tables local to this call, one per category; only the loaded regions outlive it.
		String[] PicturesPathNUMBERS = new String[10];
		String[] PicturesPathANIMALS= new String[10];
		String[] PicturesPathTOYS= new String[10];
		String[] PicturesPathCOLORS= new String[10];
		String[] PicturesPathFRUITS= new String[10];
		String[] PicturesPathLETTERS= new String[10];
		String[] PicturesPathSWEETS= new String[10];
		String[] PicturesPathSEAWORLD= new String[10];
		String[] PicturesPathNATURE= new String[10];
		String[] PicturesPathMIXTURE= new String[10];
				
		// The order of these assignments fixes each picture's index:
		// PicturesPathNUMBERSITextureRegion[0] will hold jedna.png and [9] will hold deset.png.
		PicturesPathNUMBERS[0]="Content/" + PathToRightSubpathFolder +"/numbers/jedna.png";
		PicturesPathNUMBERS[1]="Content/"+ PathToRightSubpathFolder +"/numbers/dva.png";
		PicturesPathNUMBERS[2]="Content/"+ PathToRightSubpathFolder +"/numbers/tri.png";
		PicturesPathNUMBERS[3]="Content/"+ PathToRightSubpathFolder +"/numbers/ctyri.png";
		PicturesPathNUMBERS[4]="Content/"+ PathToRightSubpathFolder +"/numbers/pet.png";
		PicturesPathNUMBERS[5]="Content/"+ PathToRightSubpathFolder +"/numbers/sest.png";
		PicturesPathNUMBERS[6]="Content/"+ PathToRightSubpathFolder +"/numbers/sedm.png";
		PicturesPathNUMBERS[7]="Content/"+ PathToRightSubpathFolder +"/numbers/osm.png";
		PicturesPathNUMBERS[8]="Content/"+ PathToRightSubpathFolder +"/numbers/devet.png";
		PicturesPathNUMBERS[9]="Content/"+ PathToRightSubpathFolder +"/numbers/deset.png";
		
		// Same pattern under animals/: the path at index k ends up in
		// PicturesPathANIMALSITextureRegion[k].
		PicturesPathANIMALS[0] = "Content/"+ PathToRightSubpathFolder +"/animals/crocodile.png";
		PicturesPathANIMALS[1] = "Content/"+ PathToRightSubpathFolder +"/animals/giraf.png";
		PicturesPathANIMALS[2] = "Content/"+ PathToRightSubpathFolder +"/animals/hippo.png";
		PicturesPathANIMALS[3] = "Content/"+ PathToRightSubpathFolder +"/animals/horse.png";
		PicturesPathANIMALS[4] = "Content/"+ PathToRightSubpathFolder +"/animals/lion.png";
		PicturesPathANIMALS[5] = "Content/"+ PathToRightSubpathFolder +"/animals/monkey.png";
		PicturesPathANIMALS[6] = "Content/"+ PathToRightSubpathFolder +"/animals/rooster.png";
		PicturesPathANIMALS[7] = "Content/"+ PathToRightSubpathFolder +"/animals/shark.png";
		PicturesPathANIMALS[8] = "Content/"+ PathToRightSubpathFolder +"/animals/snake.png";
		PicturesPathANIMALS[9] = "Content/"+ PathToRightSubpathFolder +"/animals/zebra.png";
		
		PicturesPathTOYS[0] = "Content/"+ PathToRightSubpathFolder +"/toys/ball.png";
		PicturesPathTOYS[1] = "Content/"+ PathToRightSubpathFolder +"/toys/bear.png";
		PicturesPathTOYS[2] = "Content/"+ PathToRightSubpathFolder +"/toys/car.png";
		PicturesPathTOYS[3] = "Content/"+ PathToRightSubpathFolder +"/toys/controler.png";
		PicturesPathTOYS[4] = "Content/"+ PathToRightSubpathFolder +"/toys/doll.png";
		PicturesPathTOYS[5] = "Content/"+ PathToRightSubpathFolder +"/toys/horse.png";
		PicturesPathTOYS[6] = "Content/"+ PathToRightSubpathFolder +"/toys/kite.png";
		PicturesPathTOYS[7] = "Content/"+ PathToRightSubpathFolder +"/toys/robot.png";
		PicturesPathTOYS[8] = "Content/"+ PathToRightSubpathFolder +"/toys/train.png";
		PicturesPathTOYS[9] = "Content/"+ PathToRightSubpathFolder +"/toys/yoyo.png";
		
		PicturesPathCOLORS[0] = "Content/"+ PathToRightSubpathFolder +"/colors/black.png";
		PicturesPathCOLORS[1] = "Content/"+ PathToRightSubpathFolder +"/colors/blue.png";
		PicturesPathCOLORS[2] = "Content/"+ PathToRightSubpathFolder +"/colors/green.png";
		PicturesPathCOLORS[3] = "Content/"+ PathToRightSubpathFolder +"/colors/grey.png";
		PicturesPathCOLORS[4] = "Content/"+ PathToRightSubpathFolder +"/colors/orange.png";
		PicturesPathCOLORS[5] = "Content/"+ PathToRightSubpathFolder +"/colors/pink.png";
		PicturesPathCOLORS[6] = "Content/"+ PathToRightSubpathFolder +"/colors/purple.png";
		PicturesPathCOLORS[7] = "Content/"+ PathToRightSubpathFolder +"/colors/red.png";
		PicturesPathCOLORS[8] = "Content/"+ PathToRightSubpathFolder +"/colors/white.png";
		PicturesPathCOLORS[9] = "Content/"+ PathToRightSubpathFolder +"/colors/yellow.png";
		
		PicturesPathFRUITS[0] = "Content/"+ PathToRightSubpathFolder +"/fruits/apple.png";
		PicturesPathFRUITS[1] = "Content/"+ PathToRightSubpathFolder +"/fruits/apricot.png";
		PicturesPathFRUITS[2] = "Content/"+ PathToRightSubpathFolder +"/fruits/banana.png";
		PicturesPathFRUITS[3] = "Content/"+ PathToRightSubpathFolder +"/fruits/cherry.png";
		PicturesPathFRUITS[4] = "Content/"+ PathToRightSubpathFolder +"/fruits/kiwi.png";
		PicturesPathFRUITS[5] = "Content/"+ PathToRightSubpathFolder +"/fruits/lemon.png";
		PicturesPathFRUITS[6] = "Content/"+ PathToRightSubpathFolder +"/fruits/orange.png";
		PicturesPathFRUITS[7] = "Content/"+ PathToRightSubpathFolder +"/fruits/pear.png";
		PicturesPathFRUITS[8] = "Content/"+ PathToRightSubpathFolder +"/fruits/pineapple.png";
		PicturesPathFRUITS[9] = "Content/"+ PathToRightSubpathFolder +"/fruits/strawberry.png";
		
		// Letters run from a.png to j.png, exactly ten entries; a skipped assignment would leave a
		// null path that loadAll still hands to Utilities.
		PicturesPathLETTERS[0] = "Content/"+ PathToRightSubpathFolder +"/letters/a.png";
		PicturesPathLETTERS[1] = "Content/"+ PathToRightSubpathFolder +"/letters/b.png";
		PicturesPathLETTERS[2] = "Content/"+ PathToRightSubpathFolder +"/letters/c.png";
		PicturesPathLETTERS[3] = "Content/"+ PathToRightSubpathFolder +"/letters/d.png";
		PicturesPathLETTERS[4] = "Content/"+ PathToRightSubpathFolder +"/letters/e.png";
		PicturesPathLETTERS[5] = "Content/"+ PathToRightSubpathFolder +"/letters/f.png";
		PicturesPathLETTERS[6] = "Content/"+ PathToRightSubpathFolder +"/letters/g.png";
		PicturesPathLETTERS[7] = "Content/"+ PathToRightSubpathFolder +"/letters/h.png";
		PicturesPathLETTERS[8] = "Content/"+ PathToRightSubpathFolder +"/letters/i.png";
		PicturesPathLETTERS[9] = "Content/"+ PathToRightSubpathFolder +"/letters/j.png";
		
		PicturesPathSWEETS[0] = "Content/"+ PathToRightSubpathFolder +"/sweets/biscuit.png";
		PicturesPathSWEETS[1] = "Content/"+ PathToRightSubpathFolder +"/sweets/cake.png";
		PicturesPathSWEETS[2] = "Content/"+ PathToRightSubpathFolder +"/sweets/candy.png";
		PicturesPathSWEETS[3] = "Content/"+ PathToRightSubpathFolder +"/sweets/chocolate.png";
		// Paths must match the asset names character for character, including mixed case such as
		// cottonCandy.png and cupCake.png.
		PicturesPathSWEETS[4] = "Content/"+ PathToRightSubpathFolder +"/sweets/cottonCandy.png";
		PicturesPathSWEETS[5] = "Content/"+ PathToRightSubpathFolder +"/sweets/cupCake.png";
		PicturesPathSWEETS[6] = "Content/"+ PathToRightSubpathFolder +"/sweets/icecream.png";
		PicturesPathSWEETS[7] = "Content/"+ PathToRightSubpathFolder +"/sweets/jam.png";
		PicturesPathSWEETS[8] = "Content/"+ PathToRightSubpathFolder +"/sweets/lollipop.png";
		PicturesPathSWEETS[9] = "Content/"+ PathToRightSubpathFolder +"/sweets/pancakes.png";
		
		PicturesPathSEAWORLD[0] = "Content/"+ PathToRightSubpathFolder +"/seaworld/coral.png";
		PicturesPathSEAWORLD[1] = "Content/"+ PathToRightSubpathFolder +"/seaworld/crab.png";
		PicturesPathSEAWORLD[2] = "Content/"+ PathToRightSubpathFolder +"/seaworld/dolphin.png";
		PicturesPathSEAWORLD[3] = "Content/"+ PathToRightSubpathFolder +"/seaworld/fish.png";
		PicturesPathSEAWORLD[4] = "Content/"+ PathToRightSubpathFolder +"/seaworld/jellyfish.png";
		PicturesPathSEAWORLD[5] = "Content/"+ PathToRightSubpathFolder +"/seaworld/octopus.png";
		PicturesPathSEAWORLD[6] = "Content/"+ PathToRightSubpathFolder +"/seaworld/shell.png";
		PicturesPathSEAWORLD[7] = "Content/"+ PathToRightSubpathFolder +"/seaworld/starfish.png";
		PicturesPathSEAWORLD[8] = "Content/"+ PathToRightSubpathFolder +"/seaworld/turtle.png";
		PicturesPathSEAWORLD[9] = "Content/"+ PathToRightSubpathFolder +"/seaworld/whale.png";
		
		PicturesPathNATURE[0] = "Content/"+ PathToRightSubpathFolder +"/nature/bee.png";
		PicturesPathNATURE[1] = "Content/"+ PathToRightSubpathFolder +"/nature/bird.png";
		PicturesPathNATURE[2] = "Content/"+ PathToRightSubpathFolder +"/nature/butterfly.png";
		PicturesPathNATURE[3] = "Content/"+ PathToRightSubpathFolder +"/nature/caterpillar.png";
		PicturesPathNATURE[4] = "Content/"+ PathToRightSubpathFolder +"/nature/eggs.png";
		PicturesPathNATURE[5] = "Content/"+ PathToRightSubpathFolder +"/nature/flower.png";
		PicturesPathNATURE[6] = "Content/"+ PathToRightSubpathFolder +"/nature/leaves.png";
		PicturesPathNATURE[7] = "Content/"+ PathToRightSubpathFolder +"/nature/mushroom.png";
		PicturesPathNATURE[8] = "Content/"+ PathToRightSubpathFolder +"/nature/snail.png";
		PicturesPathNATURE[9] = "Content/"+ PathToRightSubpathFolder +"/nature/tree.png";
		
		// Last category; it is loaded like the others, and its file names follow no shared theme.
		PicturesPathMIXTURE[0] = "Content/"+ PathToRightSubpathFolder +"/mixture/aquarium.png";
		PicturesPathMIXTURE[1] = "Content/"+ PathToRightSubpathFolder +"/mixture/bread.png";
		PicturesPathMIXTURE[2] = "Content/"+ PathToRightSubpathFolder +"/mixture/duck.png";
		PicturesPathMIXTURE[3] = "Content/"+ PathToRightSubpathFolder +"/mixture/iron.png";
		PicturesPathMIXTURE[4] = "Content/"+ PathToRightSubpathFolder +"/mixture/lamp.png";
		PicturesPathMIXTURE[5] = "Content/"+ PathToRightSubpathFolder +"/mixture/pig.png";
		PicturesPathMIXTURE[6] = "Content/"+ PathToRightSubpathFolder +"/mixture/sheep.png";
		PicturesPathMIXTURE[7] = "Content/"+ PathToRightSubpathFolder +"/mixture/shue.png";
		PicturesPathMIXTURE[8] = "Content/"+ PathToRightSubpathFolder +"/mixture/snowman.png";
		PicturesPathMIXTURE[9] = "Content/"+ PathToRightSubpathFolder +"/mixture/tshirt.png";
		
		// Each call pairs a path table with the static array of the same category; swapping two
		// arguments would put one category's pictures under another category's field without any
		// error.
		loadAll(PicturesPathNUMBERS, PicturesPathNUMBERSITextureRegion,TManager,AManager);
		loadAll(PicturesPathANIMALS, PicturesPathANIMALSITextureRegion,TManager,AManager);
		loadAll(PicturesPathTOYS, PicturesPathTOYSITextureRegion,TManager,AManager);
		loadAll(PicturesPathCOLORS, PicturesPathCOLORSITextureRegion,TManager,AManager);
		loadAll(PicturesPathFRUITS, PicturesPathFRUITSITextureRegion,TManager,AManager);
		loadAll(PicturesPathLETTERS, PicturesPathLETTERSITextureRegion,TManager,AManager);
		loadAll(PicturesPathSWEETS, PicturesPathSWEETSITextureRegion,TManager,AManager);
		loadAll(PicturesPathSEAWORLD, PicturesPathSEAWORLDITextureRegion,TManager,AManager);
		loadAll(PicturesPathNATURE, PicturesPathNATUREITextureRegion,TManager,AManager);
		loadAll(PicturesPathMIXTURE, PicturesPathMIXTUREITextureRegion,TManager,AManager);
		
		// From here on, images come from Game/<subfolder>/ instead of Content/, one Utilities call
		// per field, assigned directly.
		entitytwo = Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/entitytwo.png", TManager, AManager);
		czechbig = Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/czechbig.png", TManager, AManager);
		frenchbig = Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/frenchbig.png", TManager, AManager);
		britishbig = Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/britishbig.png", TManager, AManager);
		turkishbig = Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/turkishbig.png", TManager, AManager);
		estonianbig = Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/estonianbig.png", TManager, AManager);
		spanishbig = Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/spanishbig.png", TManager, AManager);
		germanbig = Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/germanbig.png", TManager, AManager);
		arrow = Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/arrow.png", TManager, AManager);
		cancel = Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/cancel.png", TManager, AManager);
		
		fiveshop = Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/fiveshop.png", TManager, AManager);
		// The field name and the file name differ here (logo33.png), so a search for the asset by
		// field name will not find it.
		logothreethree = Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/logo33.png", TManager, AManager);
		oneshop = Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/oneshop.png", TManager, AManager);
		
		// Field names and file names are independent, so renaming an asset such as pozadi5.png or
		// door1-01.png means editing only the path string here.
		GameBackground = Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/pozadi5.png", TManager, AManager);
		Box = Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/door1-01.png", TManager, AManager);
		Sun = Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/sun6.png", TManager, AManager);
		
		// These two paths are only built here; they are loaded further down, together with the
		// other winning-screen images.
		String ImagePath = "Game/" + PathToRightSubpathFolder + "/winningscreen-clean.png";
		String CarrotPath = "Game/" + PathToRightSubpathFolder + "/carrotforwinningscreen.png";
		
		frenchF = Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/frenchflag.png", TManager, AManager);
		czechF = Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/czechflag.png", TManager, AManager);
		englishF = Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/englishflag.png", TManager, AManager);
		
		Twitter= Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/t.png", TManager, AManager);
		Facebook= Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/f.png", TManager, AManager);
		Google= Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/g.png", TManager, AManager);
		
		// Uses the paths prepared above; each of these fields is assigned only by its own line.
		carrotTexture = Utilities.LoadITextureRegion(CarrotPath, TManager, AManager);
		winningTexture = Utilities.LoadITextureRegion(ImagePath, TManager, AManager);
		hamster = Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/hamsterForWinningScreen.png", TManager, AManager);
		empty = Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/empty.png", TManager, AManager);
		Splash = Utilities.LoadITextureRegion("Game/" + PathToRightSubpathFolder + "/loadingScreen6.png", TManager, AManager);
		
		// Each sheet passes its own trailing integer (8, 6, 6, 3 here) to Utilities unchanged, so
		// changing a sheet's image may also mean changing its integer.
		CoverPictureTiled = Utilities.LoadTiledTextureRegion("Game/" + PathToRightSubpathFolder + "/dooranimation1.png", TManager, AManager,8);
		clapping = Utilities.LoadTiledTextureRegion("Game/" + PathToRightSubpathFolder + "/animation-clapping8.png", TManager, AManager,6);
		jumping = Utilities.LoadTiledTextureRegion("Game/" + PathToRightSubpathFolder + "/animation-jumping3.png", TManager, AManager,6);
		sleeping = Utilities.LoadTiledTextureRegion("Game/" + PathToRightSubpathFolder + "/animation-sleeping3.png", TManager, AManager,3);
	}
	
	
	/**
	 * Loads input[i] into output[i] for i from 0 to 9. Both arrays need at least ten elements, or
	 * an ArrayIndexOutOfBoundsException stops the loop partway.
	 */
	private static void loadAll(String[] input, ITextureRegion[] output, TextureManager TManager, AssetManager AManager)
	{
		// The literal ten, not input.length, ties the loop to the fixed category sizes declared
		// above.
		for(int i = 0 ; i < 10 ; i ++)
		{
			output[i] = Utilities.LoadITextureRegion(input[i],TManager,AManager);
		}
	}
}
