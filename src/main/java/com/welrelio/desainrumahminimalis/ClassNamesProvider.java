/*
 * Contract for producing an array of class-name strings from an Android Context.
 */
package com.welrelio.desainrumahminimalis;

import android.content.Context;

public interface ClassNamesProvider
{
	String[] getClassNamesArray(Context context);
}
