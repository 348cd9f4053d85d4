package com.quavarix.office.drawing;

/**
 * Constant order fixes ordinal(); inserting constants mid-list changes every later ordinal.
 */
public enum PresetMaterialType {
	CLEAR,
	DARK_EDGE,
	FLAT,
	LEGACY_MATTE,
	LEGACY_METAL,
	LEGACY_PLASTIC,
	LEGACY_WIREFRAME,
	MATTE,
	METAL,
	PLASTIC,
	POWDER,
	SOFT_EDGE,
	SOFT_METAL,
	TRANSLUCENT_POWDER,
	WARM_MATTE,
	/**
	 * this value is for function usage only
	 */
	NONE;
}
