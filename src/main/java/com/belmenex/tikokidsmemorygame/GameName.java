/*
 * Enumerates the game categories. Each one carries its localized names, a score key, its
 * AppVersion tier, HD and low-resolution icon asset paths, and a SKU string. The display name is
 * chosen by indexing the names array with the stored language id, so every array keeps
 * LanguageEnum's id order, 0 to 6. LITE entries have an empty SKU and FULL entries have a
 * lowercase one.
 */
package com.belmenex.tikokidsmemorygame;

import android.content.Context;

public enum GameName {
	// order of names must match the IDs in LanguageEnum

	NUMBERS(
			new String[] { "NUMBERS", "\u010c\u00cdSLA", "NOMBRES", "números", "numbrid",
					"sayılar", "Zahlen", },
			"NUMBERS", AppVersion.LITE,
			"Content/hd/numbers/dva.png", "Content/low/numbers/dva.png", ""), ANIMALS(
			new String[] { "ANIMALS", "ZV\u00cd\u0158ATA", "ANIMAUX", "animales", "loomad",
					"hayvanlar", "Tiere", }, "ANIMALS", AppVersion.LITE,
			"Content/hd/animals/snake.png", "Content/low/animals/snake.png", ""), TOYS(
			new String[] { "TOYS", "HRAČKY", "JOUETS", "juguetes", "mänguasjad",
					"oyuncaklar", "Spielzeug", }, "TOYS", AppVersion.LITE,
			"Content/hd/toys/robot.png", "Content/low/toys/robot.png", ""), COLORS(
			new String[] { "COLORS", "BARVY", "COULEURS", "colores", "värvid",
					"renkler", "Farben", }, "COLORS", AppVersion.LITE,
			"Content/hd/colors/red.png", "Content/low/colors/red.png", ""), FRUITS(
			new String[] { "FRUITS", "OVOCE", "FRUITS", "frutas", "puuviljad",
					"meyve", "Früchte", }, "FRUITS", AppVersion.LITE,
			"Content/hd/fruits/banana.png", "Content/low/fruits/banana.png",
			""), LETTERS(
			new String[] { "LETTERS", "P\u00cdSMENA", "LETTRES", "letras", "tähed",
					"harfler", "Briefe", }, "LETTERS", AppVersion.FULL,
			"Content/hd/letters/a.png", "Content/low/letters/a.png", "letters"), SWEETS(
			new String[] { "SWEETS", "SLADKOSTI", "SUCRERIES", "dulces",
					"maiustused", "şekerleme", "Süßigkeiten" }, "SWEETS",
			AppVersion.FULL, "Content/hd/sweets/chocolate.png",
			"Content/low/sweets/chocolate.png", "sweets"), SEAWORLD(
			new String[] { "SEA WORLD", "MO\u0158SK\u00dd SV\u011aT", "MONDE MARIN",
					"mundo del mar", "mere elanikud", "deniz dünya",
					"Meereswelt" }, "SEA WORLD", AppVersion.FULL,
			"Content/hd/seaworld/whale.png", "Content/low/seaworld/whale.png",
			"seaworld"), NATURE(
			new String[] { "NATURE", "P\u0158\u00cdRODA", "NATURE", "naturaleza",
					"loodus", "doğa", "Natur" }, "NATURE", AppVersion.FULL,
			"Content/hd/nature/caterpillar.png",
			"Content/low/nature/caterpillar.png", "nature"), MIXTURE(
			new String[] { "MIXTURE", "MIX", "DIVERS", "mezcla", "mix",
					"karışım", "Mischung" }, "MIXTURE", AppVersion.FULL,
			"Content/hd/mixture/snowman.png",
			"Content/low/mixture/snowman.png", "mixture");
	/**
	 * One name per LanguageEnum id, in id order. Every entry has seven.
	 */
	private String[] Names;
	private AppVersion aVersion;
	private String HDIconPath;
	private String LOWIconPath;
	private String scoreID;
	private String SKU;

	GameName(String[] names, String ScoreID, AppVersion version,
			String HDiconPath, String LOWiconPath, String sku) {
		Names = names;
		aVersion = version;
		HDIconPath = HDiconPath;
		LOWIconPath = LOWiconPath;
		scoreID = ScoreID;
		SKU = sku;
	}

	public String GetScoreID() {
		return scoreID;
	}

	public String GetSKU() {
		return SKU;
	}

	/**
	 * The stored long id is cast to int and used directly as the index. An id outside 0–6 throws
	 * ArrayIndexOutOfBoundsException. For example, id 2 (FRENCH) on ANIMALS returns "ANIMAUX".
	 */
	public String GetGameInString(Context mContext) {
		long id = LanguageNewSetupDialog.CurrentLanguage(mContext);
		return Names[(int) id];
	}

	public AppVersion GetAppVersion() {
		return aVersion;
	}

	/**
	 * Defaults to the HD path. LOW picks the low path and LARGE the HD path. Any other constant
	 * misses both cases and keeps the HD default.
	 */
	public String GetIcon(DeviceResolution DeviceType) {

		String path = HDIconPath;

		switch (DeviceType) {
		case LOW:
			path = LOWIconPath;
			break;
		case LARGE:
			path = HDIconPath;
			break;
		}

		return path;
	}
}
