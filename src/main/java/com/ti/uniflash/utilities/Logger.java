/*
 * Prints a given exception's stack trace to standard error, adding nothing.
 */
package com.ti.uniflash.utilities;

public class Logger 
{
	public static void PRINTSTACK(Exception e)
	{
		e.printStackTrace();
	}
}
