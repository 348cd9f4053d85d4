package com.quavarix.office.word;

/**
 * Specifies the possible shading patterns that can be applied
 * to shading.
 */
public enum ShadingPattern
{
	/**
	 * 	The background color of the item is used as the primary
	 * 	color of this item's contents.
	 */
	CLEAR,
	
	/**
	 * The foreground color of the item is used as the cross color
	 * to shade a crosshatch at a 45 degree angle across this item's
	 * contents.
	 */
	DIAGONAL_CROSS,
	
	/**
	 * The foreground color of the item is used to shade diagonally
     * striped lines 2 points apart going from left down to right up
     * as shading on this item's contents.
	 */
	DIAGONAL_STRIPE,
	
	/**
	 * The foreground color of the item is used as the cross color
	 * to shade a horizontal crosshatch across this item's contents.
	 */
	HORIZONTAL_CROSS,
	
	/**
	 * The foreground color of the item is used to shade lightly
     * striped horizontal lines across this item's contents.
	 */
	HORIZONTAL_STRIPE,
	
	/**
	 * A shading pattern should not be applied to this item's contents.
	 */
	NONE,
	
	/**
	 * The foreground color of the item is used as a 10 percent color blend
	 * of the background color and is then used as the primary color for
	 * this item's contents.
	 */
	PERCENT_10,
	
	/**
	 * The foreground color of the item is used as a 12 percent color blend
	 * of the background color and is then used as the primary color for
	 * this item's contents.
	 */
	PERCENT_12,
	
	/**
	 * The foreground color of the item is used as a 15 percent color blend
	 * of the background color and is then used as the primary color for
	 * this item's contents.
	 */
	PERCENT_15,
	
	/**
	 * The foreground color of the item is used as a 20 percent color blend
	 * of the background color and is then used as the primary color for
	 * this item's contents.
	 */
	PERCENT_20,
	
	/**
	 * The foreground color of the item is used as a 25 percent color blend
	 * of the background color and is then used as the primary color for
	 * this item's contents.
	 */
	PERCENT_25,
	
	/**
	 * The foreground color of the item is used as a 30 percent color blend
	 * of the background color and is then used as the primary color for
	 * this item's contents.
	 */
	PERCENT_30,
	
	/**
	 * The foreground color of the item is used as a 35 percent color blend
	 * of the background color and is then used as the primary color for
	 * this item's contents.
	 */
	PERCENT_35,
	
	/**
	 * The foreground color of the item is used as a 37 percent color blend
	 * of the background color and is then used as the primary color for
	 * this item's contents.
	 */
	PERCENT_37,
	
	/**
	 * The foreground color of the item is used as a 40 percent color blend
	 * of the background color and is then used as the primary color for
	 * this item's contents.
	 */
	PERCENT_40,
	
	/**
	 * The foreground color of the item is used as a 45 percent color blend
	 * of the background color and is then used as the primary color for
	 * this item's contents.
	 */
	PERCENT_45,
	
	/**
	 * The foreground color of the item is used as a 5 percent color blend
	 * of the background color and is then used as the primary color for
	 * this item's contents.
	 */
	PERCENT_5,
	
	/**
	 * The foreground color of the item is used as a 50 percent color blend
	 * of the background color and is then used as the primary color for
	 * this item's contents.
	 */
	PERCENT_50,
	
	/**
	 * The foreground color of the item is used as a 55 percent color blend
	 * of the background color and is then used as the primary color for
	 * this item's contents.
	 */
	PERCENT_55,
	
	/**
	 * The foreground color of the item is used as a 60 percent color blend
	 * of the background color and is then used as the primary color for
	 * this item's contents.
	 */
	PERCENT_60,
	
	/**
	 * The foreground color of the item is used as a 62 percent color blend
	 * of the background color and is then used as the primary color for
	 * this item's contents.
	 */
	PERCENT_62,
	
	/**
	 * The foreground color of the item is used as a 65 percent color blend
	 * of the background color and is then used as the primary color for
	 * this item's contents.
	 */
	PERCENT_65,
	
	/**
	 * The foreground color of the item is used as a 70 percent color blend
	 * of the background color and is then used as the primary color for
	 * this item's contents.
	 */
	PERCENT_70,
	
	/**
	 * The foreground color of the item is used as a 75 percent color blend
	 * of the background color and is then used as the primary color for
	 * this item's contents.
	 */
	PERCENT_75,
	
	/**
	 * The foreground color of the item is used as a 80 percent color blend
	 * of the background color and is then used as the primary color for
	 * this item's contents.
	 */
	PERCENT_80,
	
	/**
	 * The foreground color of the item is used as a 85 percent color blend
	 * of the background color and is then used as the primary color for
	 * this item's contents.
	 */
	PERCENT_85,
	
	/**
	 * The foreground color of the item is used as a 87 percent color blend
	 * of the background color and is then used as the primary color for
	 * this item's contents.
	 */
	PERCENT_87,
	
	/**
	 * The foreground color of the item is used as a 90 percent color blend
	 * of the background color and is then used as the primary color for
	 * this item's contents.
	 */
	PERCENT_90,
	
	/**
	 * The foreground color of the item is used as a 95 percent color blend
	 * of the background color and is then used as the primary color for
	 * this item's contents.
	 */
	PERCENT_95,
	
	/**
	 * The foreground color of the item is used to shade a diagonally
	 * striped lines at 2 points apart going from left up to right down
	 * as shading on this item's contents.
	 */
	REVERSE_DIAGONAL_STRIPE,
	
	/**
	 * The foreground color of the item is used as the primary color
	 * of this item's contents.
	 */
	SOLID,
	
	/**
	 * The foreground color of the item is used as the cross color
	 * to shade a crosshatch at a 45 degree angle across this item's
	 * contents at 2 points apart.
	 */
	THIN_DIAGONAL_CROSS,
	
	/**
	 * The foreground color of the item is used to shade diagonally
     * striped lines at 2 points apart going from left down to right
     * up as shading on this item's contents.
	 */
	THIN_DIAGONAL_STRIPE,
	
	/**
	 * The foreground color of the item is used as the cross color
	 * to shade a crosshatch in a horizontal direction across this
	 * item's contents at 2 points apart.
	 */
	THIN_HORIZONTAL_CROSS,
	
	/**
	 * The foreground color of the item is used to shade horizontally
     * striped lines at 2 points apart as shading on this item's
     * contents.
	 */
	THIN_HORIZONTAL_STRIPE,
	
	/**
	 * The foreground color of the item is used to shade lightly
     * striped horizontal lines at 2 points apart going from left
     * up to right down diagonally as shading on this item's contents.
	 */
	THIN_REVERSE_DIAGONAL_STRIPE,
	
	/**
	 * The foreground color of the item is used to shade vertical
     * lines at 2 points apart as shading on this item's contents.
	 */
	THIN_VERTICAL_STRIPE,
	
	/**
	 * The foreground color of the item is used to shade vertical
     * lines as shading on this item's contents.
	 */
	VERTICAL_STRIPE
}
