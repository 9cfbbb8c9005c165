package com.ti.common.core;

import org.eclipse.core.runtime.IPath;

/**
 * Shared services of the program's core
 */
public class CoreUtils 
{
	private static final CoreUtils instance = new CoreUtils();
	
	public static CoreUtils instance()
	{
		return instance;
	}
	
	/**
	 * the directory for the program's temporary and runtime files
	 */
	public IPath getTemporaryFileDir()
	{
		return IPath.fromOSString(System.getProperty("java.io.tmpdir"));
	}
}
