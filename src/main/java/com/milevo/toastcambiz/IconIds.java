/*
 * Holds one shared table of integer icon identifiers, exposed as a public array whose elements any
 * code can overwrite.
 */
package com.milevo.toastcambiz;

public final class IconIds {

	public static final int[] icons =
	{
		2130968629,
		2130968645,
		2130968710,
		2130968885,
		2130968901,
		2130969032,
		2130969034,

		2130969323,
		2130969324,
		2130969344,
	};
}
