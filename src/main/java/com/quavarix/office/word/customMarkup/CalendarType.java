package com.quavarix.office.word.customMarkup;

/**
 * Calendar kinds for custom markup. NONE, listed last, is the no-calendar value rather than a
 * calendar.
 */
public enum CalendarType {
	GREGORIAN, // Gregorian calendar
	GREGORIAN_TRANSLITERATED_ENGLISH, // Transliterated English calendar
	GREGORIAN_TRANSLITERATED_FRENCH, // Transliterated French calendar
	HEBREW, // Hebrew calendar
	HIJRI, // Hijri calendar
	JAPANESE_EMPEROR_ERA, // Japanese emperor era calendar
	KOREAN_TANGUN_ERA, // Korean Tangun era calendar
	SAKA_ERA, // Saka era calendar
	TAIWAN, // Taiwan calendar
	THAI, // Thai calendar
	NONE // No calendar
}
