/*
 * Lists the supported languages, each with a numeric id, an English name and an audio file
 * extension. The ids 0 to 6 index every GameName names array, so adding a language means adding a
 * name to each entry at the same position.
 */
package com.belmenex.tikokidsmemorygame;

public enum LanguageEnum {
	// IDs index the localized name arrays in GameName
	ENGLISH(0, "English", ".m4a"), 
	CZECH(1, "Czech", ".ogg"), 
	FRENCH(2, "French", ".ogg"), 
	SPANISH(3, "Spanish", ".ogg"), 
	ESTONIAN(4, "Estonian", ".ogg"),
	TURKISH(5, "Turkish", ".ogg"),
	GERMAN(6, "German", ".ogg");
	
	private int ID;
	private String languageAsString;
	private String AudioEnding;

	LanguageEnum(int id, String LanguageAsString,String ending) {
		ID = id;
		languageAsString = LanguageAsString;
		this.AudioEnding=ending;
	}

	public int GetID() {
		return ID;
	}

	public String GetLanguageAsString() {
		return languageAsString;
	}
	
	public String GetAudioEnding() {
		return AudioEnding;
	}
}
