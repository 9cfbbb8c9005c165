package com.ti.uniflash.rcp;

import com.ti.common.core.CoreUtils;
import com.ti.uniflash.utilities.Logger;

import java.io.File;
import java.net.URL;

import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * Entry point for UniFlash, controls application lifecycle, i.e. 
 * start, run, stop 
 */
public class Application implements IApplication 
{
	private static final String DEBUG_SERVER_DIR_PROPERTY = "ccs.debugServerDir";
	private static final String DEBUG_SERVER_DIR_DEFAULT = "/../ccs_base/DebugServer";
	
	protected static final String WorkspaceFolderName = "/workspace";
	
	/**
	 * Entry function
	 */
	public Object start(IApplicationContext context) throws Exception 
	{
		// setup some system properties
		setupSystemProps();
		
		// The instance location must be set before the workbench starts, so this runs before
		// createDisplay. A failure is only logged, and startup continues with whatever workspace
		// the platform picks.
		setupWorkspaceFolder();
		
	    Display display = PlatformUI.createDisplay();
	    try 
	   	{	    
	        // Blocks until the workbench closes. RETURN_RESTART maps to EXIT_RESTART so the
	        // launcher relaunches; any other code is a normal exit.
	        int returnCode = PlatformUI.createAndRunWorkbench(display, new ApplicationWorkbenchAdvisor());
	        if (returnCode == PlatformUI.RETURN_RESTART) 
	        {
	            return IApplication.EXIT_RESTART;
	        }
	        return IApplication.EXIT_OK;
	    } 
	    finally 
	    {
	        // Runs even if the workbench throws, so the display is always released.
	        display.dispose();
	    }
	}

	/**
	 * Cleanup
	 */
	public void stop() 
	{
	    // stop() can be called when the workbench never started or has already shut down.
	    if (!PlatformUI.isWorkbenchRunning())
	        return;
	    final IWorkbench workbench = PlatformUI.getWorkbench();
	    final Display display = workbench.getDisplay();
	    // The workbench must be closed on the UI thread, and the display may be disposed by the
	    // time the runnable runs.
	    display.syncExec(new Runnable() 
	    {
	        public void run() 
	        {
	            if (!display.isDisposed())
	                workbench.close();
	        }
	    });
	}
	
	/**
	 * Gets the ccs specific system properties from default location, e.g.
	 * eclipse/../ccs_base/..
	 * @return the debug server directory, or null if it does not exist
	 */
	private String getSystemPropsFromDefault()
	{
		Location installLoc = Platform.getInstallLocation();
		
		// For an install URL "file:/opt/app/", this strips "file:" and appends the default, giving
		// "/opt/app//../ccs_base/DebugServer".
		String path = installLoc.getURL().toExternalForm();
		// strip the "file:" URL prefix to get a file system path
		File debugServerDir = new File(
				path.substring("file:".length()) + 
						DEBUG_SERVER_DIR_DEFAULT);
	    	
	    System.out.println("DS_path = " + path);	    
	    if (false==debugServerDir.exists() || 
	    		false==debugServerDir.isDirectory())
	    	return null;
	    
		return debugServerDir.getAbsolutePath();
	}

	/**
	 * change system property values for CCS
	 * use default if needed
	 */
	private void setupSystemProps()
	{
		String curValue = System.getProperty(DEBUG_SERVER_DIR_PROPERTY);
		// Only an unset or empty value, or the unexpanded "${RUNTIME_ROOT}" placeholder, is
		// replaced; any real value is kept.
		if (null != curValue && 
			0 != curValue.length() && 
			0 != curValue.compareTo("${RUNTIME_ROOT}"))
			return;
		String value = getSystemPropsFromDefault();
		// If the default directory is missing, the property is left unchanged.
		if (null == value)
			return;
		System.setProperty(DEBUG_SERVER_DIR_PROPERTY, value);
	}
	
	/**
	 * runtime app directory
	 */
	public static String getRuntimeAppDir()
	{
		return CoreUtils.instance().getTemporaryFileDir().toOSString();
	}
	
	/**
	 * final workspace location
	 */
	public static String getWorkspaceDir()
	{
		return getRuntimeAppDir() + WorkspaceFolderName;
	}
	
	private void setupWorkspaceFolder()
	{
		try 
		{
			Location instanceLoc = Platform.getInstanceLocation();
		    // The second argument false means the workspace is not locked.
		    instanceLoc.set(new URL( "file", null, getWorkspaceDir() ), false);	    
		} 
		catch (Exception e) 
		{
			Logger.PRINTSTACK(e);
		}		
	}
}
